/*
 * Object predicate whose test always returns false, delegating to ObjPredicates.alwaysFalse.
 */
package app.functional;

public final class FalsePredicate implements ThrowingPredicate {
  @Override public ThrowingPredicate and(final ThrowingPredicate other) {
    // Because testAnd short-circuits, the resulting predicate never calls other and always returns
    // false.
    return ObjPredicates.and(this, other);
  }

  @Override public ThrowingPredicate or(final ThrowingPredicate other) {
    // The result of the OR is simply whatever other returns.
    return ObjPredicates.or(this, other);
  }

  @Override public ThrowingPredicate negate() {
    return ObjPredicates.not(this);
  }

  @Override public final boolean test(Object it) {
    try {
      return ObjPredicates.alwaysFalse(it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
