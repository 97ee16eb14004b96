/*
 * Checks the category limit on the move-to dialog from both sides. With the limit set to 2 after
 * two categories are created, choosing a new category posts a tip on the bus and opens no input
 * dialog. With the limit at 3, the input dialog opens, the keyboard shows and the name typed there
 * is stored as a category. TipListener joins AppEventBus for each test to catch the tip.
 * newCategoryChosen builds a fresh screen and adapter for every attempt, so the second try never
 * reuses the first adapter's dialogs.
 */
package app.todo;

import static app.repository.Stores.result;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import account.UserManager;

import app.repository.Stores;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import event.AppEventBus;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import todo.Pages;

/** Moving a to-do into a new category is refused once the rule's number of categories is reached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class TodoCategoryLimitTest {

    public static class TipListener {
        /**
         * The bus writes this field on the main thread and the await conditions read it. Null
         * means no tip has arrived since the last reset.
         */
        volatile String message;

        @Subscribe(tags = {@Tag("PUBLISH_SHOW_OVER_DIALOG")}, thread = EventThread.MAIN_THREAD)
        public void onTip(String message) {
            this.message = message;
        }
    }

    private final TipListener tips = new TipListener();

    @Before
    public void setUp() {
        // The user is signed in and the category manager initialised before the listener joins the
        // bus; tearDown undoes these steps in reverse order.
        Stores.signIn(23);
        CategoryManager.getInstance().init();
        AppEventBus.getInstance().register(tips);
    }

    @After
    public void tearDown() {
        AppEventBus.getInstance().unregister(tips);
        Stores.signOut();
    }

    @Test
    public void aNewCategoryIsRefusedAtTheLimitAndOfferedBelowIt() {
        Stores.<CategoryEntity>result(c -> CategoryManager.getInstance().create("家庭", c));
        Stores.<CategoryEntity>result(c -> CategoryManager.getInstance().create("工作", c));
        // The limit is lowered only after the two categories exist, so this attempt starts already
        // at the limit.
        UserManager.getInstance().normalRule.setMaxTodoCategoryQuantity(2);
        TodoListAdapter atLimit = newCategoryChosen();
        Pages.await(() -> tips.message != null);
        assertNull(atLimit.inputDialog);

        // Cleared so the check below sees only a tip posted by the second attempt, not the one
        // left over from the first.
        tips.message = null;
        UserManager.getInstance().normalRule.setMaxTodoCategoryQuantity(3);
        TodoListAdapter belowLimit = newCategoryChosen();
        Pages.await(() -> belowLimit.inputDialog != null);
        assertTrue(belowLimit.inputDialog.isShowing());
        assertNull(tips.message);
        Keyboard.await(belowLimit.inputDialog.inputView);
        belowLimit.inputDialog.inputView.setText("学习");
        belowLimit.inputDialog.submitInput();
        // The wait ends only once findByName returns a non-empty list, which is how the test shows
        // the submitted name was stored.
        Pages.await(() -> !Stores.<List<CategoryEntity>>result(c -> CategoryManager.getInstance().findByName("学习", c)).isEmpty());
    }

    /** Opens a to-do's move-to list and taps its "new category" button. */
    private static TodoListAdapter newCategoryChosen() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        TodoListAdapter adapter = new TodoListAdapter(screen, CategoryManager.OptBit.BIT_TODO_ALL);
        // The to-do exists only in memory; nothing here saves it before the move dialog opens.
        TodoEntity todo = new TodoEntity();
        todo.setId("t-move");
        todo.setParentId("0000000000000000");
        adapter.showMoveDialog(todo);
        Pages.await(() -> adapter.moveDialog.isShowing());
        adapter.moveDialog.onCancelButtonClick(null);
        return adapter;
    }
}
