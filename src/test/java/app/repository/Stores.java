/*
 * Helpers shared by the repository and search tests. signIn sets a user in UserManager, drops the
 * per-user database singletons and re-initialises the managers, so they open that user's
 * databases. result and await turn the stores' asynchronous callbacks into plain return values by
 * pumping the main looper.
 */
package app.repository;

import static org.junit.Assert.assertTrue;

import account.UserManager;

import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.MyDatabaseByUserClock;
import com.dorrivo.notes.db.manager.TodoManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import net.evmedor.retrofit.bean.res.UserInfo;

import org.robolectric.shadows.ShadowLooper;

/** Signs a user in locally, binds the stores to that user's databases and waits for callbacks. */
public final class Stores {

    private Stores() {
    }

    public static void signIn(long userId) {
        Shell.freshGuards();
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        UserManager.getInstance().setUserInfo(user);
        // The per-user database singletons are cleared after the new user is set, so the init
        // calls below do not reuse a database opened for an earlier user.
        MyDatabaseByUser.INSTANCE = null;
        MyDatabaseByUserBill.INSTANCE = null;
        MyDatabaseByUserClock.instance = null;
        NoteManager.getInstance().init();
        TodoManager.getInstance().init();
        ClockManager.getInstance().initDao();
        ClockRecordRepository.getInstance().initDao();
        BillItemRepository.getInstance().initDao();
        TagManager.getInstance().initDao();
    }

    public static void signOut() {
        UserManager.getInstance().clear();
    }

    /** Starts the call and runs the main looper until its callback has a value. */
    public static <T> T result(java.util.function.Consumer<Consumer<T>> call) {
        AtomicReference<T> box = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        call.accept(value -> {
            box.set(value);
            done.countDown();
        });
        await(done);
        return box.get();
    }

    public static void await(CountDownLatch latch) {
        long end = System.currentTimeMillis() + 60_000;
        try {
            // Polls the latch every 10 ms and idles the main looper between polls so callbacks
            // posted there can run. The wait fails after 60 seconds of wall time.
            while (!latch.await(10, TimeUnit.MILLISECONDS)) {
                ShadowLooper.idleMainLooper();
                assertTrue("timed out", System.currentTimeMillis() < end);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
