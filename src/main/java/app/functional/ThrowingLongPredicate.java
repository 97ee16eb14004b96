/*
 * Long predicate that may throw E, with shared FALSE and TRUE instances; its four abstract methods
 * mean it is implemented by classes, not lambdas.
 */
package app.functional;

public interface ThrowingLongPredicate<E extends Throwable> {
  ThrowingLongPredicate FALSE = new LongFalsePredicate();
  ThrowingLongPredicate TRUE = new LongTruePredicate();

  ThrowingLongPredicate<E> and(
    ThrowingLongPredicate<E> other
  );

  boolean test(
    long it
  ) throws E;

  ThrowingLongPredicate<E> or(
    ThrowingLongPredicate<E> other
  );

  ThrowingLongPredicate<E> negate();

}
