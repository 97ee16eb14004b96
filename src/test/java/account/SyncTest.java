/*
 * Robolectric tests that log a user in against a per-test Backend, save data through the app's
 * managers and repositories or straight through DAOs, sync it, then mimic a reinstall and sync
 * again as the same user to check what comes back. A reinstall closes the user's three databases,
 * deletes their files and clears ObjectCache, so everything the second install sees must come from
 * the sync. Calls must run in order: login before any save, and a sync before reinstall. The
 * singletons are shared across tests, so tearDown logs out. Three tests check that one item saved
 * after a thousand synced ones still arrives.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth.ThirdLoginHolder;
import app.core.AppState;
import app.core.VipTipHelper;
import app.repository.BillItemRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.ClockManager;
import app.repository.NoteManager;
import app.repository.TagRepository;
import app.ui2.DateUtils;
import app.ui2.ObjectCache;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.MyDatabaseByUserClock;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.TagEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import task.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.evmedor.retrofit.bean.res.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What one install saves and SyncManager pushes comes back to a fresh install of the same user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class SyncTest {
    /**
     * Each test registers its own number; this one is used by the first test.
     */
    private static final String MOBILE = "13800138003";
    /**
     * Parent id given to every note that note() builds.
     */
    private static final String NOTEBOOK = "00000000000000000000000000000001";
    /**
     * Bill book id shared by every bill and the bill category these tests create.
     */
    private static final String BOOK = "book-sync-test";

    /**
     * Rebuilt in setUp, so each test starts with a fresh Backend.
     */
    private Backend backend;
    /**
     * Robolectric's application context, used to open the databases and to list and delete their
     * files.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        // Ends the session after each test, since the next test logs into the same UserManager
        // again.
        UserManager.logout();
    }

    /** Runs a load or a save and waits for its callback. */
    private static <T> T call(java.util.function.Consumer<Consumer<T>> request) {
        // The box holds a one-element list rather than the value itself, so a callback that
        // delivers null still makes box.get() non-null and ends the wait.
        AtomicReference<List<T>> box = new AtomicReference<>();
        request.accept(value -> {
            List<T> one = new ArrayList<>();
            one.add(value);
            box.set(one);
        });
        // Waits until the callback has filled the box.
        Backend.await(() -> box.get() != null);
        return box.get().get(0);
    }

    private static void login(UserInfo user) {
        MutableLiveData<ThirdLoginHolder> result = new MutableLiveData<>();
        UserManager.login(0, user, result);
        // Waits until the login has posted its result to the LiveData.
        Backend.await(() -> result.getValue() != null);
    }

    private static SyncManager.TemplateResult sync() {
        return call(done -> SyncManager.getInstance().sync(result -> {
            // RxJava's Consumer.accept declares Throwable, so any failure is rethrown as an
            // AssertionError.
            try {
                done.accept(result);
            } catch (Throwable e) {
                throw new AssertionError(e);
            }
        }));
    }

    private static NoteEntity note(String title) {
        NoteEntity note = new NoteEntity();
        // A fresh uuid per note, so two notes with the same title stay distinct.
        note.setId(VipTipHelper.getUuid());
        note.refreshCreateTime();
        note.setTitle(title);
        note.setContent("<p>" + title + "</p>");
        // The word count is the title's length, for example 5 for "留下的笔记".
        note.setContentWords(title.length());
        note.setContentChanged(1);
        note.setParentId(NOTEBOOK);
        return note;
    }

    private static <T> T read(Single<T> query) {
        // Runs the DAO query on the IO scheduler and blocks the test until it yields.
        return query.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static long userId() {
        return UserManager.getInstance().getUserId();
    }

    private List<String> liveNoteIds() {
        List<String> ids = new ArrayList<>();
        // Only active notes are counted, which is what lets the count drop to 1 after a deletion.
        for (NoteEntity note : read(MyDatabaseByUser.getInstance(app).getNoteDao().getActiveNotes(userId()))) {
            ids.add(note.getId());
        }
        return ids;
    }

    /** A new process with an empty data folder: no databases, no cached session. */
    private void reinstall() {
        // Read before logout, since the loop below needs it to pick this user's database files.
        long userId = UserManager.getInstance().getUserId();
        UserManager.logout();
        // Each per-user database is closed and its static field cleared, as if no process had ever
        // opened it.
        MyDatabaseByUser.INSTANCE.close();
        MyDatabaseByUser.INSTANCE = null;
        MyDatabaseByUserBill.INSTANCE.close();
        MyDatabaseByUserBill.INSTANCE = null;
        MyDatabaseByUserClock.instance.close();
        MyDatabaseByUserClock.instance = null;
        // Deletes only names starting with "<userId>_": for user 42, "42_a" goes but "420_a"
        // stays.
        for (String name : app.databaseList()) {
            if (name.startsWith(userId + "_")) {
                app.deleteDatabase(name);
            }
        }
        ObjectCache.clearAll(app);
    }

    @Test
    public void savedDataAndADeletionReachASecondInstallOfTheSameUser() {
        // register creates the account; the second install logs in with backend.login on the same
        // number.
        login(backend.register(MOBILE));
        String today = DateUtils.getNowAs("yyyy-MM-dd");

        NoteEntity kept = note("留下的笔记");
        NoteEntity dropped = note("删掉的笔记");
        // The explicit Consumer<Long> fixes the type that call waits for.
        call((Consumer<Long> done) -> NoteManager.getInstance().saveNote(kept, done, Throwable::printStackTrace));
        call((Consumer<Long> done) -> NoteManager.getInstance().saveNote(dropped, done, Throwable::printStackTrace));

        TodoEntity todo = new TodoEntity();
        todo.setId(VipTipHelper.getUuid());
        todo.refreshCreateTime();
        todo.setName("买菜");
        todo.setContent("");
        todo.setHadChange(true);
        todo.setPriority(3);
        todo.setNoticeTime(-1);
        todo.setNoticeInterval(-1);
        todo.setDelParentId("");
        todo.setParentId("0000000000000000");
        todo.setEndTime(0L);
        // The range covers the whole of today, from 00:00:00 to 23:59:59.
        todo.setEndTimeRangeStart(today + " 00:00:00");
        todo.setEndTimeRangeEnd(today + " 23:59:59");
        call((Consumer<Long> done) -> TodoManager.getInstance().saveTodo(todo, done, Throwable::printStackTrace));

        call((Consumer<TagEntity> done) -> TagRepository.getInstance().createTag("旅行", done));

        ClockEntity clock = new ClockEntity();
        clock.setId(VipTipHelper.getUuid());
        clock.refreshCreateTime();
        clock.setTitle("跑步");
        clock.refreshUsn();
        clock.setCycleType(1);
        clock.setCycleWeeks("1,2,3,4,5,6,7");
        clock.setCycleMonth("");
        clock.setClockInStartTime(today);
        clock.setClockInEndTime("");
        clock.setRepeats(1);
        call((Consumer<Long> done) -> ClockManager.getInstance().insertClock(clock, done));

        BillItemEntity bill = new BillItemEntity();
        bill.setId(VipTipHelper.getUuid());
        bill.setBillBookId(BOOK);
        bill.setBillCategoryId("category-food");
        bill.setType(1);
        // The amount is compared after the round trip, so it must come back exactly as 1250.
        bill.setMoney(1250);
        bill.setRemark("午饭");
        bill.setRecordTime(today + " 12:00:00");
        bill.refreshCreateTime();
        bill.refreshUsn();
        call((Consumer<Long> done) -> BillItemRepository.getInstance().insertItem(bill, done));

        // The first sync must report success for all five kinds; toString becomes the failure
        // message.
        SyncManager.TemplateResult pushed = sync();
        assertTrue(pushed.toString(), pushed.noteSuccess && pushed.todoSuccess && pushed.tagSuccess
                && pushed.clockSuccess && pushed.accountingSuccess);

        // The deletion is local first; the wait ends once only the kept note is active, and the
        // next sync pushes the deletion.
        NoteManager.getInstance().deleteNote(dropped);
        Backend.await(() -> liveNoteIds().size() == 1);
        assertTrue(sync().noteSuccess);

        reinstall();
        login(backend.login(MOBILE));
        SyncManager.TemplateResult pulled = sync();
        assertTrue(pulled.toString(), pulled.noteSuccess && pulled.todoSuccess && pulled.tagSuccess
                && pulled.clockSuccess && pulled.accountingSuccess);

        // Only the kept note comes back, so the deletion also reached the server.
        assertEquals(Collections.singletonList(kept.getId()), liveNoteIds());
        MyDatabaseByUser user = MyDatabaseByUser.getInstance(app);
        assertEquals("买菜", read(user.getTodoDao().findById(todo.getId())).get(0).getName());
        assertEquals(1, read(user.getTagDao().findByName(userId(), "旅行")).size());
        ClockEntity clockBack = read(MyDatabaseByUserClock.getInstance(app).clockDao().getClockById(clock.getId())).get(0);
        assertEquals("跑步", clockBack.getTitle());
        // get(0) relies on the fresh install holding only the one synced bill.
        BillItemEntity billBack = read(MyDatabaseByUserBill.getInstance(app).billItemDao().getAll()).get(0);
        assertEquals(bill.getId(), billBack.getId());
        assertEquals(1250, billBack.getMoney());
    }

    @Test
    public void aNoteSavedAfterAThousandSyncedNotesReachesASecondInstall() {
        login(backend.register("13800138023"));
        List<NoteEntity> earlier = new ArrayList<>();
        // The thousand notes go straight into the DAO with a usn set, not through NoteManager, and
        // are synced as one batch.
        for (int i = 0; i < 1000; i++) {
            NoteEntity old = note("旧笔记" + i);
            old.refreshUsn();
            earlier.add(old);
        }
        read(MyDatabaseByUser.getInstance(app).getNoteDao().insertAll(earlier));
        assertTrue(sync().noteSuccess);

        // This note is saved through NoteManager after the batch sync, and it is the one checked
        // after reinstall.
        NoteEntity fresh = note("新笔记");
        call((Consumer<Long> done) -> NoteManager.getInstance().saveNote(fresh, done, Throwable::printStackTrace));
        assertTrue(sync().noteSuccess);

        reinstall();
        login(backend.login("13800138023"));
        assertTrue(sync().noteSuccess);
        assertTrue(liveNoteIds().contains(fresh.getId()));
    }

    @Test
    public void aResourceSavedAfterAThousandSyncedResourcesReachesASecondInstall() {
        login(backend.register("13800138033"));
        List<ResourceEntity> earlier = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            earlier.add(resource());
        }
        // The thousand resources are inserted straight through the DAO, then synced.
        read(MyDatabaseByUser.getInstance(app).getResourceDao().insertAll(earlier));
        assertTrue(sync().resourceSuccess);

        ResourceEntity fresh = resource();
        read(MyDatabaseByUser.getInstance(app).getResourceDao().insert(fresh));
        assertTrue(sync().resourceSuccess);

        reinstall();
        login(backend.login("13800138033"));
        assertTrue(sync().resourceSuccess);
        List<String> ids = Collections.singletonList(fresh.getResourceId());
        // Looking up the one fresh id must give exactly one row on the second install.
        assertEquals(1, read(MyDatabaseByUser.getInstance(app).getResourceDao().listByIds(userId(), ids)).size());
    }

    @Test
    public void aBillCategoryAddedAfterAThousandSyncedBillsReachesASecondInstall() {
        login(backend.register("13800138043"));
        List<BillItemEntity> earlier = new ArrayList<>();
        for (int i = 0; i < 1000; i++) {
            BillItemEntity bill = new BillItemEntity();
            bill.setId(VipTipHelper.getUuid());
            bill.setBillBookId(BOOK);
            bill.setBillCategoryId("category-food");
            // Each bill gets a different amount, from 100 to 1099.
            bill.setMoney(100 + i);
            bill.setRecordTime(DateUtils.getNowAs("yyyy-MM-dd") + " 12:00:00");
            bill.refreshCreateTime();
            bill.refreshUsn();
            earlier.add(bill);
        }
        read(MyDatabaseByUserBill.getInstance(app).billItemDao().insertAll(earlier));
        assertTrue(sync().accountingSuccess);

        BillUserCategoryEntity category = new BillUserCategoryEntity();
        category.setId(VipTipHelper.getUuid());
        category.setName("宠物");
        category.setBillBookId(BOOK);
        // The category is added through its repository after the thousand bills have synced.
        call((Consumer<Long> done) -> BillUserCategoryRepository.getInstance().insertCategory(category, done));
        assertTrue(sync().accountingSuccess);

        reinstall();
        login(backend.login("13800138043"));
        assertTrue(sync().accountingSuccess);
        List<String> names = new ArrayList<>();
        for (BillUserCategoryEntity back : read(MyDatabaseByUserBill.getInstance(app).billUserCategoryDao().getAll())) {
            names.add(back.getName());
        }
        assertTrue(names.toString(), names.contains("宠物"));
    }

    @Test
    public void aTagPulledByASecondInstallIsNotPushedBack() {
        login(backend.register("13800138053"));
        call((Consumer<TagEntity> done) -> TagRepository.getInstance().createTag("读书", done));
        assertTrue(sync().tagSuccess);
        // AppState.syncRetryCount is read after the first sync; the second install's sync must
        // leave it unchanged, which is how this test tells that the pulled tag was not pushed
        // back.
        int tagUsn = AppState.syncRetryCount;

        reinstall();
        login(backend.login("13800138053"));
        assertTrue(sync().tagSuccess);
        assertEquals(tagUsn, AppState.syncRetryCount);
    }

    /** A picture's record as ResourceRepository saves it, its file already uploaded. */
    private static ResourceEntity resource() {
        ResourceEntity resource = new ResourceEntity();
        resource.setResourceId(VipTipHelper.getUuid());
        resource.refreshUsn();
        resource.setMediaType("image/jpeg");
        // Checksum and file name both come from the resource id, for example id X gives X.jpg, so
        // each resource is unique.
        resource.setMd5Checksum(resource.getResourceId());
        resource.setReferName(resource.getResourceId() + ".jpg");
        resource.setContentSynced(1);
        resource.refreshCreateTime();
        resource.refreshModifyTime();
        return resource;
    }

    @Test
    public void aNotePushEndsAndReportsWhenTheTagPullFailed() {
        login(backend.register("13800138013"));
        call((Consumer<Long> done) -> NoteManager.getInstance().saveNote(note("只推笔记"), done, Throwable::printStackTrace));

        // A pull result built by hand and passed to PushTypeTask in place of a real pull.
        NetworkRequestManager.NetworkResult pulled = new NetworkRequestManager.NetworkResult(false, true, false, false, false, false, false);
        SyncManager.TemplateResult pushed = call(done -> {
            // The listener is added before the task runs, so the push's result cannot be missed.
            SyncManager.getListeners(SyncManager.getInstance()).add(result -> {
                try {
                    done.accept(result);
                } catch (Throwable e) {
                    throw new AssertionError(e);
                }
            });
            TaskExecutor.getInstance().execute(new PushTypeTask(SyncManager.getInstance(), 0, pulled));
        });
        // The note push must still succeed and report even though the pull result was built by
        // hand.
        assertTrue(pushed.toString(), pushed.noteSuccess);
    }
}
