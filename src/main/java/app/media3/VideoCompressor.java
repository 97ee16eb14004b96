/*
 * Compresses a video off the calling thread by copying it to a temp file, re-encoding the copy
 * with FFmpeg into a "compress" cache subdirectory, and reporting the outcome on the app event
 * bus. Callers get no return value. They must subscribe to the success and failure events, which
 * fire later from the FFmpeg callback.
 */
package app.media3;

import android.content.Context;
import android.text.TextUtils;

import task.BackgroundTask;
import task.TaskExecutor;

import app.ui2.FileHelper;
import app.ui2.FormatUtils;

import com.arthenica.mobileffmpeg.FFmpeg;
import event.AppEventBus;

public class VideoCompressor {

    // Each event carries the source path and the result: {videoPath, stored file}.
    public final static String COMPRESS_SUCCESS_EVENT = "rxbus_compress_success";
    public final static String COMPRESS_FAILURE_EVENT = "rxbus_compress_failure";

    /**
     * Returns at once. An empty path only posts a toast and starts no background work.
     */
    public static void compressVideo(final Context context, final String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            AppEventBus.get().post("showToast", "文件异常");
            return;
        }
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                final String copyToTempFile = FileHelper.copyToTempFile(context, videoPath);
                // The output keeps the temp copy's extension, taken after its last dot, and a
                // random UUID keeps concurrent runs from sharing a file.
                final String compressPath = FileHelper.getCacheSubDir(context, "compress") + ("video_compress_" + FormatUtils.randomUuid() + copyToTempFile.substring(copyToTempFile.lastIndexOf('.')));
                // Video is re-encoded to x264 at CRF 28 with the ultrafast preset, audio is
                // copied, and -y overwrites any existing output.
                String str = "-threads 2 -y -i " + copyToTempFile + " -strict -2 -vcodec libx264 -preset ultrafast -crf 28 -acodec copy -ac 2 " + compressPath;
                try {
                    FFmpeg.executeAsync(str, (execution, returnCode) -> {
                        if (returnCode == 0) {
                            // keep the original when the compressed file came out larger
                            if (FileHelper.getFileLengthByPath(copyToTempFile) < FileHelper.getFileLengthByPath(compressPath)) {
                                if (context != null) {
                                    FileHelper.deleteFileIfExists(compressPath);
                                }
                                AppEventBus.get().post(COMPRESS_SUCCESS_EVENT, new String[]{videoPath, copyToTempFile});
                            } else {
                                AppEventBus.get().post(COMPRESS_SUCCESS_EVENT, new String[]{videoPath, compressPath});

                            }
                        } else {
                            // Exit code 255 posts only a toast, so subscribers receive neither
                            // event.
                            if (returnCode == 255) {
                                AppEventBus.get().post("showToast", "操作取消");
                            } else {
                                AppEventBus.get().post(COMPRESS_FAILURE_EVENT, new String[]{videoPath, copyToTempFile});
                            }
                        }
                    });
                } catch (Exception e) {
                    // This catches only exceptions thrown while starting the run, not ones inside
                    // the callback.
                    e.printStackTrace();
                    AppEventBus.get().post(COMPRESS_FAILURE_EVENT, new String[]{videoPath, copyToTempFile});
                }
            }

        });
    }
}
