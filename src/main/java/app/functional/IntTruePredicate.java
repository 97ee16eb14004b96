/*
 * Int predicate whose test always returns true, delegating to IntPredicates.alwaysTrue; it is the
 * instance held by ThrowingIntPredicate.TRUE.
 */
package app.functional;

public final class IntTruePredicate implements ThrowingIntPredicate {
  @Override public final boolean test(int it) {
    try {
      return IntPredicates.alwaysTrue(it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override public ThrowingIntPredicate and(final ThrowingIntPredicate other) {
    // An AND with this predicate returns whatever other returns.
    return IntPredicates.and(this, other);
  }

  @Override public ThrowingIntPredicate or(final ThrowingIntPredicate other) {
    // Because testOr short-circuits, the resulting predicate never calls other and always returns
    // true.
    return IntPredicates.or(this, other);
  }

  @Override public ThrowingIntPredicate negate() {
    return IntPredicates.not(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
