/*
 * Maps an object to a long, possibly throwing E; ZERO always returns 0.
 */
package app.functional;

@FunctionalInterface public interface ThrowingToLongFunction<T, E extends Throwable> {
  ThrowingToLongFunction ZERO = ObjToLongFunctions::toLong;

  long applyAsLong(
    T t
  ) throws E;

}
