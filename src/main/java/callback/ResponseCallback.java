/*
 * Single-method callback, so a lambda can receive the result.
 */
package callback;

public interface ResponseCallback<T> {
    void onResponse(T data);
}
