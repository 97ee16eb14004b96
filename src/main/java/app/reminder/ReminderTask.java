/*
 * One scheduled firing of a clock reminder. When the timer runs it, it reports itself to
 * SessionCleaner, which can then read the clock, the remind time and whether the task was
 * cancelled.
 */
package app.reminder;

import com.dorrivo.notes.db.entity.ClockEntity;

import java.util.TimerTask;

/**
 * The timer of one tip time of a clock, for remindTime ("yyyy/MM/dd HH:mm:00").
 */
public class ReminderTask extends TimerTask {
    /**
     * TimerTask exposes no cancelled state, so it is tracked here for onClockTimerFired.
     */
    public boolean cancelled;
    public final ClockEntity clockEntity;
    public final String remindTime;

    public ReminderTask(ClockEntity clockEntity, String remindTime) {
        this.clockEntity = clockEntity;
        this.remindTime = remindTime;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public ClockEntity getClockEntity() {
        return clockEntity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean cancel() {
        // The flag is set before super.cancel, and it is set even when the task already ran or was
        // already cancelled.
        cancelled = true;
        return super.cancel();
    }

    @Override
    public void run() {
        // Runs on the shared Timer thread.
        SessionCleaner.getInstance().onClockTimerFired(this);
    }
}
