/*
 * Starts a BackendServer on a free port and points the Retrofit client at it, then signs in an
 * account and waits for its first notes sync. The static helpers all poll the main looper: await
 * waits for a condition, call turns a callback into a return value, and serverNotes pulls the
 * user's notes from the server. stop undoes the static state a test leaves behind: the session,
 * the server, the screens' hand-off slots and the per-user databases.
 */
package notes.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.Toast;

import account.SyncManager;
import account.UserManager;

import api.ApiCallback;

import app.network.ApiManager;
import app.network.RetrofitClient;

import backend.BackendServer;

import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.MyDatabaseByUserClock;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.mine.vm.TemplatePreviewVM;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullNoteReq;
import net.evmedor.retrofit.bean.res.Note;
import net.evmedor.retrofit.bean.res.PullNoteRes;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server and a signed-in user, with the default notebook, for the notes tests. */
public final class NotesSession {
    /** The notebook every account has, as the first pull brings it. */
    public static final String DEFAULT_NOTEBOOK = "00000000000000000000000000000001";

    public final BackendServer server;

    public NotesSession() throws Exception {
        Shell.freshGuards();
        // Port 0 lets the system pick a free port, and getBaseUrl gives the real address.
        server = new BackendServer(0).start();
        // BASE_URL has to be set before initRetrofit, which builds the client from it.
        RetrofitClient.BASE_URL = server.getBaseUrl();
        RetrofitClient.getInstance().initRetrofit();
    }

    /** Signs out, empties the screens' hand-off slots and drops the open databases. */
    public void stop() {
        UserManager.logout();
        server.stop();
        // Cleared so that a later test cannot open a note, to-do or template left behind by this
        // one.
        CreateVM.sharedNote = null;
        CreateVM.sharedTodo = null;
        CreateVM.sharedTemplate = null;
        TemplatePreviewVM.pendingTemplate = null;
        // Each database is closed and its static field nulled, so no open handle outlives the
        // test.
        if (MyDatabaseByUser.INSTANCE != null) {
            MyDatabaseByUser.INSTANCE.close();
            MyDatabaseByUser.INSTANCE = null;
        }
        if (MyDatabaseByUserBill.INSTANCE != null) {
            MyDatabaseByUserBill.INSTANCE.close();
            MyDatabaseByUserBill.INSTANCE = null;
        }
        if (MyDatabaseByUserClock.instance != null) {
            MyDatabaseByUserClock.instance.close();
            MyDatabaseByUserClock.instance = null;
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Counted in real sleeps: the simulated clock stands still while the looper is idle.
        int left = 6000;
        // Each pass drains the main looper and then sleeps 10 ms, so the 6000 passes give a
        // timeout of about 60 s.
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            assertTrue("timed out", left-- > 0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a repository call and waits for its callback's value. */
    public static <T> T call(java.util.function.Consumer<Consumer<T>> request) {
        AtomicReference<Object[]> box = new AtomicReference<>();
        // The value is wrapped in a one-element array, so a callback that delivers null still
        // counts as done.
        request.accept(value -> box.set(new Object[]{value}));
        await(() -> box.get() != null);
        @SuppressWarnings("unchecked") T value = (T) box.get()[0];
        return value;
    }

    /**
     * Keeps the success result and marks done in onFinish, which serverNotes waits for whether or
     * not the call succeeded.
     */
    private static class Answer<T> extends ApiCallback<T> {
        ResponseResult<T> result;
        boolean done;

        @Override
        public void onSuccess(ResponseResult<T> result) {
            this.result = result;
        }

        @Override
        public void onFinish() {
            done = true;
        }
    }

    /** The text of the last toast, plain or in the app's own toast layout; null when none was shown. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A plain text toast may have no view, and a custom view may lack customToast; both cases
        // fall back to the shadow's recorded text.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(com.dorrivo.notes.R.id.customToast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The signed-in user's notes as the server keeps them. */
    public static List<Note> serverNotes() {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        Answer<PullNoteRes> pulled = new Answer<>();
        // Authorised with the signed-in user's access token, and an empty request.
        ApiManager.getInstance().pullNote(header, new PullNoteReq(), pulled);
        await(() -> pulled.done);
        assertNotNull(pulled.result);
        // The note list sits two data levels deep in the response.
        return pulled.result.getData().getData().getNote();
    }

    /** Registers a new account on the server and signs it in on the device. */
    public void signIn(String mobile) {
        Shell.signIn(server, mobile);
        // the notes sync's pull brings the account's default notebook
        AtomicReference<SyncManager.TemplateResult> pulled = new AtomicReference<>();
        // The sync result arrives through a callback, so the test waits until it has been set.
        SyncManager.getInstance().syncType(0, pulled::set);
        await(() -> pulled.get() != null);
    }
}
