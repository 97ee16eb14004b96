/*
 * Applies a successful clock push reply. It saves the returned module USN in AppState and
 * ObjectCache, writes back ids for the clocks and clock records that were sent, and posts them on
 * the app event bus as PUSH_CLOCK_BACK. It then either asks SyncManager for the next batch, or
 * marks clocks synced and releases the caller's latch.
 */
package account;

import task.BackgroundTask;

import app.repository.ClockManager;
import app.repository.ClockRecordRepository;

import com.dorrivo.notes.common.bus.PushClockBack;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushClockRes;

import event.AppEventBus;

import app.ui2.ObjectCache;
import app.ui2.CollectionUtils;

import app.core.AppState;

public class PushClockTask extends BackgroundTask {
    public final PushClockCallback callback;
    public final ResponseResult response;

    public PushClockTask(PushClockCallback callback, ResponseResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        AppState.todoCountLimit = ((PushClockRes) this.response.getData()).getClockInModuleUSN();
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_CLOCK_MODULE", AppState.todoCountLimit);
        // Two counts, one per list; an empty list is counted down directly in its else branch, so
        // the await does not wait on a repository call that was never made.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        PushClockBack pushClockBack = new PushClockBack();
        if (CollectionUtils.isNotEmpty(this.callback.request.getClock())) {
            pushClockBack.setClockIdList(ClockManager.getInstance().upsertClocksReturnIds(this.callback.request.getClock(), countDownLatch));
        } else {
            countDownLatch.countDown();
        }
        if (CollectionUtils.isNotEmpty(this.callback.request.getLog())) {
            pushClockBack.setClockRecordIdList(ClockRecordRepository.getInstance().saveClockRecordsWithIds(this.callback.request.getLog(), countDownLatch));
        } else {
            countDownLatch.countDown();
        }
        try {
            countDownLatch.await();
        } catch (Exception ignored) {
        }
        // Posted after both saves finish, so the event carries whichever id lists were filled; a
        // list that was empty in the request leaves its field unset.
        AppEventBus.getInstance().post("PUSH_CLOCK_BACK", pushClockBack);
        if (this.callback.isTruncated) {
            // push the next batch
            SyncManager.uploadClockBatchFor(this.callback.manager, this.callback.isSingle, this.callback.latch, this.callback.clocks, this.callback.clockRecordList, this.callback.truncateIndex + 1);
        } else {
            SyncManager.setClockSynced(this.callback.manager, true);
            this.callback.latch.countDown();
        }
    }
}
