package todo;

import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.FolderNode;
import app.notes.TodoFilter;
import app.repository.Stores;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.CategoryManager.OptBit;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The to-do tab's pages list a category's to-dos by state: to do, done and expired. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class TodoListsTest {

    /**
     * Every saved to-do is parented to this category; workNode finds its row by this id.
     */
    private CategoryEntity work;

    @Before
    public void setUp() {
        Stores.signIn(21);
        // init runs after signIn and before create, for the signed-in user.
        CategoryManager.getInstance().init();
        work = result(c -> CategoryManager.getInstance().create("工作", c));
        MainActivity.currentTab = 1;
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void eachPageListsTheCategorysToDosInItsState() {
        // Seconds, the same unit that save writes to the start and end times.
        long now = System.currentTimeMillis() / 1000;
        // One to-do due in a day (86,400 s) and one ended 2 s ago, both incomplete, plus one done
        // to-do due in an hour.
        save("写周报", now + 86_400, 0);
        save("交房租", now - 2, 0);
        save("订机票", now + 3_600, 1);

        fragments.TodoFragment.tabType = 0;
        // The expired to-do stays on the to-do page and comes first, ahead of the later one.
        assertEquals(List.of("交房租", "写周报"), names(shown(OptBit.BIT_TODO_ALL)));
        fragments.TodoFragment.tabType = 1;
        assertEquals(List.of("订机票"), names(shown(OptBit.BIT_COMPLETE_ALL)));
        List<FolderNode<CategoryEntity, TodoEntity>> expired =
                result(c -> CategoryManager.getInstance().getCategoriesWithTodos(OptBit.BIT_EXPIRED_CUR_WEEK, 0, c));
        assertEquals(List.of("交房租"), names(workNode(expired)));
    }

    @Test
    public void thePreviousWeekPageListsOnlyLastWeeksDoneToDos() {
        // Weeks run Monday to Sunday: last week's to-do ends on last Sunday, this week's on Monday.
        Calendar monday = Calendar.getInstance();
        // Calendar numbers Sunday 1 to Saturday 7, so (day + 5) % 7 is the number of days back to
        // Monday: Monday gives 0, Wednesday (4) gives 2, and Sunday (1) gives 6.
        monday.add(Calendar.DATE, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // Noon keeps both dates clear of the midnight boundaries between weeks.
        monday.set(Calendar.HOUR_OF_DAY, 12);
        Calendar lastSunday = (Calendar) monday.clone();
        lastSunday.add(Calendar.DATE, -1);
        TodoEntity lastWeek = save("写周报", lastSunday.getTimeInMillis() / 1000, 1);
        TodoEntity thisWeek = save("订机票", monday.getTimeInMillis() / 1000, 1);

        fragments.TodoFragment.tabType = 1;
        assertEquals(List.of("写周报"), names(shown(OptBit.BIT_COMPLETE_PRE_WEEK)));
        // With false, the filter accepts last Sunday's to-do and rejects this Monday's.
        assertTrue(TodoFilter.isInCurrentDay(lastWeek, false));
        assertFalse(TodoFilter.isInCurrentDay(thisWeek, false));
    }

    @Test
    public void aUserWithNoCategoriesGetsAnEmptyList() {
        // Signs in a second user who never creates a category; the call yields an empty list
        // rather than null.
        Stores.signIn(22);
        CategoryManager.getInstance().init();
        List<FolderNode<CategoryEntity, TodoEntity>> nodes =
                result(c -> CategoryManager.getInstance().getCategoriesWithTodos(OptBit.BIT_TODO_ALL, 0, c));
        assertEquals(0, nodes.size());
    }

    private FolderNode<CategoryEntity, TodoEntity> shown(OptBit optBit) {
        // Loading is asynchronous, so the test waits until the work row shows up in the adapter
        // before reading it.
        TodoFragment page = Pages.show(TodoFragment.newInstance(optBit));
        Pages.await(() -> workNode(page.adapter.getData()) != null);
        return workNode(page.adapter.getData());
    }

    @SuppressWarnings("unchecked")
    private FolderNode<CategoryEntity, TodoEntity> workNode(List<?> rows) {
        for (Object row : rows) {
            if (row instanceof FolderNode && ((FolderNode<CategoryEntity, TodoEntity>) row).getDirectory().getId().equals(work.getId())) {
                return (FolderNode<CategoryEntity, TodoEntity>) row;
            }
        }
        return null;
    }

    private static List<String> names(FolderNode<CategoryEntity, TodoEntity> node) {
        List<String> names = new ArrayList<>();
        // Names are kept in the node's file order, so the assertions also check ordering; a null
        // node throws here.
        for (TodoEntity todo : node.getFileList()) {
            names.add(todo.getName());
        }
        return names;
    }

    private TodoEntity save(String name, long endSeconds, int completion) {
        TodoEntity todo = new TodoEntity();
        // The id is the name, so names must be unique within a test.
        todo.setId(name);
        todo.setName(name);
        todo.setParentId(work.getId());
        todo.setDelParentId("");
        todo.setNoticeTime(-1);
        // Start and end are the same instant; notice time -1 as set here.
        todo.setStartTime(endSeconds);
        todo.setEndTime(endSeconds);
        todo.setCompletion(completion);
        todo.refreshCreateTime();
        // Blocks until the save finishes; the error callback does nothing.
        Stores.<Long>result(c -> TodoManager.getInstance().saveTodo(todo, c, e -> { }));
        return todo;
    }
}
