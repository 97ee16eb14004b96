/*
 * Helpers for long consumers. andThen builds a ChainedLongConsumer whose accept calls acceptBoth
 * here, first then second; noOp returns the shared NO_OP, whose doNothing ignores the value.
 */
package app.functional;

import java.util.Objects;

public final class LongConsumers {
    public static FailableLongConsumer andThen(FailableLongConsumer first, FailableLongConsumer second) {
        // A null second consumer is refused at build time.
        Objects.requireNonNull(second);
        return new ChainedLongConsumer(first, second);
    }

    public static <E extends Throwable> FailableLongConsumer<E> noOp() {
        return FailableLongConsumer.NO_OP;
    }

    public static void acceptBoth(FailableLongConsumer first, FailableLongConsumer second, long arg) throws Throwable {
        first.accept(arg);
        second.accept(arg);
    }

    public static void doNothing(long ignored) throws Throwable {
    }
}
