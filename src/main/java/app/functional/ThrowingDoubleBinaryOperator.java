/*
 * Combines two doubles into one double, possibly throwing E.
 */
package app.functional;

@FunctionalInterface public interface ThrowingDoubleBinaryOperator<E extends Throwable> {
  double applyAsDouble(
    double a,
    double b
  ) throws E;

}
