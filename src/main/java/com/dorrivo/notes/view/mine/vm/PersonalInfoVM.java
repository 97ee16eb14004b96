/*
 * Manages profile edits and third-party login links. onLoad fetches the linked third-party
 * accounts into thirdDetails. Bind and unbind refuse to run until that fetch has succeeded once;
 * instead they restart it and ask the user to try again. Their outcomes reach bindResult as
 * FormState values: submitted separates a bind from an unbind, valid separates success from
 * failure, and title holds the third-party type. File uploads and profile changes post the real
 * result, or a wrapped failure, to uploadResult and changeInfoResult.
 */
package com.dorrivo.notes.view.mine.vm;

import task.TaskExecutor;

import com.dorrivo.notes.R;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ChangeUserInfoReq;
import net.evmedor.retrofit.bean.res.ChangeUserInfoSubmit;
import net.evmedor.retrofit.bean.res.FileUploadRes;
import net.evmedor.retrofit.bean.res.ThirdBindRes;
import net.evmedor.retrofit.bean.res.ThirdDetailRes;

import androidx.lifecycle.MutableLiveData;

import app.account.UserInfoApi;

import app.form.FormState;

import app.core2.ApiCallback;

import app.ui2.FileHelper;
import app.ui2.ToastUtil;

import app.core.VipTipHelper;

import task.BackgroundTask;

public class PersonalInfoVM extends BaseViewModel<UserInfoApi> {
    public MutableLiveData<ResponseResult> uploadResult = new MutableLiveData<ResponseResult>();
    public MutableLiveData<ResponseResult> changeInfoResult = new MutableLiveData<ResponseResult>();
    public MutableLiveData<FormState> bindResult = new MutableLiveData<FormState>();
    public MutableLiveData<List<ThirdDetailRes.ThirdDetail>> thirdDetails = new MutableLiveData<List<ThirdDetailRes.ThirdDetail>>();

    /**
     * Blocks overlapping detail requests; only the onComplete and onCancel callbacks clear it.
     */
    private boolean loading;
    /**
     * Set after the first successful detail load and never reset; bindThirdLogin and
     * unbindThirdLogin depend on it.
     */
    private boolean loaded = false;

    @Override
    public void onLoad() {
        loadThirdDetails();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public UserInfoApi createApi() {
        return new UserInfoApi();
    }

    public void loadThirdDetails() {
        // A call made while a request is in flight is dropped, not queued.
        if (loading) return;

        loading = true;
        api.getThirdDetail(new ApiCallback<ThirdDetailRes>() {
            @Override
            public void onSuccess(ResponseResult<ThirdDetailRes> result) {
                loaded = true;
                // Publishes the list from the result's data as returned; the success data is
                // expected to be present.
                thirdDetails.setValue(result.getData().getList());
            }

            @Override
            public void onComplete() {
                loading = false;
            }

            @Override
            public void onCancel() {
                loading = false;
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only shows an error tip and leaves loaded false, so the next bind or
                // unbind attempt starts another load.
                VipTipHelper.showErrorTip(code, msg);
            }
        });
    }

    public void bindThirdLogin(ThirdLoginUserInfo info) {
        // Without the detail list no bind is attempted; a reload starts and the user is asked to
        // try again.
        if (!loaded) {
            loadThirdDetails();
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.get_info_again);
            return;
        }

        PersonalInfoVM vm = this;
        api.bindThird(info.getType(), info.getUserInfo(), new ApiCallback<ThirdBindRes>() {
            @Override
            public void onSuccess(ResponseResult<ThirdBindRes> result) {
                // Example: a successful bind of type t yields valid=true, submitted=true, title=t
                // and message set to the open name from the server's data.
                FormState fs = new FormState();
                fs.valid = true;
                fs.submitted = true;
                fs.message = result.getData().getOpenname();
                fs.title = info.getType();
                vm.bindResult.setValue(fs);
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.bind_success);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed bind keeps submitted=true so it still reads as a bind, with valid=false
                // and no message.
                FormState fs = new FormState();
                fs.valid = false;
                fs.submitted = true;
                fs.title = info.getType();
                vm.bindResult.setValue(fs);
                VipTipHelper.showErrorTip(code, msg);
            }
        });
    }

    /**
     * Same loaded guard as bindThirdLogin before the unbind request.
     */
    public void unbindThirdLogin(String type) {
        if (!loaded) {
            loadThirdDetails();
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.get_info_again);
            return;
        }

        PersonalInfoVM vm = this;
        api.unbindThird(type, new ApiCallback<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
                // submitted=false marks an unbind outcome; valid tells success from failure, and
                // no message is set.
                FormState fs = new FormState();
                fs.valid = true;
                fs.submitted = false;
                fs.title = type;
                vm.bindResult.setValue(fs);
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.unbind_success);
            }

            @Override
            public void onFailure(int code, String msg) {
                FormState fs = new FormState();
                fs.valid = false;
                fs.submitted = false;
                fs.title = type;
                vm.bindResult.setValue(fs);
                VipTipHelper.showErrorTip(code, msg);
            }
        });
    }

    /**
     * filePath is captured by both the API callback and the background deletion task.
     */
    public void uploadFile(final String filePath) {
        api.uploadFile(filePath, new ApiCallback<FileUploadRes>() {
            @Override
            public void onSuccess(ResponseResult<FileUploadRes> result) {
                uploadResult.setValue(result);

                // The local file is deleted only after a successful upload, and only after
                // uploadResult is set; the deletion runs as a BackgroundTask through TaskExecutor.
                // On failure the file is kept.
                TaskExecutor.getInstance().execute(new BackgroundTask() {
                    @Override
                    public void run() {
                        FileHelper.deleteFileIfExists(filePath);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure result carries the code and message to the observer of uploadResult.
                ResponseResult result = new ResponseResult();
                result.setCode(code);
                result.setMsg(msg);
                uploadResult.setValue(result);
            }
        });
    }

    /**
     * Header and request are passed through unchanged; the outcome lands in changeInfoResult.
     */
    public void changeUserInfo(RequestHeader header, ChangeUserInfoReq changeUserInfoReq) {
        api.changeUserInfo(header, changeUserInfoReq, new ApiCallback<ChangeUserInfoSubmit>() {
            @Override
            public void onSuccess(ResponseResult<ChangeUserInfoSubmit> result) {
                changeInfoResult.setValue(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                ResponseResult result = new ResponseResult();
                result.setCode(code);
                result.setMsg(msg);
                changeInfoResult.setValue(result);
            }
        });
    }

}
