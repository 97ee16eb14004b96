/*
 * Provides the shared object-and-double consumer, whose doNothing ignores both of its arguments.
 */
package app.functional;

public final class ObjDoubleConsumers {
    public static <T, E extends Throwable> FailableObjDoubleConsumer<T, E> noOp() {
        return FailableObjDoubleConsumer.NO_OP;
    }

    public static void doNothing(Object ignored0, double ignored1) throws Throwable {
    }
}
