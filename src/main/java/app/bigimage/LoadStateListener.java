/*
 * Callback pair marking when a load begins and when it ends.
 */
package app.bigimage;

import androidx.annotation.Keep;

@Keep
public interface LoadStateListener {
    void onStart();

    void onEnd();
}
