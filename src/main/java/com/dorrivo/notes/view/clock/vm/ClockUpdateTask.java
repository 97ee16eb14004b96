package com.dorrivo.notes.view.clock.vm;

import task.BackgroundTask;

import com.dorrivo.notes.db.entity.ClockEntity;

/**
 * Runs the record statistics for one clock on the executor, using the date range of the
 * StatisticsTask that created it.
 */
public class ClockUpdateTask extends BackgroundTask {
    public final StatisticsTask task;
    public final ClockEntity clockEntity;
    // The generation when the clock was handed out; a task that waits in the queue until a newer
    // range starts then leaves that range's count alone.
    public final long generation;

    public ClockUpdateTask(StatisticsTask task, ClockEntity clockEntity) {
        this.task = task;
        this.clockEntity = clockEntity;
        this.generation = StatisticsVM.getGeneration(task.viewModel);
    }

    @Override
    public void run() {
        StatisticsVM.runLoadClockRecords(task.viewModel, clockEntity, task.startDate, task.endDate, generation);
    }
}
