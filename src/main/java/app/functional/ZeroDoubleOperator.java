/*
 * Double operator that returns 0.0 for any input, through DoubleOperators.zero.
 */
package app.functional;

public final class ZeroDoubleOperator implements ThrowingDoubleOperator {
  @Override public final double applyAsDouble(double it) {
    try {
      return DoubleOperators.zero(it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override public ThrowingDoubleOperator compose(
    final ThrowingDoubleOperator before
  ) {
    // The before operator still runs and may throw, but its result is discarded, so the chain
    // returns 0.0.
    return DoubleOperators.compose(this, before);
  }

  @Override public ThrowingDoubleOperator andThen(
    final ThrowingDoubleOperator after
  ) {
    // The after operator receives 0.0 whatever the input was.
    return DoubleOperators.andThen(this, after);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
