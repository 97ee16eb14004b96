/*
 * Negates a wrapped int predicate through IntPredicates.testNot, and wraps itself again for and,
 * or and negate.
 */
package app.functional;

public final class IntNotPredicate implements ThrowingIntPredicate {
  public final ThrowingIntPredicate predicate;

  public IntNotPredicate(ThrowingIntPredicate predicate) {
    this.predicate = predicate;
  }

  @Override public final boolean test(int it) {
    try {
      // A null predicate, which both the constructor and IntPredicates.not accept, fails here when
      // test runs; exceptions pass through untouched.
      return IntPredicates.testNot(predicate, it);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override public ThrowingIntPredicate and(
    final ThrowingIntPredicate other
  ) {
    return IntPredicates.and(this, other);
  }

  @Override public ThrowingIntPredicate or(final ThrowingIntPredicate other) {
    return IntPredicates.or(this, other);
  }

  @Override public ThrowingIntPredicate negate() {
    // Negating twice yields a second wrapper, not the original predicate.
    return IntPredicates.not(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
