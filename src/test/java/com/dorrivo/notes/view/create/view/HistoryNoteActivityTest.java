/*
 * Signs a new account in, saves a note in a new notebook and syncs it, then changes the content
 * and syncs again, so the server holds two versions of the note. It then opens HistoryNoteActivity
 * on the note's id. Its adapter must list the current content first and the earlier content
 * second. Tapping the second row must start CreateActivity in MODE_HISTORY with the earlier
 * version placed in CreateVM.sharedNote. Each sync must report success before the next step, since
 * the history list is read from the server.
 */
package com.dorrivo.notes.view.create.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import account.SyncManager;

import app.core.VipTipHelper;
import app.repository.NoteManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.create.vm.CreateVM;

import net.evmedor.retrofit.bean.res.Note;

import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The versions of a note that the server kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class HistoryNoteActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // The suffix runs from 100 to 998, because Math.random()*899 truncates to 0..898, so the
        // number always has eleven digits; for example, 0.5 gives 449 + 100 and the number
        // "13600136549".
        session.signIn("13600136" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private static void sync() {
        // Blocks until SyncManager calls back. A Throwable from handing the result on is rethrown
        // as an AssertionError, so it fails the test instead of passing unchecked.
        SyncManager.TemplateResult result = NotesSession.call(done -> SyncManager.getInstance().sync(r -> {
            try {
                done.accept(r);
            } catch (Throwable e) {
                throw new AssertionError(e);
            }
        }));
        // Only the note part of the result is checked, because the history below depends on the
        // note reaching the server.
        assertTrue(result.noteSuccess);
    }

    @Test
    public void anEarlierVersionFromTheServerIsListedAfterTheCurrentOneAndOpensReadOnly() {
        NoteBookEntity work = NotesSession.call(done -> NoteManager.getInstance().createNotebook("工作", done));
        NoteEntity note = new NoteEntity();
        note.setId(VipTipHelper.getUuid());
        note.refreshCreateTime();
        note.setTitle("周报");
        note.setContent("<p>第一稿</p>");
        // The word count matches the characters of the body text: "第一稿" has 3.
        note.setContentWords(3);
        note.setContentChanged(1);
        note.setParentId(work.getId());
        NotesSession.<Long>call(done -> NoteManager.getInstance().saveNote(note, done, Throwable::printStackTrace));
        sync();
        note.setContent("<p>第二稿</p>");
        // The changed flag is set again before the update, as before the first save, so that the
        // second sync carries the new content.
        note.setContentChanged(1);
        NotesSession.<Integer>call(done -> NoteManager.getInstance().updateNoteAndNotify(note, done));
        sync();

        Intent intent = new Intent(app, HistoryNoteActivity.class).putExtra("noteId", note.getId());
        HistoryNoteActivity screen = Robolectric.buildActivity(HistoryNoteActivity.class, intent).setup().get();
        // The history list fills in the background from the server, so the test polls until both
        // versions are present before indexing into it.
        NotesSession.await(() -> screen.historyAdapter.getItemCount() == 2);
        assertEquals("<p>第二稿</p>", screen.historyAdapter.getItem(0).getContent());
        Note earlier = screen.historyAdapter.getItem(1);
        assertEquals("<p>第一稿</p>", earlier.getContent());

        // Position 1 picks the earlier version; no view is passed.
        screen.historyAdapter.getOnItemClickListener().onClick(null, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CreateActivity.MODE_HISTORY, opened.getByteExtra("mode", (byte) 0));
        assertEquals("<p>第一稿</p>", CreateVM.sharedNote.getContent());
    }
}
