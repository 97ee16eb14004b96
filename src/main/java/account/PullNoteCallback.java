/*
 * Handles one page of the note pull. Notebooks and notes are appended to the manager's lists, a
 * truncated page asks pullNoteBookFor for the next page from the last notebook and note ids, and
 * the final page starts PullNoteFinish to save everything. Missing data, cancel or failure finish
 * the note module with false.
 */
package account;

import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PullNoteRes;

import com.dorrivo.notes.service.PushService;

import task.TaskExecutor;

import api.ApiCallback;

public class PullNoteCallback extends ApiCallback<PullNoteRes> {
    public final NetworkRequestManager manager;
    public final CountDownLatch latch;
    public final int toUsn;

    public PullNoteCallback(NetworkRequestManager manager, CountDownLatch latch, int toUsn) {
        this.manager = manager;
        this.latch = latch;
        this.toUsn = toUsn;
    }

    @Override
    public void onSuccess(ResponseResult<PullNoteRes> noteRes) {
        if(noteRes.getData() == null) {
            PushService.log("pullNote failure no data");
            NetworkRequestManager.onNotePullFinishedFor(manager, latch, false);
            return;
        }

        if (noteRes.getData().getData() != null) {
            // The lists grow across pages and are saved only once the last page arrives.
            NetworkRequestManager.getNoteBooks(manager).addAll(noteRes.getData().getData().getNotebook());
            NetworkRequestManager.getNotes(manager).addAll(noteRes.getData().getData().getNote());
        }

        if (noteRes.getData().isTruncated()) {
            // toUsn and the outer latch carry over, so the module completes once for the whole
            // chain of pages.
            NetworkRequestManager.pullNoteBookFor(manager, toUsn, latch, noteRes.getData().getLastNoteBookId(), noteRes.getData().getLastNoteId());
        } else {
            //下载完的数据保存好
            TaskExecutor.getInstance().execute(new PullNoteFinish(this));
        }
    }

    @Override
    public void onCancel() {
        PushService.log("pullNote onCancel");
        NetworkRequestManager.onNotePullFinishedFor(manager, latch, false);
    }

    @Override
    public void onFailure(int code, String msg) {
        PushService.log("pullNote onFailure code: " + code + " msg: " + msg);
        NetworkRequestManager.onNotePullFinishedFor(manager, latch, false);
    }
}
