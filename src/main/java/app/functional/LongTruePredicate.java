/*
 * Long predicate whose test always returns true, through LongPredicates.alwaysTrue; it backs
 * ThrowingLongPredicate.TRUE.
 */
package app.functional;

public final class LongTruePredicate implements ThrowingLongPredicate {
  @Override public ThrowingLongPredicate and(
    final ThrowingLongPredicate other
  ) {
    // The AND result equals whatever other returns for the same value.
    return LongPredicates.and(this, other);
  }

  @Override public final boolean test(long it) {
    try {
      return LongPredicates.alwaysTrue(it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override public ThrowingLongPredicate or(
    final ThrowingLongPredicate other
  ) {
    // Since testOr stops at a true first part, other is never evaluated.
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
