/*
 * Combines two long values into a long and may throw E.
 */
package app.functional;

@FunctionalInterface
public interface FailableLongBinaryOperator<E extends Throwable> {
    long applyAsLong(long l, long r) throws E;
}
