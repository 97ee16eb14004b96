/*
 * Covers the notes tab against NotesSession's server, for a freshly registered account. The
 * helpers make folders and notes through NoteManager, read notes back, and render the adapter's
 * rows as text: a folder as [name] and a note as its title. awaitRows polls until the rows match
 * and reports a mismatch as an equals failure. The tests cover sort order, making a folder while
 * moving a note, the folder limit, and a note's path into the trash, back out, and to deletion.
 */
package notes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.VipTipHelper;
import app.core2.FolderNode;
import app.repository.NoteManager;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import event.AppEventBus;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import model.BottomChoiceItem;

import notes.adapter.NoteListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notes tab: the folder list with its sort, folders, the trash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class NoteListFragmentTest {
    private NotesSession session;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // The suffix runs from 100 to 998, so each test usually registers a different mobile
        // number.
        session.signIn("13900139" + (100 + (int) (Math.random() * 899)));
        MainActivity.currentTab = 2;
        // visible() attaches the window, so the fragments added later are laid out.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private <T extends Fragment> T show(T fragment) {
        // commitNow, so the fragment's views and adapter exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Creates the folder on the repository and waits for the callback with the stored entity.
     */
    private static NoteBookEntity folder(String name) {
        return NotesSession.call(done -> NoteManager.getInstance().createNotebook(name, done));
    }

    /**
     * The note's content is its title wrapped in a paragraph, its word count is the title's
     * length, and the creation time set here decides its place in the default order.
     */
    private static NoteEntity note(String title, NoteBookEntity folder, String createTime) {
        NoteEntity note = new NoteEntity();
        note.setId(VipTipHelper.getUuid());
        note.setCreateTime(createTime);
        note.setTitle(title);
        note.setContent("<p>" + title + "</p>");
        note.setContentWords(title.length());
        note.setParentId(folder.getId());
        NotesSession.<Long>call(done -> NoteManager.getInstance().saveNote(note, done, Throwable::printStackTrace));
        return note;
    }

    /**
     * Reads the note back through fetchNotesByParent with the note's own id and takes the first
     * row found.
     */
    private static NoteEntity stored(NoteEntity note) {
        List<NoteEntity> found = NotesSession.call((Consumer<List<NoteEntity>> done) ->
                NoteManager.getInstance().fetchNotesByParent(note.getId(), done));
        return found.get(0);
    }

    /** The rows as text: a folder as [name], a note as its title. */
    private static List<String> rows(NoteListAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (Object row : adapter.getData()) {
            if (row instanceof FolderNode) {
                // Any row that is not a FolderNode is cast to NoteEntity, so any other row type
                // throws.
                rows.add("[" + ((NoteBookEntity) ((FolderNode<?, ?>) row).getDirectory()).getName() + "]");
            } else {
                rows.add(((NoteEntity) row).getTitle());
            }
        }
        return rows;
    }

    private static void awaitRows(NoteListAdapter adapter, String... expected) {
        List<String> want = java.util.Arrays.asList(expected);
        try {
            // On timeout, the assertion is rerun as an equals check so the failure shows the
            // expected rows next to the actual ones; with no expected rows, it waits for an empty
            // list.
            NotesSession.await(() -> want.equals(rows(adapter)));
        } catch (AssertionError e) {
            assertEquals(want, rows(adapter));
        }
    }

    @Test
    public void notesAreListedUnderTheirFolderInTheChosenOrder() {
        NoteBookEntity work = folder("工作");
        note("alpha", work, "2024-01-01 10:00:00");
        note("beta", work, "2024-01-02 10:00:00");

        NoteListFragment list = show(NoteListFragment.newInstance());
        // Folders come first; beta (2 January) is listed before alpha (1 January), so the default
        // order is newest first.
        awaitRows(list.noteAdapter, "[默认笔记]", "[工作]", "beta", "alpha");
        assertEquals("共2篇笔记", list.binding.totalCount.getText().toString());

        // Opening the popup first, as a user would, before choosing the option with value 2 and
        // its title from sortOptions.
        list.toggleSortPopup();
        BottomChoiceItem byTitle = new BottomChoiceItem();
        byTitle.setValue(2);
        byTitle.setTitle(list.sortOptions.get(2));
        list.onSortItemSelected(byTitle);
        // With this option the notes are listed alpha before beta.
        awaitRows(list.noteAdapter, "[默认笔记]", "[工作]", "alpha", "beta");
    }

    @Test
    public void aNewFolderMadeWhileMovingANoteHoldsTheNote() {
        NoteBookEntity work = folder("工作");
        NoteEntity alpha = note("alpha", work, "2024-01-01 10:00:00");
        NoteListFragment list = show(NoteListFragment.newInstance());
        awaitRows(list.noteAdapter, "[默认笔记]", "[工作]", "alpha");

        NoteListAdapter adapter = list.noteAdapter;
        // Index 2 is alpha, after the two folder rows.
        NoteEntity row = (NoteEntity) adapter.getItem(2);
        // true asks for a new folder as the target, which opens the input dialog.
        adapter.onMoveDialogAction(row, true);
        NotesSession.await(() -> adapter.inputDialog != null);
        Keyboard.await(adapter.inputDialog.inputView);
        adapter.inputDialog.inputView.setText("生活");
        adapter.inputDialog.submitInput();

        // The new folder must appear, with alpha as the row directly under it.
        NotesSession.await(() -> rows(adapter).contains("[生活]")
                && rows(adapter).indexOf("alpha") == rows(adapter).indexOf("[生活]") + 1);
        List<NoteBookEntity> found = NotesSession.call((Consumer<List<NoteBookEntity>> done) ->
                NoteManager.getInstance().searchNotebooks("生活", done));
        // Exactly one folder by that name, so submitting did not create a duplicate.
        assertEquals(1, found.size());
        // The stored note's parent is polled until it becomes the new folder's id.
        NotesSession.await(() -> found.get(0).getId().equals(stored(alpha).getParentId()));
    }

    public static class TipListener {
        /**
         * volatile because TRAMPOLINE delivers on the posting thread, which need not be the test
         * thread that reads it.
         */
        volatile String message;

        @Subscribe(tags = {@Tag("PUBLISH_SHOW_OVER_DIALOG")}, thread = EventThread.TRAMPOLINE)
        public void onTip(String message) {
            this.message = message;
        }
    }

    @Test
    public void pastTheFolderLimitOfTheRuleNoFolderIsMade() {
        // Ten folders, f0 to f9, made before the move; the expected tip mentions 10.
        NoteBookEntity first = folder("f0");
        for (int i = 1; i < 10; i++) {
            folder("f" + i);
        }
        NoteEntity alpha = note("alpha", first, "2024-01-01 10:00:00");
        TipListener tips = new TipListener();
        AppEventBus.getInstance().register(tips);
        // An adapter without any fragment; it and the listener are unregistered from the shared
        // bus in the finally block, so neither outlives the test.
        NoteListAdapter adapter = new NoteListAdapter(host, NoteListAdapter.MODE_NORMAL);
        try {
            adapter.onMoveDialogAction(alpha, true);
            NotesSession.await(() -> tips.message != null);
            assertTrue(tips.message, tips.message.contains("10"));
            // No input dialog was opened, so no folder could be named.
            assertNull(adapter.inputDialog);
        } finally {
            adapter.unregisterBus();
            AppEventBus.getInstance().unregister(tips);
        }
    }

    @Test
    public void aNoteGoesToTheTrashComesBackAndIsThenDeletedForGood() {
        NoteBookEntity work = folder("工作");
        NoteEntity alpha = note("alpha", work, "2024-01-01 10:00:00");
        NoteListFragment list = show(NoteListFragment.newInstance());
        DustbinFragment trash = show(DustbinFragment.newInstance());
        awaitRows(list.noteAdapter, "[默认笔记]", "[工作]", "alpha");
        // the trash has made its first load, which replaces its rows, before the deletes' events add to them
        NotesSession.await(() -> trash.viewModel.notes.getValue() != null);

        // The delete menu choice, type 2 as this test uses it; restore is type 1 and permanent
        // delete type 0.
        BottomChoiceItem delete = new BottomChoiceItem();
        delete.setType(2);
        list.noteAdapter.onNoteMenuSelected((NoteEntity) list.noteAdapter.getItem(2), delete);
        list.noteAdapter.confirmDialog.sureView.performClick();
        awaitRows(list.noteAdapter, "[默认笔记]", "[工作]");
        // The deleted note must leave the list and show up in the trash, and its stored trash flag
        // must become 1.
        awaitRows(trash.noteAdapter, "alpha");
        NotesSession.await(() -> stored(alpha).getTrash() == 1);

        BottomChoiceItem restore = new BottomChoiceItem();
        restore.setType(1);
        NoteEntity trashed = (NoteEntity) trash.noteAdapter.getItem(0);
        trash.noteAdapter.onDeletedNoteMenuSelected(trashed, restore);
        // The folder choices are loaded asynchronously, so the test waits for both the listener
        // and a non-empty list.
        NotesSession.await(() -> trash.noteAdapter.folderPopup.itemSelectListener != null
                && !trash.noteAdapter.folderPopup.getChoices().isEmpty());
        BottomChoiceItem toWork = null;
        for (BottomChoiceItem choice : trash.noteAdapter.folderPopup.getChoices()) {
            // Picks the choice for the work folder; if none matches, toWork stays null.
            if (work.getId().equals(choice.getStrId())) {
                toWork = choice;
            }
        }
        trash.noteAdapter.folderPopup.itemSelectListener.onItemSelected(toWork);
        awaitRows(trash.noteAdapter);
        awaitRows(list.noteAdapter, "[默认笔记]", "[工作]", "alpha");
        // Restored means the trash flag is back to 0 and the parent is still the work folder.
        NotesSession.await(() -> stored(alpha).getTrash() == 0 && work.getId().equals(stored(alpha).getParentId()));

        list.noteAdapter.onNoteMenuSelected((NoteEntity) list.noteAdapter.getItem(2), delete);
        // the same confirm dialog, whose guard drops a second tap within its interval
        list.noteAdapter.confirmDialog.clickFilter.lastTimes.clear();
        list.noteAdapter.confirmDialog.sureView.performClick();
        awaitRows(trash.noteAdapter, "alpha");
        BottomChoiceItem forever = new BottomChoiceItem();
        forever.setType(0);
        // The permanent delete only sets the deleted flag; the row stays stored, and the list
        // keeps just its two folders.
        trash.noteAdapter.onDeletedNoteMenuSelected((NoteEntity) trash.noteAdapter.getItem(0), forever);
        trash.noteAdapter.confirmDialog.sureView.performClick();
        awaitRows(trash.noteAdapter);
        NotesSession.await(() -> stored(alpha).getDeleted() == 1);
        assertNotNull(stored(alpha));
        assertEquals(2, rows(list.noteAdapter).size());
    }
}
