/*
 * Combines two bi-predicates with a short-circuit OR: test hands both of them and the argument
 * pair to BiPredicates.applyOr. and, or and negate wrap this object in a new combinator instead of
 * merging operands, so a long or chain nests one level per call.
 */
package app.functional;

/**
 * Encapsulates a {@link ThrowingBiPredicate} which combines two other predicates with an OR.
 */
public final class OrBiPredicate implements ThrowingBiPredicate {
    public final ThrowingBiPredicate first;
    public final ThrowingBiPredicate second;

    public OrBiPredicate(ThrowingBiPredicate first, ThrowingBiPredicate second) {
        this.first = first;
        this.second = second;
    }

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
            // When first is true, second is never called.
            return BiPredicates.applyOr(first, second, t, u);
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
