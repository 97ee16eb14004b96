/*
 * Robolectric tests write and edit notes in CreateActivity and check the local store, the note
 * list and sync with the server. The editor is a web page that no script runs here, so EditorPage
 * plays its part: load answers the page's start-up calls, and save answers the html, resource and
 * length requests that follow a back press. setUp signs in as a random user and makes a "工作"
 * notebook, and each check reads the notes of that folder only. Saves and syncs finish
 * asynchronously, so reads poll with NotesSession.await.
 */
package com.dorrivo.notes.view.create.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import account.SyncManager;

import app.core.VipTipHelper;
import app.repository.NoteManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.main.view.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.evmedor.retrofit.bean.res.Note;

import notes.ui.NoteListFragment;
import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Writing a note in the editor, editing it again, and the word limit of the rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class CreateActivityTest {
    /**
     * The application context used to build intents and to see activities started from it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private NotesSession session;
    /**
     * The folder every note of the tests goes into, made fresh in setUp.
     */
    private NoteBookEntity work;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // A random three-digit suffix from 100 to 998 gives the sign-in a varying account.
        session.signIn("13700137" + (100 + (int) (Math.random() * 899)));
        work = NotesSession.call(done -> NoteManager.getInstance().createNotebook("工作", done));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Opens the editor for a new note with the given title in the work folder.
     */
    private CreateActivity newNote(String title) {
        Intent intent = new Intent(app, CreateActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("mode", (byte) 0);
        intent.putExtra("isTodo", false);
        intent.putExtra(CreateActivity.DIRECTORY_ID_KEY, work.getId());
        return Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
    }

    /**
     * Searches with an empty query and keeps the notes of the given folder only; the list is a
     * fresh one, so removing from it is fine.
     */
    private static List<NoteEntity> notesIn(NoteBookEntity folder) {
        List<NoteEntity> all = NotesSession.call((Consumer<List<NoteEntity>> done) ->
                NoteManager.getInstance().searchNotes("", done));
        all.removeIf(n -> !folder.getId().equals(n.getParentId()));
        return all;
    }

    @Test
    public void aNoteWrittenInTheEditorIsSavedInItsFolderListedAndSynced() {
        MainActivity.currentTab = 2;
        ActivityController<FragmentActivity> tab = Robolectric.buildActivity(FragmentActivity.class).setup();
        NoteListFragment list = NoteListFragment.newInstance();
        tab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The list starts with two items before the new note is written.
        NotesSession.await(() -> list.noteAdapter.getItemCount() == 2);

        // The tab is paused while the editor is open, so its resume later refreshes the list.
        tab.pause();
        CreateActivity screen = newNote("购物清单");
        EditorPage page = new EditorPage(screen);
        page.load();

        // Back asks the editor for its content; page.save answers those calls as the page would.
        screen.onBackPressed();
        page.save("<p>牛奶 面包</p>", 5);

        NotesSession.await(() -> notesIn(work).size() == 1);
        NoteEntity saved = notesIn(work).get(0);
        assertEquals("购物清单", saved.getTitle());
        assertEquals("<p>牛奶 面包</p>", saved.getContent());
        NotesSession.await(screen::isFinishing);
        tab.resume();
        // After resume the list holds three items, the new note last at index 2.
        NotesSession.await(() -> list.noteAdapter.getItemCount() == 3);
        assertEquals(saved.getId(), ((NoteEntity) list.noteAdapter.getItem(2)).getId());

        // The callback cannot throw a checked error, so a failure from done is rethrown as
        // AssertionError.
        SyncManager.TemplateResult result = NotesSession.call(done -> SyncManager.getInstance().syncType(0, r -> {
            try {
                done.accept(r);
            } catch (Throwable e) {
                throw new AssertionError(e);
            }
        }));
        assertTrue(result.noteSuccess);
        Note remote = null;
        // The saved note is found on the server by id; its content and folder must match.
        for (Note note : NotesSession.serverNotes()) {
            if (saved.getId().equals(note.getId())) {
                remote = note;
            }
        }
        assertNotNull(remote);
        assertEquals("<p>牛奶 面包</p>", remote.getContent());
        assertEquals(work.getId(), remote.getParentId());
    }

    @Test
    public void anOpenedNoteIsShownInTheEditorAndItsEditIsSaved() {
        // A note saved straight into the store, to be opened in the editor.
        NoteEntity note = new NoteEntity();
        note.setId(VipTipHelper.getUuid());
        note.refreshCreateTime();
        note.setTitle("旧标题");
        note.setContent("<p>旧内容</p>");
        note.setContentWords(3);
        note.setParentId(work.getId());
        NotesSession.<Long>call(done -> NoteManager.getInstance().saveNote(note, done, Throwable::printStackTrace));

        // The note is handed to the editor through the static sharedNote before the screen is
        // opened.
        CreateVM.sharedNote = note;
        CreateActivity.openTodoCreate(app, false);
        Intent started = org.robolectric.Shadows.shadowOf((android.app.Application) app).getNextStartedActivity();
        CreateActivity screen = Robolectric.buildActivity(CreateActivity.class, started).setup().get();
        NotesSession.await(() -> "旧标题".equals(screen.binding.inputTitle.getText().toString()));
        EditorPage page = new EditorPage(screen);
        page.load();
        String shown = page.awaitCall("setSaveHtml").replace("\\\\u003d", "=");
        // The editor is given the stored html as base64 with no line breaks.
        String base64 = Base64.encodeToString("<p>旧内容</p>".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertTrue(shown, shown.contains(base64));

        screen.binding.inputTitle.setText("新标题");
        screen.onBackPressed();
        page.save("<p>新内容</p>", 3);

        // The edit updates the same note: one note, with the new title and content.
        NotesSession.await(() -> "新标题".equals(notesIn(work).get(0).getTitle()));
        assertEquals("<p>新内容</p>", notesIn(work).get(0).getContent());
        assertEquals(1, notesIn(work).size());
    }

    @Test
    public void aNotePastTheWordLimitOfTheRuleIsWarnedOfAndRefusedByTheServer() {
        CreateActivity screen = newNote("长文");
        EditorPage page = new EditorPage(screen);
        page.load();

        screen.onBackPressed();
        // 20001 words is one past the 20000 named in the warning; the note is still stored
        // locally.
        page.save("<p>很长的内容</p>", 20001);
        NotesSession.await(() -> notesIn(work).size() == 1);
        NotesSession.await(() -> NotesSession.latestToast() != null);
        assertTrue(NotesSession.latestToast(), NotesSession.latestToast().contains("20000"));

        SyncManager.TemplateResult result = NotesSession.call(done -> SyncManager.getInstance().sync(r -> {
            try {
                done.accept(r);
            } catch (Throwable e) {
                throw new AssertionError(e);
            }
        }));
        // The server refuses the over-limit note, so the sync reports a note failure.
        assertFalse(result.noteSuccess);
    }
}
