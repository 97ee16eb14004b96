/*
 * A double predicate holding two predicates whose test delegates to DoublePredicates.applyOr; and,
 * or and negate hand this whole predicate to DoublePredicates to build the next combination.
 */
package app.functional;

/**
 * A short-circuit OR of two double predicates. second is tested only when first returns false.
 */
public final class OrDoublePredicate implements FailableDoublePredicate {
    /**
     * Public and final, so other code can read both sides but neither can be reassigned after
     * construction.
     */
    public final FailableDoublePredicate first;
    public final FailableDoublePredicate second;

    public OrDoublePredicate(FailableDoublePredicate first, FailableDoublePredicate second) {
        this.first = first;
        this.second = second;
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
            return DoublePredicates.applyOr(first, second, arg);
        }catch(Throwable t) {
            // A checked exception from either side leaves test unwrapped, although test declares
            // none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicates.not(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
