/*
 * Exercises the note, clock, bill item and template stores of a signed-in user, plus the shared
 * icon and category tables, through the same manager singletons the app calls. Store calls report
 * through a callback, so each is wrapped in result, which hands the call its callback c and
 * returns what the call reports. Calls that take a latch are waited on with Stores.await. The sync
 * tests check that a local write carries a high usn and is listed for pushing until the push is
 * applied, after which it leaves that list.
 */
package app.repository;

import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.AppState;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillIconEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockIconEntity;
import com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TemplateEntity;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.res.BillIcon;
import net.evmedor.retrofit.bean.res.ClockIcon;
import net.evmedor.retrofit.bean.res.ClockTemplateCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The note, clock and bill stores of a signed-in user and the shared base data, through the managers the app uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class StoresTest {

    @Before
    public void setUp() {
        // AppState fields are static and outlive a test, so the counters that feed the marked usn
        // are reset before each one, and then user 7 is signed in.
        AppState.currentUsn = 0;
        AppState.pendingTodoCount = 0;
        AppState.todoCountLimit = 0;
        AppState.clockCountLimit = 0;
        AppState.syncRetryCount = 0;
        Stores.signIn(7);
    }

    @After
    public void tearDown() {
        // Signing out closes the stores that setUp opened, so one test's rows don't reach the
        // next.
        Stores.signOut();
    }

    @Test
    public void noteIsSavedReadUpdatedAndDeleted() {
        NoteManager notes = NoteManager.getInstance();
        NoteEntity note = note("n1", "shopping");
        // saveNote takes a result callback and an error callback; the error callback is a no-op
        // here.
        Long row = result(c -> notes.saveNote(note, c, e -> { }));
        assertTrue(row > 0);
        List<NoteEntity> found = result(c -> notes.fetchNotesByParent("n1", c));
        assertEquals("shopping", found.get(0).getTitle());

        note.setTitle("groceries");
        Integer updated = result(c -> notes.updateNoteAndNotify(note, c));
        assertEquals(1, updated.intValue());
        found = result(c -> notes.fetchNotesByParent("n1", c));
        assertEquals("groceries", found.get(0).getTitle());
        // The content was never changed, so this checks that a title update keeps the other
        // columns.
        assertEquals("<p>milk</p>", found.get(0).getContent());

        Integer deleted = result(c -> notes.deleteNotesByIds(Collections.singletonList("n1"), c));
        assertEquals(1, deleted.intValue());
        found = result(c -> notes.fetchNotesByParent("n1", c));
        // After deletion, the same lookup returns an empty list rather than null.
        assertTrue(found.isEmpty());
    }

    @Test
    public void savedNoteIsPushedUntilTheServerUsnIsAppliedToIt() {
        NoteManager notes = NoteManager.getInstance();
        AppState.currentUsn = 40;
        AppState.pendingTodoCount = 40;
        NoteEntity note = note("n2", "draft");
        Long row = result(c -> notes.saveNote(note, c, e -> { }));
        List<NoteEntity> toPush = result(c -> notes.fetchDeletedNotes(c));
        assertEquals(1, toPush.size());
        // With currentUsn and pendingTodoCount both at 40, the unsent note carries usn 1040, 1000
        // above the counter, and is the one row listed for pushing.
        assertEquals(1040, toPush.get(0).getUsn());

        // the server took the push and moved the note module to usn 41
        AppState.currentUsn = 41;
        CountDownLatch applied = new CountDownLatch(1);
        // The pushed note is applied in the background and the latch is counted down when done, so
        // the test waits on it before checking.
        notes.buildNotePushUpdates(Collections.singletonList(note.toNote()), applied);
        Stores.await(applied);
        AppState.pendingTodoCount = 41;

        toPush = result(c -> notes.fetchDeletedNotes(c));
        assertTrue(toPush.isEmpty());
        List<NoteEntity> found = result(c -> notes.fetchNotesByParent("n2", c));
        // Once applied, the note holds the server's usn 41 and has dropped out of the push list.
        assertEquals(41, found.get(0).getUsn());
    }

    @Test
    public void clockIsInsertedReadUpdatedAndDeleted() {
        ClockManager clocks = ClockManager.getInstance();
        ClockEntity clock = clock("c1", "run");
        Long row = result(c -> clocks.insertClock(clock, c));
        assertTrue(row > 0);
        List<ClockEntity> found = result(c -> clocks.loadClocksInRangeById("c1", c));
        assertEquals("run", found.get(0).getTitle());

        clock.setTitle("swim");
        Integer updated = result(c -> clocks.updateClock(clock, c));
        assertEquals(1, updated.intValue());
        found = result(c -> clocks.loadClocksInRangeById("c1", c));
        assertEquals("swim", found.get(0).getTitle());

        Integer deleted = result(c -> clocks.deleteClock(clock, c));
        assertEquals(1, deleted.intValue());
        found = result(c -> clocks.loadClocksInRangeById("c1", c));
        assertTrue(found.isEmpty());
    }

    @Test
    public void changedClockIsPushedUntilThePushIsApplied() {
        ClockManager clocks = ClockManager.getInstance();
        AppState.todoCountLimit = 5;
        ClockEntity clock = clock("c2", "read");
        Long row = result(c -> clocks.insertClock(clock, c));
        // The update right after the insert makes the usn check cover a changed clock, not only a
        // new one.
        Integer updated = result(c -> clocks.updateClock(clock, c));
        List<ClockEntity> toPush = result(c -> clocks.loadAllClocks(c));
        assertEquals(1005, toPush.get(0).getUsn());

        CountDownLatch applied = new CountDownLatch(1);
        clocks.upsertClocksReturnIds(Collections.singletonList(clock.toClock()), applied);
        Stores.await(applied);
        toPush = result(c -> clocks.loadAllClocks(c));
        assertTrue(toPush.isEmpty());
    }

    @Test
    public void billItemIsInsertedReadUpdatedAndDeleted() {
        BillItemRepository bills = BillItemRepository.getInstance();
        BillItemEntity item = billItem("b1", 1250);
        Long row = result(c -> bills.insertItem(item, c));
        assertTrue(row > 0);
        List<BillItemEntity> found = result(c -> bills.loadItemsByBook("book1", c));
        assertEquals(1250, found.get(0).getMoney());

        item.setMoney(1300);
        Integer updated = result(c -> bills.updateItem(item, c));
        assertEquals(1, updated.intValue());
        found = result(c -> bills.loadItemsByBook("book1", c));
        assertEquals(1300, found.get(0).getMoney());
        assertEquals("lunch", found.get(0).getRemark());

        Integer deleted = result(c -> bills.deleteItem(item, c));
        assertEquals(1, deleted.intValue());
        found = result(c -> bills.loadItemsByBook("book1", c));
        assertTrue(found.isEmpty());
    }

    @Test
    public void billItemIsUnsyncedUntilThePushIsApplied() {
        BillItemRepository bills = BillItemRepository.getInstance();
        AppState.clockCountLimit = 20;
        BillItemEntity item = billItem("b2", 800);
        Long row = result(c -> bills.insertItem(item, c));
        List<BillItemEntity> unsynced = result(c -> bills.loadUnsyncedItems(c));
        // With clockCountLimit at 20, the unsynced item carries usn 1020, the same 1000 offset
        // seen for notes and clocks.
        assertEquals(1020, unsynced.get(0).getUsn());

        CountDownLatch applied = new CountDownLatch(1);
        // Passing the item's server form applies the push; after the latch, the item is no longer
        // listed as unsynced.
        bills.saveBillItemsAndGetIds(Collections.singletonList(item.toItem()), applied);
        Stores.await(applied);
        unsynced = result(c -> bills.loadUnsyncedItems(c));
        assertTrue(unsynced.isEmpty());
    }

    @Test
    public void templateChangesArePushedAndADeletionTravelsBeforeItIsDropped() {
        TagManager templates = TagManager.getInstance();
        Long row = result(c -> templates.createTemplate("weekly", "<p>plan</p>", null, null, c));
        List<TemplateEntity> toPush = result(c -> templates.getAllTemplates(c));
        assertEquals(1, toPush.size());
        // The one pending row is the template just created, and its server form is pushed back to
        // mark it applied.
        TemplateEntity template = toPush.get(0);

        CountDownLatch pushed = new CountDownLatch(1);
        templates.updateTemplates(Collections.singletonList(template.toTemplate()), pushed);
        Stores.await(pushed);
        toPush = result(c -> templates.getAllTemplates(c));
        assertTrue(toPush.isEmpty());

        // Deleting hides the template from load but keeps it pending with deleted set to 1, so the
        // deletion itself can still be pushed. Only once that push is applied does the row leave
        // the pending list.
        Integer deleted = result(c -> templates.delete(template, c));
        List<TemplateEntity> shown = result(c -> templates.load(c));
        assertTrue(shown.isEmpty());
        toPush = result(c -> templates.getAllTemplates(c));
        assertEquals(1, toPush.get(0).getDeleted());

        CountDownLatch deletionPushed = new CountDownLatch(1);
        templates.updateTemplates(Collections.singletonList(toPush.get(0).toTemplate()), deletionPushed);
        Stores.await(deletionPushed);
        toPush = result(c -> templates.getAllTemplates(c));
        assertTrue(toPush.isEmpty());
    }

    @Test
    public void baseDataLandsInTheSharedIconAndCategoryTables() {
        ClockIcon icon = new ClockIcon();
        icon.setId(3);
        icon.setCategory_id(1);
        icon.setPath("icons/3.png");
        icon.setWeight(5);
        CountDownLatch iconsSaved = new CountDownLatch(1);
        // Clock icons and template categories report completion through a latch, while saveIcons
        // below takes none.
        ClockIconRepository.getInstance().refreshIcons(Collections.singletonList(icon), iconsSaved);
        Stores.await(iconsSaved);
        ClockTemplateCategory category = new ClockTemplateCategory();
        category.setId(2);
        category.setName("运动");
        CountDownLatch categoriesSaved = new CountDownLatch(1);
        ClockTemplateCategoryRepository.getInstance().syncTemplateCategories(Collections.singletonList(category), categoriesSaved);
        Stores.await(categoriesSaved);
        // BillIcon is built from JSON with Gson rather than through setters.
        BillIcon billIcon = new Gson().fromJson("{\"id\":9,\"path\":\"bill/9.png\",\"weight\":1}", BillIcon.class);
        BillIconRepository.getInstance().saveIcons(Collections.singletonList(billIcon));

        List<ClockIconEntity> icons = result(c -> ClockIconRepository.getInstance().loadAll(c));
        assertEquals(1, icons.size());
        assertEquals("icons/3.png", icons.get(0).getPath());
        List<ClockTemplateCategoryEntity> categories = result(c -> ClockTemplateCategoryRepository.getInstance().loadTemplateCategories(c));
        assertEquals(1, categories.size());
        assertEquals("运动", categories.get(0).getName());
        // saveIcons reports nothing back, so the table is read until the write shows
        long end = System.currentTimeMillis() + 60_000;
        List<BillIconEntity> billIcons;
        do {
            billIcons = result(c -> BillIconRepository.getInstance().loadAll(c));
        } while (billIcons.isEmpty() && System.currentTimeMillis() < end);
        assertEquals("bill/9.png", billIcons.get(0).getPath());
    }

    /**
     * Every note gets the same content, which the update test checks is kept after a title change.
     */
    private static NoteEntity note(String id, String title) {
        NoteEntity note = new NoteEntity();
        note.setId(id);
        note.setTitle(title);
        note.setContent("<p>milk</p>");
        note.setParentId("00000000000000000000000000000001");
        note.refreshCreateTime();
        return note;
    }

    private static ClockEntity clock(String id, String title) {
        ClockEntity clock = new ClockEntity();
        clock.setId(id);
        clock.setTitle(title);
        clock.setRepeats(1);
        clock.setClockInStartTime("2999-01-01");
        clock.setClockInEndTime("");
        clock.setCreateTime("2024-05-01 08:00:00");
        return clock;
    }

    /**
     * All items belong to book1, the book that loadItemsByBook queries, and carry the remark that
     * the update test checks survives a money change.
     */
    private static BillItemEntity billItem(String id, long money) {
        BillItemEntity item = new BillItemEntity();
        item.setId(id);
        item.setBillBookId("book1");
        item.setBillCategoryId("food");
        item.setMoney(money);
        item.setRemark("lunch");
        item.setRecordTime("2024-05-01 12:30:00");
        return item;
    }
}
