/*
 * Receives the server reply to one batch of a tag push. On success it runs a PushTagTask on the
 * executor. On cancel or failure it logs, marks tags unsynced and counts the caller's latch down
 * once.
 */
package account;

import task.TaskExecutor;

import android.text.TextUtils;

import com.dorrivo.notes.service.PushService;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushTagRes;

import app.core2.ApiCallback;

import app.core.VipTipHelper;

public class PushTagCallback extends ApiCallback<PushTagRes> {
    public final SyncManager manager;
    /**
     * Holds the whole tag list, not just this batch; PushTagTask slices it by truncateIndex.
     */
    public final List tagList;
    public final boolean isTruncated;
    public final boolean isSingle;
    public final CountDownLatch latch;
    public final int truncateIndex;

    public PushTagCallback(SyncManager manager, List tagList, boolean isTruncated, boolean isSingle, CountDownLatch latch, int truncateIndex) {
        this.manager = manager;
        this.tagList = tagList;
        this.isTruncated = isTruncated;
        this.isSingle = isSingle;
        this.latch = latch;
        this.truncateIndex = truncateIndex;
    }

    @Override
    public void onSuccess(ResponseResult<PushTagRes> result) {
        TaskExecutor.getInstance().execute(new PushTagTask(this, result));
    }

    @Override
    public void onCancel() {
        PushService.log("pushTag onCancel");
        SyncManager.setTagSynced(this.manager, false);
        this.latch.countDown();
    }

    @Override
    public void onFailure(int code, String message) {
        PushService.log("pushTag onFailure code: " + code + " msg: " + message);
        // Only a single-module push with a non-empty message shows the VIP tip; pushes from a full
        // run only log.
        if (this.isSingle && !TextUtils.isEmpty(message)) {
            VipTipHelper.showTip(code, 1);
        }
        SyncManager.setTagSynced(this.manager, false);
        // Counting down ends this module's part of the caller's wait even though no more batches
        // go out.
        this.latch.countDown();
    }
}
