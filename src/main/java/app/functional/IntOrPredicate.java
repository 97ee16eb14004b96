/*
 * Logical OR of two int predicates, evaluated by IntPredicates.testOr; and, or and negate wrap
 * this instance in a new combinator.
 */
package app.functional;

public final class IntOrPredicate implements ThrowingIntPredicate {
  public final ThrowingIntPredicate first;

  public final ThrowingIntPredicate second;

  public IntOrPredicate(ThrowingIntPredicate first, ThrowingIntPredicate second) {
    this.first = first;
    this.second = second;
  }

  @Override public final boolean test(int it) {
    try {
      // Short-circuits: when first returns true, second is not called, so any exception it would
      // throw is never raised.
      return IntPredicates.testOr(first, second, it);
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
    // The result tests true only when both parts test false.
    return IntPredicates.not(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows a checked throwable without declaring it.
    throw (T) thrown;
  }

}
