/*
 * Wraps the account calls. Most methods sign their request, or a fresh NoParameterReq when the
 * caller gives none, and send the call through Requests.send, returning the observer for disposal.
 * login, register, resetPassword and smsLogin send no header map; the others pass the caller's
 * header map unchanged. clearDemoUser alone uses DemoService and sends neither a request body nor
 * a signature.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.DemoService;
import net.evmedor.retrofit.api.UserService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ChangePasswordReq;
import net.evmedor.retrofit.bean.req.ChangePhoneReq;
import net.evmedor.retrofit.bean.req.ChangeUserInfoReq;
import net.evmedor.retrofit.bean.req.LoginReq;
import net.evmedor.retrofit.bean.req.RegisterReq;
import net.evmedor.retrofit.bean.req.ResetPswReq;
import net.evmedor.retrofit.bean.req.SmsLoginReq;
import net.evmedor.retrofit.bean.req.VipOrderListReq;
import net.evmedor.retrofit.bean.res.BindPhoneSubmit;
import net.evmedor.retrofit.bean.res.ChangePasswordSubmit;
import net.evmedor.retrofit.bean.res.ChangePhoneSubmit;
import net.evmedor.retrofit.bean.res.ChangeUserInfoSubmit;
import net.evmedor.retrofit.bean.res.UserInfoRes;
import net.evmedor.retrofit.bean.res.VipOrderRes;

/** The account: login, register, password, phone, profile, token and VIP orders (api/v1/user/...). */
public class UserApi {

    /**
     * A new UserService proxy from the shared client on every call; clearDemoUser builds its own
     * DemoService proxy instead.
     */
    public UserService service() {
        return RetrofitClient.getInstance().createService(UserService.class);
    }

    /**
     * bindPhone and changePhone take the same ChangePhoneReq type but call different service
     * methods and answer with different result types.
     */
    public DisposableObserver<ResponseResult<BindPhoneSubmit>> bindPhone(Map<String, String> header, ChangePhoneReq req, ApiCallback<BindPhoneSubmit> callback) {
        req.sign();
        return Requests.send(service().bindPhone(header, req), callback);
    }

    /**
     * Signed before it goes to the service, with the caller's header map passed unchanged.
     */
    public DisposableObserver<ResponseResult<ChangePasswordSubmit>> changePassword(Map<String, String> header, ChangePasswordReq req, ApiCallback<ChangePasswordSubmit> callback) {
        req.sign();
        return Requests.send(service().changePassword(header, req), callback);
    }

    public DisposableObserver<ResponseResult<ChangePhoneSubmit>> changePhone(Map<String, String> header, ChangePhoneReq req, ApiCallback<ChangePhoneSubmit> callback) {
        req.sign();
        return Requests.send(service().changePhone(header, req), callback);
    }

    public DisposableObserver<ResponseResult<ChangeUserInfoSubmit>> changeUserInfo(Map<String, String> header, ChangeUserInfoReq req, ApiCallback<ChangeUserInfoSubmit> callback) {
        req.sign();
        return Requests.send(service().changeUserInfo(header, req), callback);
    }

    /**
     * A new access token for the session (api/v1/user/access_token).
     */
    public DisposableObserver<ResponseResult<UserInfoRes>> getNewAccessToken(Map<String, String> header, ApiCallback<UserInfoRes> callback) {
        // An empty request, signed here. The answer carries UserInfoRes, the same type login
        // returns.
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().getNewAccessToken(header, req), callback);
    }

    public DisposableObserver<ResponseResult<VipOrderRes>> getVipOrderList(Map<String, String> header, VipOrderListReq req, ApiCallback<VipOrderRes> callback) {
        req.sign();
        return Requests.send(service().getVipOrderList(header, req), callback);
    }

    /**
     * Sends no header map, only the signed request. login, register and smsLogin all answer with
     * UserInfoRes.
     */
    public DisposableObserver<ResponseResult<UserInfoRes>> login(LoginReq req, ApiCallback<UserInfoRes> callback) {
        req.sign();
        return Requests.send(service().login(req), callback);
    }

    /**
     * Clears a demo account's data on the server (api/v1/demo/clear).
     */
    public DisposableObserver<ResponseResult<Object>> clearDemoUser(Map<String, String> header, ApiCallback<Object> callback) {
        // No signing and no request object: only the header map reaches clearUser.
        return Requests.send(RetrofitClient.getInstance().createService(DemoService.class).clearUser(header), callback);
    }

    public DisposableObserver<ResponseResult<UserInfoRes>> getUserInfo(Map<String, String> header, ApiCallback<UserInfoRes> callback) {
        // Each call builds and signs its own empty request, so one request is never shared between
        // calls.
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().getUserInfo(header, req), callback);
    }

    public DisposableObserver<ResponseResult<UserInfoRes>> register(RegisterReq req, ApiCallback<UserInfoRes> callback) {
        req.sign();
        return Requests.send(service().register(req), callback);
    }

    /**
     * The service method is resetpwd, and the data of the answer is typed Object.
     */
    public DisposableObserver<ResponseResult<Object>> resetPassword(ResetPswReq req, ApiCallback<Object> callback) {
        req.sign();
        return Requests.send(service().resetpwd(req), callback);
    }

    /**
     * Goes to smslogin with no header map, and answers with UserInfoRes like login.
     */
    public DisposableObserver<ResponseResult<UserInfoRes>> smsLogin(SmsLoginReq req, ApiCallback<UserInfoRes> callback) {
        req.sign();
        return Requests.send(service().smslogin(req), callback);
    }
}
