/*
 * A double predicate that returns true for every value, NaN included, through
 * DoublePredicates.alwaysTrue. The combinators wrap it without simplifying, so each call to and,
 * or or negate allocates a new wrapper object around it.
 */
package app.functional;

public final class TrueDoublePredicate implements FailableDoublePredicate {
    public TrueDoublePredicate() {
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
            return DoublePredicates.alwaysTrue(arg);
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
