package app.bigimage;

import annotation.Keep;

@Keep
public interface LoadStateListener {
    void onStart();

    void onEnd();
}
