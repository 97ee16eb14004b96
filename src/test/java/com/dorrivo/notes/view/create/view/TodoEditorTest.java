/*
 * Drives CreateActivity as the to-do editor for a Shell account that is signed in before each test
 * and stopped after it. openEditor goes through CreateActivity.openTodoCreate and builds the
 * activity from the intent that call started, and the editor picks up CreateVM.sharedTodo. For
 * that reason, tests that edit an existing to-do assign that field first. Each test fills the
 * form, presses back and has EditorPage supply the body html and its character count. Results are
 * then checked by polling the store through stored, since saving finishes off the test thread.
 */
package com.dorrivo.notes.view.create.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import account.SyncManager;

import app.core2.FolderNode;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.CategoryManager.OptBit;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.vm.CreateVM;

import app.repository.TagManager;

import editor.bridge.HtmlEditorTool;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import io.reactivex.rxjava3.functions.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import popup.CreateTimePopup;

/** The to-do editor: a new to-do with a time and a reminder in the default category; giving a to-do up and taking it back; saving one as a template. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class TodoEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        // Same number scheme as the history test: a suffix from 100 to 998 gives eleven digits.
        shell.signIn("13300133" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    /** The editor the to-do tab opens: on CreateVM.sharedTodo when set, else on a new to-do. */
    private CreateActivity openEditor() {
        CreateActivity.openTodoCreate(app, true);
        // Under Robolectric the start is only recorded, so the intent is taken back and the
        // activity is built from it, keeping its extras for onCreate.
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup() runs the activity up to resumed, and visible() also attaches its window, so the
        // clicks and popups that follow have views to act on.
        return Robolectric.buildActivity(CreateActivity.class, started).setup().visible().get();
    }

    /** The to-do the store finds by the call, once it matches. */
    private static TodoEntity stored(java.util.function.Consumer<Consumer<List<TodoEntity>>> find, Predicate<TodoEntity> until) {
        // Each poll runs the query again through Shell.call and keeps its first row; an empty
        // result counts as not yet. The method returns only once the predicate holds, so a caller
        // can wait for a later state of the same to-do, such as completion returning to 0.
        AtomicReference<TodoEntity> found = new AtomicReference<>();
        Shell.await(() -> {
            List<TodoEntity> todos = Shell.call(find);
            found.set(todos.isEmpty() ? null : todos.get(0));
            return found.get() != null && until.test(found.get());
        });
        return found.get();
    }

    @Test
    public void aNewToDoIsSavedWithItsTimeAndReminderInTheDefaultCategory() {
        // the sync's pull brings the default category of a new account
        AtomicReference<SyncManager.TemplateResult> pulled = new AtomicReference<>();
        // The test waits only for the callback to arrive, not for its success; a failed pull shows
        // up at the directory label assertion.
        SyncManager.getInstance().syncType(1, pulled::set);
        Shell.await(() -> pulled.get() != null);
        CreateActivity screen = openEditor();
        assertEquals("默认待办", screen.binding.directory.getText().toString());
        EditorPage page = new EditorPage(screen);
        // a new to-do's empty page asks for no saved html
        ((HtmlEditorTool) shadowOf((WebView) screen.binding.webView.getView())
                .getJavascriptInterface("NimCefWebInstance")).call("loadFinish", "", "");
        page.awaitCall("resourceHttp");
        screen.binding.inputTitle.setText("交房租");

        screen.binding.time.performClick();
        // The popup is read after the click that shows it.
        CreateTimePopup time = screen.dateDialog;
        // Lets work posted by the popup run before its controls are tapped.
        ShadowLooper.idleMainLooper();
        time.binding.singleTime.performClick();
        // A day one year ahead keeps the due time in the future on whatever date the test runs.
        LocalDate day = LocalDate.now().plusYears(1);
        time.binding.calendar.jumpDate(day.toString());
        ShadowLooper.idleMainLooper();
        time.binding.time.performClick();
        // Feeds the time picker's callback directly with year, month 1–12, day, hour and minute,
        // here 09:30 on that day.
        time.onStartTimeSelected(new int[]{day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 9, 30});
        time.binding.timeSure.performClick();
        time.binding.remind.performClick();
        // Picks item 3 of remindItemsForRate; the assertions below expect this to store noticeTime
        // 15 and noticeInterval -1.
        time.binding.remindPicker.onSelectListener.onSelect(time.binding.remindPicker, time.remindItemsForRate.get(3), 3);
        time.getContentView().findViewById(R.id.remindSure).performClick();
        time.binding.sure.performClick();

        screen.onBackPressed();
        // Going back triggers the save. The count 4 is the number of characters in "带上收据".
        page.save("<p>带上收据</p>", 4);

        TodoEntity todo = stored(done -> TodoManager.getInstance().searchTodos("交房租", done), t -> true);
        // The due time is 09:30 local time on that day, in epoch seconds, which is the unit
        // getEndTime is compared in.
        long due = day.atTime(LocalTime.of(9, 30)).atZone(ZoneId.systemDefault()).toEpochSecond();
        assertEquals(due, todo.getEndTime());
        assertEquals(15, todo.getNoticeTime());
        assertEquals(-1, todo.getNoticeInterval());
        List<FolderNode<CategoryEntity, TodoEntity>> listed = Shell.call(done ->
                CategoryManager.getInstance().getCategoriesWithTodos(OptBit.BIT_TODO_ALL, 0, done));
        // The first category listed must carry this fixed id, which the editor showed as "默认待办",
        // and must hold the new to-do.
        assertEquals("0000000000000000", listed.get(0).getDirectory().getId());
        assertTrue(listed.get(0).getFileList().stream().anyMatch(t -> todo.getId().equals(t.getId())));
    }

    /** Opens the to-do in the editor, taps give up (or reactivate) in its menu and goes back. */
    private void toggleGivenUp(TodoEntity todo) {
        // Assigned before openEditor, so the editor opens on this to-do rather than on a new one.
        CreateVM.sharedTodo = todo;
        CreateActivity screen = openEditor();
        // The test waits until the loaded title shows, so that the page and menu act on this
        // to-do.
        Shell.await(() -> todo.getName().equals(screen.binding.inputTitle.getText().toString()));
        EditorPage page = new EditorPage(screen);
        page.load();

        screen.moreButton.performClick();
        screen.moreDialog.getContentView().findViewById(R.id.secondBg).performClick();
        screen.onBackPressed();
        // Empty body with a count of 0, so only the give-up state changes.
        page.save("<p></p>", 0);
    }

    @Test
    public void aToDoGivenUpInTheEditorIsTakenBackThere() throws Exception {
        String id = Shell.todoForToday("家务", "洗车").getId();

        toggleGivenUp(stored(done -> TodoManager.getInstance().getTodoById(id, done), t -> true));
        // The query with BIT_ABANDON_ALL polls until this to-do is listed among the given-up ones.
        TodoEntity givenUp = stored(done -> TodoManager.getInstance().getTodosOrderedByPriority(OptBit.BIT_ABANDON_ALL, done),
                t -> id.equals(t.getId()));
        // Completion 2 is the state the give-up tap leaves behind.
        assertEquals(2, givenUp.getCompletion());

        Shell.freshGuards(); // the editor drops a second tap on its menu button within 800 ms
        toggleGivenUp(givenUp);
        // Waits until completion is back at 0, which is the state the second tap restores.
        stored(done -> TodoManager.getInstance().getTodoById(id, done), t -> t.getCompletion() == 0);
    }

    @Test
    public void aToDoIsSavedAsATemplateUnderTheNameTyped() throws Exception {
        // Clears the tap guards first, so the more-button tap below is not dropped by a guard left
        // over from another test.
        Shell.freshGuards();
        String id = Shell.todoForToday("家务", "洗车").getId();
        CreateVM.sharedTodo = stored(done -> TodoManager.getInstance().getTodoById(id, done), t -> true);
        CreateActivity screen = openEditor();
        Shell.await(() -> "洗车".equals(screen.binding.inputTitle.getText().toString()));
        EditorPage page = new EditorPage(screen);
        page.load();

        screen.moreButton.performClick();
        // The R.id.history row of the more menu is what leads to the name input that the template
        // takes its name from.
        screen.moreDialog.getContentView().findViewById(R.id.history).performClick();
        // The input view must be ready before the text is set and submitted.
        Keyboard.await(screen.inputDialog.inputView);
        screen.inputDialog.inputView.setText("洗车清单");
        screen.inputDialog.submitInput();
        // The template keeps the body given here: "水桶", 2 characters.
        page.save("<p>水桶</p>", 2);

        // Polls the template list until one has both the typed name and the saved html.
        Shell.await(() -> Shell.<List<TemplateEntity>>call(done -> TagManager.getInstance().load(done)).stream()
                .anyMatch(t -> "洗车清单".equals(t.getName()) && "<p>水桶</p>".equals(t.getContent())));
    }
}
