/*
 * A double operator that may throw E, composable before or after another, with one shared IDENTITY
 * instance whose raw type fits any E.
 */
package app.functional;

public interface ThrowingDoubleOperator<E extends Throwable> {
  ThrowingDoubleOperator IDENTITY = new IdentityDoubleOperator();

  double applyAsDouble(
    double it
  ) throws E;

  ThrowingDoubleOperator<E> compose(
    ThrowingDoubleOperator<E> before
  );

  ThrowingDoubleOperator<E> andThen(
    ThrowingDoubleOperator<E> after
  );

}
