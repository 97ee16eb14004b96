/*
 * Receives the server reply to one batch of a note push. On success it runs a PushNoteTask on the
 * executor. On cancel or failure it logs, marks notes unsynced and counts the caller's latch down,
 * so no later batch is sent.
 */
package account;

import task.TaskExecutor;

import android.text.TextUtils;

import com.dorrivo.notes.service.PushService;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushNoteReq;
import net.evmedor.retrofit.bean.res.PushNoteRes;

import app.core2.ApiCallback;

import app.core.VipTipHelper;

public class PushNoteCallback extends ApiCallback<PushNoteRes> {
    public final SyncManager manager;
    public final PushNoteReq request;
    public final boolean isTruncated;
    public final boolean isSingle;
    public final CountDownLatch latch;
    public final List noteBookList;
    public final List noteList;
    /**
     * Zero-based number of this batch within noteBookList and noteList; the task sends
     * truncateIndex + 1 when isTruncated is set.
     */
    public final int truncateIndex;

    public PushNoteCallback(SyncManager manager, PushNoteReq request, boolean isTruncated, boolean isSingle, CountDownLatch latch, List noteBookList, List noteList, int truncateIndex) {
        this.manager = manager;
        this.request = request;
        this.isTruncated = isTruncated;
        this.isSingle = isSingle;
        this.latch = latch;
        this.noteBookList = noteBookList;
        this.noteList = noteList;
        this.truncateIndex = truncateIndex;
    }

    @Override
    public void onSuccess(ResponseResult<PushNoteRes> result) {
        TaskExecutor.getInstance().execute(new PushNoteTask(this, result));
    }

    @Override
    public void onCancel() {
        PushService.log("pushNote onCancel");
        SyncManager.setNoteSynced(this.manager, false);
        this.latch.countDown();
    }

    @Override
    public void onFailure(int code, String message) {
        PushService.log("pushNote onFailure code: " + code + " msg: " + message);
        // The VIP tip is shown only for a single-module push with a non-empty message, so a
        // failure during a full sync run is only logged.
        if (this.isSingle && !TextUtils.isEmpty(message)) {
            VipTipHelper.showTip(code, 1);
        }
        SyncManager.setNoteSynced(this.manager, false);
        // Marked unsynced before the countdown, so the waiting task reads the final flag when it
        // wakes.
        this.latch.countDown();
    }
}
