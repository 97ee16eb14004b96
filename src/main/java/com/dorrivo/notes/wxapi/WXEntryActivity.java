/*
 * Receives WeChat SDK callbacks and turns each response into app events or toasts, then closes
 * itself. Every incoming intent goes through handleIntent, which hands it to the SDK; the SDK then
 * calls onResp. A pay response posts a result event. Otherwise the static isShareRequest flag
 * picks how the response is read: as a share, or as a login. A successful login runs two chained
 * network calls: the auth code is exchanged for a token and openid, and these fetch the user info,
 * which is posted as a ThirdLoginUserInfo.
 */
package com.dorrivo.notes.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import callback.BaseCallback;

import com.dorrivo.notes.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.VipTipHelper;

import event.AppEventBus;

import app.network.ApiManager;

import org.json.JSONObject;

import okhttp3.ResponseBody;

import app.ui2.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    public final void handleIntent(Intent intent) {
        // The API object is created lazily on the first intent and reused for later ones until
        // onResp clears it.
        if(api == null)
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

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
        // Storing the new intent keeps getIntent() in step with the intent just handled.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    // false while a login request is pending; restored after its response
    public static boolean isShareRequest = true;

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    //支付成功
                    AppEventBus.getInstance().post("WECHAT_PAY_RESULT", true);
                    break;
                case -2:
                    //取消支付
                    ToastUtil.postLongResToast(this, R.string.pay_cancel);
                    AppEventBus.getInstance().post("WECHAT_PAY_RESULT", false);
                    break;
                // Errors other than 0 and -2 only show a toast and post no WECHAT_PAY_RESULT, so
                // listeners get no event for them.
                default:
                    ToastUtil.postLongResToast(this, R.string.unknow_error);
            }
        } else if (isShareRequest) {
            switch (resp.errCode) {
                case ErrCode.ERR_OK:
                    // A successful share needs no feedback.
                    break;
                case ErrCode.ERR_USER_CANCEL:
                    ToastUtil.postLongResToast(this, R.string.share_cancel);
                    break;
                case ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.postLongResToast(this, R.string.share_denied);
                    break;
                default:
                    ToastUtil.postLongResToast(this, R.string.unknow_error);
            }
        } else {
            // The flag is reset before the error code is checked, so every outcome of a login
            // (success, cancel or error) puts the next response back into share handling.
            isShareRequest = true;
            switch (resp.errCode) {
                // Denied and cancelled both fall through to the same cancel-login toast.
                case ErrCode.ERR_AUTH_DENIED:
                case ErrCode.ERR_USER_CANCEL:
                    ToastUtil.postLongResToast(this, R.string.cancel_login);
                    break;
                case ErrCode.ERR_OK:
                    // Only a SendAuth.Resp carries a code; any other response arriving while
                    // isShareRequest is false is skipped.
                    if (resp instanceof SendAuth.Resp) {
                        String code = ((SendAuth.Resp) resp).code;
                        requestAccessToken(code);
                    }
                    break;
                default:
                    ToastUtil.postLongResToast(this, R.string.unknow_error);
            }
        }

        // This runs after every response, whatever its type. It detaches the API and finishes the
        // activity, so each instance handles a single callback.
        if (api != null)
            api.detach();

        this.api = null;
        finish();
    }

    // Exchanges the auth code for an access token, then fetches the user info with it
    public final void requestAccessToken(String code) {
        // The auth code is sent together with the app credentials; the user info is fetched only
        // if this first call succeeds.
        ApiManager.getInstance().getWechatUserToken("YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                code, new BaseCallback() {
                    @Override
                    public void onError(String message) {
                        VipTipHelper.showErrorMessage(message);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        try {
                            // The body is read as a string only once here; getString throws if
                            // "access_token" or "openid" is missing, and that lands in the catch
                            // below as a data_error toast.
                            JSONObject jsonObject = new JSONObject(data.string());
                            String accessToken = jsonObject.getString("access_token");
                            String openId = jsonObject.getString("openid");
                            ApiManager.getInstance().getWechatUserInfo(accessToken, openId, new BaseCallback() {
                                @Override
                                public void onError(String message) {
                                    VipTipHelper.showErrorMessage(message);
                                }

                                @Override
                                public void onSuccess(ResponseBody data) {
                                    try {
                                        // The user-info JSON is not parsed here; subscribers of
                                        // THIRD_LOGIN_BACK_PERSONAL_INFO get the raw string tagged
                                        // with the WeChat platform.
                                        String json = data.string();
                                        ThirdLoginUserInfo thirdLoginUserInfo = new ThirdLoginUserInfo();
                                        thirdLoginUserInfo.setPlatform(ThirdLoginUserInfo.PLATFORM_WECHAT);
                                        thirdLoginUserInfo.setUserInfo(json);
                                        AppEventBus.getInstance().post("THIRD_LOGIN_BACK_PERSONAL_INFO",
                                                thirdLoginUserInfo);
                                    } catch (Exception e) {
                                        ToastUtil.postLongResToast(WXEntryActivity.this, R.string.data_error);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            ToastUtil.postLongResToast(WXEntryActivity.this, R.string.data_error);
                        }
                    }
                });
    }
}
