/*
 * Result callback for a local core install: success, or failure with a message.
 */
package tbs;

public interface InstallCallback {

    void onSuccess();

    void onError(String message);
}
