/*
 * Runs one user's whole session through UserManager's static entry points, against a Backend built
 * fresh for each test. The single test registers a number and logs in. It waits for the LiveData
 * result and the per-user caches, then clears in-memory state to act as a new process. It reloads
 * the session from cache and finally logs out. Backend.await polls each condition because login,
 * rule fetching and the user-info refresh finish asynchronously. tearDown logs out after every
 * test, pass or fail, so the next test begins as a guest.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.auth.ThirdLoginHolder;
import app.ui2.ObjectCache;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.MyDatabaseByUser;

import java.util.concurrent.atomic.AtomicReference;

import net.evmedor.retrofit.bean.res.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login, restart and logout through UserManager against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class SessionTest {

    private Backend backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        UserManager.logout();
    }

    @Test
    public void loginStoresUserOpensItsDatabasesAndSurvivesRestartUntilLogout() {
        UserInfo registered = backend.register("13800138001");

        MutableLiveData<ThirdLoginHolder> result = new MutableLiveData<>();
        UserManager.login(0, registered, result);
        // The login result is posted later, so the test waits for a non-null value before reading
        // bound; otherwise it would read the initial null.
        Backend.await(() -> result.getValue() != null);
        assertTrue(result.getValue().bound);
        long userId = UserManager.getInstance().getUserId();
        assertEquals(registered.getUserId(), userId);

        // the rules come from the server and are kept per user
        Backend.await(() -> ObjectCache.getObject(app, userId + "RULE_NORMAL") != null);
        assertEquals(20000, UserManager.getInstance().getCurrentRule().getNoteContentWordLimit());

        UserManager.refreshUserInfo();
        Backend.await(() -> ObjectCache.getObject(app, "USER_INFO") != null);

        // Opening the per-user database names its file userId + "_" + DB_NAME, which the next two
        // lines check in memory and on disk.
        MyDatabaseByUser.getInstance(app);
        assertEquals(userId, MyDatabaseByUser.userId);
        assertTrue(app.getDatabasePath(userId + "_" + MyDatabaseByUser.DB_NAME).exists());

        // a new process starts with no user in memory
        UserManager.getInstance().clear();
        assertTrue(UserManager.getInstance().isGuest());
        // loadFromCache must restore the same id from the cached session; the rule limit is
        // awaited, not asserted, because it may be filled in after loadFromCache returns.
        UserManager.getInstance().loadFromCache();
        assertEquals(userId, UserManager.getInstance().getUserId());
        Backend.await(() -> UserManager.getInstance().getCurrentRule().getNoteContentWordLimit() == 20000);

        UserManager.logout();
        assertTrue(UserManager.getInstance().isGuest());
        assertNull(ObjectCache.getObject(app, "USER_INFO"));
        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        // The callback reports whether a user is signed in; after logout it must report false, and
        // reopening the database falls back to user id 0.
        UserManager.syncAfterLogin(loggedIn::set);
        Backend.await(() -> loggedIn.get() != null);
        assertFalse(loggedIn.get());
        MyDatabaseByUser.getInstance(app);
        assertEquals(0, MyDatabaseByUser.userId);
    }
}
