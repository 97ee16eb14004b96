package account;

import task.BackgroundTask;
import task.TaskExecutor;

import java.util.concurrent.CountDownLatch;

public class PushAllTask extends BackgroundTask {
    public final SyncManager manager;
    public final NetworkRequestManager.NetworkResult result;

    public PushAllTask(SyncManager manager, NetworkRequestManager.NetworkResult result) {
        this.manager = manager;
        this.result = result;
    }

    /**
     * Runs through TaskExecutor.post after every push is done. Each listener gets one result built
     * from the seven synced flags. The list is then cleared, so a listener hears about this run
     * only once, and the running flag is reset last.
     */
    private void notifyListeners() {
        SyncManager.setDispatching(this.manager, true);
        for (SyncManager.SyncFinishListener listener : SyncManager.getListeners(this.manager)) {
            listener.onFinished(new SyncManager.TemplateResult(SyncManager.isTodoSynced(this.manager), SyncManager.isNoteSynced(this.manager), SyncManager.isTagSynced(this.manager), SyncManager.isResourceSynced(this.manager), SyncManager.isUserSynced(this.manager), SyncManager.isClockSynced(this.manager), SyncManager.isAccountingSynced(this.manager)));
        }
        SyncManager.getListeners(this.manager).clear();
        SyncManager.setDispatching(this.manager, false);
        SyncManager.setRunning(this.manager, false);
    }

    @Override
    public void run() {
        // the user push runs afterwards and is not counted here
        int pushCount = 0;
        if (this.result.todoSuccess) {
            pushCount = 0 + 1;
        }
        if (this.result.noteSuccess) {
            pushCount++;
        }
        if (this.result.tagSuccess) {
            pushCount++;
        }
        if (this.result.resourceSuccess) {
            pushCount++;
        }
        if (this.result.clockSuccess) {
            pushCount++;
        }
        if (this.result.accountingSuccess) {
            pushCount++;
        }
        // If only the user step succeeded, pushCount is 0, so the latch starts open and await
        // returns at once before the user push.
        if (pushCount > 0 || this.result.userSuccess) {
            CountDownLatch latch = new CountDownLatch(pushCount);
            if (this.result.todoSuccess) {
                SyncManager.pushTodosFor(this.manager, false, latch);
            }
            if (this.result.noteSuccess) {
                SyncManager.pushNotesFor(this.manager, false, latch);
            }
            if (this.result.tagSuccess) {
                SyncManager.pushTagsFor(this.manager, false, latch);
            }
            if (this.result.resourceSuccess) {
                SyncManager.pushResourcesFor(this.manager, false, latch);
            }
            if (this.result.clockSuccess) {
                this.manager.pushClocks(false, latch);
            }
            if (this.result.accountingSuccess) {
                this.manager.pushBills(false, latch);
            }
            try {
                // Blocks until every started module push has counted down, whether it ended in
                // success, failure or cancel.
                latch.await();
            } catch (Exception e) {
            }
            if (this.result.userSuccess) {
                CountDownLatch userLatch = new CountDownLatch(1);
                this.manager.pushUser(false, userLatch);
                try {
                    userLatch.await();
                } catch (Exception e2) {
                }
            }
            TaskExecutor.getInstance().post(() -> notifyListeners());
            return;
        }
        // Nothing succeeded, so listeners are answered directly on this thread with a
        // TemplateResult built with no arguments instead of the stored flags.
        SyncManager.setDispatching(this.manager, true);
        for (SyncManager.SyncFinishListener listener : SyncManager.getListeners(this.manager)) {
            listener.onFinished(new SyncManager.TemplateResult());
        }
        SyncManager.getListeners(this.manager).clear();
        SyncManager.setDispatching(this.manager, false);
        SyncManager.setRunning(this.manager, false);
    }
}
