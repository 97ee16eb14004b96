/*
 * Helpers for int consumers. andThen builds a ChainedIntConsumer, whose accept calls back into
 * acceptBoth, and noOp returns the shared NO_OP consumer backed by doNothing.
 */
package app.functional;

import java.util.Objects;

public final class IntConsumers {
    public static FailableIntConsumer andThen(FailableIntConsumer first, FailableIntConsumer second) {
        // A null second consumer is rejected here rather than on first use.
        Objects.requireNonNull(second);
        return new ChainedIntConsumer(first, second);
    }

    public static <E extends Throwable> FailableIntConsumer<E> noOp() {
        return FailableIntConsumer.NO_OP;
    }

    public static void acceptBoth(FailableIntConsumer first, FailableIntConsumer second, int arg) throws Throwable {
        first.accept(arg);
        second.accept(arg);
    }

    public static void doNothing(int ignored) throws Throwable {
    }
}
