/*
 * Backs the shared FailableObjIntConsumer.NO_OP: doNothing ignores its object and its int, and
 * noOp returns that constant.
 */
package app.functional;

/**
 * Utilities for {@link FailableObjIntConsumer}.
 */

public final class ObjIntConsumers {
    public static void doNothing(Object ignored0, int ignored1) throws Throwable {
    }

    public static <T, E extends Throwable> FailableObjIntConsumer<T, E> noOp() {
        return FailableObjIntConsumer.NO_OP;
    }
}
