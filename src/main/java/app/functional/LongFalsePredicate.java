/*
 * Long predicate whose test always returns false, through LongPredicates.alwaysFalse; it backs
 * ThrowingLongPredicate.FALSE.
 */
package app.functional;

public final class LongFalsePredicate implements ThrowingLongPredicate {
  @Override public ThrowingLongPredicate and(
    final ThrowingLongPredicate other
  ) {
    // Since testAnd stops at a false first part, other is never evaluated.
    return LongPredicates.and(this, other);
  }

  @Override public final boolean test(long it) {
    try {
      return LongPredicates.alwaysFalse(it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override public ThrowingLongPredicate or(
    final ThrowingLongPredicate other
  ) {
    // The OR result equals whatever other returns for the same value.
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
