/*
 * Signs in through AccountSession and hosts MineFragment in a plain FragmentActivity. The test
 * taps logout and then the confirm dialog's sure view, and waits until LoginActivity is started.
 * It then expects the device to treat the user as a guest and to hold no cached USER_INFO.
 */
package notes;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import account.UserManager;

import app.ui2.ObjectCache;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;
import com.dorrivo.notes.view.login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging out from the Mine tab ends the session on the server and on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class MineFragmentLogoutTest {
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        // A new session for every test, stopped in tearDown.
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void logoutSignsOutAndOpensTheLoginScreen() {
        session.signIn(AccountSession.newMobile());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        // commitNow makes the fragment's views and binding exist before they are clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        mine.binding.logout.performClick();
        mine.confirmDialog.sureView.performClick();

        // awaitStarted returns the intent that started LoginActivity, and the test sets up that
        // activity with it before checking the signed-out state.
        Robolectric.buildActivity(LoginActivity.class, session.awaitStarted(LoginActivity.class)).setup();
        assertTrue(UserManager.getInstance().isGuest());
        assertNull(ObjectCache.getObject(session.app, "USER_INFO"));
    }
}
