/*
 * Builds a consumer that feeds each value to two consumers in turn, and offers a do-nothing method
 * usable as a method reference target.
 */
package app.functional;

import java.util.Objects;

/** Double Consumer Functions. */
public final class DoubleConsumers {
  /** Passes each double to first and then to second. */
  public static ThrowingDoubleConsumer andThen(
    final ThrowingDoubleConsumer first,
    final ThrowingDoubleConsumer second) {
    // Only second is checked here; a null first fails later, at the first accept.
    Objects.requireNonNull(second);
    return new ThrowingDoubleConsumer() {
      @Override public ThrowingDoubleConsumer andThen(final ThrowingDoubleConsumer other) {
        return DoubleConsumers.andThen(this, other);
      }

      @Override public void accept(double it) {
        try {
          first.accept(it);
          // If first throws, second is not called and the exception passes out unwrapped.
          second.accept(it);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }
    };
  }

  /** No Operation Consumer. */
  public static void noOp(
    @SuppressWarnings("unused") final double value) throws Throwable {
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
