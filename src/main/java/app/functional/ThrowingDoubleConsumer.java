/*
 * A double consumer whose accept may throw E and that chains to another.
 */
package app.functional;

public interface ThrowingDoubleConsumer<E extends Throwable> {
  ThrowingDoubleConsumer<E> andThen(
    ThrowingDoubleConsumer<E> other
  );

  void accept(
    double it
  ) throws E;

}
