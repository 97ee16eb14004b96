/*
 * A consumer that treats its argument as a throwable and hands it to Throwables.rethrow.
 */
package app.functional;

public final class RethrowingConsumer implements ThrowingConsumer {
    @Override
    public ThrowingConsumer andThen(ThrowingConsumer after) {
        return Consumers.andThen(this, after);
    }

    @Override
    public final void accept(Object t) {
        Throwables.rethrow((Throwable) t);
    }
}
