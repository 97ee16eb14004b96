/*
 * Factories and evaluation helpers for long operators. andThen and compose wrap two operators in a
 * chaining or a composing object, and applyAndThen and applyCompose run the pair in opposite
 * orders. identity returns a shared instance, while zero builds a new one on each call.
 */
package app.functional;

import java.util.Objects;

public final class LongUnaryOperators {
    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator first, FailableLongUnaryOperator second) {
        Objects.requireNonNull(second);
        return new ChainedLongUnaryOperator(first, second);
    }

    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator first, FailableLongUnaryOperator second) {
        Objects.requireNonNull(second);
        return new ComposedLongUnaryOperator(first, second);
    }

    public static long applyAndThen(FailableLongUnaryOperator first, FailableLongUnaryOperator second, long arg) throws Throwable {
        // andThen order runs first, then second: if first doubles and second adds 1, 5 becomes 11.
        final long firstResult = first.applyAsLong(arg);
        return second.applyAsLong(firstResult);
    }

    public static long applyCompose(FailableLongUnaryOperator first, FailableLongUnaryOperator second, long arg) throws Throwable {
        // compose order runs second first: with the same two operators, 5 becomes 12.
        final long secondResult = second.applyAsLong(arg);
        return first.applyAsLong(secondResult);
    }

    public static <E extends Throwable> FailableLongUnaryOperator<E> identity() {
        return FailableLongUnaryOperator.IDENTITY;
    }

    public static <E extends Throwable> FailableLongUnaryOperator<E> zero() {
        return new ZeroLongUnaryOperator();
    }

    public static long applyIdentity(long arg) throws Throwable {
        return arg;
    }

    public static long applyZero(long ignored) throws Throwable {
        return 0;
    }
}
