/*
 * Saves pulled note data in two steps, notebooks before notes, waiting on a one-count latch after
 * each; the latch is counted down directly when its list is empty. The finally block then posts
 * PULL_NOTE_BACK, stores toUsn as the note USN in AppState and the per-user cache, and reports
 * success to the manager.
 */
package account;

import task.BackgroundTask;

import app.repository.NoteManager;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.NoteBook;

import event.AppEventBus;

import app.ui2.CollectionUtils;
import app.ui2.ObjectCache;

import app.core.AppState;
import app.core.EventNames;

public class PullNoteFinish extends BackgroundTask {
    public final PullNoteCallback callback;

    public PullNoteFinish(PullNoteCallback callback) {
        this.callback = callback;
    }
    //根据下载到的数据，存储到本地

    @Override
    public void run() {
        CountDownLatch latch = new CountDownLatch(1);
        if (CollectionUtils.isNotEmpty(NetworkRequestManager.getNoteBooks(callback.manager))) {
            for (NoteBook category : NetworkRequestManager.getNoteBooks(callback.manager)) {
                // The first notebook with this fixed id supplies the default notebook name; if
                // none matches, the earlier name stays.
                if ("00000000000000000000000000000001".equals(category.getId())) {
                    AppState.defaultNotebookName = category.getName();
                    break;
                }
            }
            //第一步，存储 note book
            NoteManager.getInstance().importNotebooks(NetworkRequestManager.getNoteBooks(callback.manager), latch);
        }else {
            latch.countDown();
        }
        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }

        //第二补，存储真正的 note
         latch = new CountDownLatch(1);
        if (CollectionUtils.isNotEmpty(NetworkRequestManager.getNotes(callback.manager))) {
            NoteManager.getInstance().importNotes(NetworkRequestManager.getNotes(callback.manager), latch);
        }else {
            latch.countDown();
        }

        try {
            latch.await();
        } catch (InterruptedException ignored) {
        } finally {
            AppEventBus.getInstance().post("PULL_NOTE_BACK", EventNames.LOCK);
            // An interrupted wait still reaches this point, so the USN is advanced and success is
            // reported.
            AppState.pendingTodoCount = callback.toUsn;
            ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_NOTE_MODULE", callback.toUsn);
            NetworkRequestManager.onNotePullFinishedFor(callback.manager, callback.latch, true);
        }

    }
}
