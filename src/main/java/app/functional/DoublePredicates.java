/*
 * Static factories and evaluation helpers for double predicates. and, or and not create the
 * combinator classes, whose test methods call back into applyAnd, applyOr and applyNot here.
 * truePredicate and falsePredicate return the shared FailableDoublePredicate constants.
 */
package app.functional;

import java.util.Objects;

public final class DoublePredicates {
    public static FailableDoublePredicate and(FailableDoublePredicate first, FailableDoublePredicate second) {
        // Only the second operand is null-checked, so a null second fails here with
        // NullPointerException.
        Objects.requireNonNull(second);
        return new AndDoublePredicate(first, second);
    }

    public static <E extends Throwable> FailableDoublePredicate<E> falsePredicate() {
        return FailableDoublePredicate.FALSE;
    }

    public static FailableDoublePredicate not(FailableDoublePredicate predicate) {
        return new NegatedDoublePredicate(predicate);
    }

    public static FailableDoublePredicate or(FailableDoublePredicate first, FailableDoublePredicate second) {
        Objects.requireNonNull(second);
        return new OrDoublePredicate(first, second);
    }

    public static <E extends Throwable> FailableDoublePredicate<E> truePredicate() {
        return FailableDoublePredicate.TRUE;
    }

    public static boolean applyAnd(FailableDoublePredicate first, FailableDoublePredicate second, double arg) throws Throwable {
        // Short-circuits: second is not evaluated when first is false.
        return first.test(arg) && second.test(arg);
    }

    public static boolean applyNot(FailableDoublePredicate predicate, double arg) throws Throwable {
        return !predicate.test(arg);
    }

    public static boolean applyOr(FailableDoublePredicate first, FailableDoublePredicate second, double arg) throws Throwable {
        // Short-circuits: second is evaluated only when first is false.
        return first.test(arg) || second.test(arg);
    }

    public static boolean alwaysFalse(double unused) throws Throwable {
        return false;
    }

    public static boolean alwaysTrue(double unused) throws Throwable {
        return true;
    }

}
