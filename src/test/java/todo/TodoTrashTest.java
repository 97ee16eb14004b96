package todo;

import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.core.AppState;
import app.repository.Stores;
import app.todo.TodoListAdapter;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.CategoryManager.OptBit;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.List;

import model.BottomChoiceItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A deleted to-do lands in the trash, whence it is restored in the editor to its old category or deleted for good. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class TodoTrashTest {

    @Before
    public void setUp() {
        Stores.signIn(24);
        CategoryManager.getInstance().init();
        // Static state shared across tests, so it is set before any list or page is created here.
        MainActivity.currentTab = 1;
        fragments.TodoFragment.tabType = 2;
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void theTrashRestoresInTheEditorAndDeletesForGood() {
        CategoryEntity work = Stores.result(c -> CategoryManager.getInstance().create("工作", c));
        TodoEntity todo = new TodoEntity();
        todo.setId("old-plan");
        todo.setName("旧计划");
        todo.setParentId(work.getId());
        todo.setDelParentId("");
        todo.setNoticeTime(-1);
        // Due a day from now, in seconds, so the to-do is still current when it is trashed.
        todo.setEndTime(System.currentTimeMillis() / 1000 + 86_400);
        todo.refreshCreateTime();
        Stores.<Long>result(c -> TodoManager.getInstance().saveTodo(todo, c, e -> { }));
        // A bare host that only gives the adapter its Context; it is never made visible.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TodoListAdapter list = new TodoListAdapter(screen, OptBit.BIT_TODO_ALL);
        // Choice 3 only opens a confirm dialog; the to-do is moved to the trash once the dialog's
        // confirm view is clicked.
        list.onTodoMenuSelected(todo, choice(3));
        list.confirmDialog.sureView.performClick();

        TodoDustbinFragment trash = Pages.show(TodoDustbinFragment.newInstance());
        // The trash loads in the background, so wait until it shows exactly the one trashed row.
        Pages.await(() -> trash.dustbinAdapter.getItemCount() == 1);
        TodoEntity trashed = (TodoEntity) trash.dustbinAdapter.getData().get(0);
        assertEquals("旧计划", trashed.getName());
        // delParentId now holds the category the to-do came from, which the restore step below
        // relies on.
        assertEquals(work.getId(), trashed.getDelParentId());

        // Choice 1 on a trashed row starts CreateActivity rather than restoring in place; the
        // shadow activity records the intent instead of launching it.
        trash.dustbinAdapter.onDustbinMenuSelected(trashed, choice(1));
        Intent restore = shadowOf(trash.requireActivity()).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), restore.getComponent().getClassName());
        assertTrue(restore.getBooleanExtra("isTodoReActivate", false));
        // The editor gets the very same entity through the static CreateVM.sharedTodo, not a copy
        // carried in the intent.
        assertSame(trashed, CreateVM.sharedTodo);
        AppState.defaultCategoryName = "默认待办"; // as sign-in reads it from the account's default category
        // Built from the recorded intent, so the editor sees the isTodoReActivate extra.
        CreateActivity editor = Robolectric.buildActivity(CreateActivity.class, restore).setup().visible().get();
        // The old category's name is filled in the background; once it shows, the editor's
        // parentId should also be that category's id.
        Pages.await(() -> "工作".equals(editor.binding.directory.getText().toString()));
        assertEquals(work.getId(), editor.parentId);

        // Clearing also asks for confirmation. After it is confirmed the adapter is empty at once,
        // while the database delete is waited for separately below.
        trash.binding.clear.performClick();
        trash.clearDialog.sureView.performClick();
        assertEquals(0, trash.dustbinAdapter.getItemCount());
        // getTodoById gives a list; an empty one means the row is gone for good, not just hidden
        // from the trash.
        Pages.await(() -> Stores.<List<TodoEntity>>result(c -> TodoManager.getInstance().getTodoById("old-plan", c)).isEmpty());
    }

    /**
     * Sets only the id, which is all the menu handlers used here are given.
     */
    private static BottomChoiceItem choice(int id) {
        BottomChoiceItem choice = new BottomChoiceItem();
        choice.setId(id);
        return choice;
    }
}
