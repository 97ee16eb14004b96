/*
 * Accepts an object and a double and may throw E; NO_OP ignores both.
 */
package app.functional;

public @FunctionalInterface interface FailableObjDoubleConsumer<T, E extends Throwable> {
    FailableObjDoubleConsumer NO_OP = ObjDoubleConsumers::doNothing;

    void accept(T one, double two) throws E;
}
