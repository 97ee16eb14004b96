/*
 * Maps a double to an int, possibly throwing E; ZERO returns 0 for every input.
 */
package app.functional;

@FunctionalInterface public interface ThrowingDoubleToIntMapper<E extends Throwable> {
  ThrowingDoubleToIntMapper ZERO = DoubleToIntFunctions::applyAsInt;

  int applyAsInt(
    double value
  ) throws E;

}
