/*
 * Creates and registers the WeChat API on the first login and reuses it after that. It checks that
 * the app is installed before sending an authorization request. release unregisters and detaches
 * the API, so the next login builds it again. The helper talks to WXEntryActivity only through the
 * static isShareRequest flag.
 */
package social;

import android.content.Context;

import com.dorrivo.notes.R;
import com.dorrivo.notes.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui2.ToastUtil;

/**
 * Signs in with WeChat: asks the WeChat app for an authorization code. The answer comes back to
 * WXEntryActivity, which turns the code into the user's WeChat profile and posts it under
 * THIRD_LOGIN_BACK_PERSONAL_INFO.
 */
public class WeChatLoginHelper {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public IWXAPI api;

    public void login(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        if (!api.isWXAppInstalled()) {
            ToastUtil.postShortResToast(context, R.string.please_install_wechat);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Using the current time as state makes each request's state different.
        req.state = String.valueOf(System.currentTimeMillis());
        // The next WeChat answer is this login's, not a share's.
        WXEntryActivity.isShareRequest = false;
        // If sendReq fails, no answer will come. The flag is set to true and an error toast is
        // shown.
        if (!api.sendReq(req)) {
            WXEntryActivity.isShareRequest = true;
            ToastUtil.postShortResToast(context, R.string.unknow_error);
        }
    }

    public void release() {
        if (api != null) {
            api.unregisterApp();
            api.detach();
            // Set to null so that login creates and registers the API again.
            api = null;
        }
    }
}
