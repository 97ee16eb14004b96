/*
 * Drives the home-screen widgets the way a launcher would: a widget is placed and sent its update
 * broadcast, the list service's factory is built and read row by row, and a row's recorded fill-in
 * intent is merged into a click template and handed back to the provider. Shell supplies the
 * signed-in account and the stored note or to-do. The factories' static pending lists are cleared
 * in setUp, so each await only passes on rows loaded by the current test's update. The create
 * widgets need no data, so their inflated buttons are clicked directly.
 */
package com.dorrivo.notes.view.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.login.view.AccountSession;
import com.dorrivo.notes.view.start.StartActivity;
import com.dorrivo.notes.view.widget.factory.RecentTodoFactory;
import com.dorrivo.notes.view.widget.service.RecentNoteService;
import com.dorrivo.notes.view.widget.service.RecentTodoService;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import app.ui2.AppManager;

import recentnote.RecentNoteFactory;

/**
 * The home-screen widgets as a launcher runs them: the provider's update, the list its
 * RemoteViewsFactory serves, a row's fill-in intent sent back to the provider, and the create buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class WidgetsTest {
    /**
     * Robolectric's application for this test, which is a SelfApplication because of the Config
     * annotation.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        // A new Shell for every test, stopped again in tearDown.
        shell = new Shell();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        AppManager.notifyEnabled = false;
        // Nulled so the awaits below cannot pass on a list that an earlier test left behind.
        RecentNoteFactory.pendingNotes = null;
        RecentTodoFactory.pendingTodos = null;
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    /** A widget placed on the home screen, then the update broadcast the system sends it. */
    private AppWidgetProvider place(Class<? extends AppWidgetProvider> type, int layout) {
        int id = widgets.createWidget(type, layout);
        AppWidgetProvider provider = widgets.getAppWidgetProviderFor(id);
        // The update goes through onReceive, so the provider's own broadcast dispatch handles it,
        // with the single new id as the only entry in EXTRA_APPWIDGET_IDS.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        return provider;
    }

    /** The rows the widget's list service serves. */
    private static RemoteViewsService.RemoteViewsFactory rows(Class<? extends RemoteViewsService> service) {
        // Robolectric creates the service, and the factory is asked for with an explicit intent
        // naming that service.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(service)
                .onGetViewFactory(new Intent(RuntimeEnvironment.getApplication(), service));
        // The host's call order: onCreate, then onDataSetChanged, and only then getCount and
        // getViewAt.
        factory.onCreate();
        factory.onDataSetChanged();
        return factory;
    }

    /** The fill-in intent set on a row's view, merged into the list's click template as the host does. */
    private Intent click(Class<?> widget, RemoteViews row, int viewId) {
        // The click template is explicit to the widget class and carries the action click_action;
        // the row's fill-in intent only adds to it.
        Intent clicked = new Intent(app, widget).setAction("click_action");
        // The row's actions sit in a private RemoteViews list, so reflection is used to find the
        // SetOnClickResponse recorded for the given view id.
        for (Object action : (List<?>) ReflectionHelpers.getField(row, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")
                    && (int) ReflectionHelpers.getField(action, "mViewId") == viewId) {
                // With flags 0, fillIn keeps the template's action and component, since both are
                // already set, and merges in the row's extras, which identify the clicked item.
                clicked.fillIn(ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent"), 0);
                return clicked;
            }
        }
        // Fails with the view id when the row has no click response on that view, for example when
        // the wrong id is passed.
        throw new AssertionError("no click on view " + viewId);
    }

    private View apply(RemoteViews views) {
        // Inflating the row into a real view is the only way to read the text it sets; the
        // FrameLayout is just the parent for layout params.
        return views.apply(app, new FrameLayout(app));
    }

    @Test
    public void recentNotesListTodaysNoteAndARowOpensIt() {
        shell.signIn(AccountSession.newMobile());
        NoteEntity note = Shell.note("工作", "周报");

        AppWidgetProvider provider = place(RecentNoteBigWidget.class, R.layout.widget_recent_note);
        // The update loads the rows asynchronously, so the test polls until the factory's static
        // list holds them.
        Shell.await(() -> RecentNoteFactory.pendingNotes != null && !RecentNoteFactory.pendingNotes.isEmpty());
        RemoteViewsService.RemoteViewsFactory factory = rows(RecentNoteService.class);
        // One row only, the note made above, so it is row 0.
        assertEquals(1, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        assertEquals("周报", ((TextView) apply(row).findViewById(R.id.tv_content)).getText().toString());

        // The click on the row's root view is expected to put the note in CreateVM.sharedNote and
        // start StartActivity for a detail view.
        provider.onReceive(app, click(RecentNoteBigWidget.class, row, R.id.rl_root));

        assertEquals(note.getId(), CreateVM.sharedNote.getId());
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(StartActivity.PURPOSE_DETAIL, start.getStringExtra(StartActivity.START_PURPOSE));
        // TYPE_KEY is false for a note; the to-do test below expects true.
        assertFalse(start.getBooleanExtra(StartActivity.TYPE_KEY, true));
    }

    @Test
    public void recentToDosListTodaysToDoAndItsCheckFinishesIt() {
        shell.signIn(AccountSession.newMobile());
        TodoEntity todo = Shell.todoForToday("家务", "倒垃圾");

        AppWidgetProvider provider = place(RecentTodoSmallWidget.class, R.layout.widget_recent_todo);
        // As in the notes test, the test waits for the asynchronous load before building the
        // factory.
        Shell.await(() -> RecentTodoFactory.pendingTodos != null && !RecentTodoFactory.pendingTodos.isEmpty());
        RemoteViewsService.RemoteViewsFactory factory = rows(RecentTodoService.class);
        assertEquals(1, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        assertEquals("倒垃圾", ((TextView) apply(row).findViewById(R.id.tv_content)).getText().toString());

        // The check icon of the row is clicked; completing the to-do is written to storage
        // asynchronously, so the stored completion is polled until it reads 1.
        provider.onReceive(app, click(RecentTodoSmallWidget.class, row, R.id.iv_todo));

        Shell.await(() -> {
            List<TodoEntity> stored = Shell.call(done -> TodoManager.getInstance().getTodoById(todo.getId(), done));
            return stored.get(0).getCompletion() == 1;
        });

        // The same row's root view opens the detail of the to-do, so TYPE_KEY is expected to be
        // true here.
        provider.onReceive(app, click(RecentTodoSmallWidget.class, row, R.id.rl_root));
        assertEquals(todo.getId(), CreateVM.sharedTodo.getId());
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.PURPOSE_DETAIL, start.getStringExtra(StartActivity.START_PURPOSE));
        assertTrue(start.getBooleanExtra(StartActivity.TYPE_KEY, false));
    }

    @Test
    public void theCreateWidgetsOpenANewNoteOrToDo() {
        // No update broadcast is sent for these two; the test only clicks the views that
        // createWidget inflated.
        int note = widgets.createWidget(CreateNoteWidget.class, R.layout.widget_create_note);
        int todo = widgets.createWidget(CreateTodoWidget.class, R.layout.widget_create_plan);

        widgets.getViewFor(note).findViewById(R.id.iv_build_note).performClick();
        // Each started intent is read straight after its click, so the two intents cannot be
        // confused.
        Intent newNote = shadowOf(app).getNextStartedActivity();
        widgets.getViewFor(todo).findViewById(R.id.iv_build_plan).performClick();
        Intent newTodo = shadowOf(app).getNextStartedActivity();

        assertEquals(StartActivity.PURPOSE_CREATE, newNote.getStringExtra(StartActivity.START_PURPOSE));
        assertFalse(newNote.getBooleanExtra(StartActivity.TYPE_KEY, true));
        assertEquals(StartActivity.PURPOSE_CREATE, newTodo.getStringExtra(StartActivity.START_PURPOSE));
        assertTrue(newTodo.getBooleanExtra(StartActivity.TYPE_KEY, false));
    }
}
