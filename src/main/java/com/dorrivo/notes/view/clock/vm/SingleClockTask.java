/*
 * Loads one clock's statistics on a worker thread: it takes only the first entity of the list,
 * counts its clock-ins between startDate and endDate, and runs the blocking record load under the
 * view model's current generation only when that count is above zero. The entity is posted to
 * singleClockLiveData even when no records were loaded; an empty or null list posts nothing.
 */
package com.dorrivo.notes.view.clock.vm;

import task.BackgroundTask;

import com.dorrivo.notes.db.entity.ClockEntity;

import app.notes.ClockInUtils;

import java.util.List;

import app.ui2.CollectionUtils;

public class SingleClockTask extends BackgroundTask {
    public final StatisticsVM viewModel;
    public final List clockEntities;
    public final String startDate;
    public final String endDate;

    public SingleClockTask(StatisticsVM viewModel, List clockEntities, String startDate, String endDate) {
        this.viewModel = viewModel;
        this.clockEntities = clockEntities;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void run() {
        if (CollectionUtils.isNotEmpty(clockEntities)) {
            ClockEntity entity = (ClockEntity) clockEntities.get(0);
            int historyCnt = ClockInUtils.countTotalClockIns(entity, startDate, endDate);
            if (historyCnt > 0) {
                StatisticsVM.runLoadClockRecords(viewModel, entity, startDate, endDate,
                        StatisticsVM.getGeneration(viewModel));
            }
            viewModel.singleClockLiveData.postValue(entity);
        }
    }
}
