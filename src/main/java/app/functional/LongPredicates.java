/*
 * Static helpers behind the long predicate classes: and, or and not build LongAndPredicate,
 * LongOrPredicate and LongNotPredicate, and the test methods evaluate them with Java's
 * short-circuit operators. alwaysFalse and alwaysTrue are the constant bodies of
 * LongFalsePredicate and LongTruePredicate.
 */
package app.functional;

import java.util.Objects;

/** Long Predicates. */
@SuppressWarnings("unused") public final class LongPredicates {
  private static final ThrowingLongPredicate FALSE = ThrowingLongPredicate.FALSE;

  /** And Predicate. */
  public static ThrowingLongPredicate and(
    final ThrowingLongPredicate first,
    final ThrowingLongPredicate second) {
    // Only second is null-checked, so a null first fails when the predicate is tested.
    Objects.requireNonNull(second);
    return new LongAndPredicate(first, second);
  }

  /** Not Predicate. */
  public static ThrowingLongPredicate not(
    final ThrowingLongPredicate predicate) {
    return new LongNotPredicate(predicate);
  }

  /** Or Predicate. */
  public static ThrowingLongPredicate or(
    final ThrowingLongPredicate first,
    final ThrowingLongPredicate second) {
    Objects.requireNonNull(second);
    return new LongOrPredicate(first, second);
  }

  public static boolean testAnd(
    final ThrowingLongPredicate first,
    final ThrowingLongPredicate second,
    final long value
  ) throws Throwable {
    // Both parts see the same value, and second runs only if first returned true.
    return first.test(value) && second.test(value);
  }

  public static boolean testNot(
    final ThrowingLongPredicate predicate,
    final long value) throws Throwable {
    return !predicate.test(value);
  }

  public static boolean testOr(
    final ThrowingLongPredicate first,
    final ThrowingLongPredicate second,
    final long value
  ) throws Throwable {
    // For value 7, with first testing value > 0, first gives true and second is never called.
    return first.test(value) || second.test(value);
  }

  /** False Predicate. */
  public static <E extends Throwable> ThrowingLongPredicate<E> falsePredicate() {
    return FALSE;
  }

  /** Always returns false. */
  public static boolean alwaysFalse(
    @SuppressWarnings("unused") final long value) throws Throwable {
    return false;
  }

  /** Always returns true. */
  public static boolean alwaysTrue(
    @SuppressWarnings("unused") final long value) throws Throwable {
    return true;
  }

  /** True Predicate. */
  public static <E extends Throwable> ThrowingLongPredicate<E> truePredicate() {
    // Returns the shared TRUE constant, so each call gives the same instance, converted unchecked
    // to the requested E.
    return ThrowingLongPredicate.TRUE;
  }

}
