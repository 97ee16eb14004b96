/*
 * Default callback with empty hooks. Overriding onSuccess or onError still works because
 * onResponse and onFailure forward to them, while overriding onResponse or onFailure directly
 * skips that forwarding.
 */
package callback;

import okhttp3.ResponseBody;

/**
 * Callback of a request whose answer is a raw body (downloads, third-party and statistics calls).
 * onResponse passes the body on to onSuccess and onFailure passes the message on to onError, so a
 * subclass overrides the one of each pair it needs. onFinish and onComplete follow either outcome.
 */
public class BaseCallback {

    public void onStart() {
    }

    public void onResponse(ResponseBody body) {
        // Forwarding only, so an override of onResponse that does not call super never reaches
        // onSuccess.
        onSuccess(body);
    }

    public void onSuccess(ResponseBody body) {
    }

    public void onFailure(String message) {
        onError(message);
    }

    public void onError(String message) {
    }

    public void onFinish() {
    }

    public void onComplete() {
    }
}
