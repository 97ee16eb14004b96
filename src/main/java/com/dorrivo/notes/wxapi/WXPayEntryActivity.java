/*
 * Receives WeChat payment callbacks. On a successful payment it refreshes the user account, posts
 * a result event and signals payment completion; on a cancel it shows a toast and posts a failure
 * event. Each response then detaches the API and finishes the activity.
 */
package com.dorrivo.notes.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import account.UserManager;

import com.dorrivo.notes.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.AppEventBus;

import pay.PayCompleteHandler;

import app.ui2.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    /**
     * As in the login entry, the API is created on first use; this call passes no third argument.
     */
    private void handleIntent(Intent intent) {
        if (api == null)
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(intent, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip the switch and go straight to detach and finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (resp.errCode) {
                case 0:
                    // User info is refreshed first, and then the success event and the completion
                    // signal follow, in that order.
                    UserManager.refreshUserInfo();
                    //支付成功
                    AppEventBus.getInstance().post("WECHAT_PAY_RESULT", true);
                    PayCompleteHandler.notifyComplete();
                    break;
                case -2:
                    //取消支付
                    ToastUtil.postLongResToast(this, R.string.pay_cancel);
                    AppEventBus.getInstance().post("WECHAT_PAY_RESULT", false);
                    break;
                // Other error codes only show a toast; no WECHAT_PAY_RESULT is posted and
                // PayCompleteHandler is not notified.
                default:
                    ToastUtil.postLongResToast(this, R.string.unknow_error);
            }
        }

        // The API is detached and the activity finishes after every response, so each instance
        // serves one callback.
        if (api != null)
            api.detach();

        this.api = null;
        finish();
    }
}
