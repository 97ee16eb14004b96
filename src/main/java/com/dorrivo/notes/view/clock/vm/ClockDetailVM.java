/*
 * Holds one clock for a detail screen, reloads it together with its records, and can end it today.
 * parseIntent takes the clock from the intent, and refreshData queries it again by id through
 * loadClock. handleClockResult binds the first row found; bindClock replaces the field, posts the
 * clock and requests its records for recordsLiveData. saveClock sets the end time to today,
 * recalculates, waits for loadAndRefresh, stores the clock and then reloads it.
 */
package com.dorrivo.notes.view.clock.vm;

import task.TaskExecutor;
import task.BackgroundTask;

import android.content.Intent;

import app.repository.ClockRecordRepository;
import app.repository.ClockManager;

import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import app.notes.ClockInUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.DateUtils;
import app.ui2.CollectionUtils;

import model.ClockDetailModel;

public class ClockDetailVM extends BaseViewModel<ClockDetailModel> {
    public static final String DATA_EXTRA = "data";
    public MutableLiveData<ClockEntity> clockLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ClockRecordEntity>> recordsLiveData = new MutableLiveData<>();
    /**
     * Read and written both by the background save task and by repository callbacks; each
     * successful reload replaces it.
     */
    public ClockEntity clock;

    @Override
    public void releaseResources() {

    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        clock = intent.getParcelableExtra(DATA_EXTRA);
    }

    @Override
    public void refreshData() {
        loadClock();
    }

    /**
     * Does nothing until a clock has come from the intent or a reload.
     */
    public void saveClock() {
        if (null == clock) {
            return;
        }
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                clock.refreshUsn();
                // Ending the clock means its end time becomes today's date, as returned by
                // DateUtils.getTodayDate.
                clock.setClockInEndTime(DateUtils.getTodayDate());
                clock.refreshModifyTime();
                ClockInUtils.updateTotalClockIn(clock);
                final CountDownLatch latch = new CountDownLatch(1);
                ClockInUtils.loadAndRefresh(clock, latch);
                try {
                    // Blocks until loadAndRefresh counts the latch down, so the update stores
                    // refreshed data; an interrupt is swallowed.
                    latch.await();
                } catch (InterruptedException e) {

                }
                ClockManager.getInstance().updateClock(clock, this::onUpdated);
            }

            private void onUpdated(Integer integer) throws Throwable {
                // Reloads after the update so that clockLiveData and recordsLiveData show the
                // stored row.
                loadClock();
            }
        });
    }

    @Override
    public ClockDetailModel createModel() {
        return new ClockDetailModel();
    }

    public void loadClock() {
        if (clock != null) {
            ClockManager.getInstance().loadClocksInRangeById(clock.getId(), this::handleClockResult);
        }
    }

    /**
     * With no matching row, null is posted but the clock field keeps its old value and the records
     * are not reloaded.
     */
    public final void handleClockResult(List<ClockEntity> clockEntities) throws Throwable {
        if (CollectionUtils.isNotEmpty(clockEntities)) {
            bindClock(clockEntities.get(0));
        } else {
            clockLiveData.postValue(null);
        }
    }

    public final void bindClock(ClockEntity clock) {
        this.clock = clock;
        clockLiveData.postValue(clock);
        if (this.clock != null) {
            // Records are fetched by the id of the newly bound clock, so they always follow the
            // latest reload.
            ClockRecordRepository.getInstance().loadClockRecordsByCid(clock.getId(), this::postRecords);
        }
    }

    public final void postRecords(List<ClockRecordEntity> clockRecordEntities) throws Throwable {
        recordsLiveData.postValue(clockRecordEntities);
    }
}
