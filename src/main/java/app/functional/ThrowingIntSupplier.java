/*
 * Supplies an int, possibly throwing the checked type E.
 */
package app.functional;

@FunctionalInterface public interface ThrowingIntSupplier<E extends Throwable> {
  int getAsInt() throws E;

}
