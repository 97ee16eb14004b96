/*
 * Supplies a double value and may throw a throwable of type E.
 */
package app.functional;

@FunctionalInterface
public interface FailableDoubleSupplier<E extends Throwable> {
    double getAsDouble() throws E;
}
