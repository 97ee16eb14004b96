/*
 * Supplies a boolean, possibly throwing the checked type E.
 */
package app.functional;

@FunctionalInterface public interface ThrowingBooleanSupplier<E extends Throwable> {
  boolean getAsBoolean() throws E;

}
