/*
 * An int-to-int operator that may throw E. It can run before or after another operator and has a
 * shared IDENTITY instance.
 */
package app.functional;

public interface FailableIntUnaryOperator<E extends Throwable> {
    FailableIntUnaryOperator IDENTITY = new IdentityIntUnaryOperator();

    FailableIntUnaryOperator<E> andThen(FailableIntUnaryOperator<E> after);
    int applyAsInt(int arg) throws E;
    FailableIntUnaryOperator<E> compose(FailableIntUnaryOperator<E> before);
}
