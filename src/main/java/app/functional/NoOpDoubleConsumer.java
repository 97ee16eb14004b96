/*
 * Double consumer whose accept delegates to DoubleConsumers.noOp and rethrows anything it throws
 * unchanged; andThen wraps it with another consumer through DoubleConsumers.andThen.
 */
package app.functional;

public final class NoOpDoubleConsumer implements ThrowingDoubleConsumer {
  @Override public ThrowingDoubleConsumer andThen(
    final ThrowingDoubleConsumer other
  ) {
    return DoubleConsumers.andThen(this, other);
  }

  @Override public final void accept(double it) {
    try {
      DoubleConsumers.noOp(it);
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
