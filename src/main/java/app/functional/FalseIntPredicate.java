/*
 * An int predicate that always tests false through IntPredicates.alwaysFalse, ignoring its
 * argument. and, or and negate pass it with the other operand to the IntPredicates factories,
 * which build the combined predicate.
 */
package app.functional;

public final class FalseIntPredicate implements ThrowingIntPredicate {
    @Override
    public final boolean test(int i) {
        try {
            return IntPredicates.alwaysFalse(i);
        }catch(Throwable t) {
            // Checked throwables pass through undeclared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public ThrowingIntPredicate and(ThrowingIntPredicate predicate) {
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
