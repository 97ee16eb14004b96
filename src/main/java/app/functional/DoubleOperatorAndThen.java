/*
 * Chains two double operators so the output of first feeds second, through
 * DoubleOperators.applyAndThen. compose and andThen wrap this instance again, giving a nested
 * chain that is evaluated from the innermost operator outward.
 */
package app.functional;

public final class DoubleOperatorAndThen implements ThrowingDoubleOperator {
  public final ThrowingDoubleOperator first;

  public final ThrowingDoubleOperator second;

  public DoubleOperatorAndThen(
    ThrowingDoubleOperator first,
    ThrowingDoubleOperator second
  ) {
    this.first = first;
    this.second = second;
  }

  @Override public final double applyAsDouble(double it) {
    try {
      // With first x + 1 and second x * 2, input 3 becomes 4 and then 8.
      return DoubleOperators.applyAndThen(first, second, it);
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
