/*
 * Keeps this device's JPush registration in step with the app server. register first checks the
 * notifications setting. registerWithServer resumes the JPush service and posts the device
 * registration ID with the user's access token. unregister stops the service and posts the ID
 * without a token header. The static registered flag records the server's answer and lets
 * registerIfLoggedIn skip repeat calls; results arrive through ApiManager callbacks and are
 * relayed to an optional PushCallback on both outcomes.
 */
package app.notes;

import account.UserManager;

import cn.jpush.android.api.JPushInterface;

import app.core2.ApiCallback;

import app.core.AppState;
import app.network.ApiManager;
import app.ui2.Logger;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.InitPushReq;
import net.evmedor.retrofit.bean.req.UnregisterPushReq;

/**
 * JPush registration manager
 */
public class PushManager {

    /**
     * Set true only by a successful registration. It is cleared by a failed registration or a
     * successful unregister, and left unchanged when unregister fails.
     */
    public static boolean registered;

    public interface PushCallback {
        void onSuccess();
        void onFailure(int code, String msg);
    }

    /**
     * Register JPush with server (if notifications enabled)
     */
    public static void register() {
        register(null);
    }

    /**
     * Register JPush with server with callback
     */
    public static void register(PushCallback callback) {
        // When notifications are disabled, nothing is sent and no callback fires, so registered
        // stays false and a later registerIfLoggedIn tries again.
        if (AppState.notificationsEnabled) {
            registerWithServer(callback);
        }
    }

    /**
     * Register JPush with server (direct API call)
     */
    public static void registerWithServer(PushCallback callback) {
        // Local push is resumed before the server request, whatever that request's outcome.
        JPushInterface.resumePush(BaseApplication.instance);

        final RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        final InitPushReq request = new InitPushReq();
        request.registration_id = getRegistrationId();

        ApiManager.getInstance().initPush(requestHeader, request, new ApiCallback<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
                Logger.warn("jiguang register success: " + request.registration_id);
                registered = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.warn("jiguang register onFailure: " + code + "  " + msg);
                registered = false;
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * Check if user is logged in and register if needed
     */
    public static void registerIfLoggedIn() {
        // A loaded userInfo is required, and a device already marked registered makes no request.
        if (UserManager.getInstance().userInfo != null && !registered) {
            register();
        }
    }

    /**
     * Get JPush registration ID
     */
    public static String getRegistrationId() {
        String registrationID = JPushInterface.getRegistrationID(BaseApplication.instance);
        Logger.info("jiguang registrationID: " + registrationID);
        return registrationID;
    }

    /**
     * Unregister JPush from server
     */
    public static void unregister() {
        unregister(null);
    }

    /**
     * Unregister JPush from server with callback
     */
    public static void unregister(PushCallback callback) {
        // The service is stopped locally first, whatever the server answers later.
        JPushInterface.stopPush(BaseApplication.instance);

        final UnregisterPushReq request = new UnregisterPushReq();
        request.registration_id = getRegistrationId();

        ApiManager.getInstance().unregisterPush(request, new ApiCallback<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
                Logger.warn("jiguang unregister success: " + request.registration_id);
                registered = false;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // registered is not reset here, so registerIfLoggedIn still treats the device as
                // registered after a failed unregister.
                Logger.warn("jiguang unregister onFailure: " + code + "  " + msg);
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
