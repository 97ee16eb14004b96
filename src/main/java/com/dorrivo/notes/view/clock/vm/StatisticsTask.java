/*
 * Builds the list of clocks that have clock-ins in a date range and hands each one to a
 * ClockUpdateTask, keeping at most four of those running through the view model's shared
 * currentDealCount. It records the generation at start and stops without posting once
 * loadClocksByDate starts a newer one. After every handed-out clock has released its slot, the
 * list goes to clockListLiveData and the time since curTime is logged.
 */
package com.dorrivo.notes.view.clock.vm;

import task.BackgroundTask;
import task.TaskExecutor;

import com.dorrivo.notes.db.entity.ClockEntity;

import app.notes.ClockInUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui2.CollectionUtils;
import app.ui2.Logger;

public class StatisticsTask extends BackgroundTask {
    public final StatisticsVM viewModel;
    public final List clockEntities;
    public final String startDate;
    public final String endDate;
    public final long curTime;

    public StatisticsTask(StatisticsVM viewModel, List clockEntities,
                   String startDate, String endDate, long curTime) {
        this.viewModel = viewModel;
        this.clockEntities = clockEntities;
        this.startDate = startDate;
        this.endDate = endDate;
        this.curTime = curTime;
    }

    @Override
    public void run() {
        long generation = StatisticsVM.getGeneration(viewModel);
        List<ClockEntity> clocks = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(clockEntities)) {
            for (Object obj : clockEntities) {
                // Checked before each clock so that a superseded run stops handing out work.
                if (generation < StatisticsVM.getGeneration(viewModel)) {
                    return;
                }
                ClockEntity entity = (ClockEntity) obj;
                int historyCnt = ClockInUtils.countTotalClockIns(entity, startDate, endDate);
                if (historyCnt > 0 && StatisticsVM.getCurrentDealCount(viewModel).get() < 4) {
                    entity.setTotalClockInNum(historyCnt);
                    clocks.add(entity);
                    StatisticsVM.getCurrentDealCount(viewModel).getAndIncrement();
                    TaskExecutor.getInstance().execute(new ClockUpdateTask(this, entity));
                }
                // Wait while the maximum number of record tasks is running
                while (StatisticsVM.getCurrentDealCount(viewModel).get() == 4) {
                }
            }
            // Waits until every queued record load has released its slot, so the clocks carry
            // finished stats when posted; a newer generation ends the wait without posting.
            while (StatisticsVM.getCurrentDealCount(viewModel).get() > 0) {
                if (generation < StatisticsVM.getGeneration(viewModel)) {
                    return;
                }
            }
        }
        if (generation < StatisticsVM.getGeneration(viewModel)) {
            return;
        }
        viewModel.clockListLiveData.postValue(clocks);
        Logger.debug("statistics single time: " + (System.currentTimeMillis() - curTime));
    }
}
