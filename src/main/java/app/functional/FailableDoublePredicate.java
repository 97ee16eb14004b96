/*
 * A double predicate that may throw E. It offers combinators and two shared constant instances
 * that answer false and true.
 */
package app.functional;

public interface FailableDoublePredicate<E extends Throwable> {
    FailableDoublePredicate FALSE = new FalseDoublePredicate();
    FailableDoublePredicate TRUE = new TrueDoublePredicate();

    FailableDoublePredicate<E> or(FailableDoublePredicate<E> other);
    FailableDoublePredicate<E> and(FailableDoublePredicate<E> other);
    boolean test(double one) throws E;
    FailableDoublePredicate<E> negate();
}
