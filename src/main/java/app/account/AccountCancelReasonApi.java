/*
 * Fetches unregistration reason options and uploads a local file, handing each request with its
 * callback to apiService and keeping the returned handle in subscriptions.
 */
package app.account;

import base.BaseApi;
import app.core2.ApiCallback;

import java.io.File;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.req.UnRegisterOptionReq;
import net.evmedor.retrofit.bean.req.UploadFileReq;
import net.evmedor.retrofit.bean.res.FileUploadRes;
import net.evmedor.retrofit.bean.res.UnRegisterReasonOption;

import app.ui2.FileHelper;

public class AccountCancelReasonApi extends BaseApi {

    public void getUnRegisterReasons(ApiCallback<UnRegisterReasonOption> apiCallback) {
        subscriptions.add(apiService.getUnregisterOptions(new UnRegisterOptionReq(), apiCallback));
    }

    public void uploadFile(String fullPath, ApiCallback<FileUploadRes> apiCallback) {
        // Loads the entire file into memory first.
        byte[] fileBytes = FileHelper.readFileBytes(BaseApplication.instance, fullPath);

        UploadFileReq uploadFileReq = new UploadFileReq();
        // The field name is file[] and the part name is the last path segment, so
        // /data/x/photo.jpg gives photo.jpg.
        uploadFileReq.putFileBytes("file[]", new File(fullPath).getName(), "multipart/form-data", fileBytes);

        subscriptions.add(apiService.uploadFile(uploadFileReq, apiCallback));
    }
}
