/*
 * Combines two object predicates with logical AND, evaluating them through ObjPredicates.testAnd.
 * The and, or and negate methods wrap this instance in a new combinator, so a.and(b).and(c) nests
 * as AndPredicate(AndPredicate(a, b), c).
 */
package app.functional;

public final class AndPredicate implements ThrowingPredicate {
  public final ThrowingPredicate first;

  public final ThrowingPredicate second;

  public AndPredicate(ThrowingPredicate first, ThrowingPredicate second) {
    this.first = first;
    this.second = second;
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
      // Short-circuits: if first returns false or throws, second is not called.
      return ObjPredicates.testAnd(first, second, it);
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
