/*
 * Produces a result of type R, possibly throwing E.
 */
package app.functional;

@FunctionalInterface public interface ThrowingCallable<R, E extends Throwable> {
  R call() throws E;

}
