/*
 * Wraps the QQ SDK for one sign-in. login checks that the QQ app is installed and then runs the
 * screen's action. startLogin opens QQ's authorization. The host activity must pass its results to
 * onActivityResult so the SDK can call listener. listener sends a success to onLoginComplete and
 * turns errors and cancels into toasts. onLoginComplete needs an openid, trades the access token
 * for the unionid and adds it to the login JSON before posting. setLoginCallback, authorize,
 * handleActivityResult and cancel only delegate to other methods.
 */
package social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorrivo.notes.R;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import api.StatisticsApi;
import app.ui2.ToastUtil;
import callback.BaseCallback;
import event.AppEventBus;
import okhttp3.ResponseBody;

/**
 * Signs in with QQ through the QQ SDK. The login action set by the screen is run once the QQ app is
 * found; it calls startLogin. A finished sign-in is completed with the account's unionid from
 * graph.qq.com and posted, as a ThirdLoginUserInfo, under THIRD_LOGIN_BACK_PERSONAL_INFO (for a
 * login or, on the profile screen, a bind).
 */
public class QqLoginHelper {

    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Holds the application context, so neither the helper nor its toasts keep an activity alive.
     */
    public final Context context;
    public final Tencent tencent;
    /**
     * Stays null until set. Without it, login does nothing after the install check.
     */
    public Runnable loginAction;

    public final IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            onLoginComplete(response);
        }

        @Override
        public void onError(UiError error) {
            // Shows the SDK's own error text as it is.
            ToastUtil.postShortToast(context, error.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtil.postShortResToast(context, R.string.cancel_login);
        }
    };

    public QqLoginHelper(Context context) {
        this.context = context.getApplicationContext();
        this.tencent = Tencent.createInstance(APP_ID, this.context);
    }

    public void setLoginAction(Runnable loginAction) {
        this.loginAction = loginAction;
    }

    public void setLoginCallback(Runnable loginAction) {
        setLoginAction(loginAction);
    }

    /** Runs the login action when the QQ app is installed; otherwise asks for it. */
    public void login(Activity activity) {
        // Checks against the given activity first, so a device without QQ only gets the toast and
        // no action runs.
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.postShortResToast(activity, R.string.please_install_qq);
            return;
        }
        if (loginAction != null) {
            loginAction.run();
        }
    }

    public void authorize(Activity activity) {
        login(activity);
    }

    public void startLogin(Activity activity) {
        // The "all" scope string goes to the SDK unchanged. The answer reaches listener through
        // onActivityResult.
        tencent.login(activity, "all", listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity must forward its results here. The SDK then calls listener with the
        // login answer.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void release(Activity activity) {
        // Logs the SDK session out. tencent and listener are left in place, so the helper can be
        // used again.
        tencent.logout(activity);
    }

    public void cancel(Activity activity) {
        release(activity);
    }

    public final void onLoginComplete(Object response) {
        final JSONObject login;
        try {
            // The response is parsed from its string form. getString throws when openid is absent,
            // so an answer without it ends in the same data_error toast as text that cannot be
            // parsed.
            login = new JSONObject(String.valueOf(response));
            login.getString("openid");
        } catch (Exception e) {
            ToastUtil.postShortResToast(context, R.string.data_error);
            return;
        }
        // The request is sent even without an access_token, because optString does not throw.
        new StatisticsApi().getUnionId(login.optString("access_token"), new BaseCallback() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    // graph.qq.com answers callback( {...} );
                    String text = body.string();
                    // Keeps the text from the first '{' to the last '}', so a body of callback(
                    // {"a":1} ); parses as {"a":1}. A body with no braces throws and shows
                    // data_error.
                    JSONObject me = new JSONObject(text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1));
                    // A missing unionid does not cause a failure, because optString fills in a
                    // blank value.
                    login.put("unionid", me.optString("unionid"));
                    ThirdLoginUserInfo userInfo = new ThirdLoginUserInfo();
                    userInfo.setPlatform(ThirdLoginUserInfo.PLATFORM_QQ);
                    // The whole login answer, with unionid added, travels as one JSON string.
                    userInfo.setUserInfo(login.toString());
                    // Posts to the app event bus. The subscribers to this tag decide what to do
                    // with it.
                    AppEventBus.getInstance().post("THIRD_LOGIN_BACK_PERSONAL_INFO", userInfo);
                } catch (Exception e) {
                    ToastUtil.postShortResToast(context, R.string.data_error);
                }
            }

            @Override
            public void onError(String message) {
                // A failed request shows the callback's message.
                ToastUtil.postShortToast(context, message);
            }
        });
    }
}
