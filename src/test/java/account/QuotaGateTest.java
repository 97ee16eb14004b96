/*
 * Robolectric tests of the word-limit quota against the shared test backend. Each server test
 * registers and logs in its own mobile number. It registers TipListener on the event bus for the
 * PUBLISH_SHOW_OVER_DIALOG tag and unregisters it in finally, so later tests see no stale
 * listener. One test checks the local limit at 20000 words. Another saves notes of 20001 and 19999
 * words, syncs, and expects the server to keep only the shorter one. The last checks VIP status
 * against its end time. tearDown logs out after each test.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import app.auth.ThirdLoginHolder;
import app.core.VipTipHelper;
import app.repository.NoteManager;
import app.ui2.DateUtils;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import event.AppEventBus;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.evmedor.retrofit.bean.res.Note;
import net.evmedor.retrofit.bean.res.UserInfo;

import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quota gates under the rules the server hands out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class QuotaGateTest {

    public static class TipListener {
        /**
         * Volatile, so a write made while the bus delivers an event is seen by the waiting test.
         */
        volatile String message;

        /**
         * Delivered on the main thread, which Backend.await runs by idling the looper.
         */
        @Subscribe(tags = {@Tag("PUBLISH_SHOW_OVER_DIALOG")}, thread = EventThread.MAIN_THREAD)
        public void onTip(String message) {
            this.message = message;
        }
    }

    @After
    public void tearDown() {
        // Logging out after each test keeps one test's user from carrying over into the next.
        UserManager.logout();
    }

    @Test
    public void pastTheNormalRulesWordLimitSavingIsRefusedWithTheVipTip() throws Exception {
        Backend backend = new Backend();
        TipListener tips = new TipListener();
        AppEventBus.getInstance().register(tips);
        try {
            MutableLiveData<ThirdLoginHolder> result = new MutableLiveData<>();
            // A different mobile number for each test gives each test its own user.
            UserManager.login(0, backend.register("13800138002"), result);
            // Waits until the rules have arrived, which shows as a word limit above zero.
            Backend.await(() -> UserManager.getInstance().getCurrentRule().getNoteContentWordLimit() > 0);

            // Exactly 20000 words is allowed. The refusal comes only at 20001.
            assertTrue(CollectQuotaManager.getInstance().checkNoteWordLimit(1, 20000));
            // No tip has been posted yet, so the tip awaited below must come from the refusal.
            assertTrue(tips.message == null);
            assertFalse(CollectQuotaManager.getInstance().checkNoteWordLimit(1, 20001));
            // The tip arrives through the bus, so the looper runs until it appears. Its text must
            // name the limit.
            Backend.await(() -> tips.message != null);
            assertTrue(tips.message, tips.message.contains("20000"));
        } finally {
            AppEventBus.getInstance().unregister(tips);
        }
    }

    @Test
    public void theServerRefusesOnlyTheNoteOverTheNormalRulesWordLimitAndTheTipShows() throws Exception {
        Backend backend = new Backend();
        TipListener tips = new TipListener();
        AppEventBus.getInstance().register(tips);
        try {
            MutableLiveData<ThirdLoginHolder> result = new MutableLiveData<>();
            UserManager.login(0, backend.register("13800138004"), result);
            // Here the test waits for login to complete, not for the rules.
            Backend.await(() -> result.getValue() != null);

            NoteEntity within = null;
            // The over-limit note is saved first and the within-limit note last, so within ends up
            // as the 19999-word note.
            for (int words : new int[]{20001, 19999}) {
                NoteEntity note = new NoteEntity();
                note.setId(VipTipHelper.getUuid());
                note.refreshCreateTime();
                note.setTitle("长文" + words);
                note.setContent("<p>长文</p>");
                note.setContentWords(words);
                note.setParentId("00000000000000000000000000000001");
                AtomicReference<Long> saved = new AtomicReference<>();
                // saved::set receives the row id. Failures are only printed, and the await then
                // times out on them.
                NoteManager.getInstance().saveNote(note, saved::set, Throwable::printStackTrace);
                Backend.await(() -> saved.get() != null);
                within = note;
            }

            AtomicReference<SyncManager.TemplateResult> pushed = new AtomicReference<>();
            // Syncs type 0, and the result reports whether the notes went through.
            SyncManager.getInstance().syncType(0, pushed::set);
            // Waits for both the sync result and the tip.
            Backend.await(() -> pushed.get() != null && tips.message != null);
            // One refused note makes noteSuccess false, even though the other note was stored.
            assertFalse(pushed.get().noteSuccess);
            assertTrue(tips.message, tips.message.contains("20000"));
            List<Note> stored = NotesSession.serverNotes();
            // Only the 19999-word note reached the server.
            assertEquals(1, stored.size());
            assertEquals(within.getId(), stored.get(0).getId());
        } finally {
            AppEventBus.getInstance().unregister(tips);
        }
    }

    @Test
    public void aVipWhoseEndTimeHasPassedIsNotVip() {
        // No backend is used here, because VIP state is judged locally from the user object.
        UserInfo user = new UserInfo();
        user.setUserId(7);
        user.setVip(1);
        // An end time one minute in the past.
        user.setVipEndTime(DateUtils.formatMillis(System.currentTimeMillis() - 60_000, "yyyy-MM-dd HH:mm:ss"));
        UserManager.getInstance().setUserInfo(user);
        assertFalse(UserManager.getInstance().isVip());
        // When the user is not VIP, the current rule is the normal rule object itself.
        assertSame(UserManager.getInstance().normalRule, UserManager.getInstance().getCurrentRule());

        // The same user object is changed in place. isVip is expected to read the new end time
        // without another setUserInfo call.
        user.setVipEndTime(DateUtils.formatMillis(System.currentTimeMillis() + 60_000, "yyyy-MM-dd HH:mm:ss"));
        assertTrue(UserManager.getInstance().isVip());
        assertSame(UserManager.getInstance().vipRule, UserManager.getInstance().getCurrentRule());
    }
}
