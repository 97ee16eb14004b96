package app.core2;

import account.UserManager;

import event.AppEventBus;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.view.LoginActivity;

import app.core.EventNames;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;

import app.ui2.AppManager;
import app.ui2.ToastUtil;

/**
 * 网络请求回调
 */
public abstract class ApiCallback<T> extends api.ApiCallback<T> {

    @Override
    public void handleResult(ResponseResult<T> result) {
        // Base handling runs first, before the session-expiry check.
        super.handleResult(result);
        // These codes mean the login is no longer valid: log out and ask the user to log in again.
        if (result.getCode() == 100007 || result.getCode() == 100035) {
            UserManager.logout();
            // Logout has already run. The toast and event are skipped when the login screen is on
            // top, so they are not repeated there.
            if (!(AppManager.getInstance().getTopActivity() instanceof LoginActivity)) {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.login_state_is_vail_please_login);
                AppEventBus.getInstance().post("LOGOUT", EventNames.LOCK);
            }
        }
    }
}
