package app.functional;

/** Double to Int Functions. */
@SuppressWarnings("unused") public final class DoubleToIntFunctions {
  private static final ThrowingDoubleToIntMapper ZERO = ThrowingDoubleToIntMapper.ZERO;

  /** Apply as int. */
  @SuppressWarnings("unused") public static int applyAsInt(
    @SuppressWarnings("unused") final double d) throws Throwable {
    // Every input, NaN and infinities included, yields 0.
    return 0;
  }

  /** Always zero function. */
  public static <E extends Throwable> ThrowingDoubleToIntMapper<E> function() {
    // Returns the shared raw constant; no instance is created.
    return ZERO;
  }

}
