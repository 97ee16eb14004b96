/*
 * Requests an SMS verification code for a phone number and then runs a 60-second countdown that
 * blocks repeat requests. requestCode or requestCodeWithToast validates the number, clears canSend
 * and sends through sendSmsCode. On success a CountDownTimer reports the seconds left to
 * checkCodeListener each second and restores canSend when it finishes; on failure an error tip is
 * shown and canSend is restored at once. cancel stops the timer and disposes the pending request;
 * the event constants are the purpose strings sent with the request.
 */
package app.notes;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.SmsCodeReq;

import app.network.ApiManager;

import app.core2.ApiCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import app.core.VipTipHelper;

public class CaptchaHelper {
    public static final String EVENT_MOBILE_LOGIN = "mobilelogin";               //手机号登陆
    public static final String EVENT_REGISTER = "register";               //注册账号
    public static final String EVENT_CHANGE_MOBILE = "changemobile";             //修改绑定手机号码
    public static final String EVENT_CHANGE_PWD = "changepwd";                 //修改密码
    public static final String EVENT_RESET_PWD = "resetpwd";                //重置密码
    public static final String EVENT_CANCELLATION = "cancellation";            //注销账号
    public static final String EVENT_BIND_MOBILE = "bindmobile";              //绑定手机号码
    public static final String EVENT_FIRST_BIND_MOBILE = "firstbindmobile";         //首次绑定手机号码
    /**
     * False from the moment a valid number is sent until the countdown finishes or the send fails;
     * while false, requests are silently ignored.
     */
    public boolean canSend = true;
    public CountDownTimer countDownTimer;
    /**
     * Observer for the latest send, kept so a new send or cancel can dispose it.
     */
    public DisposableObserver<?> request;
    public CheckCodeMsgListener checkCodeListener;

    public void requestCode(String phone, String mEvent) {
        requestCodeWithToast(phone, mEvent, null);
    }

    /**
     * A null or empty tips falls back to the please_input_phone string as the message handed to
     * the validator.
     */
    public void requestCodeWithToast(String phone, String mEvent, String tips) {
        if (canSend) {
            if (InputValidator.isPhoneValidWithToast(phone, TextUtils.isEmpty(tips) ? BaseApplication.instance.getString(R.string.please_input_phone) : tips, null)) {
                // Cleared before the network call so a second tap while the request is in flight
                // does nothing.
                canSend = false;
                sendSmsCode(phone, mEvent, new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(ResponseResult<Object> data) {
                        // 60 000 ms in total with a tick every 1000 ms; a tick with 45 300 ms left
                        // shows 45 followed by the seconds_to_re_send text, since integer division
                        // drops the fraction.
                        countDownTimer = new CountDownTimer(60 * 1000L, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (checkCodeListener != null) {
                                    // A tick under one second would otherwise show 0, so the
                                    // get_again text is shown instead.
                                    if (millisUntilFinished < 1000) {
                                        checkCodeListener.onMessage(BaseApplication.instance.getString(R.string.get_again));
                                    } else {
                                        checkCodeListener.onMessage((millisUntilFinished / 1000) + BaseApplication.instance.getString(R.string.seconds_to_re_send));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                if (checkCodeListener != null) {
                                    checkCodeListener.onMessage(BaseApplication.instance.getString(R.string.get_again));
                                }
                                canSend = true;
                            }
                        };
                        countDownTimer.start();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        VipTipHelper.showErrorTip(code, msg);
                        // Restored immediately so the user can retry without waiting for a
                        // countdown.
                        canSend = true;
                    }
                });
            }
        }
    }

    public final void sendSmsCode(String mobile, String event, ApiCallback<Object> callback) {
        // An earlier send still running is disposed before request is replaced, so at most one
        // send is tracked at a time.
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }
        SmsCodeReq req = new SmsCodeReq();
        req.mobile = mobile;
        req.event = event;
        request = ApiManager.getInstance().sendSmsCode(req, callback);
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }
        // Cleared so a later sendSmsCode finds no previous request to dispose.
        request = null;
    }

    public interface CheckCodeMsgListener {
        void onMessage(String s);
    }

    /**
     * May be null; every use of the listener checks for that.
     */
    public void setCheckCodeMsgListener(CheckCodeMsgListener onGetCheckCodeMsgChangeListener) {
        this.checkCodeListener = onGetCheckCodeMsgChangeListener;
    }
}
