/*
 * Holds the empty body noOp, which ignores both of its arguments and backs
 * ThrowingObjLongConsumer.NO_OP; noOpConsumer returns that one shared constant on every call.
 */
package app.functional;

/** ObjLong Consumers. */
@SuppressWarnings("unused") public final class ObjLongConsumers {
  private static final ThrowingObjLongConsumer NO_OP = ThrowingObjLongConsumer.NO_OP;

  /** No Operation ObjLongConsumer. */
  public static void noOp(
    @SuppressWarnings("unused") final Object t,
    @SuppressWarnings("unused") final long value) throws Throwable {
  }

  /** No Operation ObjLongConsumer. */
  public static <T, E extends Throwable> ThrowingObjLongConsumer<T, E> noOpConsumer() {
    return NO_OP;
  }

}
