/*
 * Records audio into a cache file from a bottom sheet, with one button that toggles between
 * starting or resuming the recorder and pausing it. A main-looper Handler drives two repeating
 * messages: MSG_TICK refreshes the elapsed time each second, and MSG_UPLOAD reads the next chunk
 * of the growing file on TaskExecutor every five seconds. recordedMillis and totalLength are
 * written by background tasks and read on the main thread. The file is created on the first
 * startRecord, and dismissing the sheet stops the recorder and clears all state so the next
 * session starts a new file.
 */
package popup;

import task.BackgroundTask;
import task.TaskExecutor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.util.MediaRecorderUtil;

import app.popup2.BaseBottomDialog;

import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ToastUtil;

import app.image.ImageLoader;

public class AudioRecordPopup extends BaseBottomDialog {

    /**
     * 5,400,000 ms. startRecord refuses to begin once recordedMillis reaches it, and the tick
     * stops recording at that point.
     */
    public final int maxRecordMillis = 90 * 60 * 1000;//最长限制90分钟
    public boolean isRecording, uploadWhenRecord;
    public long recordedMillis, totalLength;
    public String recordPath;
    public MediaRecordListener listener;
    public final MediaRecorderUtil recorder = new MediaRecorderUtil();
    public final BackgroundTask uploadTask = new BackgroundTask() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(recordPath)) return;

            // Reads up to 2 MiB from recordPath, passing totalLength, the running count of bytes
            // read so far, so each run continues where the last ended. A null result is only
            // logged.
            byte[] bytes = FileHelper.readFileChunk(BaseApplication.instance, recordPath, totalLength, 2 * 1024 * 1024);
            if (bytes == null){//已经读完了所有的文件
                Logger.info("MediaRecord read end total length: " + FileHelper.formatFileSize(totalLength));
            }else {
                totalLength += bytes.length;
                Logger.info("MediaRecord total length: " + FileHelper.formatFileSize(totalLength));
                // Re-arming only while recording keeps reads going as the file grows; the single
                // read queued by stopRecord does not reschedule itself.
                if (isRecording) {
                    handler.sendEmptyMessageDelayed(MSG_UPLOAD, 5 * 1000);
                }
            }
        }
    };
    public TextView timeText;
    public ImageView audioImage;
    public ImageView playButton;
    public final int MSG_TICK = 1;
    public final int MSG_UPLOAD = 2;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TICK){
                // Clears any duplicate pending tick, so only one one-second chain runs.
                removeMessages(MSG_TICK);
                startTimer();
                // startTimer sets recordedMillis on another thread, so this check sees the value
                // from an earlier refresh.
                if (recordedMillis >= maxRecordMillis) {
                    stopRecord();
                    if (listener != null) listener.onComplete(recordPath);
                }else {
                    sendEmptyMessageDelayed(MSG_TICK, 1000);
                }
            }else if (msg.what == MSG_UPLOAD){
                removeMessages(MSG_UPLOAD);
                TaskExecutor.getInstance().execute(uploadTask);
            }
        }
    };

    public AudioRecordPopup(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        View root = View.inflate(context, R.layout.popup_audio_record, null);

        setContentView(root);
        containView = root.findViewById(R.id.containView);
        backgroundView = root.findViewById(R.id.background);
        bindContainView(containView);

        timeText = root.findViewById(R.id.time);
        audioImage = root.findViewById(R.id.audioImage);
        playButton = root.findViewById(R.id.play);
        audioImage.setImageResource(R.drawable.audio);

        root.findViewById(R.id.cancel).setOnClickListener(this::onCancelClicked);
        root.findViewById(R.id.cancelTxt).setOnClickListener(this::onCancelClicked);
        root.findViewById(R.id.complete).setOnClickListener(this::onCompleteClicked);
        root.findViewById(R.id.completeTxt).setOnClickListener(this::onCompleteClicked);
        playButton.setOnClickListener(this::onPlayClicked);
        setOnDismissListener(this::onDismissed);
    }

    private void onCancelClicked(View view) {
        // With a listener set, recording is paused and the listener decides what happens next;
        // without one, the sheet simply closes.
        if (listener != null) {
            stopRecord();
            listener.onCancel();
        }
        else {
            dismiss();
        }
    }

    private void onCompleteClicked(View view) {
        // recordPath is set only by the first startRecord, so completing before ever recording
        // shows a hint instead.
        if (recordPath == null) {
            ToastUtil.postShortResToast(context, R.string.please_click_record_first);
            return;
        }
        stopRecord();
        if (listener != null) listener.onComplete(recordPath);
    }

    private void onPlayClicked(View view) {
        if (isRecording) {
            stopRecord();
        }
        else {
            startRecord();
        }
    }

    public void onDismissed() {
        recorder.stop();
        playButton.setImageResource(R.drawable.icon_start);
        handler.removeMessages(MSG_TICK);
        timeText.setText(context.getString(R.string.hour_min_second, 0, 0, 0));
        recordPath = null;
        isRecording = false;
        recordedMillis = 0;
        totalLength = 0;
        audioImage.setImageResource(R.drawable.audio);
    }

    private void startTimer() {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                recordedMillis = FileHelper.getVideoDuration(context, recordPath);
                // A duration of zero or less leaves the displayed time unchanged.
                if (recordedMillis > 0) {
                    // Example: 3,725,000 ms gives 3725 s, so hour 1, min 2 (125 / 60), sec 5.
                    int seconds = (int) (recordedMillis / 1000);
                    int hour = seconds / 3600;
                    int min = (seconds % 3600) / 60;
                    int sec = seconds % 60;
                    TaskExecutor.getInstance().runOnUiThread(() -> timeText.setText(context.getString(R.string.hour_min_second, hour, min, sec)));
                }
            }
        });

    }

    public void startRecord(){
        if (recordedMillis >= maxRecordMillis) {
            ToastUtil.postShortResToast(context, R.string.had_bean_reached_most_record_time);
            return;
        }
        isRecording = true;
        // The first start creates the file in the media_record cache subdirectory and reports its
        // path. Later starts resume that same file.
        if (recordPath == null) {
            String dir = FileHelper.getCacheSubDir(context, "media_record");
            recordPath = recorder.start(dir);
            if (listener != null) listener.onRecordFileCreated(recordPath);
        }
        else {
            recorder.resume();
        }
        playButton.setImageResource(R.drawable.icon_stop);
        handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        if (uploadWhenRecord) {
            handler.sendEmptyMessageDelayed(MSG_UPLOAD, 5 * 1000);
        }
        ImageLoader.loadResource(context, audioImage, R.drawable.audio);
    }

    public void stopRecord(){
        isRecording = false;
        recorder.pause();
        playButton.setImageResource(R.drawable.icon_start);
        // Drops every pending tick and upload, then queues one immediate MSG_UPLOAD so the data
        // since the last read is taken. This happens even when uploadWhenRecord is false.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(MSG_UPLOAD);
        audioImage.setImageResource(R.drawable.audio);
        // One more background refresh, so the shown time matches the paused file.
        startTimer();
    }

    public void setListener(MediaRecordListener listener){
        this.listener = listener;
    }

    public void setUploadWhenRecord(boolean upload){
        uploadWhenRecord = upload;
    }

    public interface MediaRecordListener {
        void onRecordFileCreated(String path);
        void onComplete(String path);
        void onCancel();
    }
}
