/*
 * Int predicate that may throw E, with shared FALSE and TRUE instances; its four abstract methods
 * mean it is implemented by classes, not lambdas.
 */
package app.functional;

public interface ThrowingIntPredicate<E extends Throwable> {
  ThrowingIntPredicate FALSE = new FalseIntPredicate();
  ThrowingIntPredicate TRUE = new IntTruePredicate();

  boolean test(
    int it
  ) throws E;

  ThrowingIntPredicate<E> and(
    ThrowingIntPredicate<E> other
  );

  ThrowingIntPredicate<E> or(
    ThrowingIntPredicate<E> other
  );

  ThrowingIntPredicate<E> negate();

}
