/*
 * Chains two double operators in the reverse order of DoubleOperatorAndThen: second runs on the
 * input and first runs on its result, through DoubleOperators.applyCompose. compose and andThen
 * wrap this instance in a further combinator.
 */
package app.functional;

public final class DoubleOperatorCompose implements ThrowingDoubleOperator {
  public final ThrowingDoubleOperator first;

  public final ThrowingDoubleOperator second;

  public DoubleOperatorCompose(
    ThrowingDoubleOperator first,
    ThrowingDoubleOperator second
  ) {
    this.first = first;
    this.second = second;
  }

  @Override public final double applyAsDouble(double it) {
    try {
      // With first x + 1 and second x * 2, input 3 becomes 6 and then 7.
      return DoubleOperators.applyCompose(first, second, it);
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
