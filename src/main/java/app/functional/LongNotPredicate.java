/*
 * Negates a wrapped long predicate through LongPredicates.testNot; and, or and negate each wrap
 * this instance in another combinator rather than simplifying.
 */
package app.functional;

public final class LongNotPredicate implements ThrowingLongPredicate {
  public final ThrowingLongPredicate predicate;

  public LongNotPredicate(ThrowingLongPredicate predicate) {
    this.predicate = predicate;
  }

  @Override public ThrowingLongPredicate and(
    final ThrowingLongPredicate other
  ) {
    return LongPredicates.and(this, other);
  }

  @Override public final boolean test(long it) {
    try {
      // Exceptions from the wrapped predicate are rethrown as is.
      return LongPredicates.testNot(predicate, it);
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
    // Calling negate on this wrapper yields a double negation, which tests the same as the wrapped
    // predicate.
    return LongPredicates.not(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
