/*
 * Inverts the result of one wrapped bi-predicate: test passes it and the argument pair to
 * BiPredicates.applyNot. negate does not unwrap; it wraps this object again, so a double negation
 * evaluates the original predicate and flips its answer twice.
 */
package app.functional;

/**
 * This class wraps a {@link ThrowingBiPredicate} and returns its negation.
 */
public final class NegatedBiPredicate implements ThrowingBiPredicate {
    public final ThrowingBiPredicate predicate;

    public NegatedBiPredicate(ThrowingBiPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public ThrowingBiPredicate and(ThrowingBiPredicate predicate0) {
        return BiPredicates.and(this, predicate0);
    }

    @Override
    public ThrowingBiPredicate or(ThrowingBiPredicate predicate1) {
        return BiPredicates.or(this, predicate1);
    }

    @Override
    public ThrowingBiPredicate negate() {
        return BiPredicates.not(this);
    }

    @Override
    public final boolean test(Object t, Object u) {
        try {
            // Throwables from the wrapped predicate propagate instead of being turned into false
            // or true.
            return BiPredicates.applyNot(predicate, t, u);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
