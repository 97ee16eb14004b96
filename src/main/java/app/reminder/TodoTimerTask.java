package app.reminder;

import com.dorrivo.notes.db.entity.TodoEntity;

import java.util.TimerTask;

public class TodoTimerTask extends TimerTask {
    /**
     * TimerTask exposes no cancelled state, so it is tracked here for onTodoTaskFired.
     */
    public boolean cancelled;
    public TodoEntity todo;
    public String dateTime;

    public TodoTimerTask(TodoEntity todo, String dateTime) {
        this.todo = todo;
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public TodoEntity getTodo() {
        return todo;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean cancel() {
        cancelled = true;
        return super.cancel();
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setTodo(TodoEntity todo) {
        this.todo = todo;
    }

    @Override
    public void run() {
        // Runs on the shared Timer thread.
        SessionCleaner.getInstance().onTodoTaskFired(this);
    }
}
