/*
 * Shows a bottom dialog that previews one stored resource (image, video, audio or other file) and
 * offers actions on it. bindResource fills the text fields and picks a layout by type. Each layout
 * ends in refreshPreview, which loads the local file if it exists; otherwise it starts a download
 * and waits for a DOWNLOAD_RESULT bus event with the matching URL. The instance joins the event
 * bus at construction and leaves it only in releasePlayer, which also frees the lazily built
 * ExoPlayer. Dismissal stops playback and clears the resource, path and URL so the popup can be
 * bound again.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import account.ResourceDownloadManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.evmedor.video.exo.CustomPlayerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DownloadEvent;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.view.pic_show.PicShowActivity;
import com.dorrivo.notes.widget.AudioPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evmedor.androidbaseconfig.BaseApplication;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import rxbus.Subscribe;
import rxbus.Tag;

import app.popup2.BaseBottomDialog;

import app.ui2.FileHelper;
import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.ToastUtil;
import app.ui2.ActivityUtils;
import app.ui2.ClickUtils;
import app.ui2.AppManager;

import app.image.ImageLoader;

public class ResourcePopup extends BaseBottomDialog {

    public ImageView imageView;
    /**
     * Local path and remote URL of the bound resource; downloadResult matches events against
     * remoteUrl and may replace filePath with the path the download saved to.
     */
    public String filePath, remoteUrl;
    public ResourceEntity resource;

    /**
     * Visible while a download is pending; the save button refuses to act while it is shown.
     */
    public Group loadingGroup;

    /**
     * Set once adjustImageLayout has run, so the multi-window resize is applied at most once per
     * popup instance.
     */
    public boolean layoutAdjusted;
    public CustomPlayerView playerView;
    public AudioPlayerView audioPlayerView;
    /**
     * Built on the first video in playVideo, reused for later videos and set back to null in
     * releasePlayer.
     */
    public ExoPlayer player;
    public Player.Listener playerListener;
    public TextView resourceNameView, uploadTimeView, saveView, deleteView, materialSizeView, materialToTodoView, materialToNoteView,
            ocrToTodoView, ocrToNoteView;
    public LinearLayout fileInfoLayout;
    public TextView fileTypeView, fileNameView;
    public ImageView unknownTypeIcon;
    /**
     * Only the image load listener sets this to true; showImageLayout resets it before each new
     * image load.
     */
    public boolean loaded;//是否加载成功

    /**
     * Inflation and bus registration happen here, so each instance needs a later releasePlayer
     * call to leave the bus.
     */
    public ResourcePopup(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        EventBusUtils.registerSafely(this);
        View rootView = View.inflate(context, R.layout.popup_resource, null);
        setContentView(rootView);
        animView = rootView.findViewById(R.id.containView);
        contentView = rootView.findViewById(R.id.background);
        // Tapping the surrounding background dismisses the dialog the same way as the cancel
        // button.
        contentView.setOnClickListener(v -> dismiss());
        View cancel = rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismiss());

        loadingGroup = rootView.findViewById(R.id.groupLoading);
        audioPlayerView = rootView.findViewById(R.id.audioPlayer);
        playerView = rootView.findViewById(R.id.videoView);
        imageView = rootView.findViewById(R.id.img);
        resourceNameView = rootView.findViewById(R.id.resourceName);
        uploadTimeView = rootView.findViewById(R.id.uploadTime);
        materialSizeView = rootView.findViewById(R.id.materialSize);
        materialToTodoView = rootView.findViewById(R.id.materialToTodo);
        materialToNoteView = rootView.findViewById(R.id.materialToNote);
        ocrToTodoView = rootView.findViewById(R.id.ocrToTodo);
        ocrToNoteView = rootView.findViewById(R.id.ocrToNote);
        saveView = rootView.findViewById(R.id.save);
        deleteView = rootView.findViewById(R.id.delete);
        fileInfoLayout = rootView.findViewById(R.id.fileInfoRoot);
        fileTypeView = rootView.findViewById(R.id.fileType);
        fileNameView = rootView.findViewById(R.id.fileName);
        unknownTypeIcon = rootView.findViewById(R.id.fileUnKnowType);

        // The full viewer opens only for images whose load the image callback has already reported
        // as successful.
        imageView.setOnClickListener(v -> {
            if (resource.isImage() && loaded) {
                PicShowActivity.launchSingle(context, resource);
            }
        });
        rootView.findViewById(R.id.open).setOnClickListener(v -> {
            // Repeated taps on the same view id within the debounce window are dropped, so the
            // file is not opened twice.
            if (ClickUtils.isFastClick(v.getId())) {
                return;
            }
            FileHelper.openFileWithIntent(context, filePath);
        });
        // Every dismissal path runs onPopupDismiss, which resets playback and the bound state.
        setOnDismissListener(this::onPopupDismiss);
        addNavBarMargin(cancel);
    }


    /**
     * Registered as the player view's full-screen listener: it pauses local playback and passes
     * the current position to the viewer; changeVideoPosition seeks back when a position arrives
     * on the PIC_SHOW_CUR_POSITION tag.
     */
    public final void openFullScreen(boolean isFullScreen) {
        pausePlayback();
        PicShowActivity.launchSingleAtPosition(context, resource, player.getCurrentPosition());
    }


    /**
     * Stopping the player here also moves it to idle; the listener in playVideo ignores that
     * because the dialog is no longer showing. The player is kept for reuse rather than released.
     */
    public final void onPopupDismiss() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                playerView.onPlaybackStopped();
            }
        }
        audioPlayerView.stopPlayback();
        // Resetting to the placeholder keeps the previous image from flashing when the popup is
        // bound again.
        imageView.setImageResource(R.drawable.icon_tu_open);
        // With remoteUrl now null, a late download event fails the check in downloadResult and is
        // ignored.
        resource = null;
        filePath = null;
        remoteUrl = null;
    }

    /**
     * Wires the six action views to the callback. The OCR actions run only after an image has
     * loaded, and save is refused while a download is still in progress.
     */
    public void setActionListener(ResourceActionListener onCheckListener) {
        materialToTodoView.setOnClickListener(v -> onCheckListener.onMaterialToTodo());
        materialToNoteView.setOnClickListener(v -> onCheckListener.onMaterialToNote());
        ocrToTodoView.setOnClickListener(v -> {
            if (loaded) {
                onCheckListener.onOcrToTodo();
            } else {
                ToastUtil.postShortResToast(context, R.string.net_error_file_not_find);
            }
        });
        ocrToNoteView.setOnClickListener(v -> {
            if (loaded) {
                onCheckListener.onOcrToNote();
            } else {
                ToastUtil.postShortResToast(context, R.string.net_error_file_not_find);
            }
        });

        saveView.setOnClickListener(v -> {
            if (loadingGroup.getVisibility() == View.VISIBLE) {
                ToastUtil.postShortResToast(context, R.string.is_downloading_please_retry_later);
            } else {
                onCheckListener.onSave();
            }
        });
        deleteView.setOnClickListener(v -> onCheckListener.delete());
    }

    /**
     * Video and audio share this layout; loadResource decides which player to show from the
     * resource type.
     */
    public final void showMediaLayout(boolean isVideo) {
        ocrToTodoView.setVisibility(View.GONE);
        ocrToNoteView.setVisibility(View.GONE);
        fileInfoLayout.setVisibility(View.GONE);
        refreshPreview();
    }

    public final void showImageLayout() {
        // Cleared before the refresh so viewer and OCR actions stay blocked until the new image
        // finishes loading.
        loaded = false;
        ocrToTodoView.setVisibility(View.VISIBLE);
        ocrToNoteView.setVisibility(View.VISIBLE);
        fileInfoLayout.setVisibility(View.GONE);
        refreshPreview();
    }

    /**
     * The type label is the text after the last dot, upper-cased: "report.pdf" gives "PDF" and
     * "archive.tar.gz" gives "GZ". A null or empty name, a name with no dot, or one ending in a
     * dot such as "notes." shows the unknown-type icon instead.
     */
    public final void showFileInfo(String fileName) {
        // The spinner is hidden first, but refreshPreview may show it again if the file still has
        // to be downloaded.
        loadingGroup.setVisibility(View.GONE);
        ocrToTodoView.setVisibility(View.GONE);
        ocrToNoteView.setVisibility(View.GONE);
        fileInfoLayout.setVisibility(View.VISIBLE);
        fileTypeView.setVisibility(View.GONE);
        unknownTypeIcon.setVisibility(View.GONE);
        if (fileName == null) {
            fileNameView.setText("");
        } else {
            fileNameView.setText(fileName);
        }
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".") || fileName.endsWith(".")) {
            unknownTypeIcon.setVisibility(View.VISIBLE);
        } else {
            fileTypeView.setText(fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase());
            fileTypeView.setVisibility(View.VISIBLE);
        }
        refreshPreview();
    }

    /**
     * Fills the fields and dispatches by type: video, then audio, then image, then anything else
     * as plain file info.
     */
    public void bindResource(ResourceEntity resource) {
        boolean useSingleScreen = AppManager.isInMultiWindow(context);
        Logger.info("inMultiWindowMode: " + useSingleScreen);
        // In multi-window mode an image popup gets a rounded white background. The resize is
        // posted so it runs after the layout pass, when contentView has a real height.
        if (!layoutAdjusted && resource.isImage() && useSingleScreen) {
            if (imageView != null) {
                animView.setBackgroundResource(R.drawable.shape_white_24);
                imageView.post(this::adjustImageLayout);

            }
        }
        // These fields must be set before the show methods run, because refreshPreview reads
        // resource, filePath and remoteUrl.
        this.resource = resource;
        filePath = resource.getFilePath(context);
        remoteUrl = resource.getRemoteUrl();
        uploadTimeView.setText(context.getString(R.string.upload_time_, resource.getCreateTimeWithoutSecond()));
        materialSizeView.setText(context.getString(R.string.material_size_, FileHelper.formatFileSize(resource.getSize())));
        resourceNameView.setText(resource.getReferName());
        if (resource.isVideo()) {
            showMediaLayout(true);
        } else if (resource.isAudio()) {
            showMediaLayout(false);
        } else if (resource.isImage()) {
            showImageLayout();
        } else {
            showFileInfo(resource.getReferName());
        }
    }

    /**
     * Reads contentView's measured height, which is zero before layout; that is why bindResource
     * posts this call.
     */
    public final void adjustImageLayout() {
        layoutAdjusted = true;
        int height = contentView.getHeight();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // A zero height with no ratio lets ConstraintLayout stretch the image from its top
        // constraint down to the resource name label.
        params.height = 0;
        params.dimensionRatio = null;
        params.bottomToTop = R.id.resourceName;
        imageView.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) animView.getLayoutParams();
        // The animated container takes the full measured height of the background view.
        params1.height = height;
        animView.setLayoutParams(params1);
        animView.requestLayout();
    }

    public final void refreshPreview() {
        // Every preview view is hidden first. INVISIBLE keeps the image's space in the layout,
        // while the players collapse with GONE.
        imageView.setVisibility(View.INVISIBLE);
        playerView.setVisibility(View.GONE);
        audioPlayerView.setVisibility(View.GONE);
        // Assumes context is an Activity. Once that activity is destroyed, only the placeholder is
        // shown and nothing is loaded.
        if (ActivityUtils.isActivityDestroyed((Activity) context)) {
            imageView.setImageResource(R.drawable.icon_tu_open);
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        // The order is local file first, then download when a remote URL exists, and otherwise an
        // error toast with no preview.
        if (FileHelper.fileExists(context, filePath)) {
            loadingGroup.setVisibility(View.GONE);
            loadResource();
        } else if (!TextUtils.isEmpty(remoteUrl)) {
            loadingGroup.setVisibility(View.VISIBLE);
            showPlaceholder();
        } else {
            ToastUtil.postShortResToast(context, R.string.the_url_is_error);
        }
    }

    /**
     * Shows the preview for the bound type; other file types need nothing here because
     * showFileInfo already filled their layout.
     */
    public final void loadResource() {
        if (resource.isImage()) {
            ImageLoader.loadBitmapUrlFitWithListener(context, imageView, filePath, (byte) 0, 5, new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    loaded = true;
                    // Returning false lets Glide go on to place the bitmap into the image view as
                    // usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // The check is on lower-cased suffixes, so "photo.TIFF" gets the
                    // unsupported-format message instead of the generic load failure.
                    if (filePath != null && (filePath.toLowerCase().endsWith("svg") || filePath.toLowerCase().endsWith("tif") || filePath.toLowerCase().endsWith("tiff"))) {
                        ToastUtil.postShortResToast(BaseApplication.instance, R.string.this_file_type_is_not_support_to_preview);
                    } else {
                        ToastUtil.postShortResToast(BaseApplication.instance, R.string.load_fail_file_error);
                    }
                    return false;
                }
            });
            imageView.setVisibility(View.VISIBLE);
        } else if (resource.isVideo()) {
            playerView.setVisibility(View.VISIBLE);
            // The view is prepared before playVideo attaches or reuses the player and sets the new
            // media item.
            playerView.preparePlayback();
            playVideo(filePath);
        } else if (resource.isAudio()) {
            audioPlayerView.setVisibility(View.VISIBLE);
            audioPlayerView.setSource(filePath);
        }
    }

    /**
     * The player, its listener and the view setup are created only on the first call; later calls
     * only swap the media item and prepare again.
     */
    public final void playVideo(String videoPath) {
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();

            playerListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    Player.Listener.super.onPlaybackStateChanged(state);
                    Logger.error("play state: " + state);
                    // Events that arrive after dismissal, including the idle state caused by stop,
                    // are ignored so no failure toast appears.
                    if (!isShowing()) {
                        return;
                    }
                    // Reaching idle while showing is treated as a failed playback: the placeholder
                    // returns, and files ending in "wmv" get the unsupported-format message.
                    if (state == ExoPlayer.STATE_IDLE) {
                        imageView.setImageResource(R.drawable.icon_tu_open);
                        imageView.setVisibility(View.VISIBLE);
                        if (filePath != null && filePath.toLowerCase().endsWith("wmv")) {
                            ToastUtil.postShortResToast(BaseApplication.instance, R.string.this_file_type_is_not_support_to_preview);
                        } else {
                            ToastUtil.postShortResToast(context, R.string.play_fail);
                        }
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    Logger.error("play state onPlayerError: " + error.getMessage());
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                    Logger.error("play state playWhenReady: " + playWhenReady + " reason: " + reason);
                }
            };
            player.addListener(playerListener);
            // Playback starts on its own as soon as prepare completes.
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            playerView.setShowNextButton(false);
            playerView.setShowPreviousButton(false);
            playerView.setControllerOnFullScreenModeChangedListener(this::openFullScreen);
        }
        MediaItem mediaItem;
        // Local paths are wrapped with FileHelper's file URI; any other path is resolved through
        // the database's getUri.
        if (FileHelper.isLocalPath(videoPath)) {
            mediaItem = MediaItem.fromUri(FileHelper.getFileUri(context, videoPath));
        } else {
            mediaItem = MediaItem.fromUri(BaseApplication.getDatabase(context).getUri(videoPath));
        }
        player.setMediaItem(mediaItem);
        player.prepare();
    }

    /**
     * Starts a download of the remote URL into the resource's local path. If the manager refuses,
     * the placeholder shows at once and the spinner is hidden; otherwise downloadResult finishes
     * the job.
     */
    public final void showPlaceholder() {
        boolean downloadOk = ResourceDownloadManager.getInstance().download(resource.getRemoteUrl(), resource.getFilePath(context));
        if (!downloadOk) {
            imageView.setImageResource(R.drawable.icon_tu_open);
            imageView.setVisibility(View.VISIBLE);
            loadingGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the bus and frees both players; a later playVideo call would build a fresh ExoPlayer.
     */
    public void releasePlayer() {
        EventBusUtils.unregisterSafely(this);
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        if (audioPlayerView != null) {
            audioPlayerView.release();
        }
    }


    public interface ResourceActionListener {
        void onMaterialToTodo();

        void onMaterialToNote();

        void onOcrToTodo();

        void onOcrToNote();

        void onSave();

        void delete();
    }

    /**
     * Seeks only while the popup is showing and a player exists; the value is a position in
     * milliseconds, as ExoPlayer's seekTo expects.
     */
    @Subscribe(tags = {@Tag("PIC_SHOW_CUR_POSITION")}, thread = EventThread.MAIN_THREAD)
    public void changeVideoPosition(Long curPosition) {
        if (isShowing()) {
            if (player != null) {
                player.seekTo(curPosition);
            }
        }
    }

    /**
     * The video view is notified only when the player was actually playing, while the audio view
     * is always asked to pause.
     */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
            playerView.onPlaybackStopped();
        }
        if (audioPlayerView != null) {
            audioPlayerView.pausePlayback();
        }
    }

    public void resetVideoView() {
        if (playerView != null) {
            playerView.setFullScreen(false);
        }
    }

    /**
     * Matching on remoteUrl drops events for other downloads and events after dismissal, when
     * remoteUrl is null.
     */
    @Subscribe(tags = {@Tag("DOWNLOAD_RESULT")}, thread = EventThread.MAIN_THREAD)
    public void downloadResult(DownloadEvent event) {
        if (!isShowing() || remoteUrl == null || !remoteUrl.equals(event.url)) {
            return;
        }
        if (event.isSuccess) {
            // A non-empty save path from the event replaces the path computed at bind time;
            // otherwise the original path is used to load.
            if (!TextUtils.isEmpty(event.savePath)) {
                filePath = event.savePath;
            }
            loadResource();
        } else {
            imageView.setImageResource(R.drawable.icon_tu_open);
            imageView.setVisibility(View.VISIBLE);
        }
        // The spinner is hidden for both success and failure.
        loadingGroup.setVisibility(View.GONE);
    }

    /**
     * Once storage permission is granted while a path is bound, the preview is rebuilt because the
     * local file may now be readable.
     */
    @Subscribe(tags = {@Tag("StoragePermission")}, thread = EventThread.MAIN_THREAD)
    public void onGetStoragePermission(Boolean isHavePermission) {
        if (isHavePermission && isShowing() && filePath != null) {
            refreshPreview();
        }
    }
}
