/*
 * Static helpers behind the double operator classes: andThen and compose build the two chain
 * types, and applyAndThen and applyCompose run them. identity and zero are the bodies of
 * IdentityDoubleOperator and ZeroDoubleOperator.
 */
package app.functional;

import java.util.Objects;

/** Double Operators. */
@SuppressWarnings("unused") public final class DoubleOperators {
  private static final ThrowingDoubleOperator IDENTITY = ThrowingDoubleOperator.IDENTITY;

  /** And then operator. */
  public static ThrowingDoubleOperator andThen(
    final ThrowingDoubleOperator first,
    final ThrowingDoubleOperator after) {
    // Only the added operator is null-checked, so a null first surfaces as an exception only when
    // the chain is applied.
    Objects.requireNonNull(after);
    return new DoubleOperatorAndThen(first, after);
  }

  /** Compose operator. */
  public static ThrowingDoubleOperator compose(
    final ThrowingDoubleOperator first,
    final ThrowingDoubleOperator before) {
    Objects.requireNonNull(before);
    return new DoubleOperatorCompose(first, before);
  }

  public static double applyAndThen(
    final ThrowingDoubleOperator first,
    final ThrowingDoubleOperator second,
    double d
  ) throws Throwable {
    return second.applyAsDouble(first.applyAsDouble(d));
  }

  public static double applyCompose(
    final ThrowingDoubleOperator first,
    final ThrowingDoubleOperator second,
    double d
  ) throws Throwable {
    return first.applyAsDouble(second.applyAsDouble(d));
  }

  /** Return an identity operator. */
  public static <E extends Throwable> ThrowingDoubleOperator<E> identityOperator() {
    // Builds a fresh instance on each call, unlike identity(), which returns the shared IDENTITY
    // constant.
    return new IdentityDoubleOperator();
  }

  /** Return the identity. */
  public static double identity(
    final double d) throws Throwable {
    return d;
  }

  /** Return zero. */
  public static double zero(
    @SuppressWarnings("unused") final double d) throws Throwable {
    // The input is ignored, so the result is 0.0 even for NaN or infinite input.
    return 0.0d;
  }

  /** Shared operator instance. */
  public static <E extends Throwable> ThrowingDoubleOperator<E> identity() {
    return IDENTITY;
  }

}
