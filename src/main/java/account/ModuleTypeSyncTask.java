package account;

import task.BackgroundTask;
import task.TaskExecutor;

import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.res.Usn;

import account.NetworkRequestManager.NetworkResult;
import account.NetworkRequestManager.OnSyncFinishListener;

import event.AppEventBus;

import app.core.AppState;
import app.core.EventNames;

public class ModuleTypeSyncTask extends BackgroundTask {


    public final NetworkRequestManager manager;
    public final int type;
    public final Usn usn;

    public ModuleTypeSyncTask(NetworkRequestManager manager, int type, Usn usn) {
        this.manager = manager;
        this.type = type;
        this.usn = usn;
    }

    /**
     * Reports all seven flags, not only the requested group, so flags for modules outside the
     * group keep whatever values the manager already held.
     */
    private void notifyListeners() {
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

    @Override
    public void run() {

        // Stays null for an unknown type, which skips the wait.
        CountDownLatch latch = null;

        switch (type) {
            //note + tag
            case 0:
                // Two counts, one per module in the group; the note branch and the tag branch each
                // count down once or hand the latch on.
                latch = new CountDownLatch(2);
                // For example, a server note USN of 5 against a stored pendingTodoCount of 5 takes
                // the else branch and counts down at once.
                if (usn.getNoteModuleUSN() > AppState.pendingTodoCount) {
                    NetworkRequestManager.pullNoteBookFor(manager, usn.getNoteModuleUSN(), latch, "", "");
                } else {
                    AppEventBus.getInstance().post("PULL_NOTE_BACK", EventNames.LOCK);
                    NetworkRequestManager.setNotesSuccess(manager, true);
                    latch.countDown();
                }

                if (usn.getTagsModuleUSN() > AppState.syncRetryCount) {
                    NetworkRequestManager.pullTagFor(manager, usn.getTagsModuleUSN(), latch, "");
                } else {
                    NetworkRequestManager.setTagsSuccess(manager, true);
                    latch.countDown();
                }
                break;
            //todo + tag
            case 1:
                latch = new CountDownLatch(2);
                if (usn.getTodoModuleUSN() > AppState.noteCountLimit) {
                    NetworkRequestManager.pullNoteFor(manager, usn.getTodoModuleUSN(), latch, "", "", "");
                } else {
                    AppEventBus.getInstance().post("PULL_TODO_BACK", Boolean.FALSE);
                    NetworkRequestManager.setTodosSuccess(manager, true);
                    latch.countDown();
                }

                if (usn.getTagsModuleUSN() > AppState.syncRetryCount) {
                    NetworkRequestManager.pullTagFor(manager, usn.getTagsModuleUSN(), latch, "");
                } else {
                    NetworkRequestManager.setTagsSuccess(manager, true);
                    latch.countDown();
                }
                break;
            //tag
            case 2:
                // From here on, each group has a single module and a latch of one.
                latch = new CountDownLatch(1);
                if (usn.getTagsModuleUSN() > AppState.syncRetryCount) {
                    NetworkRequestManager.pullTagFor(manager, usn.getTagsModuleUSN(), latch, "");
                } else {
                    NetworkRequestManager.setTagsSuccess(manager, true);
                    latch.countDown();
                }
                break;
            //resource
            case 3:
                latch = new CountDownLatch(1);
                if (usn.getResourceModuleUSN() > AppState.pendingClockCount) {
                    NetworkRequestManager.pullResourceFor(manager, usn.getResourceModuleUSN(), latch, "");
                } else {
                    // Unlike the full sync, no PULL_RESOURCE_BACK event is posted when there is
                    // nothing to pull.
                    NetworkRequestManager.setResourcesSuccess(manager, true);
                    latch.countDown();
                }
                break;
            //user
            case 4:
                latch = new CountDownLatch(1);
                if (usn.getUserModuleUSN() > AppState.resourceCountLimit) {
                    NetworkRequestManager.pullUserFor(manager, usn.getUserModuleUSN(), latch);
                } else {
                    NetworkRequestManager.setUserSuccess(manager, true);
                    latch.countDown();
                }
                break;
            //clock
            case 5:
                latch = new CountDownLatch(1);
                if (usn.getClockInModuleUSN() > AppState.todoCountLimit) {
                    NetworkRequestManager.pullClockFor(manager, usn.getClockInModuleUSN(), latch, "", "", "", "", "", "");
                } else {
                    // This skip path posts PULL_CLOCK_BACK with false, which the full sync does
                    // not do for clocks.
                    AppEventBus.getInstance().post("PULL_CLOCK_BACK", Boolean.FALSE);
                    NetworkRequestManager.setClocksSuccess(manager, true);
                    latch.countDown();
                }
                break;
            //bill
            case 6:
                latch = new CountDownLatch(1);
                if (usn.getBillModuleUSN() > AppState.clockCountLimit) {
                    // Null paging parameters request the first bill page; PullBillCallback passes
                    // the server's last params for later pages.
                    NetworkRequestManager.pullBillFor(manager, usn.getBillModuleUSN(), null, latch);
                } else {
                    NetworkRequestManager.setBillSuccess(manager, true);
                    latch.countDown();
                }
                break;
            // Any other type starts no pull, and listeners are still notified through the finally
            // block with the manager's current flags.
            default:
                break;
        }

        try {
            if (latch != null) {
                // An interrupt is ignored without logging, and notifyListeners is posted either
                // way.
                latch.await();
            }
        } catch (Exception e) {
        } finally {
            TaskExecutor.getInstance().post(() -> notifyListeners());
        }
    }

}
