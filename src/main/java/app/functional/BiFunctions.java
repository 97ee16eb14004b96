/*
 * Factories and evaluation helpers for the bi-function combinators; andThen builds an
 * AndThenBiFunction, whose apply calls back into applyAndThen.
 */
package app.functional;

import java.util.Objects;

public final class BiFunctions {
    public static FailableBiFunction andThen(FailableBiFunction first, FailableFunction second) {
        // Only second is null-checked at build time; first is stored as given.
        Objects.requireNonNull(second);
        return new AndThenBiFunction(first, second);
    }

    public static <T, U, R, E extends Throwable> FailableBiFunction<T, U, R, E> nullFunction() {
        return FailableBiFunction.NULL_FUNCTION;
    }

    public static Object applyAndThen(FailableBiFunction first, FailableFunction second, Object one, Object two) throws Throwable {
        final Object firstResult = first.apply(one, two);
        return second.apply(firstResult);
    }

    public static Object applyNull(Object one, Object two) throws Throwable {
        return null;
    }
}
