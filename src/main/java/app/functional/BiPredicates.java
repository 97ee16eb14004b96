/*
 * Static factories and evaluation helpers for bi-predicates. and, or and not build AndBiPredicate,
 * OrBiPredicate and NegatedBiPredicate, whose test methods call back into applyAnd, applyOr and
 * applyNot here. truePredicate and falsePredicate hand out the shared constants from
 * ThrowingBiPredicate.
 */
package app.functional;

import java.util.Objects;

/**
 * Utilities for {@link ThrowingBiPredicate}.
 *
 */
public final class BiPredicates {
    public static ThrowingBiPredicate and(ThrowingBiPredicate predicate0, ThrowingBiPredicate predicate1) {
        // The second operand is null-checked here, so a null fails at build time with
        // NullPointerException; the first is stored as given.
        Objects.requireNonNull(predicate1);
        return new AndBiPredicate(predicate0, predicate1);
    }

    public static <T, U, E extends Throwable> ThrowingBiPredicate<T, U, E> falsePredicate() {
        return ThrowingBiPredicate.FALSE;
    }

    public static ThrowingBiPredicate not(ThrowingBiPredicate predicate0) {
        return new NegatedBiPredicate(predicate0);
    }

    public static ThrowingBiPredicate or(ThrowingBiPredicate predicate0, ThrowingBiPredicate predicate1) {
        Objects.requireNonNull(predicate1);
        return new OrBiPredicate(predicate0, predicate1);
    }

    public static <T, U, E extends Throwable> ThrowingBiPredicate<T, U, E> truePredicate() {
        return ThrowingBiPredicate.TRUE;
    }

    public static boolean applyAnd(ThrowingBiPredicate predicate0, ThrowingBiPredicate predicate1, Object t, Object u) throws Throwable {
        // Uses && so predicate1 is skipped when predicate0 is false; if predicate0 is false for
        // (a, b), the result is false after one call.
        return predicate0.test(t, u) && predicate1.test(t, u);
    }

    public static boolean applyNot(ThrowingBiPredicate predicate0, Object t, Object u) throws Throwable {
        return !predicate0.test(t, u);
    }

    public static boolean applyOr(ThrowingBiPredicate predicate0, ThrowingBiPredicate predicate1, Object t, Object u) throws Throwable {
        // Uses || so predicate1 runs only when predicate0 returns false.
        return predicate0.test(t, u) || predicate1.test(t, u);
    }

    public static boolean alwaysFalse(Object unused0, Object unused1) throws Throwable {
        return false;
    }

    public static boolean alwaysTrue(Object unused0, Object unused1) throws Throwable {
        return true;
    }
}
