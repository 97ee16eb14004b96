package app.functional;

@FunctionalInterface
public interface FailableToDoubleFunction<T, E extends Throwable> {
    FailableToDoubleFunction TO_DOUBLE = ToDoubleFunctions::toDouble;

    double applyAsDouble(T arg) throws E;
}
