/*
 * Uploads local resource files to the server in batches from one background loop thread. The loop
 * repeatedly loads up to 10 recent resources and blocks on a CountDownLatch while an asynchronous
 * callback chain works through them. For each file the chain runs an existence check, a quota
 * check, and a check-in whose task id chooses between skipping the file, uploading it in chunks or
 * marking it done. Each finished file calls uploadNext for the next one. The latch is counted down
 * when the queue empties, running is cleared or a request fails; cancel() stops the loop by
 * clearing running, disposing the check-in call and releasing the latch.
 */
package account;

import android.text.TextUtils;

import app.core.VipTipHelper;
import app.core2.ApiCallback;
import app.network.ApiManager;
import app.repository.ResourceRepository;
import app.ui2.CollectionUtils;
import app.ui2.FileHelper;
import app.ui2.Logger;

import com.dorrivo.notes.db.entity.ResourceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.CheckInReq;
import net.evmedor.retrofit.bean.req.ResourceUploadReq;
import net.evmedor.retrofit.bean.res.CheckInRes;
import net.evmedor.retrofit.bean.res.ChunkUploadRes;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class NoteCacheManager {

    /**
     * Manual versus automatic mode, set on every start() call even when the loop is already
     * running. When false, the quota check gets true as its second argument, and a check-in
     * failure that carries a message shows a tip.
     */
    private boolean isAuto;
    /**
     * Cleared by cancel(), an empty batch, an exceeded quota or a failed request. The loop checks
     * it under the lock before each batch, and uploadNext checks it before each file. A file
     * already in its chunk uploads keeps going until its last chunk, since uploadChunk does not
     * check it.
     */
    private boolean running = false;
    /**
     * Holds the disposable of the in-flight check-in request; chunk upload requests are not stored
     * anywhere.
     */
    private DisposableObserver<?> uploadCall;
    /**
     * Non-null while a loop thread exists. start() and loopUpload() read and write it under the
     * instance lock, so at most one loop thread runs at a time.
     */
    private Thread loopThread;
    // The latch of the batch whose check-in is in flight; cancel() releases it, as a disposed
    // check-in never calls back.
    private CountDownLatch checkInLatch;

    /**
     * 5 MiB, that is 5,242,880 bytes; files larger than this are sent as several numbered chunks.
     */
    private static final int CHUNK_SIZE = 5 * 1024 * 1024;

    /**
     * Queue of the current batch, refilled by onPendingFiles and consumed from the front by
     * uploadNext.
     */
    private final List<ResourceEntity> pendingFiles = new ArrayList<>();

    /**
     * Lazy singleton: Holder is initialised, and the instance created, on the first call.
     */
    public static NoteCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The thumbnail uploader is started on every call. running is set under the same lock the loop
     * uses to exit. So either a loop about to stop sees running and keeps going, or it has already
     * cleared loopThread and a new thread is started here.
     */
    public void start(boolean isAuto) {
        ThumbUploader.getInstance().start();
        this.isAuto = isAuto;
        synchronized (this) {
            running = true;
            if (loopThread != null) return;
            loopThread = new Thread(this::loopUpload);
            loopThread.start();
        }
    }

    /**
     * Releasing checkInLatch wakes the loop thread in fetchBatch; the loop then sees running
     * false, nulls loopThread and returns.
     */
    public void cancel() {
        running = false;

        if (uploadCall != null && !uploadCall.isDisposed()) {
            uploadCall.dispose();
        }

        uploadCall = null;
        if (checkInLatch != null) {
            checkInLatch.countDown();
            checkInLatch = null;
        }
    }

    /**
     * One batch per iteration. A batch that ends with running still true, for instance after
     * onCancel, is followed at once by another fetch of up to 10 resources.
     */
    private void loopUpload() {
        while (true) {
            synchronized (this) {
                if (!running) {
                    loopThread = null;
                    return;
                }
            }
            fetchBatch();
        }
    }

    /**
     * Blocks the loop thread until some branch of the chain counts the latch down. An interrupt is
     * only logged, so the loop goes on to check running and may fetch again.
     */
    private void fetchBatch() {
        final CountDownLatch latch = new CountDownLatch(1);

        ResourceRepository.getInstance().loadRecent(10, list -> onPendingFiles(latch, list));

        try {
            latch.await();
        } catch (InterruptedException e) {
            Logger.error("ResourceUpload Error:" + e.getMessage());
        }
    }

    /**
     * A non-empty list replaces the queue and starts the chain. An empty list clears running, so
     * the loop exits after this batch.
     */
    private void onPendingFiles(CountDownLatch latch, List list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            Logger.info("ResourceUpload 本轮需要上传" + list.size() + "个文件");
            pendingFiles.clear();
            pendingFiles.addAll(list);
            uploadNext(latch);
        } else {
            Logger.info("ResourceUpload 没有文件需要上传");
            running = false;
            latch.countDown();
        }
    }


    /**
     * Called first from onPendingFiles and then from the callback that ends each file, so files
     * are handled strictly one after another.
     */
    private void uploadNext(final CountDownLatch latch) {
        if (pendingFiles.isEmpty() || !running) {
            Logger.info("ResourceUpload 本轮上传完成");
            latch.countDown();
            return;
        }

        final ResourceEntity entity = pendingFiles.get(0);
        // Pops the head; the file leaves the queue whatever happens to it next.
        pendingFiles.remove(entity);

        final String filePath = entity.getFilePath(BaseApplication.instance);

        // A missing file is marked unsynced and skipped; the repository callback continues with
        // the next file.
        if (!FileHelper.fileExists(BaseApplication.instance, filePath)) {
            Logger.info("ResourceUpload uploadNext 文件不存在 " + entity.getReferName());
            ResourceRepository.getInstance().markUploadUnsynced(entity.getResourceId(), integer -> retryNext(latch, integer));
            return;
        }

        // When the quota check fails, the batch ends with running cleared, so the loop stops until
        // start() is called again.
        if (!CollectQuotaManager.getInstance().checkUpVolume(0, !isAuto)) {
            Logger.info("ResourceUpload start 已超过上行流量");
            running = false;
            latch.countDown();
            return;
        }

        checkIn(latch, entity);

    }

    /**
     * Ignores the repository result and goes on with the next file.
     */
    private void retryNext(final CountDownLatch latch, Integer integer) throws Throwable {
        uploadNext(latch);
    }

    private void checkIn(final CountDownLatch latch, ResourceEntity entity) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());
        CheckInReq checkinReq = new CheckInReq();
        // The key is the checksum string with the size appended: checksum "<sum>" and size 2048
        // give "<sum>2048".
        checkinReq.data_resource_checksum = entity.getMd5Checksum() + entity.getSize();

        // Stored before the request so that cancel() during the check-in can release the waiting
        // loop thread.
        checkInLatch = latch;
        uploadCall = ApiManager.getInstance().checkIn(requestHeader, checkinReq, new ApiCallback<CheckInRes>() {

            @Override
            public void onSuccess(ResponseResult<CheckInRes> responseResult) {
                // The check-in has answered; from here the chain itself counts the latch down.
                checkInLatch = null;
                if (responseResult.getData() != null) {
                    // Task id 0: the file is treated as already uploaded. Its size still counts
                    // toward the volume, the resource is marked synced and the next file starts.
                    if (responseResult.getData().getTaskId() == 0) {
                        Logger.info("ResourceUpload checkIn 上传过无需再次上传");
                        CollectQuotaManager.getInstance().addUpVolume(entity.getSize());
                        ResourceRepository.getInstance().markUploadSynced(entity.getResourceId(), integer -> onSkipSynced(latch, integer));
                    } else if (responseResult.getData().getTaskId() > 0) {
                        Logger.info("ResourceUpload checkIn success " + entity.getReferName() + " id:" + responseResult.getData().getTaskId());
                        // chunkCount + 1 is the 1-based index of the first chunk to send. A
                        // chunkCount of 0 starts at chunk 1, and a chunkCount of 2 starts at chunk
                        // 3.
                        uploadChunk(latch, responseResult.getData().getTaskId(), entity, responseResult.getData().getChunkCount() + 1);
                    } else {
                        Logger.info("ResourceUpload checkIn fail " + entity.getReferName());
                        ResourceRepository.getInstance().markUploadSynced(entity.getResourceId(), integer -> onFailSynced(latch, integer));
                    }
                } else {
                    // Without data the resource keeps its sync state and the chain moves on.
                    Logger.info("ResourceUpload checkIn fail " + entity.getReferName());
                    uploadNext(latch);
                }
            }

            private void onFailSynced(CountDownLatch latch, Integer integer) throws Throwable {
                uploadNext(latch);
            }

            private void onSkipSynced(CountDownLatch latch, Integer integer) throws Throwable {
                uploadNext(latch);
            }

            @Override
            public void onFailure(int i, String s) {
                Logger.info("ResourceUpload checkIn fail " + entity.getReferName() + " code:" + i + " msg:" + s);
                if (!isAuto && !TextUtils.isEmpty(s)) {
                    VipTipHelper.showTip(i, 1);
                }
                cancel();
                latch.countDown();
            }

            @Override
            public void onCancel() {
                latch.countDown();
            }
        });
    }

    /**
     * Sends chunk index (1-based) and, on success, calls itself for index + 1 until index reaches
     * the total. File length and chunk count are recomputed on each call.
     */
    private void uploadChunk(CountDownLatch latch, int taskId, ResourceEntity entity, int index) {
        String filePath = entity.getFilePath(BaseApplication.instance);
        int totalChunk = 1;

        long totalSize = FileHelper.getFileLengthByPath(filePath);
        // 文件大于5M分段上传
        if (totalSize > CHUNK_SIZE) {
            // Example: a 12,582,912-byte file gives 12,582,912 / 5,242,880 = 2.4, rounded up to 3
            // chunks.
            totalChunk = (int) Math.ceil((float) totalSize / (float) CHUNK_SIZE);
        }

        byte[] bytes;
        if (totalChunk > 1) {
            // The offset (index - 1) * CHUNK_SIZE is computed in long arithmetic, so index 3 reads
            // from byte 10,485,760.
            bytes = FileHelper.readFileChunk(BaseApplication.instance, filePath, (long) (index - 1) * CHUNK_SIZE, CHUNK_SIZE);
        } else {
            // A file of at most 5 MiB goes as one part holding the whole file.
            bytes = FileHelper.readFileBytes(BaseApplication.instance, filePath);
        }

        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());
        ResourceUploadReq resourceUploadReq = new ResourceUploadReq();
        resourceUploadReq.setTaskId(taskId);
        resourceUploadReq.setTotal(totalChunk);
        resourceUploadReq.setNow(index);
        // The part name is the resource's refer name plus "-" and the chunk index.
        String fileName = entity.getReferName() + "-" + index;
        resourceUploadReq.putFileBytes(fileName, bytes);
        // Effectively final copy for use inside the callback.
        final int totalChunks = totalChunk;
        ApiManager.getInstance().uploadChunk(requestHeader, resourceUploadReq, new ApiCallback<ChunkUploadRes>() {

            @Override
            public void onSuccess(ResponseResult<ChunkUploadRes> responseResult) {
                // The response body is not read; any success moves on to the next chunk.
                if (totalChunks > index) {
                    uploadChunk(latch, taskId, entity, index + 1);
                } else {
                    Logger.info("ResourceUpload upload success " + entity.getReferName() + " resourceId:" + entity.getResourceId() + " id:" + taskId);
                    // Volume is counted from the entity's recorded size, not from the file length
                    // measured above.
                    CollectQuotaManager.getInstance().addUpVolume(entity.getSize());
                    ResourceRepository.getInstance().markUploadSynced(entity.getResourceId(), integer -> onUploadSynced(latch, integer));
                }
            }

            private void onUploadSynced(CountDownLatch latch, Integer integer) throws Throwable {
                uploadNext(latch);
            }

            @Override
            public void onFailure(int i, String s) {
                Logger.info("ResourceUpload upload fail " + entity.getReferName() + " resourceId:" + entity.getResourceId() + " msg:" + s);
                // A failed chunk stops the whole loop, just like a failed check-in.
                cancel();
                latch.countDown();
            }

            @Override
            public void onCancel() {
                latch.countDown();
            }
        });
    }

    private static class Holder {
        private static NoteCacheManager INSTANCE = new NoteCacheManager();
    }
}
