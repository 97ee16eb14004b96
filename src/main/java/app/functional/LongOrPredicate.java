/*
 * Logical OR of two long predicates, evaluated by LongPredicates.testOr; and, or and negate wrap
 * this instance in a further combinator.
 */
package app.functional;

public final class LongOrPredicate implements ThrowingLongPredicate {
  public final ThrowingLongPredicate first;

  public final ThrowingLongPredicate second;

  public LongOrPredicate(ThrowingLongPredicate first, ThrowingLongPredicate second) {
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
      // Short-circuits: when first returns true, second is skipped, so with first testing value <
      // 0, input -1 returns true without calling second.
      return LongPredicates.testOr(first, second, it);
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
