/*
 * Supplies a long, possibly throwing the checked type E.
 */
package app.functional;

@FunctionalInterface public interface ThrowingLongSupplier<E extends Throwable> {
  long getAsLong() throws E;

}
