/*
 * A predicate over T that may throw E and combines by and, or and negation; FALSE and TRUE are
 * single shared instances, raw-typed so they fit any T and E.
 */
package app.functional;

public interface ThrowingPredicate<T, E extends Throwable> {
  ThrowingPredicate FALSE = new FalsePredicate();
  ThrowingPredicate TRUE = new TruePredicate();

  ThrowingPredicate<T, E> and(
    ThrowingPredicate<? super T, E> other
  );

  ThrowingPredicate<T, E> or(
    ThrowingPredicate<? super T, E> other
  );

  ThrowingPredicate<T, E> negate();

  boolean test(
    T it
  ) throws E;

}
