package app.functional;

/** Object to Long Functions. */
@SuppressWarnings("unused") public final class ObjToLongFunctions {
  private static final ThrowingToLongFunction ZERO = ThrowingToLongFunction.ZERO;

  /** Always returns zero. */
  public static long toLong(
    @SuppressWarnings("unused") final Object t) throws Throwable {
    // Returns 0 for every argument, null included.
    return 0L;
  }

  /** Always zero function. */
  public static <T, E extends Throwable> ThrowingToLongFunction<T, E> function() {
    // Shared raw constant, returned under any T and E.
    return ZERO;
  }

}
