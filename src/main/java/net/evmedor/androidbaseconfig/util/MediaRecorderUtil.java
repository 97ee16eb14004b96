/*
 * Records microphone audio to a timestamped file using one of two encoder and container pairs,
 * holding one MediaRecorder and a recording flag as shared state. start builds the path,
 * configures and starts the recorder, and returns the path. stop releases the recorder, but
 * reposts itself until at least one second has passed since start. pause and resume act only on
 * API 24 and above.
 */
package net.evmedor.androidbaseconfig.util;

import task.TaskExecutor;

import android.media.MediaRecorder;
import android.os.Build;

import java.io.IOException;

import app.ui2.Logger;

/**
 * @title 录音助手
 */
public class MediaRecorderUtil {

    /**
     * Pairs a file extension with its encoder and output container; set outputType before calling
     * start.
     */
    public enum Type {
        AAC_AAC(".aac", MediaRecorder.AudioEncoder.AAC, MediaRecorder.OutputFormat.AAC_ADTS),
        AMR_AMR(".amr", MediaRecorder.AudioEncoder.AMR_NB, MediaRecorder.OutputFormat.AMR_NB),
        ;

        String ext;
        int audioEncoder;
        int outputFormat;

        Type(String ext, int audioEncoder, int outputFormat) {
            this.ext = ext;
            this.audioEncoder = audioEncoder;
            this.outputFormat = outputFormat;
        }
    }

    public boolean recording = false;
    public Type outputType = Type.AAC_AAC;
    public String filePath;
    public long startTime;
    public MediaRecorder recorder;

    public MediaRecorderUtil() {
    }

    public boolean pause() {
        // Returns false without acting when there is no recorder or the device is below API 24,
        // where MediaRecorder has no pause.
        if (null != recorder && Build.VERSION.SDK_INT >= 24) {
            recorder.pause();
            return true;
        }
        return false;
    }

    public boolean resume() {
        if (null != recorder && Build.VERSION.SDK_INT >= 24) {
            recorder.resume();
            return true;
        }
        return false;
    }

    public String start(String folderPath) {
        // Calling start again while recording returns the current path instead of opening a second
        // recorder.
        if (recording) {
            return filePath;
        }
        recording = true;
        // folderPath is concatenated as given, so it must end with a separator; for example "/x/"
        // gives "/x/recorder_<millis>.aac".
        filePath = folderPath + "recorder_" + System.currentTimeMillis() + outputType.ext;
        try {
            // Each start creates a new recorder, and stop releases it.
            recorder = new MediaRecorder();
            recorder.setOutputFile(filePath);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(outputType.outputFormat);
            recorder.setAudioEncoder(outputType.audioEncoder);

            recorder.prepare();
            recorder.start();

            startTime = System.currentTimeMillis();
            Logger.info("MediaRecorderUtil start " + startTime);
            return filePath;

        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (null != recorder) {
                recorder.release();
                recorder = null;
            }
            recording = false;
            filePath = null;
            return null;
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: calling stop 300 ms after start reposts it to run 700 ms later, and recording
        // stays true until then.
        if (now - startTime < 1000) {
            // 最短录制时长为1秒
            TaskExecutor.getInstance().postDelayed(this::stop, (int) (1000 - (now - startTime)));
        } else {
            if (null != recorder) {
                Logger.info("MediaRecorderUtil stop " + now);
                try {
                    // recorder.stop can throw, for instance when no data was captured; the error
                    // is only logged so release still runs.
                    recorder.stop();
                } catch (Exception e) {
                    Logger.info("MediaRecorderUtil stop error " + e.getMessage());
                }
                recorder.release();
                recorder = null;
            }
            recording = false;
            filePath = null;

        }

    }
}
