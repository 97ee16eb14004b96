/*
 * Two-argument predicate whose test may throw E; the ? super bounds let and and or accept
 * predicates over supertypes of T and U.
 */
package app.functional;

public interface ThrowingBiPredicate<T, U, E extends Throwable> {
  ThrowingBiPredicate FALSE = new FalseBiPredicate();
  ThrowingBiPredicate TRUE = new TrueBiPredicate();

  ThrowingBiPredicate<T, U, E> and(
    ThrowingBiPredicate<? super T, ? super U, E> other
  );

  ThrowingBiPredicate<T, U, E> or(
    ThrowingBiPredicate<? super T, ? super U, E> other
  );

  ThrowingBiPredicate<T, U, E> negate();

  boolean test(T first, U second) throws E;

}
