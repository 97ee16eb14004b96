/*
 * Runs two long consumers one after the other on the same argument. accept goes through
 * LongConsumers.acceptBoth, first before second, and andThen wraps this object to append a further
 * consumer.
 */
package app.functional;

public final class ChainedLongConsumer implements FailableLongConsumer {
    public final FailableLongConsumer first;
    public final FailableLongConsumer second;

    public ChainedLongConsumer(FailableLongConsumer first, FailableLongConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(long arg) {
        try {
            // A throw from first stops the chain before second sees the value.
            LongConsumers.acceptBoth(first, second, arg);
        }catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer consumer) {
        return LongConsumers.andThen(this, consumer);
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
