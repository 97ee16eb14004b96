/*
 * An int consumer that ignores every value through IntConsumers.doNothing. andThen wraps it
 * together with the next consumer, so the chain behaves like that consumer alone.
 */
package app.functional;

public final class NoOpIntConsumer implements FailableIntConsumer {
    @Override
    public final void accept(int arg) {
        try {
            // Nothing is stored or changed.
            IntConsumers.doNothing(arg);
        }catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public FailableIntConsumer andThen(FailableIntConsumer consumer) {
        return IntConsumers.andThen(this, consumer);
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
