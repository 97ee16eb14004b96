/*
 * Consumes an int and may throw E; NO_OP ignores its argument.
 */
package app.functional;

public interface FailableIntConsumer<E extends Throwable> {
    FailableIntConsumer NO_OP = new NoOpIntConsumer();
    void accept(int arg) throws E;
    FailableIntConsumer<E> andThen(FailableIntConsumer<E> after);
}
