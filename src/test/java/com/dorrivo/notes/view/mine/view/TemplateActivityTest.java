package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import app.repository.TagManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.view.EditorPage;
import com.dorrivo.notes.view.create.view.RecordingWebView;
import com.dorrivo.notes.view.create.vm.CreateVM;

import io.reactivex.rxjava3.functions.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The template list, its preview, using a template and deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, shadows = RecordingWebView.class)
public class TemplateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // A random suffix from 100 to 998 gives an eleven-digit number per run; for example,
        // Math.random() of 0.5 gives 100 + 449, so 13500135549.
        session.signIn("13500135" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Creates a template with empty lists for the two list arguments; the value passed to done is
     * what call returns, so the template exists before any screen is built.
     */
    private static void template(String name, String content) {
        NotesSession.<Long>call(done -> TagManager.getInstance()
                .createTemplate(name, content, new ArrayList<>(), new ArrayList<>(), done));
    }

    private static List<TemplateEntity> stored() {
        return NotesSession.call((Consumer<List<TemplateEntity>> done) -> TagManager.getInstance().load(done));
    }

    /**
     * Opens the preview by clicking the list item through its listener and checks that the started
     * intent targets TemplatePreviewActivity. It then builds that activity from the same intent so
     * it gets the same extras.
     */
    private TemplatePreviewActivity preview(TemplateActivity list, int position) {
        list.adapter.getOnItemClickListener().onClick(null, position);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TemplatePreviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TemplatePreviewActivity.class, started).setup().get();
    }

    @Test
    public void aTemplateIsListedPreviewedAndUsedForANewItem() {
        template("晨会", "<p>议程</p>");
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        NotesSession.await(() -> list.adapter.getItemCount() == 1);
        assertEquals("晨会", list.adapter.getItem(0).getName());

        TemplatePreviewActivity shown = preview(list, 0);
        NotesSession.await(() -> "晨会".equals(shown.binding.summary.getText().toString()));

        shown.binding.use.performClick();
        shown.dialog.sureView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), started.getComponent().getClassName());
        // The mode byte must be MODE_CREATE_FROM_TEMPLATE, read as 0 if the extra is missing, and
        // the content is read from the static CreateVM.sharedTemplate.
        assertEquals(CreateActivity.MODE_CREATE_FROM_TEMPLATE, started.getByteExtra("mode", (byte) 0));
        assertEquals("<p>议程</p>", CreateVM.sharedTemplate.getContent());

        CreateActivity editor = Robolectric.buildActivity(CreateActivity.class, started).setup().get();
        NotesSession.await(() -> "晨会".equals(editor.binding.inputTitle.getText().toString()));
        EditorPage page = new EditorPage(editor);
        page.load();
        String base64 = Base64.encodeToString("<p>议程</p>".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String given = page.awaitCall("setSaveHtml").replace("\\\\u003d", "=");
        assertTrue(given, given.contains(base64));
        // Back is pressed and the page answers with the HTML through save. The new item must then
        // be found by the template's name and hold the template content.
        editor.onBackPressed();
        page.save("<p>议程</p>", 2);
        NotesSession.await(() -> !NotesSession.<List<TodoEntity>>call(done ->
                TodoManager.getInstance().searchTodos("晨会", done)).isEmpty());
        TodoEntity made = NotesSession.<List<TodoEntity>>call(done ->
                TodoManager.getInstance().searchTodos("晨会", done)).get(0);
        assertEquals("<p>议程</p>", made.getContent());
    }

    @Test
    public void aDeletedTemplateLeavesTheListAndTheDatabase() {
        template("晨会", "<p>议程</p>");
        template("周报", "<p>本周</p>");
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        NotesSession.await(() -> list.adapter.getItemCount() == 2);
        // The name at position 0 is read rather than assumed, so the test does not depend on the
        // list's order.
        String name = list.adapter.getItem(0).getName();

        TemplatePreviewActivity shown = preview(list, 0);
        NotesSession.await(() -> name.equals(shown.binding.summary.getText().toString()));
        shown.binding.delete.performClick();
        shown.dialog.sureView.performClick();

        // The removal must show in the open list and in the stored templates, and must finish the
        // preview.
        NotesSession.await(() -> list.adapter.getItemCount() == 1);
        assertTrue(!name.equals(list.adapter.getItem(0).getName()));
        NotesSession.await(() -> stored().size() == 1);
        NotesSession.await(shown::isFinishing);
    }
}
