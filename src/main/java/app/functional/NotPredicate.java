/*
 * Negates a wrapped object predicate through ObjPredicates.testNot; and, or and negate wrap this
 * instance in another combinator, so negate here gives a double negation rather than the original
 * predicate.
 */
package app.functional;

public final class NotPredicate implements ThrowingPredicate {
  public final ThrowingPredicate predicate;

  public NotPredicate(ThrowingPredicate predicate) {
    this.predicate = predicate;
  }

  @Override public ThrowingPredicate and(final ThrowingPredicate other) {
    return ObjPredicates.and(this, other);
  }

  @Override public ThrowingPredicate or(final ThrowingPredicate other) {
    return ObjPredicates.or(this, other);
  }

  @Override public ThrowingPredicate negate() {
    return ObjPredicates.not(this);
  }

  @Override public final boolean test(Object it) {
    try {
      // Exceptions from the wrapped predicate are rethrown unchanged rather than mapped to a
      // boolean.
      return ObjPredicates.testNot(predicate, it);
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
