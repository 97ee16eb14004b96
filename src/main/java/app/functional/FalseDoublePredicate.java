/*
 * A double predicate that returns false for every value, NaN included, through
 * DoublePredicates.alwaysFalse. The combinators wrap it without simplifying, so and with any
 * predicate still builds an AndDoublePredicate, which returns false without calling the other
 * predicate.
 */
package app.functional;

public final class FalseDoublePredicate implements FailableDoublePredicate {
    public FalseDoublePredicate() {
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate predicate) {
        return DoublePredicates.or(this, predicate);
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate predicate) {
        return DoublePredicates.and(this, predicate);
    }

    @Override
    public final boolean test(double arg) {
        try {
            // arg is ignored, so the result never depends on its value.
            return DoublePredicates.alwaysFalse(arg);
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
