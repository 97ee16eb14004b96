/*
 * Only onResponse must be written; the three error kinds default to doing nothing.
 */
package callback;

/**
 * Callback of a plain HTTP request (util.HttpRequests): the body text of a successful answer, or the
 * kind of error.
 */
public abstract class RequestCallback<T> {

    /**
     * Empty by default, for work a subclass wants done before the request starts.
     */
    public void request() {
    }

    public abstract void onResponse(T data);

    public void onResponseError(int code, String error) {
    }

    public void onNetworkError(String error) {
    }

    public void onUnknownError(int code, String error) {
    }
}
