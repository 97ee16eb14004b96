/*
 * Maps a double to an int, possibly throwing E; FUNCTION refers to ToIntDoubleFunctions.toInt.
 */
package app.functional;

@FunctionalInterface public interface ThrowingDoubleToIntFunction<E extends Throwable> {
  ThrowingDoubleToIntFunction FUNCTION = ToIntDoubleFunctions::toInt;

  int applyAsInt(double value) throws E;

}
