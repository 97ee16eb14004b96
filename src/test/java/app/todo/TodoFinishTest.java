package app.todo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.repository.Stores;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager.OptBit;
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

/** Ticking a to-do in the to-do list finishes it; ticking it in the done list restores it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class TodoFinishTest {

    @Before
    public void setUp() {
        Stores.signIn(27);
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void theTickFinishesInTheToDoListAndRestoresInTheDoneList() {
        TodoEntity todo = new TodoEntity();
        todo.setId("gym");
        todo.setName("去健身");
        todo.setParentId("0000000000000000");
        todo.setDelParentId("");
        todo.setNoticeTime(-1);
        // End time is in seconds: the millisecond clock divided by 1000, plus 86,400 seconds, puts
        // it one day from now.
        todo.setEndTime(System.currentTimeMillis() / 1000 + 86_400);
        todo.refreshCreateTime();
        // Save errors go to an empty lambda, so a failed save is not reported at this point.
        Stores.<Long>result(c -> TodoManager.getInstance().saveTodo(todo, c, e -> { }));
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View tick = new View(screen);
        tick.setId(R.id.state);

        // The same in-memory to-do object is passed to both adapters; stored() reads the flag from
        // the store, not from this object.
        new TodoListAdapter(screen, OptBit.BIT_TODO_ALL).onStateClick(todo, tick);
        Pages.await(() -> stored().getCompletion() == 1);

        new TodoListAdapter(screen, OptBit.BIT_COMPLETE_ALL).onStateClick(todo, tick);
        Pages.await(() -> stored().getCompletion() == 0);
    }

    private static TodoEntity stored() {
        List<TodoEntity> found = Stores.<List<TodoEntity>>result(c -> TodoManager.getInstance().getTodoById("gym", c));
        // Throws IndexOutOfBoundsException when the lookup finds no row with the id gym.
        return found.get(0);
    }
}
