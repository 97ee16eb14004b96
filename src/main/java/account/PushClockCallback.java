/*
 * Receives the server reply to one batch of a clock push. On success it runs a PushClockTask on
 * the executor with this callback's batch state. On cancel or failure it logs, marks clocks
 * unsynced and counts the caller's latch down once, which stops any later batches.
 */
package account;

import task.TaskExecutor;

import com.dorrivo.notes.service.PushService;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushClockReq;
import net.evmedor.retrofit.bean.res.PushClockRes;

import app.core2.ApiCallback;

public class PushClockCallback extends ApiCallback<PushClockRes> {
    public final SyncManager manager;
    public final PushClockReq request;
    public final boolean isTruncated;
    public final boolean isSingle;
    public final CountDownLatch latch;
    /**
     * Full clock and record lists; together with truncateIndex, this batch's zero-based number,
     * they let PushClockTask request the following batch.
     */
    public final List clocks;
    public final List clockRecordList;
    public final int truncateIndex;

    public PushClockCallback(SyncManager manager, PushClockReq request, boolean isTruncated, boolean isSingle, CountDownLatch latch, List clocks, List clockRecordList, int truncateIndex) {
        this.manager = manager;
        this.request = request;
        this.isTruncated = isTruncated;
        this.isSingle = isSingle;
        this.latch = latch;
        this.clocks = clocks;
        this.clockRecordList = clockRecordList;
        this.truncateIndex = truncateIndex;
    }

    @Override
    public void onSuccess(ResponseResult<PushClockRes> result) {
        TaskExecutor.getInstance().execute(new PushClockTask(this, result));
    }

    @Override
    public void onCancel() {
        PushService.log("pushClock onCancel");
        SyncManager.setClockSynced(this.manager, false);
        // Counting down here keeps the waiting push task from blocking forever when the request is
        // cancelled.
        this.latch.countDown();
    }

    @Override
    public void onFailure(int code, String message) {
        PushService.log("pushClock onFailure code: " + code + " msg: " + message);
        SyncManager.setClockSynced(this.manager, false);
        this.latch.countDown();
    }
}
