/*
 * Uploads local bill resource files in rounds on one background thread. Each round loads records
 * through BillResourceRepository.loadRecent and waits on a latch. Callbacks then handle the
 * records one by one: a missing file is marked unsynced, and a refused volume quota ends the loop.
 * Otherwise a check-in carrying checksum plus size returns a task id. Zero or negative ids mark
 * the record synced without uploading, while a positive id leads to a sequential upload of 5 MiB
 * chunks. loopThread and running are read and written under the instance monitor, so start() keeps
 * at most one loop thread.
 */
package account;

import android.text.TextUtils;

import app.repository.BillResourceRepository;

import com.dorrivo.notes.db.entity.BillResourceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.network.ApiManager;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.CheckInReq;
import net.evmedor.retrofit.bean.req.ResourceUploadReq;
import net.evmedor.retrofit.bean.res.CheckInRes;
import net.evmedor.retrofit.bean.res.ChunkUploadRes;

import app.core2.ApiCallback;

import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.CollectionUtils;

import app.core.VipTipHelper;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class TodoCacheManager {
    private static class InstanceHolder {
        private static TodoCacheManager instance = new TodoCacheManager();
    }

    private TodoCacheManager() {
    }

    public static TodoCacheManager getInstance() {
        return TodoCacheManager.InstanceHolder.instance;
    }


    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes per chunk.
     */
    private static final int CHUNK_SIZE = 5 * 1024 * 1024;
    private boolean running = false;
    /**
     * True for background runs. It is passed negated to the quota check and suppresses the error
     * tip when a check-in fails.
     */
    private boolean autoMode;

    private DisposableObserver<?> disposable;
    /**
     * Non-null while the loop thread is alive. runLoop clears it in the same locked block where it
     * sees running false.
     */
    private Thread loopThread;
    // The latch of the batch whose check-in is in flight; stop() releases it, as a disposed
    // check-in never calls back.
    private CountDownLatch checkInLatch;
    private final List<BillResourceEntity> pendingResources = new ArrayList<>();

    /**
     * autoMode is set outside the lock. Because the field is shared, an already running loop also
     * sees the new value.
     */
    public void start(boolean autoMode){
        this.autoMode = autoMode;
        synchronized (this) {
            running = true;
            // A live loop thread keeps going now that running is true again, so no second thread
            // is started.
            if (loopThread != null) {
                return;
            }
            loopThread = new Thread(this::runLoop);
            loopThread.start();
        }
    }

    public void stop() {
        running = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        if (checkInLatch != null) {
            checkInLatch.countDown();
            checkInLatch = null;
        }
    }

    private void runLoop() {
        while (true) {
            // The lock pairs with start(). A start() that races with the exit either keeps this
            // thread looping or finds loopThread null and spawns a new one.
            synchronized (this) {
                if (!running) {
                    loopThread = null;
                    return;
                }
            }
            uploadBatch();
        }
    }

    private void uploadBatch() {
        CountDownLatch latch = new CountDownLatch(1);
        // The loop thread blocks on the latch below until the callback chain started here releases
        // it.
        BillResourceRepository.getInstance().loadRecent(
                10,
                pendingPaperUploads -> onPendingLoaded(latch, pendingPaperUploads)
        );

        try {
            latch.await();
        } catch (InterruptedException e) {
            Logger.error("BillResourceUpload Error:" + e.getMessage());
        }
    }

    private void onPendingLoaded(CountDownLatch latch, List<BillResourceEntity> pendingPaperUploads) {
        if (CollectionUtils.isNotEmpty(pendingPaperUploads)) {
            Logger.info("BillResourceUpload 本轮需要上传" + pendingPaperUploads.size() + "个文件");
            // Replaces leftovers from an earlier round instead of appending to them.
            pendingResources.clear();
            pendingResources.addAll(pendingPaperUploads);
            uploadNext(latch);
        } else {
            Logger.info("BillResourceUpload 没有文件需要上传");
            running = false;
            latch.countDown();
        }
    }

    private void uploadNext(CountDownLatch latch) {
        // Checked before each file, so stop() takes effect between files.
        if (pendingResources.isEmpty() || !running) {
            Logger.info("BillResourceUpload 本轮上传完成");
            latch.countDown();
            return;
        }
        BillResourceEntity pendingEntity = pendingResources.get(0);
        pendingResources.remove(pendingEntity);
        String fileUrl = pendingEntity.getFilePath(BaseApplication.instance, false);
        if (!FileHelper.fileExists(BaseApplication.instance, fileUrl)) {
            Logger.info("BillResourceUpload uploadNext 文件不存在 " + pendingEntity.getReferName());
            // A record whose file is gone is marked unsynced, and the next file starts once the
            // repository calls back.
            BillResourceRepository.getInstance().markResourceUnsynced(pendingEntity.getId(), integer -> {
                uploadNext(latch);
            });
            return;
        }
        //判断是否超过体积限制
        if (!CollectQuotaManager.getInstance().checkUpVolume(pendingEntity.getSize(), !autoMode)) {
            Logger.info("BillResourceUpload start 已超过上行流量");
            running = false;
            latch.countDown();
            return;
        }
        checkIn(latch, pendingEntity);
    }

    private void checkIn(CountDownLatch latch, BillResourceEntity entity) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        CheckInReq body = new CheckInReq();
        // The MD5 text and the decimal size are concatenated, so "ab12" with size 2048 becomes
        // "ab122048".
        body.data_resource_checksum = entity.getMd5Checksum() + entity.getSize();
        // Published before the request so that stop() can release this batch if the check-in is
        // disposed.
        checkInLatch = latch;
        // Kept so that stop() can dispose the check-in while it is in flight.
        disposable = ApiManager.getInstance().checkInBill(header, body, new ApiCallback<CheckInRes>() {
            @Override
            public void onSuccess(ResponseResult<CheckInRes> response) {
                // Once the check-in has answered, stop() no longer releases this latch. The sync
                // or chunk chain releases it instead.
                checkInLatch = null;
                if (response.getData() != null) {
                    if (response.getData().getTaskId() == 0) {
                        //不进行重复上传
                        Logger.info("BillResourceUpload checkIn 上传过无需再次上传");
                        CollectQuotaManager.getInstance().addUpVolume(entity.getSize());
                        BillResourceRepository.getInstance().markResourceSynced(entity.getId(), integer -> {
                            //继续下一张
                            uploadNext(latch);
                        });
                    } else if (response.getData().getTaskId() > 0) {
                        Logger.info("BillResourceUpload checkIn success " + entity.getReferName() + " id:" + response.getData().getTaskId());
                        //进行分块上传操作
                        uploadChunk(latch, response.getData().getTaskId(), entity, response.getData().getChunkCount() + 1);
                    } else {
                        Logger.info("BillResourceUpload checkIn fail " + entity.getReferName());
                        // A negative task id also marks the record synced, even though nothing was
                        // uploaded.
                        BillResourceRepository.getInstance().markResourceSynced(entity.getId(), integer -> {
                            //处理失败，进行下一张
                            uploadNext(latch);
                        });
                    }
                } else {
                    Logger.info("BillResourceUpload checkIn fail " + entity.getReferName());
                    //处理失败，进行下一张
                    uploadNext(latch);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.info("BillResourceUpload checkIn fail " + entity.getReferName() + " code:" + code + " msg:" + msg);
                // The tip appears only in manual mode and only when the server sent a message.
                if (!autoMode && !TextUtils.isEmpty(msg)) {
                    VipTipHelper.showTip(code, 1);
                }
                // A failed check-in stops the whole manager and ends this round.
                TodoCacheManager.this.stop();
                latch.countDown();
            }

            @Override
            public void onCancel() {
                latch.countDown();
            }
        });
    }

    private void uploadChunk(CountDownLatch latch, int taskId, BillResourceEntity entity, int chunkCount) {

        String filePath = entity.getFilePath(BaseApplication.instance, false);
        long length = FileHelper.getFileLengthByPath(filePath);
        int totalCount = 1;
        // Files of at most 5,242,880 bytes, including empty ones, go as one part. A
        // 12,582,912-byte file gives 2.4, which rounds up to 3 chunks.
        if (length > CHUNK_SIZE) {
            totalCount = (int) Math.ceil(length / (CHUNK_SIZE * 1.0f));
        }

        byte[] fileContent = null;
        if (totalCount > 1) {
            // The offset is computed in long. Chunk 3 starts at 2 × 5,242,880 = 10,485,760, and up
            // to CHUNK_SIZE bytes are requested.
            fileContent = FileHelper.readFileChunk(BaseApplication.instance, filePath, (chunkCount - 1) * (long) CHUNK_SIZE, CHUNK_SIZE);
        } else {
            fileContent = FileHelper.readFileBytes(BaseApplication.instance, filePath);
        }

        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        ResourceUploadReq body = new ResourceUploadReq();
        body.setTaskId(taskId);
        body.setTotal(totalCount);
        body.setNow(chunkCount);
        // Each part is named with the refer name plus the chunk number, for example "scan-2".
        body.putFileBytes(entity.getReferName() + "-" + chunkCount, fileContent);
        // Captured as a final copy so that the anonymous callback can read it.
        final int total = totalCount;
        ApiManager.getInstance().uploadChunkViaBill(header, body, new ApiCallback<ChunkUploadRes>() {
            @Override
            public void onSuccess(ResponseResult<ChunkUploadRes> responseResult) {
                // The next chunk is sent only after the previous one succeeds. When chunkCount
                // reaches or passes total, the file is treated as finished.
                if (total > chunkCount) {
                    uploadChunk(latch, taskId, entity, chunkCount + 1);
                } else {
                    Logger.info("BillResourceUpload upload success " + entity.getReferName() + " resourceId:" + entity.getId() + " id:" + taskId);
                    // Upload volume is counted once per file, after its last chunk.
                    CollectQuotaManager.getInstance().addUpVolume(entity.getSize());
                    //完成后进行下一张
                    BillResourceRepository.getInstance().markResourceSynced(entity.getId(), integer -> {
                        //继续下一张
                        uploadNext(latch);
                    });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.info("BillResourceUpload upload fail " + entity.getReferName() + " resourceId:" + entity.getId() + " msg:" + msg);
                // A failed chunk stops the manager, and the file stays unmarked.
                TodoCacheManager.this.stop();
                latch.countDown();
            }

            @Override
            public void onCancel() {
                // A cancel releases the batch without clearing running.
                latch.countDown();
            }
        });
    }
}
