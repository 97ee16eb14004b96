/*
 * Receives log text through onMessage and failures as Throwables through onError.
 */
package app.bigimage;

public interface LogCallback {
    void onMessage(String message);

    void onError(Throwable errorMsg);
}
