/*
 * Robolectric tests run on a 360x720dp xhdpi screen with native graphics. A Shell signs in before
 * each test and is stopped after it. Each test opens one screen in the state that brings up a
 * label or icon, then passes those views to OnScreen.assertShown.
 */
package screens;

import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.accounting.view.CreateAccountingActivity;
import com.dorrivo.notes.view.create.view.HistoryNoteActivity;
import com.dorrivo.notes.view.login.view.DataUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Labels and icons that only the layout gives a word or a picture: the note history, the empty list and the failed data update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelsShownTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        // The random suffix from 100 to 998 gives each run a different sign-in value.
        shell.signIn("13700137" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    @Test
    public void noteHistoryShowsTheUpgradeLineToAUserWithoutVip() {
        NoteEntity note = Shell.note("工作", "周报");
        // The history screen is opened for this note through its noteId extra.
        Intent open = new Intent(app, HistoryNoteActivity.class).putExtra("noteId", note.getId());
        HistoryNoteActivity history = Robolectric.buildActivity(HistoryNoteActivity.class, open).setup().visible().get();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(history.binding.info, history.binding.infoIcon);
    }

    @Test
    public void aLedgerWithoutIncomeCategoriesSaysItHasNoData() {
        BillBookEntity home = book("b1", "家庭");
        // This single category is the only one the ledger holds.
        category(home, "c1", "餐饮", true);
        Intent open = new Intent(app, CreateAccountingActivity.class).putExtra("billBookId", home.getId());
        CreateAccountingActivity screen = Robolectric.buildActivity(CreateAccountingActivity.class, open).setup().visible().get();
        // The first tab's categories are awaited before the test switches to the second tab.
        Shell.await(() -> screen.categoryAdapter.getItemCount() > 0);
        screen.binding.toolbarRoot.tabSecond.performClick();
        // The empty-list view shows only after the tab switch has been handled, hence the wait.
        Shell.await(() -> screen.binding.noDataRoot.root.isShown());
        OnScreen.assertShown(screen.binding.noDataRoot.root.findViewById(R.id.icon), screen.binding.noDataRoot.root.findViewById(R.id.message));
    }

    @Test
    public void aFailedDataUpdateShowsItsIconAndRetry() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        // Stopping the shell's server before the screen opens makes the data update fail.
        shell.server.stop();
        DataUpdateActivity update = Robolectric.buildActivity(DataUpdateActivity.class).setup().visible().get();
        // This is called by hand to run what the activity does when its window gains focus.
        update.onWindowFocusChanged(true);
        // The failure is detected when the message text matches the sync-failed string resource.
        Shell.await(() -> update.binding.message.getText().toString().equals(update.getString(R.string.data_sync_fail)));
        OnScreen.assertShown(update.binding.message, update.binding.updateFailIcon, update.binding.retry);
    }
}
