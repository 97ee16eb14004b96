/*
 * Two-argument function to long that may throw E; FUNCTION refers to ObjObjToLongFunctions.toLong.
 */
package app.functional;

@FunctionalInterface public interface ThrowingBiToLongFunction<T, U, E extends Throwable> {
  ThrowingBiToLongFunction FUNCTION = ObjObjToLongFunctions::toLong;

  long applyAsLong(
    T first,
    U second
  ) throws E;

}
