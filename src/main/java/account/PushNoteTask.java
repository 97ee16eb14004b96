/*
 * Applies a successful note push reply. It stores the returned module USN in AppState and
 * ObjectCache, builds updated notebook and note lists from what was sent, and posts them as
 * PUSH_NOTE_BACK. The last batch marks notes synced and releases the caller's latch; earlier
 * batches request the next one instead.
 */
package account;

import task.BackgroundTask;

import app.repository.NoteManager;

import com.dorrivo.notes.common.bus.PushNoteBack;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushNoteRes;

import event.AppEventBus;

import app.ui2.ObjectCache;
import app.ui2.CollectionUtils;

import app.core.AppState;

public class PushNoteTask extends BackgroundTask {
    public final PushNoteCallback callback;
    public final ResponseResult response;

    public PushNoteTask(PushNoteCallback callback, ResponseResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        AppState.pendingTodoCount = ((PushNoteRes) this.response.getData()).getNoteModuleUSN();
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_NOTE_MODULE", AppState.pendingTodoCount);
        // One count is for notebooks and one for notes, and an empty list is counted down in its
        // else branch. For example, a batch with notes but no notebooks counts down once here and
        // once inside buildNotePushUpdates.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        PushNoteBack pushNoteBack = new PushNoteBack();
        if (CollectionUtils.isNotEmpty(this.callback.request.getNotebook())) {
            pushNoteBack.setNoteBookList(NoteManager.getInstance().buildNotebookPushUpdates(this.callback.request.getNotebook(), countDownLatch));
        } else {
            countDownLatch.countDown();
        }
        if (CollectionUtils.isNotEmpty(this.callback.request.getNote())) {
            pushNoteBack.setNoteList(NoteManager.getInstance().buildNotePushUpdates(this.callback.request.getNote(), countDownLatch));
        } else {
            countDownLatch.countDown();
        }
        try {
            // Throwable is caught here, so the event and the next step still run if the wait is
            // interrupted.
            countDownLatch.await();
        } catch (Throwable th) {
        }
        AppEventBus.getInstance().post("PUSH_NOTE_BACK", pushNoteBack);
        if (this.callback.isTruncated) {
            SyncManager.uploadNoteBatchFor(this.callback.manager, this.callback.isSingle, this.callback.latch, this.callback.noteBookList, this.callback.noteList, this.callback.truncateIndex + 1);
            return;
        }
        SyncManager.setNoteSynced(this.callback.manager, true);
        this.callback.latch.countDown();
    }
}
