/*
 * Callback for a resource push request. A successful response is handed, together with this
 * callback's fields, to a PushResourceTask on the shared TaskExecutor. A failure or cancellation
 * marks resource sync as failed on the SyncManager and counts the latch down, so the waiting
 * caller resumes.
 */
package account;

import android.text.TextUtils;

import app.core.VipTipHelper;
import app.core2.ApiCallback;

import com.dorrivo.notes.service.PushService;

import task.TaskExecutor;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushResourceRes;

public class PushResourceCallback extends ApiCallback<PushResourceRes> {

    /**
     * Not counted down on success in this class; that path leaves it to the task that receives
     * this callback.
     */
    public final CountDownLatch latch;
    public final List resourceList;
    public final int truncateIndex;
    public final SyncManager syncManager;
    public final boolean isTruncated;
    public final boolean isSingle;

    public PushResourceCallback(SyncManager syncManager, List resourceList, boolean isTruncated, boolean isSingle, CountDownLatch latch, int truncateIndex) {
        this.syncManager = syncManager;
        this.resourceList = resourceList;
        this.isTruncated = isTruncated;
        this.isSingle = isSingle;
        this.latch = latch;
        this.truncateIndex = truncateIndex;
    }

    @Override
    public void onSuccess(ResponseResult<PushResourceRes> response) {
        // Response handling runs on the executor rather than on the callback thread.
        TaskExecutor.getExecutor().execute(new PushResourceTask(this, response));
    }

    @Override
    public void onFailure(int code, String message) {
        PushService.log("pushResource onFailure code: " + code + " msg: " + message);

        if (isSingle && !TextUtils.isEmpty(message)) {
            VipTipHelper.showTip(code, 1);
        }

        // The sync flag is set before the countdown, so the resumed caller already sees the
        // failure.
        SyncManager.setResourceSynced(syncManager, false);
        latch.countDown();
    }

    @Override
    public void onCancel() {
        PushService.log("pushResource onCancel");
        SyncManager.setResourceSynced(syncManager, false);
        latch.countDown();
    }
}
