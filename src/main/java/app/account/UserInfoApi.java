/*
 * Updates profile data, reads and changes third-party account bindings, and uploads files for the
 * user. changeUserInfo uses the caller's header, while the three third-party methods build their
 * own header from the access token that UserManager holds at call time. Every request is started
 * through apiService, and its handle is added to subscriptions.
 */
package app.account;

import account.UserManager;
import base.BaseApi;
import app.core2.ApiCallback;
import util.TextEncoder;

import java.io.File;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.req.ChangeUserInfoReq;
import net.evmedor.retrofit.bean.req.ThirdBindInfoReq;
import net.evmedor.retrofit.bean.req.ThirdUnbindReq;
import net.evmedor.retrofit.bean.req.UploadFileReq;
import net.evmedor.retrofit.bean.res.ChangeUserInfoSubmit;
import net.evmedor.retrofit.bean.res.FileUploadRes;
import net.evmedor.retrofit.bean.res.ThirdBindRes;
import net.evmedor.retrofit.bean.res.ThirdDetailRes;

import app.ui2.FileHelper;

public class UserInfoApi extends BaseApi {

    public UserInfoApi() {
    }

    public void changeUserInfo(RequestHeader header, ChangeUserInfoReq changeUserInfoReq, ApiCallback<ChangeUserInfoSubmit> apiCallback) {
        subscriptions.add(apiService.changeUserInfo(header, changeUserInfoReq, apiCallback));
    }

    public void getThirdDetail(ApiCallback<ThirdDetailRes> apiCallback) {
        RequestHeader requestHeader = new RequestHeader();
        // Fetches the token anew on each call instead of caching it in this class.
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        subscriptions.add(apiService.getThirdDetail(requestHeader, apiCallback));
    }

    public void bindThird(String type, String userinfo, ApiCallback<ThirdBindRes> apiCallback) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        ThirdBindInfoReq thirdBindInfoReq = new ThirdBindInfoReq();
        thirdBindInfoReq.type = type;
        // The userinfo string is passed through TextEncoder.encode before sending, while type is
        // sent unchanged.
        thirdBindInfoReq.userinfo = TextEncoder.encode(userinfo);
        subscriptions.add(apiService.getThirdBindInfo(requestHeader, thirdBindInfoReq, apiCallback));
    }

    public void unbindThird(String type, ApiCallback<Object> apiCallback) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        ThirdUnbindReq thirdUnbindReq = new ThirdUnbindReq();
        thirdUnbindReq.type = type;
        // Only the binding type is sent, and the response is left untyped as Object.
        subscriptions.add(apiService.thirdUnbind(requestHeader, thirdUnbindReq, apiCallback));
    }

    public void uploadFile(String fullPath, ApiCallback<FileUploadRes> apiCallback) {
        UploadFileReq uploadFileReq = new UploadFileReq();
        // This is the same upload as AccountCancelReasonApi.uploadFile: the whole file is read
        // into memory and sent under field file[] with its bare file name.
        uploadFileReq.putFileBytes("file[]", new File(fullPath).getName(), "multipart/form-data", FileHelper.readFileBytes(BaseApplication.instance, fullPath));

        subscriptions.add(apiService.uploadFile(uploadFileReq, apiCallback));
    }
}
