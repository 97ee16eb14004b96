package app.functional;

/** Int to Double Functions. */
@SuppressWarnings("unused") public final class IntToDoubleFunctions {
  private static final ThrowingIntToDoubleFunction ZERO = ThrowingIntToDoubleFunction.ZERO;

  /** Apply as double. */
  public static double applyAsDouble(
    @SuppressWarnings("unused") final int i) throws Throwable {
    // Every int yields 0.0.
    return 0.0d;
  }

  /** Always zero function. */
  public static <E extends Throwable> ThrowingIntToDoubleFunction<E> function() {
    // Shared raw constant, returned under any E without allocating.
    return ZERO;
  }

}
