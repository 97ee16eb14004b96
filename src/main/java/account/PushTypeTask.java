package account;

import task.BackgroundTask;
import task.TaskExecutor;

import java.util.concurrent.CountDownLatch;

public class PushTypeTask extends BackgroundTask {
    public final SyncManager manager;
    public final int type;
    public final NetworkRequestManager.NetworkResult result;

    public PushTypeTask(SyncManager manager, int type, NetworkRequestManager.NetworkResult result) {
        this.manager = manager;
        this.type = type;
        this.result = result;
    }

    /**
     * Same dispatch as in PushAllTask: each listener gets one result from the seven synced flags,
     * then the list is cleared and running is reset.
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
        CountDownLatch latch;
        switch (this.type) {
            case 0:
                // Two counts, one for the note push and one for tags; the tag count is counted
                // down by hand below when the earlier tag step did not succeed.
                latch = new CountDownLatch(2);
                SyncManager.pushNotesFor(this.manager, true, latch);
                if (this.result.tagSuccess) {
                    SyncManager.pushTagsFor(this.manager, true, latch);
                    break;
                }
                latch.countDown();
                break;
            case 1:
                latch = new CountDownLatch(2);
                SyncManager.pushTodosFor(this.manager, true, latch);
                if (this.result.tagSuccess) {
                    SyncManager.pushTagsFor(this.manager, true, latch);
                    break;
                }
                latch.countDown();
                break;
            case 2:
                latch = new CountDownLatch(1);
                SyncManager.pushTagsFor(this.manager, true, latch);
                break;
            case 3:
                latch = new CountDownLatch(1);
                SyncManager.pushResourcesFor(this.manager, true, latch);
                break;
            case 4:
                latch = new CountDownLatch(1);
                this.manager.pushUser(false, latch);
                break;
            case 5:
                latch = new CountDownLatch(1);
                this.manager.pushClocks(true, latch);
                break;
            case 6:
                latch = new CountDownLatch(1);
                this.manager.pushBills(true, latch);
                break;
            default:
                latch = null;
                break;
        }
        try {
            latch.await();
        } catch (Exception e) {
            TaskExecutor.getInstance().post(() -> notifyListeners());
            return;
        } catch (Throwable th) {
            TaskExecutor.getInstance().post(() -> notifyListeners());
            // After notifying, throwables that are not Exceptions are rethrown rather than
            // swallowed.
            throw th;
        }
        TaskExecutor.getInstance().post(() -> notifyListeners());
    }
}
