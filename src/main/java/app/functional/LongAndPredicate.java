/*
 * Logical AND of two long predicates, evaluated by LongPredicates.testAnd; and, or and negate wrap
 * this instance in a further combinator, so chains nest as trees.
 */
package app.functional;

public final class LongAndPredicate implements ThrowingLongPredicate {
  public final ThrowingLongPredicate first;

  public final ThrowingLongPredicate second;

  public LongAndPredicate(ThrowingLongPredicate first, ThrowingLongPredicate second) {
    this.first = first;
    this.second = second;
  }

  @Override public ThrowingLongPredicate and(
    final ThrowingLongPredicate other
  ) {
    return LongPredicates.and(this, other);
  }

  @Override public final boolean test(long it) {
    try {
      // Short-circuits: if first returns false, second is not called; an exception from either
      // part is rethrown unchanged.
      return LongPredicates.testAnd(first, second, it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override public ThrowingLongPredicate or(
    final ThrowingLongPredicate other
  ) {
    return LongPredicates.or(this, other);
  }

  @Override public ThrowingLongPredicate negate() {
    return LongPredicates.not(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
