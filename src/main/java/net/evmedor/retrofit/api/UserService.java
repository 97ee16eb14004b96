/*
 * Collects the user account calls. Login, register, password reset and SMS login send only a
 * request body. Logout, user info, token renewal, profile, password and phone changes, phone
 * binding and the VIP order list also send the caller's header map. Several calls return
 * UserInfoRes: login, register, user info, token renewal and SMS login. Logout and password reset
 * return ResponseResult<Object>, so the caller gets no typed payload. Every call returns a cold
 * Observable, so no request is sent until it is subscribed.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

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

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Changing the phone and binding a phone share the ChangePhoneReq body but post to different paths
 * and return different result types. The calls that take an empty-parameter body are logout, user
 * info and token renewal.
 */
public interface UserService {
    /**
     * Every path is appended to this prefix. For example, the VIP order list posts to
     * api/v1/user/order/packages and phone binding to api/v1/user/bindMobile. The segment cases
     * differ between calls and must match the server exactly.
     */
    String USER = ApiV1Service.API_V1 + "user/";

    /**
     * 登录
     */
    @POST(USER + "login")
    Observable<ResponseResult<UserInfoRes>> login(@Body LoginReq reqBody);

    /**
     * 登出
     */
    @POST(USER + "logout")
    Observable<ResponseResult<Object>> logout(@HeaderMap Map<String, String> map, @Body NoParameterReq reqBody);

    /**
     * 注册
     */
    @POST(USER + "register")
    Observable<ResponseResult<UserInfoRes>> register(@Body RegisterReq reqBody);

    /**
     * 用户信息
     */
    @POST(USER + "info")
    Observable<ResponseResult<UserInfoRes>> getUserInfo(@HeaderMap Map<String, String> map, @Body NoParameterReq reqBody);

    /**
     * access_token
     */
    @POST(USER + "access_token")
    Observable<ResponseResult<UserInfoRes>> getNewAccessToken(@HeaderMap Map<String, String> map, @Body NoParameterReq reqBody);

    /**
     * 修改密码
     */
    @POST(USER + "changepwd")
    Observable<ResponseResult<ChangePasswordSubmit>> changePassword(@HeaderMap Map<String, String> map, @Body ChangePasswordReq reqBody);

    /**
     * 重置密码
     */
    @POST(USER + "resetpwd")
    Observable<ResponseResult<Object>> resetpwd(@Body ResetPswReq reqBody);

    /**
     * 修改用户信息
     */
    @POST(USER + "profile")
    Observable<ResponseResult<ChangeUserInfoSubmit>> changeUserInfo(@HeaderMap Map<String, String> map, @Body ChangeUserInfoReq reqBody);

    /**
     * 修改手机号
     */
    @POST(USER + "changemobile")
    Observable<ResponseResult<ChangePhoneSubmit>> changePhone(@HeaderMap Map<String, String> map, @Body ChangePhoneReq reqBody);

    /**
     * 手机号登录
     */
    @POST(USER + "smslogin")
    Observable<ResponseResult<UserInfoRes>> smslogin(@Body SmsLoginReq reqBody);

    /**
     * 绑定手机号
     */
    @POST(USER + "bindMobile")
    Observable<ResponseResult<BindPhoneSubmit>> bindPhone(@HeaderMap Map<String, String> map, @Body ChangePhoneReq reqBody);

    //vip订单列表
    @POST(USER + "order/packages")
    Observable<ResponseResult<VipOrderRes>> getVipOrderList(@HeaderMap Map<String, String> map, @Body VipOrderListReq reqBody);


}
