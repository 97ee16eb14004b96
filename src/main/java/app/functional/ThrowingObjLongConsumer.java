/*
 * Accepts an object and a long, possibly throwing E; NO_OP ignores both.
 */
package app.functional;

@FunctionalInterface public interface ThrowingObjLongConsumer<T, E extends Throwable> {
  ThrowingObjLongConsumer NO_OP = ObjLongConsumers::noOp;

  void accept(
    T t,
    long value
  ) throws E;

}
