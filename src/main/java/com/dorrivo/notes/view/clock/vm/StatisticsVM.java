/*
 * Drives the clock statistics screen: loadClocksByDate, loadSingleClock and loadClockPage each
 * replace their own subscription and turn results into LiveData posts, the first two through
 * background tasks. Range loads share two values with StatisticsTask and ClockUpdateTask:
 * generation, which each new range bumps so older tasks stop or leave counts alone, and
 * currentDealCount, the number of per-clock record loads still running. loadClockRecords blocks
 * its worker until a clock's stats are refreshed and then frees a slot. onCleared disposes each
 * subscription that is still active.
 */
package com.dorrivo.notes.view.clock.vm;

import task.TaskExecutor;

import android.os.Bundle;
import android.util.SparseIntArray;

import app.repository.ClockRecordRepository;
import app.repository.ClockManager;

import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordCombination;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import app.notes.ClockInUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.disposables.Disposable;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.CollectionUtils;
import app.ui2.Logger;

import model.StatisticsModel;

public class StatisticsVM extends BaseViewModel<StatisticsModel> {
    public MutableLiveData<List<ClockRecordCombination>> combinationsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ClockEntity>> clockListLiveData = new MutableLiveData<>();
    public MutableLiveData<ClockEntity> singleClockLiveData = new MutableLiveData<>();
    /**
     * Read from the "type" argument, and Bundle.getInt gives 0 when the key is absent; only the
     * value 2 makes loadClockRecords build per-month counts.
     */
    public int statisticsType;
    /**
     * Bumped by each loadClocksByDate; tasks compare it with the value they captured to tell
     * whether their range is still current.
     */
    public volatile long generation;
    /**
     * Record loads handed out by StatisticsTask and not yet finished; StatisticsTask keeps it at
     * four or below and loadClockRecords decrements it.
     */
    public final AtomicInteger currentDealCount = new AtomicInteger(0);
    public Disposable rangeSubscription;
    public Disposable singleSubscription;
    public Disposable pageSubscription;

    public static void runLoadClockRecords(StatisticsVM viewModel, ClockEntity clockEntity, String startDate,
            String endDate, long startGeneration) {
        viewModel.loadClockRecords(clockEntity, startDate, endDate, startGeneration);
    }

    public static long getGeneration(StatisticsVM viewModel) {
        return viewModel.generation;
    }

    public static AtomicInteger getCurrentDealCount(StatisticsVM viewModel) {
        return viewModel.currentDealCount;
    }

    @Override
    public StatisticsModel createModel() {
        return new StatisticsModel();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        statisticsType = arguments.getInt("type");
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (rangeSubscription != null && !rangeSubscription.isDisposed()) {
            rangeSubscription.dispose();
        }
        if (singleSubscription != null && !singleSubscription.isDisposed()) {
            singleSubscription.dispose();
        }
        if (pageSubscription != null && !pageSubscription.isDisposed()) {
            pageSubscription.dispose();
        }
    }

    public void loadClocksByDate(String startDate, String endDate) {
        long curTime = System.currentTimeMillis();
        // A newer generation makes running statistics tasks stop early
        generation++;
        // Starts the new range's slot count from zero; loads still running from the old range will
        // not decrement it because their generation no longer matches.
        currentDealCount.set(0);
        if (rangeSubscription != null && !rangeSubscription.isDisposed()) {
            rangeSubscription.dispose();
        }
        // Each result list is handled by a new StatisticsTask, which carries curTime for the
        // timing log.
        rangeSubscription = ClockManager.getInstance().loadClocksBetween(startDate, endDate,
                clockEntities -> TaskExecutor.getInstance().execute(
                        new StatisticsTask(this, clockEntities, startDate, endDate, curTime)));
    }

    /**
     * Same replace-then-subscribe pattern as the range load, but without generation or slot
     * bookkeeping here; SingleClockTask reads the generation when it runs.
     */
    public void loadSingleClock(String id, String startDate, String endDate) {
        if (singleSubscription != null && !singleSubscription.isDisposed()) {
            singleSubscription.dispose();
        }
        singleSubscription = ClockManager.getInstance().loadClocksByIdInRange(id, startDate, endDate,
                clockEntities -> TaskExecutor.getInstance().execute(
                        new SingleClockTask(this, clockEntities, startDate, endDate)));
    }

    public void loadClockPage(String startDate, String endDate, int page) {
        if (pageSubscription != null && !pageSubscription.isDisposed()) {
            pageSubscription.dispose();
        }
        // Negative page numbers are clamped to 0; each page holds 20 combinations.
        page = Math.max(0, page);
        pageSubscription = ClockRecordRepository.getInstance().loadClockRecordCombinationPage(startDate, endDate, 20, page,
                clockCombinations -> combinationsLiveData.postValue(clockCombinations));
    }

    /**
     * Blocks the calling worker thread until the statistics for this clock are finished, so it
     * must never run on the main thread. Afterwards one slot in currentDealCount is released, so a
     * waiting StatisticsTask can hand out the next clock. startGeneration is the generation in
     * which the clock was handed out.
     */
    public final void loadClockRecords(ClockEntity clockEntity, String startDate, String endDate, long startGeneration) {
        // Counted down directly in the empty branch; in the non-empty branch the latch is passed
        // to refreshStats rather than counted down here.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ClockRecordRepository.getInstance().loadClockRecordsByCidDateRange(clockEntity.getId(), startDate, endDate,
                clockRecords -> {
                    if (CollectionUtils.isNotEmpty(clockRecords)) {
                        List<ClockRecordEntity> clockRecordEntityList
                                = ClockInUtils.filterCycleRecords(clockEntity, clockRecords);
                        // Only statisticsType 2 fills yearRecordCount from the filtered records;
                        // for other types it keeps its previous value.
                        if (statisticsType == 2) {
                            computeYearRecordCounts(clockEntity, clockRecordEntityList);
                        }
                        ClockInUtils.refreshStats(clockEntity, clockRecordEntityList, countDownLatch);
                    } else {
                        // With no records, the clock's counters, record status and month counts
                        // are cleared and the latch is released directly.
                        clockEntity.setHistoryClockInNum(0);
                        clockEntity.setHadClockTotalCount(0);
                        clockEntity.setHadClockDay(0);
                        clockEntity.setRecordStatus(null);
                        clockEntity.setYearRecordCount(null);
                        countDownLatch.countDown();
                    }
                });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
        } finally {
            // Only a clock from the current generation releases a slot, so a clock still being
            // processed after loadClocksByDate has reset the count does not touch the new run.
            if (startGeneration == generation && currentDealCount.get() > 0) {
                currentDealCount.getAndDecrement();
                Logger.debug("mCurrentDealCount: " + currentDealCount);
            }
        }
    }

    /**
     * Counts records per month into a SparseIntArray keyed by month number, taking at most
     * getRepeats() records for any one createDate and skipping the rest. Example: with repeats of
     * 2 and three records sharing a createDate whose month field is 5, month 5 gets 2. The result
     * replaces the entity's yearRecordCount.
     */
    public final void computeYearRecordCounts(ClockEntity clockEntity, List<ClockRecordEntity> clockRecordEntityList) {
        Map<String, Integer> createDateNumbersMap = new HashMap<>();
        SparseIntArray sparseIntArray = new SparseIntArray();
        for (ClockRecordEntity entity : clockRecordEntityList) {
            Integer dCnt = createDateNumbersMap.get(entity.getCreateDate());
            if (dCnt != null && dCnt >= clockEntity.getRepeats()) {
                continue;
            }
            try {
                // The month is the second field once '/' becomes '-'; a date without a numeric
                // second field throws, and the catch skips that record without counting it for its
                // date either.
                int month = Integer.parseInt(entity.getCreateDate().replace("/", "-").split("-")[1]);
                sparseIntArray.put(month, sparseIntArray.get(month) + 1);
                Integer newCnt = null == dCnt ? 1 : dCnt + 1;
                createDateNumbersMap.put(entity.getCreateDate(), newCnt);
            } catch (Exception e) {
            }
        }
        clockEntity.setYearRecordCount(sparseIntArray);
    }

}
