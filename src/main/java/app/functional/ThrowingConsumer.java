/*
 * Consumer that may throw E; its two abstract methods rule out lambdas.
 */
package app.functional;

public interface ThrowingConsumer<T, E extends Throwable> {
  ThrowingConsumer NO_OP = new NoOpConsumer();

  ThrowingConsumer<T, E> andThen(
    ThrowingConsumer<? super T, E> other
  );

  void accept(
    T it
  ) throws E;

}
