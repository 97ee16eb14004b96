/*
 * Accepts an object and an int and may throw E; NO_OP ignores both.
 */
package app.functional;

@FunctionalInterface
public interface FailableObjIntConsumer<T, E extends Throwable> {
    FailableObjIntConsumer NO_OP = ObjIntConsumers::doNothing;

    void accept(T one, int two) throws E;
}
