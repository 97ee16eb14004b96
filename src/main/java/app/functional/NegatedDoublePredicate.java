/*
 * Flips the answer of one wrapped double predicate through DoublePredicates.applyNot: wrapping a
 * predicate that is true for 3.0 gives false for 3.0. or, and and negate wrap this object anew, so
 * negating twice nests two wrappers instead of returning the original.
 */
package app.functional;

/**
 * This class wraps a {@link FailableDoublePredicate} and returns its negation.
 */
public final class NegatedDoublePredicate implements FailableDoublePredicate {
    public final FailableDoublePredicate predicate;

    public NegatedDoublePredicate(FailableDoublePredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate predicate1) {
        return DoublePredicates.or(this, predicate1);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate predicate0) {
        return DoublePredicates.and(this, predicate0);
    }

    @Override
    public final boolean test(double arg) {
        try {
            // A throw from the wrapped predicate is passed on rather than negated.
            return DoublePredicates.applyNot(predicate, arg);
        }catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicates.not(this);
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
