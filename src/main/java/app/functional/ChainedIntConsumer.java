/*
 * Runs two int consumers in sequence on the same value. accept delegates to
 * IntConsumers.acceptBoth, which calls first and then second, and andThen appends another consumer
 * by wrapping this one.
 */
package app.functional;

public final class ChainedIntConsumer implements FailableIntConsumer {
    public final FailableIntConsumer first;
    public final FailableIntConsumer second;

    public ChainedIntConsumer(FailableIntConsumer first, FailableIntConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(int arg) {
        try {
            // If first throws, second is not called for that value.
            IntConsumers.acceptBoth(first, second, arg);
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
