package app.functional;

/**
 * Encapsulates a {@link ThrowingIntPredicate} which combines two other predicates by ANDing
 * them.
 */
public final class AndIntPredicate implements ThrowingIntPredicate {
    /**
     * The combining rule is in IntPredicates.testAnd, which gets first before second.
     */
    public final ThrowingIntPredicate first;
    public final ThrowingIntPredicate second;

    public AndIntPredicate(ThrowingIntPredicate first, ThrowingIntPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(int i) {
        try {
            return IntPredicates.testAnd(first, second, i);
        } catch (Throwable throwable) {
            // Checked exceptions from either predicate escape undeclared. sneakyThrow never
            // returns, and the throw only ends this path for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public ThrowingIntPredicate and(ThrowingIntPredicate predicate) {
        // and, or and negate all pass this as the first operand to IntPredicates.
        return IntPredicates.and(this, predicate);
    }

    @Override
    public ThrowingIntPredicate or(ThrowingIntPredicate predicate) {
        return IntPredicates.or(this, predicate);
    }

    @Override
    public ThrowingIntPredicate negate() {
        return IntPredicates.not(this);
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
