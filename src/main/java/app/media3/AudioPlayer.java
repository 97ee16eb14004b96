/*
 * Wraps one MediaPlayer that plays local or remote audio and starts playback as soon as async
 * preparation finishes. When a local non-wav file fails to play, handleError plays a sibling .wav
 * file, or asks AudioConverter to make one. The finished conversion comes back through the event
 * bus to convertWav, which calls play again. prepared and sourcePath are reset by every play call.
 * release must be the last call.
 */
package app.media3;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.TextUtils;

import com.evmedor.video.R;
import com.hwangjr.rxbus.thread.EventThread;

import rxbus.Subscribe;
import rxbus.Tag;

import app.ui2.EventBusUtils;
import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ToastUtil;

public class AudioPlayer {

    /**
     * Set to null by release; apart from seekTo and play, methods use it without a null check.
     */
    public MediaPlayer mediaPlayer;
    public Context context;
    /**
     * True from onPrepared until the next play, stop or release; resume checks it.
     */
    public boolean prepared;
    public OnPreparedListener preparedListener;
    /**
     * Holds the path only while a local file is playing, so handleError ignores remote URLs.
     */
    public String sourcePath;

    public AudioPlayer(Context context) {
        this.context = context;
        final AudioPlayer self = this;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                self.handlePrepared(mp);
            }
        });
        mediaPlayer.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return self.handleError(mp, what, extra);
            }
        });
        // Registration lets the conversion result events reach this instance; release undoes it.
        EventBusUtils.registerSafely(this);

    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Subscribe(tags = {
            @Tag(AudioConverter.SUCCESS_EVENT)
    }, thread = EventThread.MAIN_THREAD)
    public void convertWav(String path) {
        // Every registered player gets this event, so each of them plays the converted path.
        play(path);
    }

    @Subscribe(tags = {
            @Tag(AudioConverter.FAILURE_EVENT)
    }, thread = EventThread.MAIN_THREAD)
    public void convertWavFailure(String path) {
        ToastUtil.postShortResToast(context, R.string.play_fail);
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public final void handlePrepared(MediaPlayer mp) {
        // Set before start so that a preparedListener sees the player as prepared.
        prepared = true;
        mediaPlayer.start();
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }

    // On a playback error, retries a local non-wav file as wav, converting it first if needed
    public final boolean handleError(MediaPlayer mMediaPlayer, int what, int extra) {
        // Empty after a remote play, so no wav fallback is tried.
        if (TextUtils.isEmpty(sourcePath)) {
            return false;
        }
        String sourcePath2 = sourcePath;
        // A failing .wav is not retried, which ends the chain of fallbacks.
        if (!sourcePath2.toLowerCase().endsWith(".wav")) {
            // For example, "/music/song.MP3" gives "/music/song", so newPath is "/music/song.wav".
            String f1 = sourcePath2.substring(0, sourcePath2.lastIndexOf("."));
            String newPath = f1 + ".wav";
            if (FileHelper.fileExists(context, newPath)) {
                play(newPath);
            } else {
                // The result comes back later as an event, and convertWav or convertWavFailure
                // handles it.
                AudioConverter.convertAudio(sourcePath, newPath);
            }
        }
        // Returning false makes MediaPlayer call the completion listener as well.
        return false;
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        // Unregistering first keeps a late conversion event from calling play on this player after
        // it is released.
        EventBusUtils.unregisterSafely(this);
        prepared = false;
        try {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        mediaPlayer.release();
        mediaPlayer = null;
        // With context null, a later play returns after the reset step without loading anything.
        context = null;

    }

    public void seekTo(int position) {
        // Guards seekTo after release.
        if (null != mediaPlayer) {
            mediaPlayer.seekTo(position);
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void play(String path) {
        prepared = false;
        // Cleared so that a remote path leaves handleError with nothing to retry.
        sourcePath = null;
        if (mediaPlayer != null) {
            try {

                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            try {
                // reset returns the player to the idle state, which setDataSource needs.
                mediaPlayer.reset();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }

            if (context == null) {
                return;
            }
            try {
                // A local path is opened through the Uri from FileHelper, and anything else is
                // passed as a URL string.
                if (FileHelper.isLocalPath(path)) {
                    sourcePath = path;
                    mediaPlayer.setDataSource(context, FileHelper.getMediaUri(context, path));

                } else {

                    mediaPlayer.setDataSource(path);
                }
                // Playback starts later in handlePrepared, not here.
                mediaPlayer.prepareAsync();
            } catch (Exception ex) {

                // If setDataSource or prepareAsync throws, prepared stays false and a toast is
                // shown.
                ToastUtil.postShortResToast(context, R.string.play_error);
            }


        }
    }

    public void setOnPreparedListener(final OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void resume() {
        // Does nothing before preparation finishes or after stop, so it never starts an unprepared
        // player.
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        // After stop, resume does nothing; only a new play restarts audio.
        prepared = false;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            Logger.debug("media stop");
        }
    }
}
