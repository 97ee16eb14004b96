/*
 * An int operator that leaves values as they are and vanishes from any chain it joins.
 */
package app.functional;

import java.util.Objects;

/**
 * Returns its input unchanged, so chaining it with another operator gives that operator.
 */
public final class IdentityIntUnaryOperator implements FailableIntUnaryOperator {
    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        // Returning the other operator itself, not a wrapper, keeps chains free of identity steps;
        // a null argument still fails here.
        return Objects.requireNonNull(after);
    }

    @Override
    public final int applyAsInt(int arg) {
        return arg;
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return Objects.requireNonNull(before);
    }
}
