/*
 * Shows one media item (an image, a video or an audio file) from a serialized bean, downloading it
 * first when the local file is missing. loadArguments registers the fragment on the event bus,
 * installs a zoom-tuned image view factory, picks the media type and calls refreshContent.
 * refreshContent either displays the file through showByMediaType, or starts a download whose
 * DOWNLOAD_RESULT event later calls showByMediaType again. Video uses an ExoPlayer built once and
 * driven by the visibility hint, and full screen switches to landscape and posts
 * PIC_SHOW_CAN_SCROLL. onDestroy reports the playback position, unregisters from the bus and
 * releases both players.
 */
package picshow;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import base.BaseBindingFragment;

import account.ResourceDownloadManager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DownloadEvent;
import com.dorrivo.notes.view.pic_show.PicShowBean;

import app.bigimage.BigImageLoaderAdapter;

import net.evmedor.androidbaseconfig.BaseApplication;

import rxbus.Subscribe;
import rxbus.Tag;

import app.ui2.ActivityUtils;
import app.ui2.EventBusUtils;
import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ToastUtil;

import app.databinding.FragmentPicBinding;

public class PicShowFragment extends BaseBindingFragment<FragmentPicBinding> {
    private static final int MEDIA_TYPE_IMAGE = 0;
    private static final int MEDIA_TYPE_VIDEO = 1;
    private static final int MEDIA_TYPE_AUDIO = 2;

    /**
     * Defaults to MEDIA_TYPE_IMAGE (0), so a bean that is not an image, a video or audio is still
     * shown as an image.
     */
    private int mediaType;
    private String filePath;
    private String url;
    /**
     * Read only when the player is first built, where it decides whether full-screen changes from
     * the video controller rotate the screen.
     */
    private boolean enableOrientationChange;

    private SubsamplingScaleImageView imageView;

    //video
    private ExoPlayer player;
    private Player.Listener playerListener;
    /**
     * Start offset for playVideo's seek, and the value getPlaybackPosition returns while no player
     * exists; only seekPlayerTo changes it.
     */
    private long resumePosition;
    /**
     * Mirrors the last setUserVisibleHint value and gates autoplay and error toasts, so a page
     * that is not visible neither plays nor toasts.
     */
    private boolean visibleToUser;
    /**
     * Guard that makes lockOrientation and unlockOrientation act and post their event once per
     * real change.
     */
    private boolean fullScreen;

    private void onBackClicked(View view) {
        if (activity != null) {
            activity.finish();
        }
    }

    public static PicShowFragment newInstance(PicShowBean data) {
        return newInstanceWithOrientation(data, true);
    }

    /**
     * The flag is stored as a boxed Boolean, which getBoolean in loadArguments reads back,
     * defaulting to true when it is absent.
     */
    public static PicShowFragment newInstanceWithOrientation(PicShowBean data,
                                                             boolean enableChangeOrientation) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("enableChangeOrientation", enableChangeOrientation);

        PicShowFragment fragment = new PicShowFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {
        // Tapping the image closes the host activity.
        binding.imageView.setOnClickListener(this::onBackClicked);
    }

    private void lockOrientation() {
        if (!fullScreen) {
            fullScreen = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // False tells bus subscribers to stop scrolling while the video is in landscape full
            // screen.
            EventBusUtils.postEvent("PIC_SHOW_CAN_SCROLL", false);
        }
    }

    /**
     * Also called from the PIC_SHOW_CHANGE_PORTRAIT event, where the controller has not left full
     * screen itself, so the player view's mode is reset here as well.
     */
    public void unlockOrientation() {
        if (fullScreen) {
            fullScreen = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            EventBusUtils.postEvent("PIC_SHOW_CAN_SCROLL", true);
            binding.videoView.setFullScreenMode(false);
        }
    }

    /**
     * The download result arrives asynchronously as a DOWNLOAD_RESULT event, handled by
     * downloadResult.
     */
    private void downloadFile() {
        ResourceDownloadManager manager = ResourceDownloadManager.getInstance();
        manager.download(url, filePath);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public long getPlaybackPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return resumePosition;
    }

    /**
     * Creates the player and listener only on the first call; later calls reuse them and just
     * replace the media item.
     */
    private void playVideo(String localPath) {
        String filePath = localPath;
        if (player == null) {
            player = new ExoPlayer.Builder(activity).build();
            playerListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    Logger.error("play state: " + playbackState);
                    if (visibleToUser &&
                            playbackState == ExoPlayer.STATE_IDLE) {
                        if (localPath != null
                                && localPath.toLowerCase().endsWith("wmv")) {
                            //wmv播放失败
                            ToastUtil.postShortResToast(BaseApplication.appContext,
                                    R.string.this_file_type_is_not_support_to_preview);
                        } else {
                            ToastUtil.postShortResToast(activity, R.string.play_fail);
                        }
                    }
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                    Logger.error("play state playWhenReady: " + playWhenReady + " reason: " + reason);
                }
            };
            player.addListener(playerListener);
            // Autoplay follows visibility at creation time; a later visible hint starts playback
            // through play() in setUserVisibleHint.
            player.setPlayWhenReady(visibleToUser);
            binding.videoView.setPlayer(player);
            binding.videoView.setShowNextButton(false);
            binding.videoView.setShowPreviousButton(false);
            if (enableOrientationChange) {
                binding.videoView.setControllerOnFullScreenModeChangedListener(this::onFullScreenModeChanged);
            }
        }

        MediaItem mediaItem;//创建MediaItem
        // Local paths are turned into a content URI, while other paths are mapped to a play URL by
        // the app database.
        if (FileHelper.isLocalPath(filePath)) {
            Uri uri = FileHelper.getFileUri(activity, filePath);
            mediaItem = MediaItem.fromUri(uri);
        } else {
            String localFilePath = BaseApplication.getDatabase(activity).getPlayUrl(filePath);
            mediaItem = MediaItem.fromUri(localFilePath);
        }

        player.setMediaItem(mediaItem);//调用setMediaItem
        // Seeking before prepare makes playback start at resumePosition, which is 0 unless
        // seekPlayerTo ran first.
        player.seekTo(resumePosition);
        player.prepare();//准备播放的第一个视频
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private void onFullScreenModeChanged(boolean fullScreen) {
        if (fullScreen) {
            lockOrientation();
        } else {
            unlockOrientation();
        }
    }

    private void showByMediaType() {
        if (mediaType == MEDIA_TYPE_IMAGE) {
            // While the download for url is still running, only the spinner is shown;
            // downloadResult calls this method again on success.
            if (!ResourceDownloadManager.getInstance().isDownloading(url)) {
                Uri imgUri = FileHelper.getFileUri(activity, filePath);
                binding.imageView.showImage(imgUri);
                binding.imageView.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        } else if (mediaType == MEDIA_TYPE_VIDEO) {
            binding.videoView.setVisibility(View.VISIBLE);
            binding.videoView.prepareView();
            playVideo(filePath);
        } else if (mediaType == MEDIA_TYPE_AUDIO) {
            binding.audioPlayer.setVisibility(View.VISIBLE);
            binding.audioPlayer.setAutoPlay(visibleToUser);
            binding.audioPlayer.setSource(filePath);
        }
    }

    /**
     * The position is stored as well, so a player built later by playVideo also starts there.
     */
    public void seekPlayerTo(long position) {
        resumePosition = position;
        if (player != null) {
            player.seekTo(position);
        }
    }

    private void refreshContent() {
        // All three views are hidden first so that only the branch taken below makes one visible
        // again.
        binding.imageView.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.GONE);
        binding.audioPlayer.setVisibility(View.GONE);
        if (ActivityUtils.isDestroyed(activity)) {
            return;
        }
        // Existing file: show it. Missing file with a URL: download it. Neither: hide the spinner
        // and, only when visible, toast a bad URL.
        if (FileHelper.fileExists(activity, filePath)) {
            binding.progressBar.setVisibility(View.GONE);
            showByMediaType();
        } else if (!TextUtils.isEmpty(url)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            downloadFile();
        } else {
            if (visibleToUser) {
                ToastUtil.postShortResToast(activity, R.string.the_url_is_error);
            }
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(tags = {@Tag("PIC_SHOW_CHANGE_PORTRAIT")}, thread = EventThread.MAIN_THREAD)
    public void changeToPortrait(Object ignore) {
        unlockOrientation();
    }

    @Subscribe(tags = {@Tag("DOWNLOAD_RESULT")}, thread = EventThread.MAIN_THREAD)
    public void downloadResult(DownloadEvent event) {
        // Events for other URLs are ignored; on failure the spinner is hidden and nothing is
        // shown.
        if (url != null && url.equals(event.url)) {
            if (event.isSuccess) {
                showByMediaType();
            }
            binding.progressBar.setVisibility(View.GONE);
        }
    }



    @Override
    public void onDestroy() {
        // Posted only after seekPlayerTo set a positive position; the player is still alive here,
        // so its live position is sent.
        if (resumePosition > 0) {
            EventBusUtils.postEvent("PIC_SHOW_CUR_POSITION", getPlaybackPosition());
        }

        binding.imageView.cancel();

        EventBusUtils.unregisterSafely(this);

        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                binding.videoView.onPlaybackStopped();
            }
            // The listener is removed before release so no playback-state callback toasts during
            // teardown.
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        binding.audioPlayer.release();
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("StoragePermission")}, thread = EventThread.MAIN_THREAD)
    public void onGetStoragePermission(Boolean isHavePermission) {
        // Retries loading once storage permission is granted, as long as arguments supplied a
        // path.
        if (isHavePermission && filePath != null) {
            refreshContent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The binding check matters because setUserVisibleHint can call onPause before the view
        // exists.
        if (binding != null) {
            if (player != null && player.isPlaying()) {
                player.pause();
                binding.videoView.onPlaybackStopped();
            }
            binding.audioPlayer.pausePlayback();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.info("isVisibleToUser:" + isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            onPause();
        } else if (binding != null) {
            //可见时才播放
            if (mediaType == MEDIA_TYPE_VIDEO && player != null) {
                player.play();
            } else if (mediaType == MEDIA_TYPE_AUDIO) {
                binding.audioPlayer.startPlayback();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic;
    }

    @Override
    public void loadArguments() {
        EventBusUtils.registerSafely(this);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        PicShowBean data = (PicShowBean) bundle.getSerializable("data");
        enableOrientationChange = bundle.getBoolean("enableChangeOrientation", true);

        if (data == null) {
            return;
        }

        // Installed before refreshContent so that showImage builds this subclass with the custom
        // zoom limits.
        binding.imageView.setImageViewFactory(new BigImageLoaderAdapter() {
            @Override
            public SubsamplingScaleImageView createImageView(Context context) {
                imageView = new SubsamplingScaleImageView(context){
                    @Override
                    public void onImageLoaded() {
                        super.onImageLoaded();

                        int imgW = getSWidth();
                        int imgH = getSHeight();
                        int widgetW = getWidth();
                        int widgetH = getHeight();

                        // A zero source size leaves the default scales unchanged.
                        if (imgW == 0 || imgH == 0) {
                        } else if (imgW < widgetW && imgH < widgetH) {
                            float oldMaxScale = getMaxScale();
                            float scaleW = (float) widgetW / imgW;
                            float scaleH = (float) widgetH / imgH;
                            float maxScale = Math.max(scaleW, scaleH);
                            float minScale = Math.min(scaleW, scaleH);

                            setMaxScale(oldMaxScale * maxScale);
                            setDoubleTapZoomScale(minScale * 1.5f);
                            resetScaleAndCenter();
                        } else {
                            float scaleW = (float) widgetW / imgW;
                            float scaleH = (float) widgetH / imgH;
                            // A tall or square image uses the width ratio and a wide one the
                            // height ratio; a 1080x2000 image in a 1080x1920 widget gives exactly
                            // 1.0, so double tap zooms 1.5 times.
                            float adjustScale = imgW <= imgH ? scaleW : scaleH;
                            if (adjustScale == 1.0f) {
                                setDoubleTapZoomScale(3.0f / 2);
                            }
                        }

                    }
                };
                return imageView;
            }
        });

        // If no check matches, mediaType keeps its previous value.
        if (data.isImage()) {
            mediaType = MEDIA_TYPE_IMAGE;
        } else if (data.isVideo()) {
            mediaType = MEDIA_TYPE_VIDEO;
        } else if (data.isAudio()) {
            mediaType = MEDIA_TYPE_AUDIO;
        }
        filePath = data.filePath;
        url = data.url;

        // Runs after the type and paths are set, because refreshContent and showByMediaType read
        // them.
        refreshContent();
    }
}
