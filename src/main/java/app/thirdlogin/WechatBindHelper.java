package app.thirdlogin;

import android.content.Context;

import social.WeChatLoginHelper;

/**
 * Binds a WeChat account to the signed-in user: the same WeChat authorization as a WeChat login;
 * the profile it posts under THIRD_LOGIN_BACK_PERSONAL_INFO is sent to third/bindinfo by the
 * profile screen.
 */
public class WechatBindHelper {

    private final WeChatLoginHelper authorization = new WeChatLoginHelper();

    public void bind(Context context) {
        authorization.login(context);
    }

    public void release() {
        authorization.release();
    }
}
