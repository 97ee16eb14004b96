/*
 * A bi-predicate that answers true for any pair of arguments through BiPredicates.alwaysTrue. and,
 * or and negate wrap it in combinators, so or with another predicate returns true without calling
 * that predicate.
 */
package app.functional;

public final class TrueBiPredicate implements ThrowingBiPredicate {
    @Override
    public ThrowingBiPredicate and(ThrowingBiPredicate predicate) {
        return BiPredicates.and(this, predicate);
    }

    @Override
    public ThrowingBiPredicate or(ThrowingBiPredicate predicate) {
        return BiPredicates.or(this, predicate);
    }

    @Override
    public ThrowingBiPredicate negate() {
        return BiPredicates.not(this);
    }

    @Override
    public final boolean test(Object t, Object u) {
        try {
            // Both arguments are ignored, so null inputs still give true.
            return BiPredicates.alwaysTrue(t, u);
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
