/*
 * Combines two double predicates with a short-circuit AND. test hands both to
 * DoublePredicates.applyAnd, which evaluates second only if first is true: if first is false for
 * 2.5, second is never called for 2.5. or, and and negate return new combinators that wrap this
 * one.
 */
package app.functional;

public final class AndDoublePredicate implements FailableDoublePredicate {
    public final FailableDoublePredicate first;
    public final FailableDoublePredicate second;

    public AndDoublePredicate(FailableDoublePredicate first, FailableDoublePredicate second) {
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
            return DoublePredicates.applyAnd(first, second, arg);
        }catch(Throwable t) {
            // Whatever either predicate throws reaches the caller unchanged and unwrapped.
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
