/*
 * Consumes a long and may throw E; NO_OP does nothing with it.
 */
package app.functional;

public interface FailableLongConsumer<E extends Throwable> {
    FailableLongConsumer NO_OP = new NoOpLongConsumer();
    void accept(long arg) throws E;
    FailableLongConsumer<E> andThen(FailableLongConsumer<E> after);
}
