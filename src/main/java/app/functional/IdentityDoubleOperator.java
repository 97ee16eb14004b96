/*
 * Double operator that returns its input unchanged through DoubleOperators.identity. compose and
 * andThen wrap it like any other operator; they do not simply return the other operand.
 */
package app.functional;

public final class IdentityDoubleOperator implements ThrowingDoubleOperator {
  @Override public final double applyAsDouble(double it) {
    try {
      // NaN, infinities and negative zero pass through as given.
      return DoubleOperators.identity(it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override public ThrowingDoubleOperator compose(
    final ThrowingDoubleOperator before
  ) {
    return DoubleOperators.compose(this, before);
  }

  @Override public ThrowingDoubleOperator andThen(
    final ThrowingDoubleOperator after
  ) {
    return DoubleOperators.andThen(this, after);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
