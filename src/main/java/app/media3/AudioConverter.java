/*
 * Converts an audio file to another format with FFmpeg in the background and reports the result on
 * the app event bus. On success it posts the new path, and on failure it posts the source path.
 */
package app.media3;

import event.AppEventBus;
import com.arthenica.mobileffmpeg.FFmpeg;

public class AudioConverter {
    public static final String SUCCESS_EVENT = "AUDIO_CONVERT_SUCCESS";
    public static final String FAILURE_EVENT = "AUDIO_CONVERT_FAILURE";

    public static void convertAudio(final String audioPath, String newPath) {
        // "-y" lets FFmpeg overwrite an existing newPath, and FFmpeg picks the output format from
        // newPath's extension.
        String[] str = {"-y", "-i", audioPath, newPath};
        try {
            FFmpeg.executeAsync(str, (executionId, returnCode) -> {
                if (returnCode == 0) {
                    AppEventBus.get().post(SUCCESS_EVENT, newPath);
                } else if (returnCode != 255) {
                    // 255 means the command was cancelled, nothing is posted then
                    AppEventBus.get().post(FAILURE_EVENT, audioPath);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Runs only if starting the command throws, so the failure is posted at once rather
            // than from the callback.
            AppEventBus.get().post(FAILURE_EVENT, audioPath);
        }
    }
}
