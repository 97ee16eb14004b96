/*
 * Static helpers behind the int predicate classes: and, or and not build AndIntPredicate,
 * IntOrPredicate and IntNotPredicate, the test methods evaluate them, and alwaysFalse and
 * alwaysTrue are constant bodies. Java's && and || evaluate the second part only when needed, so
 * the order of the two parts decides which one may be skipped.
 */
package app.functional;

import java.util.Objects;

/** Int Predicates. */
@SuppressWarnings("unused") public final class IntPredicates {
  private static final ThrowingIntPredicate FALSE = ThrowingIntPredicate.FALSE;

  /** And Predicate. */
  public static ThrowingIntPredicate and(
    final ThrowingIntPredicate first,
    final ThrowingIntPredicate second) {
    // Only second is checked, so a null first fails at test time instead.
    Objects.requireNonNull(second);
    return new AndIntPredicate(first, second);
  }

  /** Not Predicate. */
  public static ThrowingIntPredicate not(
    final ThrowingIntPredicate predicate) {
    return new IntNotPredicate(predicate);
  }

  /** Or Predicate. */
  public static ThrowingIntPredicate or(
    final ThrowingIntPredicate first,
    final ThrowingIntPredicate second) {
    Objects.requireNonNull(second);
    return new IntOrPredicate(first, second);
  }

  public static boolean testAnd(
    final ThrowingIntPredicate first,
    final ThrowingIntPredicate second,
    final int value
  ) throws Throwable {
    // For value 5, with first testing value > 10, first gives false and second is never called.
    return first.test(value) && second.test(value);
  }

  public static boolean testNot(final ThrowingIntPredicate predicate,
    final int value) throws Throwable {
    return !predicate.test(value);
  }

  public static boolean testOr(
    final ThrowingIntPredicate first,
    final ThrowingIntPredicate second,
    final int value
  ) throws Throwable {
    return first.test(value) || second.test(value);
  }

  /** False Predicate. */
  public static <E extends Throwable> ThrowingIntPredicate<E> falsePredicate() {
    // Returns the shared ThrowingIntPredicate.FALSE constant rather than a new instance; the raw
    // type is converted unchecked to the requested E.
    return FALSE;
  }

  /** Always returns false. */
  public static boolean alwaysFalse(
    @SuppressWarnings("unused") final int value) throws Throwable {
    return false;
  }

  /** Always returns true. */
  public static boolean alwaysTrue(
    @SuppressWarnings("unused") final int value) throws Throwable {
    return true;
  }

  /** True Predicate. */
  public static <E extends Throwable> ThrowingIntPredicate<E> truePredicate() {
    return ThrowingIntPredicate.TRUE;
  }

}
