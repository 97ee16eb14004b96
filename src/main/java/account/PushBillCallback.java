/*
 * Receives the server reply to one batch of a bill push. On success it hands the reply and this
 * object's batch state to a PushBillTask on the executor, so the database work runs there. On
 * cancel or failure it marks accounting unsynced and counts the caller's latch down, which ends
 * the bill chain early.
 */
package account;

import task.TaskExecutor;

import com.dorrivo.notes.service.PushService;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushBillReq;
import net.evmedor.retrofit.bean.res.PushBillRes;

import app.core2.ApiCallback;

public class PushBillCallback extends ApiCallback<PushBillRes> {
    public final SyncManager manager;
    public final PushBillReq request;
    /**
     * isTruncated says more batches follow this one, and truncateIndex is this batch's zero-based
     * number. The five full lists are kept so the next batch can be cut from them.
     */
    public final boolean isTruncated;
    public final boolean isSingle;
    public final CountDownLatch latch;
    public final List billBookList;
    public final List billBudgetList;
    public final List billCategoryList;
    public final List billItemList;
    public final List billResourceList;
    public final int truncateIndex;

    public PushBillCallback(SyncManager manager, PushBillReq request, boolean isTruncated, boolean isSingle, CountDownLatch latch, List billBookList, List billBudgetList, List billCategoryList, List billItemList, List billResourceList, int truncateIndex) {
        this.manager = manager;
        this.request = request;
        this.isTruncated = isTruncated;
        this.isSingle = isSingle;
        this.latch = latch;
        this.billBookList = billBookList;
        this.billBudgetList = billBudgetList;
        this.billCategoryList = billCategoryList;
        this.billItemList = billItemList;
        this.billResourceList = billResourceList;
        this.truncateIndex = truncateIndex;
    }

    @Override
    public void onSuccess(ResponseResult<PushBillRes> result) {
        TaskExecutor.getInstance().execute(new PushBillTask(this, result));
    }

    @Override
    public void onCancel() {
        PushService.log("pushClock onCancel");
        SyncManager.setAccountingSynced(this.manager, false);
        // The latch is counted down here because no further batch is sent after a cancel.
        this.latch.countDown();
    }

    @Override
    public void onFailure(int code, String message) {
        PushService.log("pushClock onFailure code: " + code + " msg: " + message);
        SyncManager.setAccountingSynced(this.manager, false);
        this.latch.countDown();
    }
}
