/*
 * Runs two object consumers in sequence through Consumers.accept, first then second, passing both
 * the same argument; andThen nests this instance inside a new AndThenConsumer.
 */
package app.functional;

public final class AndThenConsumer implements ThrowingConsumer {
  public final ThrowingConsumer first;

  public final ThrowingConsumer second;

  public AndThenConsumer(ThrowingConsumer first, ThrowingConsumer second) {
    this.first = first;
    this.second = second;
  }

  @Override public ThrowingConsumer andThen(final ThrowingConsumer other) {
    return Consumers.andThen(this, other);
  }

  @Override public final void accept(Object it) {
    try {
      // An exception from first stops the chain before second runs, and it is rethrown unchanged.
      Consumers.accept(first, second, it);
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
