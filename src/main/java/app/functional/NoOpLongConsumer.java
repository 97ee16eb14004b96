/*
 * A long consumer whose accept does nothing, through LongConsumers.doNothing. Chaining with
 * andThen yields a ChainedLongConsumer in which only the appended consumer has an effect.
 */
package app.functional;

public final class NoOpLongConsumer implements FailableLongConsumer {
    @Override
    public final void accept(long arg) {
        try {
            // The value is discarded.
            LongConsumers.doNothing(arg);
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
