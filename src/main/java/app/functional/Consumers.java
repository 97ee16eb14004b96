/*
 * Static helpers behind the consumer classes: andThen builds an AndThenConsumer, accept runs its
 * two parts in order, and noOp is the empty body used by NoOpConsumer.
 */
package app.functional;

import java.util.Objects;

/** Consumer Functions. */
@SuppressWarnings("unused") public final class Consumers {
  private static final ThrowingConsumer NO_OP = ThrowingConsumer.NO_OP;

  /** And Then Consumer. */
  public static ThrowingConsumer andThen(
    final ThrowingConsumer first,
    final ThrowingConsumer second) {
    // Only second is checked here, so a null first fails later, when accept runs.
    Objects.requireNonNull(second);
    return new AndThenConsumer(first, second);
  }

  public static void accept(
    final ThrowingConsumer first,
    final ThrowingConsumer second,
    final Object it
  ) throws Throwable {
    first.accept(it);
    second.accept(it);
  }

  /** No Operation Consumer. */
  public static void noOp(
    @SuppressWarnings("unused") final Object value) throws Throwable {
  }

  /** No Operation Consumer. */
  public static <T, E extends Throwable> ThrowingConsumer<T, E> noOpConsumer() {
    return NO_OP;
  }

}
