/*
 * fullScreen mirrors the controller's full-screen button. The click wrapper installed by
 * setControllerOnFullScreenModeChangedListener records each new state and forwards it to the
 * caller's listener. setFullScreenMode changes the state from code by clicking the button with
 * syncing set, so the wrapper records the change but stays silent. prepareView and
 * onPlaybackStopped switch keep-screen-on and show the controller.
 */
package com.evmedor.video.exo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The app's video view: ExoPlayer's StyledPlayerView that keeps the screen on while a video plays
 * and whose full-screen state can also be set from code.
 */
public class CustomPlayerView extends StyledPlayerView {

    private boolean fullScreen;
    /**
     * True only while setFullScreenMode's own click runs; during that time the wrapper skips the
     * listener.
     */
    private boolean syncing;
    @Nullable
    private StyledPlayerControlView.OnFullScreenModeChangedListener fullScreenListener;

    public CustomPlayerView(Context context) {
        this(context, null);
    }

    public CustomPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setControllerOnFullScreenModeChangedListener(@Nullable StyledPlayerControlView.OnFullScreenModeChangedListener listener) {
        fullScreenListener = listener;
        // A null listener removes the wrapper, so later button clicks no longer update fullScreen.
        if (listener == null) {
            super.setFullscreenButtonClickListener(null);
            return;
        }
        super.setFullscreenButtonClickListener(isFullScreen -> {
            fullScreen = isFullScreen;
            if (!syncing && fullScreenListener != null) {
                fullScreenListener.onFullScreenModeChanged(isFullScreen);
            }
        });
    }

    /** Called before a video is loaded into the view: the controller shows and the screen stays on. */
    public void prepareView() {
        setKeepScreenOn(true);
        showController();
    }

    public void preparePlayback() {
        prepareView();
    }

    /** Called once the player was paused or stopped. */
    public void onPlaybackStopped() {
        setKeepScreenOn(false);
        showController();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Puts the controller's full-screen button into the given state without telling the listener. */
    public void setFullScreenMode(boolean fullScreen) {
        if (this.fullScreen == fullScreen) {
            return;
        }
        View button = findViewById(R.id.exo_fullscreen);
        // The button is clicked only while the wrapper is installed, because only the wrapper
        // updates state; otherwise just the field changes.
        if (button != null && fullScreenListener != null) {
            syncing = true;
            // finally resets syncing even if the click throws, so later user clicks still reach
            // the listener.
            try {
                button.performClick();
            } finally {
                syncing = false;
            }
        }
        // Set again after the click so the field holds the requested value even when no click was
        // made.
        this.fullScreen = fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        setFullScreenMode(fullScreen);
    }
}
