/*
 * A long-to-long operator that may throw E. It can be chained after or composed before another
 * operator and has a shared IDENTITY instance.
 */
package app.functional;

public interface FailableLongUnaryOperator<E extends Throwable> {
    FailableLongUnaryOperator IDENTITY = new IdentityLongUnaryOperator();

    FailableLongUnaryOperator<E> andThen(FailableLongUnaryOperator<E> after);
    long applyAsLong(long arg) throws E;
    FailableLongUnaryOperator<E> compose(FailableLongUnaryOperator<E> before);
}
