/*
 * Saves one to-do due two seconds ahead and one due a day later, and hands both to SessionCleaner.
 * The test then polls until the cleaner's list dialog is showing, checks that only the due to-do
 * is listed, ticks it, presses complete, and polls the stored row until it reads as completed.
 * setUp signs in through Stores; tearDown clears the cleaner and then signs out.
 */
package com.dorrivo.notes.widget.dialog;

import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.reminder.SessionCleaner;
import app.repository.Stores;
import app.ui2.AppManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import todo.Pages;

/** When a reminder falls due the reminder list pops up with the due to-dos, and finishes the chosen ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class RemindListTest {

    @Before
    public void setUp() {
        Stores.signIn(25);
    }

    @After
    public void tearDown() {
        // Empties the cleaner first, so that to-dos queued here cannot pop up a dialog in a later
        // test.
        SessionCleaner.getInstance().clearAll();
        Stores.signOut();
    }

    @Test
    public void theListShowsOnlyTheDueToDoAndFinishesIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // An activity is set up and registered with AppManager before any to-do is added.
        AppManager.getInstance().addActivity(screen);
        // Seconds since the epoch, the unit that setEndTime receives below.
        long now = System.currentTimeMillis() / 1000;
        // The first to-do falls due about two seconds after it is added; the second is 86,400 s
        // later, one day, so it must not be listed.
        TodoEntity due = saved("water", "交水费", now + 2);
        TodoEntity later = saved("dinner", "周末聚餐", now + 86_400);
        SessionCleaner.getInstance().addTodo(due);
        SessionCleaner.getInstance().addTodo(later);

        // Pages.await runs until the dialog exists and is showing, which happens only once the
        // first end time has passed.
        Pages.await(() -> SessionCleaner.getInstance().listDialog != null && SessionCleaner.getInstance().listDialog.isShowing());
        RemindListDialog list = SessionCleaner.getInstance().listDialog;
        assertEquals(1, list.todoAdapter.getItemCount());
        assertEquals("交水费", list.todoAdapter.getData().get(0).getName());

        // The row is ticked first, and only then is complete pressed.
        list.binding.checkbox.performClick();
        list.binding.complete.performClick();
        Pages.await(() -> {
            // The stored row is read back by its id, "water"; completion is written
            // asynchronously, so the test polls.
            List<TodoEntity> stored = Stores.<List<TodoEntity>>result(c -> TodoManager.getInstance().getTodoById("water", c));
            return stored.get(0).getCompletion() == 1;
        });
    }

    /**
     * Builds a to-do with the given id, name and end time in seconds, with notice time and
     * interval set to 0. It saves the to-do and blocks until the save callback returns, ignoring
     * save errors. The entity it returns is the one built here, not one read back from storage.
     */
    private static TodoEntity saved(String id, String name, long endSeconds) {
        TodoEntity todo = new TodoEntity();
        todo.setId(id);
        todo.setName(name);
        todo.setParentId("0000000000000000");
        todo.setDelParentId("");
        todo.setNoticeTime(0);
        todo.setNoticeInterval(0);
        todo.setEndTime(endSeconds);
        todo.refreshCreateTime();
        Stores.<Long>result(c -> TodoManager.getInstance().saveTodo(todo, c, e -> { }));
        return todo;
    }
}
