package app.callbacks;

/**
 * Generic interface for callbacks with two parameters.
 */
public interface PairCallback<T1, T2> {
	/**
	 * Both values arrive together in one call, in the declared type order.
	 */
	void onResult(T1 result, T2 second);
}
