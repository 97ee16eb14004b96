/*
 * Object consumer that ignores its argument through Consumers.noOp and is the shared
 * ThrowingConsumer.NO_OP. andThen still wraps it, so a chain built on it runs only the added
 * consumer's effects.
 */
package app.functional;

public final class NoOpConsumer implements ThrowingConsumer {
  @Override public ThrowingConsumer andThen(final ThrowingConsumer other) {
    return Consumers.andThen(this, other);
  }

  @Override public final void accept(Object it) {
    try {
      Consumers.noOp(it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
