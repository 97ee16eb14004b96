/*
 * A test helper for the session tests. All instances share one BackendServer, started lazily, and
 * each constructor points RetrofitClient at it. register goes through Shell. login sends a
 * password login through ApiManager with the fixed PASSWORD, then runs the main looper until the
 * callback finishes. await runs Robolectric's main looper, which the callbacks need in order to
 * run.
 */
package account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import api.ApiCallback;

import app.network.ApiManager;
import app.network.RetrofitClient;

import backend.BackendServer;

import com.dorrivo.notes.Shell;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.LoginReq;
import net.evmedor.retrofit.bean.res.UserInfo;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import org.robolectric.shadows.ShadowLooper;

/**
 * The stand-in server for the session tests, and a wait that keeps the main looper running. One
 * server serves all of them, so that no two tests get a user with the same id and thus the same
 * per-user database files.
 */
final class Backend {
    static final String PASSWORD = "abc12345";

    private static BackendServer shared;

    final BackendServer server;

    Backend() throws Exception {
        // Locking on the class makes constructors that run at the same time start the server only
        // once.
        synchronized (Backend.class) {
            if (shared == null) {
                shared = new BackendServer(0).start();
            }
            server = shared;
        }
        // Set before initRetrofit so the client is set up against the shared server's address.
        RetrofitClient.BASE_URL = server.getBaseUrl();
        RetrofitClient.getInstance().initRetrofit();
    }

    /** Runs the main looper until the condition holds. */
    static void await(BooleanSupplier condition) {
        // A 60-second deadline, counted in nanoseconds.
        long end = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean()) {
            // Idling runs whatever was posted to the main looper, where callbacks may be
            // delivered. Without it, a condition that waits on those callbacks would not advance.
            ShadowLooper.idleMainLooper();
            // Fails the test once the deadline has passed and the condition still does not hold.
            assertTrue("timed out", System.nanoTime() < end);
            try {
                // The short sleep gives background threads time between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * done is set only in onFinish and result only in onSuccess. login waits on done and then
     * asserts that result is not null.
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

    UserInfo register(String mobile) {
        return Shell.register(server, mobile);
    }

    UserInfo login(String mobile) {
        LoginReq req = new LoginReq();
        // Every test user signs in with the same "86" area code and PASSWORD.
        req.area_code = "86";
        req.mobile = mobile;
        req.password = PASSWORD;
        Answer<UserInfoRes> login = new Answer<>();
        ApiManager.getInstance().login(req, login);
        await(() -> login.done);
        assertNotNull(login.result);
        return login.result.getData().getUserInfo();
    }
}
