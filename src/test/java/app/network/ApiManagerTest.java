/*
 * Exercises ApiManager over real HTTP against a BackendServer that is started on a free port
 * before each test and stopped after it. Each request hands a Result callback to ApiManager. await
 * then pumps the Robolectric main looper until that callback reports finish or cancel, so
 * responses posted to the main thread are dispatched. register runs the SMS-code step and then
 * registration, and it is the starting point of every test that needs a user. That user's access
 * token is then sent in a RequestHeader.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import api.ApiCallback;

import backend.BackendServer;

import java.util.Collections;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.LoginReq;
import net.evmedor.retrofit.bean.req.PullTagsReq;
import net.evmedor.retrofit.bean.req.PushTagsReq;
import net.evmedor.retrofit.bean.req.RegisterReq;
import net.evmedor.retrofit.bean.req.SmsCodeReq;
import net.evmedor.retrofit.bean.res.PullTagsRes;
import net.evmedor.retrofit.bean.res.PushTagRes;
import net.evmedor.retrofit.bean.res.Tag;
import net.evmedor.retrofit.bean.res.UserInfo;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** ApiManager through Retrofit against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    /**
     * The same mobile and password are used to register and to log in.
     */
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "abc12345";

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port, and getBaseUrl reports the address it
        // actually bound.
        server = new BackendServer(0).start();
        // BASE_URL must be set before initRetrofit so that the client is built against this
        // server.
        RetrofitClient.BASE_URL = server.getBaseUrl();
        RetrofitClient.getInstance().initRetrofit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Records whichever callback fires. success stays null on failure, and failureCode and
     * failureMsg stay null on success. finished is set by onFinish or onCancel, and it is the only
     * field await polls.
     */
    static class Result<T> extends ApiCallback<T> {
        ResponseResult<T> success;
        Integer failureCode;
        String failureMsg;
        boolean finished;

        @Override
        public void onSuccess(ResponseResult<T> result) {
            success = result;
        }

        @Override
        public void onFailure(int code, String msg) {
            failureCode = code;
            failureMsg = msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }

        @Override
        public void onCancel() {
            finished = true;
        }
    }

    /** Runs the main looper until the request's callback has finished. */
    private static <T> Result<T> await(Result<T> result) {
        // Allows 60 seconds of uptime before the assertion below fails the test.
        long end = SystemClock.uptimeMillis() + 60_000;
        while (!result.finished) {
            // Callbacks posted to the main looper only run when it is idled, so each pass idles it
            // before checking the deadline.
            ShadowLooper.idleMainLooper();
            assertTrue("no answer from the server", SystemClock.uptimeMillis() < end);
            try {
                // The short sleep gives the HTTP thread time between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        return result;
    }

    private UserInfo register() {
        SmsCodeReq sms = new SmsCodeReq();
        sms.area_code = "86";
        sms.mobile = MOBILE;
        sms.event = "register";
        Result<Object> sent = new Result<>();
        ApiManager.getInstance().sendSmsCode(sms, sent);
        // The code must be requested first, because registration uses the code the server issued
        // for this mobile.
        assertNotNull(await(sent).success);

        RegisterReq req = new RegisterReq();
        req.area_code = "86";
        req.mobile = MOBILE;
        req.password = PASSWORD;
        req.confirm_password = PASSWORD;
        // The code is read straight from the server, so no SMS is involved.
        req.verifyCode = server.smsCode(MOBILE);
        Result<UserInfoRes> registered = new Result<>();
        ApiManager.getInstance().register(req, registered);
        // If registration failed, the assertion shows the server's message as the unexpected
        // value.
        assertNull(await(registered).failureMsg);
        // The returned user carries the access token that header() puts into later requests.
        return registered.success.getData().getUserInfo();
    }

    private static RequestHeader header(UserInfo user) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(user.getAccessToken());
        return header;
    }

    @Test
    public void registerThenLogin() {
        UserInfo registered = register();

        LoginReq req = new LoginReq();
        req.area_code = "86";
        req.mobile = MOBILE;
        req.password = PASSWORD;
        Result<UserInfoRes> login = new Result<>();
        ApiManager.getInstance().login(req, login);

        UserInfo user = await(login).success.getData().getUserInfo();
        assertEquals(registered.getUserId(), user.getUserId());
        assertEquals(MOBILE, user.getMobile());
        // Login must issue a non-empty access token.
        assertFalse(user.getAccessToken().isEmpty());
    }

    @Test
    public void pushedTagComesBackInPull() {
        UserInfo user = register();

        Tag tag = new Tag();
        tag.setId("tag-1");
        tag.setName("工作");
        PushTagsReq push = new PushTagsReq();
        push.data = Collections.singletonList(tag);
        // The push starts from module usn "0", and the server answers with the module's new usn,
        // which must be above 0.
        push.tagsModuleUSN = "0";
        Result<PushTagRes> pushed = new Result<>();
        ApiManager.getInstance().pushTags(header(user), push, pushed);
        int usn = await(pushed).success.getData().getTagsModuleUSN();
        assertTrue(usn > 0);

        PullTagsReq pull = new PullTagsReq();
        // Pulls the range from 0 up to the usn returned by the push, with a limit of 100, so the
        // one pushed tag falls inside it.
        pull.from_USN = 0;
        pull.to_USN = usn;
        pull.count_limit = 100;
        Result<PullTagsRes> pulled = new Result<>();
        ApiManager.getInstance().pullTags(header(user), pull, pulled);

        PullTagsRes res = await(pulled).success.getData();
        assertEquals(1, res.getData().size());
        assertEquals("tag-1", res.getData().get(0).getId());
        // The non-ASCII name must come back exactly as it was sent.
        assertEquals("工作", res.getData().get(0).getName());
    }

    @Test
    public void serverErrorCodeReachesOnFailure() {
        RequestHeader header = new RequestHeader();
        // A token the server does not know leads to an error response, which ApiManager must route
        // to onFailure rather than onSuccess.
        header.putAccessToken("no-such-token");
        Result<UserInfoRes> info = new Result<>();
        ApiManager.getInstance().getUserInfo(header, info);

        await(info);
        assertNull(info.success);
        // The error code the server returns in this case, passed through to onFailure unchanged.
        assertEquals(Integer.valueOf(100007), info.failureCode);
        assertNotNull(info.failureMsg);
    }
}
