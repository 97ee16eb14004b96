/*
 * Inflates a small player layout with a play button, a seek bar and two time labels, and drives an
 * AudioPlayer through it. setSource resets the labels and seek bar, creates the player once with
 * prepared and completion callbacks, then loads the path. onPrepared sizes the seek bar to the
 * duration and either starts or pauses depending on autoPlay. While playing, a TimerTask copies
 * the player position into the seek bar every 900 ms unless the user is dragging, and the seek bar
 * listener keeps the current-time label in step. release cancels the timer thread and frees the
 * player; a later setSource builds a new one.
 */
package com.dorrivo.notes.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;
import app.media3.AudioPlayer;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayerView extends ConstraintLayout {
    public ImageView playAnimView;
    public ImageView playButton;
    public AppCompatSeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public AudioPlayer player;
    public Timer progressTimer;
    public TimerTask progressTask;
    /**
     * Read in onPrepared, so setAutoPlay must be called before preparation finishes to take effect
     * for that source.
     */
    public boolean autoPlay = true;
    /**
     * True while the user drags the seek bar; the timer task skips its update then so it does not
     * pull the thumb back under the finger.
     */
    public boolean seeking;
    /**
     * Set on completion so the next startPlayback seeks to 0 before resuming instead of resuming
     * at the end.
     */
    public boolean needRewind;

    public AudioPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public AudioPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AudioPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Integer division truncates, and the hour part appears only from one hour up: 65000 ms gives
     * "01:05", 3725000 ms gives seconds 3725, mins 62, hours 1, so "01:02:05".
     */
    public final String formatTime(int ms) {
        int seconds = ms / 1000;
        int mins = seconds / 60;
        int hours = mins / 60;
        String hourStr = (hours <= 0 ? "" : String.format(Locale.getDefault(), "%02d:", hours));
        mins %= 60;
        seconds %= 60;
        return hourStr + String.format(Locale.getDefault(), "%02d:%02d", mins, seconds);
    }

    public void setSource(String audioPath) {
        currentTimeView.setText("00:00");
        totalTimeView.setText("00:00");
        seekBar.setProgress(0);
        // Max stays 0 until onPrepared sets it to the duration in milliseconds.
        seekBar.setMax(0);
        // The player and its listeners are created only on the first call; later calls reuse them
        // and just load the new path.
        if (player == null) {
            player = new AudioPlayer(getContext());
            ImageLoader.loadResourceNoPlaceholder(getContext(), playAnimView, R.drawable.audio);
            player.setOnPreparedListener(this::onPrepared);
            player.setOnCompletionListener(this::onCompletion);
        }
        player.play(audioPath);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void startPlayback() {
        if (player == null) {
            return;
        }
        if (needRewind) {
            player.seekTo(0);
        }
        needRewind = false;
        player.resume();
        // The Timer is kept across pauses; only the task is replaced, so each pause/start cycle
        // schedules a fresh task on the same timer thread.
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        // A task is created only when none is scheduled, so repeated start calls do not stack
        // several updaters.
        if (progressTask == null) {
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    if (!seeking) {
                        seekBar.setProgress(player.getCurrentPosition());
                    }
                }
            };
            // Runs on the Timer's own thread: first update at once, then every 900 ms, writing
            // getCurrentPosition (milliseconds) straight into the seek bar.
            progressTimer.schedule(progressTask, 0, 900);
        }
        playButton.setImageResource(com.evmedor.video.R.mipmap.pause);
    }

    public void pausePlayback() {
        if (player == null) {
            return;
        }
        // Cancelling the task and clearing the field lets the next startPlayback schedule a new
        // one, since a cancelled TimerTask cannot be scheduled again.
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        player.pause();
        playButton.setImageResource(com.evmedor.video.R.mipmap.play);
    }

    public void stopPlayback() {
        if (player == null) {
            return;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        player.stop();
        playButton.setImageResource(com.evmedor.video.R.mipmap.play);
    }

    /**
     * Does nothing if no player exists; otherwise cancels the timer (ending its thread) and clears
     * all three fields so setSource and startPlayback rebuild them.
     */
    public void release() {
        if (player != null) {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            if (progressTask != null) {
                progressTask.cancel();
                progressTask = null;
            }
            player.release();
            player = null;
        }
    }

    public final void initView(Context context) {
        // Passing this as root attaches the inflated children directly into this ConstraintLayout.
        View rootView = View.inflate(context, R.layout.layout_audio_player, this);
        playAnimView = rootView.findViewById(R.id.playAnim);
        currentTimeView = rootView.findViewById(R.id.currentTime);
        totalTimeView = rootView.findViewById(R.id.totalTime);
        seekBar = rootView.findViewById(R.id.seekBar);
        playButton = rootView.findViewById(R.id.play);
        playButton.setOnClickListener(this::onPlayClick);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (player != null) {
                    currentTimeView.setText(formatTime(player.getCurrentPosition()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (player != null) {
                    player.seekTo(seekBar.getProgress());
                    currentTimeView.setText(formatTime(player.getCurrentPosition()));
                    player.resume();
                }
            }
        });
    }

    /**
     * The seek bar max is the duration in milliseconds, matching the units the timer task writes
     * as progress.
     */
    public final void onPrepared(MediaPlayer mediaPlayer) {
        seekBar.setMax(mediaPlayer.getDuration());
        totalTimeView.setText(formatTime(mediaPlayer.getDuration()));
        if (autoPlay) {
            startPlayback();
        } else {
            pausePlayback();
        }
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Set before pausing so a later play click restarts from the beginning; pausePlayback then
        // stops the progress task and shows the play icon.
        needRewind = true;
        seekBar.setProgress(player.getCurrentPosition());
        pausePlayback();
    }

    public final void onPlayClick(View v) {
        if (player == null) {
            return;
        }
        // Toggles on the player's own playing state rather than on a field of this view.
        if (player.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }
}
