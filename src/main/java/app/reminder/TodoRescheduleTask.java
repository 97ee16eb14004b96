package app.reminder;

import com.dorrivo.notes.db.entity.TodoEntity;

import task.BackgroundTask;

public class TodoRescheduleTask extends BackgroundTask {
    public final SessionCleaner owner;
    public final TodoEntity todo;

    public TodoRescheduleTask(final SessionCleaner owner, final TodoEntity todo) {
        this.owner = owner;
        this.todo = todo;
    }

    @Override
    public void run() {
        SessionCleaner.scheduleTodoFor(owner, todo);
    }
}
