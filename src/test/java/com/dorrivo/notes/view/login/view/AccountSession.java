/*
 * Shared fixture for the login-area tests. It starts a BackendServer, points RetrofitClient at its
 * base URL and rebuilds Retrofit; stop logs the device out and stops the server. await is the
 * single wait loop, advancing the Robolectric main looper and real time together. The other waits
 * (toast text, a started activity, an SMS code, a finished login) are built on it. Accounts are
 * created on the server through Shell.register, and signIn also logs them in on the device through
 * UserManager.
 */
package com.dorrivo.notes.view.login.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;

import app.auth.ThirdLoginHolder;
import app.network.RetrofitClient;

import backend.BackendServer;

import com.dorrivo.notes.R;
import com.dorrivo.notes.Shell;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.evmedor.retrofit.bean.res.UserInfo;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server, accounts on it, and waits for the account screens' tests. */
public final class AccountSession {
    public static final String PASSWORD = "abc12345";

    public final BackendServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    public AccountSession() throws Exception {
        // The app-wide tap guards outlive a test, while the test clock starts over.
        Shell.freshGuards();
        server = new BackendServer(0).start();
        // BASE_URL must be set before initRetrofit so that the rebuilt client targets this server.
        RetrofitClient.BASE_URL = server.getBaseUrl();
        RetrofitClient.getInstance().initRetrofit();
    }

    public void stop() {
        UserManager.logout();
        server.stop();
    }

    /** A mobile number no other test uses. */
    public static String newMobile() {
        // Ten million plus 0..89,999,998 gives eight digits, so the number has eleven; for
        // example, 0.5 gives 44,999,999 + 10,000,000 and "13954999999".
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    /** Runs the main looper (its clock in step with the real one) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Each round idles 10 ms of looper time and sleeps 10 ms of real time, so background
        // network and database work can finish. The assertion fails on round 6000, after at least
        // a minute, and its message shows the latest toast.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out; last toast: " + toast(), i < 6000);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast (ToastUtil shows its own layout), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // The app's own toast layout has a customToast TextView; when it is absent, the plain
        // toast text from ShadowToast is used.
        TextView text = view == null ? null : view.findViewById(R.id.customToast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public void awaitToast(int resId) {
        String expected = app.getString(resId);
        await(() -> expected.equals(toast()));
    }

    /** Waits until the app starts an activity of this type (other starts are passed over). */
    public Intent awaitStarted(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next;
            // Each poll drains the started-activity queue, so intents ahead of the wanted one are
            // consumed and no later call sees them.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Intents without a component are skipped.
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** Waits for the SMS code the server sent to this number. */
    public String awaitCode(String mobile) {
        String[] code = new String[1];
        // The assignment inside the condition keeps the code from the poll on which it first
        // appears.
        await(() -> (code[0] = server.smsCode(mobile)) != null);
        return code[0];
    }

    /** An account on the server with PASSWORD, not signed in on the device. */
    public UserInfo register(String mobile) {
        return Shell.register(server, mobile);
    }

    /** Registers an account and signs it in on the device. */
    public UserInfo signIn(String mobile) {
        UserInfo user = register(mobile);
        MutableLiveData<ThirdLoginHolder> result = new MutableLiveData<>();
        // The result is posted once login ends; the wait accepts any value, so a failed login is
        // not caught here.
        UserManager.login(1, user, result);
        await(() -> result.getValue() != null);
        return user;
    }
}
