package app.functional;

import java.util.Objects;

/** Predicates. */
@SuppressWarnings("unused") public final class ObjPredicates {
  /**
   * Same raw instance as ThrowingPredicate.FALSE, so falsePredicate never allocates.
   */
  private static final ThrowingPredicate FALSE = ThrowingPredicate.FALSE;

  /** Create a Predicate that holds when either input holds. */
  public static ThrowingPredicate or(
    final ThrowingPredicate first,
    final ThrowingPredicate second) {
    // Only second is checked; a null first fails with NullPointerException at the first test.
    Objects.requireNonNull(second);
    return new OrPredicate(first, second);
  }

  /** Create a Predicate that is a not of the input predicate. */
  public static ThrowingPredicate not(
    final ThrowingPredicate predicate) {
    return new NotPredicate(predicate);
  }

  /** Create a Predicate that holds only when both inputs hold. */
  public static ThrowingPredicate and(
    final ThrowingPredicate first,
    final ThrowingPredicate second) {
    Objects.requireNonNull(second);
    return new AndPredicate(first, second);
  }

  public static boolean testAnd(
    final ThrowingPredicate first,
    final ThrowingPredicate second,
    final Object it
  ) throws Throwable {
    // Short-circuits: second is neither called nor able to throw when first returns false.
    return first.test(it) && second.test(it);
  }

  public static boolean testNot(final ThrowingPredicate predicate,
    final Object it) throws Throwable {
    return !predicate.test(it);
  }

  public static boolean testOr(
    final ThrowingPredicate first,
    final ThrowingPredicate second,
    final Object it
  ) throws Throwable {
    // Short-circuits: second is skipped when first returns true.
    return first.test(it) || second.test(it);
  }

  /** False Predicate. */
  public static <T, E extends Throwable> ThrowingPredicate<T, E> falsePredicate() {
    return FALSE;
  }

  /** Always return false. */
  public static boolean alwaysFalse(
    @SuppressWarnings("unused") final Object it) throws Throwable {
    return false;
  }

  /** Always return true. */
  public static boolean alwaysTrue(
    @SuppressWarnings("unused") final Object it) throws Throwable {
    return true;
  }

  /** True Predicate. */
  public static <T, E extends Throwable> ThrowingPredicate<T, E> truePredicate() {
    return ThrowingPredicate.TRUE;
  }

}
