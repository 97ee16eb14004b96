/*
 * Maps an int to a double, possibly throwing E; ZERO returns 0.0 for any input.
 */
package app.functional;

@FunctionalInterface public interface ThrowingIntToDoubleFunction<E extends Throwable> {
  ThrowingIntToDoubleFunction ZERO = IntToDoubleFunctions::applyAsDouble;

  double applyAsDouble(int value) throws E;

}
