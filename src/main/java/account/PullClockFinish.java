/*
 * Saves the gathered clock pages in order, records first and then clocks, waiting on a one-count
 * latch after each. It then stores toUsn as the clock module's USN in AppState and in the per-user
 * cache, and reports success to the manager.
 */
package account;

import task.BackgroundTask;

import app.repository.ClockManager;
import app.repository.ClockRecordRepository;

import app.reminder.SessionCleaner;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;

import event.AppEventBus;

import app.ui2.ObjectCache;

import app.core.AppState;

public class PullClockFinish extends BackgroundTask {
    public final PullClockCallback callback;

    public PullClockFinish(PullClockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        CountDownLatch latch = new CountDownLatch(1);
        ClockRecordRepository.getInstance().insertClockRecords(NetworkRequestManager.getClockRecords(callback.manager), latch);
        try {
            latch.await();
        } catch (Exception ignored) {
        }

        latch = new CountDownLatch(1);
        ClockManager.getInstance().saveClocks(NetworkRequestManager.getClocks(callback.manager), latch, true);
        try {
            latch.await();
        } catch (Exception ignored) {
        }

            AppEventBus.getInstance().post("PULL_CLOCK_BACK", Boolean.TRUE);
            // Storing toUsn makes a later sync skip clocks unless the server's clock USN has grown
            // past it.
            AppState.todoCountLimit = callback.toUsn;
            ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_CLOCK_MODULE", callback.toUsn);
            NetworkRequestManager.onClockPullFinishedFor(callback.manager, callback.latch, true);

            // Runs only after success has been reported to the manager.
            SessionCleaner.getInstance().loadTodayClocks(false);
    }
}
