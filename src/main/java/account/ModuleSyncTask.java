/*
 * Runs one full pull across seven modules. For each module, the server USN in Usn is compared with
 * the value stored in AppState, and either a paged pull is started through NetworkRequestManager
 * or the module is marked successful at once. Each branch either counts the shared latch down
 * itself or hands the latch to the pull it starts. Once the wait ends, run posts notifyListeners
 * to TaskExecutor, which reports the seven per-module flags and resets the manager's sync state.
 */
package account;

import task.BackgroundTask;
import task.TaskExecutor;

import com.dorrivo.notes.service.PushService;

import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.res.Usn;

import account.NetworkRequestManager.NetworkResult;
import account.NetworkRequestManager.OnSyncFinishListener;

import event.AppEventBus;

import app.core.AppState;
import app.core.EventNames;

public class ModuleSyncTask extends BackgroundTask {

    public final NetworkRequestManager manager;
    public final Usn usn;

    public ModuleSyncTask(NetworkRequestManager manager, Usn usn) {
        this.manager = manager;
        this.usn = usn;
    }

    //运行时 sync flag 设置回来
    public final void notifyListeners() {
        // The dealing-result flag stays true only while listeners run. Each listener is called
        // once and the list is then emptied, so a later sync starts with none registered; syncing
        // is cleared last.
        NetworkRequestManager.setDealingResult(manager, true);
        for (OnSyncFinishListener listener : NetworkRequestManager.getListeners(manager)) {
            listener.onSyncFinish(new NetworkResult(
                    NetworkRequestManager.isTodosSuccess(manager),
                    NetworkRequestManager.isNotesSuccess(manager),
                    NetworkRequestManager.isTagsSuccess(manager),
                    NetworkRequestManager.isResourcesSuccess(manager),
                    NetworkRequestManager.isUserSuccess(manager),
                    NetworkRequestManager.isClocksSuccess(manager),
                    NetworkRequestManager.isBillSuccess(manager)));
        }
        NetworkRequestManager.getListeners(manager).clear();
        NetworkRequestManager.setDealingResult(manager, false);
        NetworkRequestManager.setSyncing(manager, false);
    }

    //开始同步
    //运行在子线程
    @Override
    public void run() {

        // The count of 7 matches the seven module branches below; each branch either counts down
        // here or passes the latch to the pull it starts.
        CountDownLatch latch = new CountDownLatch(7);

        // todo
        if (usn.getTodoModuleUSN() > AppState.noteCountLimit) {
            NetworkRequestManager.pullNoteFor(manager, usn.getTodoModuleUSN(), latch, "", "", "");
        } else {
            // Nothing is newer on the server, but the event is still posted and the module is
            // counted as successful, so listeners see no failure.
            AppEventBus.getInstance().post("PULL_TODO_BACK", Boolean.FALSE);
            NetworkRequestManager.setTodosSuccess(manager, true);
            latch.countDown();
        }

        //note
        if (usn.getNoteModuleUSN() > AppState.pendingTodoCount) {
            //先同步 Note 本号， 再同步Note
            NetworkRequestManager.pullNoteBookFor(manager, usn.getNoteModuleUSN(), latch, "", "");
        } else {
            AppEventBus.getInstance().post("PULL_NOTE_BACK", EventNames.LOCK);
            NetworkRequestManager.setNotesSuccess(manager, true);
            latch.countDown();
        }

        //tage
        if (usn.getTagsModuleUSN() > AppState.syncRetryCount) {
            NetworkRequestManager.pullTagFor(manager, usn.getTagsModuleUSN(), latch, "");
        } else {
            NetworkRequestManager.setTagsSuccess(manager, true);
            latch.countDown();
        }

        //res
        if (usn.getResourceModuleUSN() > AppState.pendingClockCount) {
            NetworkRequestManager.pullResourceFor(manager, usn.getResourceModuleUSN(), latch, "");
        } else {
            AppEventBus.getInstance().post("PULL_RESOURCE_BACK", EventNames.LOCK);
            NetworkRequestManager.setResourcesSuccess(manager, true);
            latch.countDown();
        }

        //user
        if (usn.getUserModuleUSN() > AppState.resourceCountLimit) {
            NetworkRequestManager.pullUserFor(manager, usn.getUserModuleUSN(), latch);
        } else {
            NetworkRequestManager.setUserSuccess(manager, true);
            latch.countDown();
        }

        //clock
        if (usn.getClockInModuleUSN() > AppState.todoCountLimit) {
            NetworkRequestManager.pullClockFor(manager, usn.getClockInModuleUSN(), latch, "", "", "", "", "", "");
        } else {
            NetworkRequestManager.setClocksSuccess(manager, true);
            latch.countDown();
        }

        //bill
        if (usn.getBillModuleUSN() > AppState.clockCountLimit) {
            NetworkRequestManager.pullBillFor(manager, usn.getBillModuleUSN(), null, latch);
        } else {
            NetworkRequestManager.setBillSuccess(manager, true);
            latch.countDown();
        }

        try {
            // Waits for all seven modules; an interrupt is only logged, and the finally block
            // still posts notifyListeners even if some modules have not finished.
            latch.await();
        } catch (Exception e) {
            PushService.log("dealResultFinish:  error: " + e.getMessage());
        } finally {
            TaskExecutor.getInstance().post(() -> notifyListeners());
        }
    }

}
