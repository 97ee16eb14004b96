/*
 * Uploads thumbnail files for resource records in rounds on a background thread. start() launches
 * a loop that runs uploadBatch() while running is true. Each batch asks
 * ResourceRepository.loadOldest for records (the argument is 10) and then blocks on a latch.
 * Callbacks send the records one at a time, and each finished request chains to the next. The
 * latch is released when the list runs out, when running drops, or when a request fails or is
 * cancelled. An empty batch clears running, which ends the loop.
 */
package account;

import app.repository.ResourceRepository;

import com.dorrivo.notes.db.entity.ResourceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ThumbReq;
import net.evmedor.retrofit.bean.res.ThumbRes;

import app.core2.ApiCallback;

import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.CollectionUtils;

import app.core.AppState;

import app.network.ApiManager;

public class ThumbUploader {
    /**
     * Holder idiom: the single instance is built the first time getInstance() touches
     * InstanceHolder, and class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static ThumbUploader instance = new ThumbUploader();
    }

    private ThumbUploader() {
    }

    public static ThumbUploader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Cleared by stop() and by an empty batch. The loop reads it only between batches, while
     * uploadNext reads it before each item.
     */
    private boolean running = false;
    private DisposableObserver<?> disposable;
    private final List<ResourceEntity> pendingThumbs = new ArrayList<>();

    public void start(){
        // Calling start() while running is already true does nothing, so a second call does not
        // add a second loop thread.
        if (running) {
            return;
        }
        running = true;
        new Thread(this::runLoop).start();
    }

    public void stop() {
        running = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    private void runLoop() {
        while (running) {
            uploadBatch();
        }
    }

    private void uploadBatch() {
        // Count of 1: whichever path ends the batch releases it, and that lets runLoop go on to
        // the next batch.
        CountDownLatch latch = new CountDownLatch(1);
        ResourceRepository.getInstance().loadOldest(
                10,
                pendingPaperUploads -> onPendingLoaded(latch, pendingPaperUploads)
        );

        try {
            // If interrupted, the error is only logged. The loop then starts another batch if
            // running is still true.
            latch.await();
        } catch (InterruptedException e) {
            Logger.error("ResourceUploadThumb Error:" + e.getMessage());
        }
    }

    private void onPendingLoaded(CountDownLatch latch, List<ResourceEntity> pendingPaperUploads) {
        if (CollectionUtils.isNotEmpty(pendingPaperUploads)) {
            Logger.info("ResourceUploadThumb 本轮需要上传" + pendingPaperUploads.size() + "个文件");
            // Replaces any entries left from an earlier round rather than appending to them.
            pendingThumbs.clear();
            pendingThumbs.addAll(pendingPaperUploads);
            uploadNext(latch);
        } else {
            Logger.info("ResourceUploadThumb 没有文件需要上传");
            running = false;
            latch.countDown();
        }
    }

    private void uploadNext(CountDownLatch latch) {
        // Checking running here lets stop() take effect between two uploads without waiting for
        // the whole round.
        if (pendingThumbs.isEmpty() || !running) {
            Logger.info("ResourceUploadThumb 本轮上传完成");
            latch.countDown();
            return;
        }
        ResourceEntity pendingPaperUploadThumb = pendingThumbs.get(0);
        // Takes the head of the list, so the records are sent in the order the repository returned
        // them.
        pendingThumbs.remove(pendingPaperUploadThumb);
        String thumbUrl = pendingPaperUploadThumb.getThumbRemoteUrl();
        if (!FileHelper.fileExists(BaseApplication.instance, thumbUrl)) {
            Logger.info("ResourceUploadThumb uploadNext 文件不存在 " + pendingPaperUploadThumb.getReferName());
            // A record whose thumbnail file is missing is written back through updateUploadThumb
            // with its own usn and URL. The next item starts only once that write calls back.
            ResourceRepository.getInstance().updateUploadThumb(pendingPaperUploadThumb.getUsn(), pendingPaperUploadThumb.getResourceId(), pendingPaperUploadThumb.getThumbRemoteUrl(), integer -> {
                uploadNext(latch);
            });
            return;
        }
        uploadThumb(latch, pendingPaperUploadThumb);
    }

    private void uploadThumb(CountDownLatch latch, ResourceEntity pendingPaperUploadThumb) {
        String thumbUrl = pendingPaperUploadThumb.getThumbRemoteUrl();
        // The whole thumbnail is read into memory and sent as one part.
        byte[] fileContent = FileHelper.readFileBytes(BaseApplication.instance, thumbUrl);
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        ThumbReq body = new ThumbReq();
        body.setResourceId(pendingPaperUploadThumb.getResourceId());
        // The part is named after the record's refer name with "-t" appended, so "abc" becomes
        // "abc-t".
        body.putFileBytes(pendingPaperUploadThumb.getReferName() + "-t", fileContent);
        ApiManager.getInstance().uploadThumb(header, body, new ApiCallback<ThumbRes>() {
            @Override
            public void onSuccess(ResponseResult<ThumbRes> response) {
                Logger.info("ResourceUploadThumb upload success " + pendingPaperUploadThumb.getReferName() + " resourceId:" + pendingPaperUploadThumb.getResourceId() );
                if (response.getData() != null) {
                    // The usn passed is AppState.pendingClockCount + 1000, so a count of 5 gives
                    // 1005, and the URL is the one the server returned. The local file is deleted
                    // only after the repository write calls back.
                    ResourceRepository.getInstance().updateUploadThumb(AppState.pendingClockCount + 1000, pendingPaperUploadThumb.getResourceId(), response.getData().getThumb_remote_url(), integer -> {
                        FileHelper.deleteFileIfExists(thumbUrl);
                        uploadNext(latch);
                    });
                } else {
                    // With no data in the response, the record and its file are left untouched and
                    // the round moves on.
                    uploadNext(latch);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.info("ResourceUploadThumb upload fail " + pendingPaperUploadThumb.getReferName() + " resourceId:" + pendingPaperUploadThumb.getResourceId() + " msg:" + msg);
                // A failure stops the whole uploader. Because running is now false, runLoop exits
                // once the latch is released.
                ThumbUploader.this.stop();
                latch.countDown();
            }

            @Override
            public void onCancel() {
                // A cancel releases the batch but leaves running unchanged, so the loop may load
                // another batch.
                latch.countDown();
            }
        });
    }
}
