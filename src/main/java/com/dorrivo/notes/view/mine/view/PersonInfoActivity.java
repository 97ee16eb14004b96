/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, QQ and WeChat bindings,
 * with links to password change and account deletion. Clicks either open other screens or send
 * requests through PersonalInfoVM. Results come back through the four LiveData observers set in
 * initObservers, through onActivityResult, and through two event-bus subscriptions. Successful
 * nickname, avatar and binding results update the views, the UserInfo held by UserManager, and the
 * JSON copy cached under "USER_INFO". Choosing an avatar passes through several activity results
 * in a row, and takePhotoPath carries the file between them, even across recreation.
 */
package com.dorrivo.notes.view.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import account.UserManager;

import app.core.VipTipHelper;
import app.databinding.ActivityPersonalInfoBinding;
import app.form.FormState;
import app.image.ImageLoader;
import app.media.MediaFileHelper;
import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;
import model.BottomChoiceItem;
import app.repository.Analytics;
import app.retrofit.JsonUtils;
import social.QqLoginHelper;
import app.thirdlogin.WechatBindHelper;
import app.ui2.ActivityUtils;
import app.ui2.CollectionUtils;
import app.ui2.DialogUtil;
import app.ui2.EventBusUtils;
import app.ui2.FileExtensions;
import app.ui2.FileHelper;
import app.ui2.IntentUtils;
import app.ui2.ObjectCache;
import app.ui2.ToastUtil;
import rxbus.Subscribe;
import rxbus.Tag;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.mine.vm.PersonalInfoVM;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivity;
import com.dorrivo.notes.view.pic_show.PicShowActivity;
import com.dorrivo.notes.widget.dialog.InputDialog;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.util.album.MediaBean;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ChangeUserInfoReq;
import net.evmedor.retrofit.bean.res.FileUploadRes;
import net.evmedor.retrofit.bean.res.ThirdDetailRes;
import net.evmedor.retrofit.bean.res.UserInfo;

public class PersonInfoActivity extends BaseFragmentActivity<PersonalInfoVM, ActivityPersonalInfoBinding> {
    /**
     * Created on the first QQ bind click and kept for later clicks. It also receives every
     * activity result and is cancelled in onDestroy.
     */
    public QqLoginHelper qqLoginHelper;
    /**
     * Created on the first WeChat bind click and released in onDestroy.
     */
    public WechatBindHelper wechatBindHelper;
    public InputDialog inputDialog;
    /**
     * Holds the name sent by updateNickname until handleUpdateNicknameResult applies it to the
     * views and UserInfo.
     */
    public String pendingNickname = "";
    public MessagePopup confirmPopup;
    public CenterChoosePopup avatarPopup;
    /**
     * Also receives the output path returned by each crop call, so request 102 can upload the
     * cropped file. It is written to the saved-instance Bundle and restored in onPrepareCreate.
     */
    public String takePhotoPath;//拍照时SD卡路径
    /**
     * Set from actionCamera or actionAlbum in onAvatarPickResult. The permission callbacks compare
     * it against the literals 1 and 2, and 0 means nothing is waiting.
     */
    public int pendingAction = 0; // record which retryable action is waiting for permission result

    public final int actionCamera = 1;
    /**
     * Evaluates to 2, which matches the album case in onGetStoragePermission.
     */
    public final int actionAlbum = actionCamera + 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initListeners() {
        // 返回键
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        // 更换头像
        binding.headImg.setOnClickListener(this::onAvatarClick);
        binding.changeHead.setOnClickListener(this::onEditAvatarClick);
        // 修改昵称
        binding.nickname.setOnClickListener(this::onNicknameClick);
        binding.nicknameContent.setOnClickListener(this::onNicknameClick);
        // 手机号修改
        binding.phone.setOnClickListener(this::onPhoneClick);
        binding.phoneContent.setOnClickListener(this::onPhoneClick);
        // 微信
        binding.wechat.setOnClickListener(this::onWechatClick);
        binding.wechatContent.setOnClickListener(this::onWechatClick);

        binding.qq.setOnClickListener(this::onQqClick);
        binding.qqContent.setOnClickListener(this::onQqClick);
        // 修改密码
        binding.changePsw.setOnClickListener(this::onChangePasswordClick);
        binding.changePswContent.setOnClickListener(this::onChangePasswordClick);
        // 注销账号
        binding.unregister.setOnClickListener(this::onUnregisterClick);
    }


    @Override
    public Class<PersonalInfoVM> getViewModelClass() {
        return PersonalInfoVM.class;
    }

    @Override
    public void initObservers() {
        // 修改用户信息结果
        viewModel.uploadResult.observe(this, this::handleUploadAvatarResult);
        viewModel.changeInfoResult.observe(this, this::handleUpdateNicknameResult);
        viewModel.thirdDetails.observe(this, this::handleThirdBindList);
        viewModel.bindResult.observe(this, this::handleBindEvent);
    }

    @Override
    public void initViews() {
        Analytics.getInstance().trackEvent("A9B4C337-B3A6-4C22-820E-43A9339DEFAF");
        binding.toolbarRoot.title.setText(R.string.personal_info);
        binding.toolbarRoot.tvFunc.setVisibility(View.GONE);
        // Without a cached user, every field keeps its layout default.
        UserInfo userInfo2 = UserManager.getInstance().getUserInfo();
        if (null != userInfo2) {
            ImageLoader.loadCircleUrl(this, binding.headImg, userInfo2.getAvatar());
            binding.name.setText(userInfo2.getNickname());
            binding.nicknameContent.setText(userInfo2.getNickname());
            binding.phoneContent.setText(FileExtensions.maskPhone(userInfo2.getMobile()));
            // Binding texts are filled only when non-empty. onWechatClick and onQqClick treat an
            // empty text as "not bound".
            if (!TextUtils.isEmpty(userInfo2.getWeChatBindAccount())) {
                binding.wechatContent.setText(userInfo2.getWeChatBindAccount());
            }
            if (!TextUtils.isEmpty(userInfo2.getQQBindAccount())) {
                binding.qqContent.setText(userInfo2.getQQBindAccount());
            }
        }
        // Needed so onGetStoragePermission and thirdLoginSuccess receive their tagged events.
        // onDestroy unregisters it.
        EventBusUtils.registerSafely(this);
    }

    public final void updateNickname(String newName) {
        // The check compares against the nickname currently shown. Submitting the same name sends
        // no request, but the dialog is still dismissed below.
        if (!binding.nicknameContent.getText().toString().equals(newName)) {
            pendingNickname = newName;
            RequestHeader requestHeader = new RequestHeader();
            UserManager instance = UserManager.getInstance();
            requestHeader.putAccessToken(instance.getAccessToken());
            showLoading();
            ChangeUserInfoReq.UserInfo userInfo = new ChangeUserInfoReq.UserInfo();
            userInfo.setNickname(newName);
            ChangeUserInfoReq changeUserInfoReq = new ChangeUserInfoReq();
            changeUserInfoReq.setUserinfo(userInfo);
            // The flag is set just before the request so that handleUpdateNicknameResult knows
            // pendingNickname should be applied.
            nicknameChanged = true;
            viewModel.changeUserInfo(requestHeader, changeUserInfoReq);
        }
        inputDialog.dismiss();
    }

    /**
     * Set in updateNickname and cleared once a result comes back: a success applies the new name,
     * a failure drops it.
     */
    public boolean nicknameChanged = false;

    /**
     * On success, the first returned URL is shown, stored in UserInfo and the cache, and then sent
     * to the server as the new avatar. Any other code shows an error tip.
     */
    private void handleUploadAvatarResult(ResponseResult result2) {
        int code = result2.getCode();
        String msg = result2.getMsg();
        if (code == 1) {
            FileUploadRes fileUploadRes = (FileUploadRes) result2.getData();
            List<String> url = fileUploadRes.url;
            // An empty URL list gives neither an update nor an error tip.
            if (CollectionUtils.isNotEmpty(url)) {
                // 展示图片
                ImageLoader.loadCircleUrl(context, binding.headImg, url.get(0));
                // 修改用户信息
                UserManager.getInstance().getUserInfo().setAvatar(url.get(0));
                ObjectCache.putObject(BaseApplication.instance,
                        "USER_INFO",
                        JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
                // 修改头像
                ChangeUserInfoReq.UserInfo userInfo = new ChangeUserInfoReq.UserInfo();
                userInfo.setAvatar(url.get(0));
                ChangeUserInfoReq changeUserInfoReq = new ChangeUserInfoReq();
                changeUserInfoReq.setUserinfo(userInfo);
                RequestHeader requestHeader = new RequestHeader();
                requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());
                // This reuses the same changeUserInfo call as updateNickname, with only the avatar
                // set. The local avatar and cache are already updated before the server answers.
                viewModel.changeUserInfo(requestHeader, changeUserInfoReq);
            }
        } else {
            VipTipHelper.showErrorTip(code, msg);
        }
    }

    public final void handleUpdateNicknameResult(ResponseResult result) {
        // Closes the loading shown in updateNickname.
        dismissLoading();
        int code = result.getCode();
        if (code == 1) {
            // If the flag is false, a success only rewrites the cached UserInfo.
            if (nicknameChanged) {
                binding.name.setText(pendingNickname);
                binding.nicknameContent.setText(pendingNickname);
                UserManager.getInstance().getUserInfo().setNickname(pendingNickname);
                nicknameChanged = false;
            }
            // 更新本地用户
            ObjectCache.putObject(BaseApplication.instance,
                    "USER_INFO",
                    JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
        } else {
            // Clearing the flag on failure keeps a later success from applying the rejected
            // pendingNickname.
            nicknameChanged = false;
            VipTipHelper.showErrorTip(code, result.getMsg());
        }
    }

    /**
     * Only bound entries fill a text view. Entries that are unbound or missing leave the view
     * unchanged, but their UserInfo account is set to null. For example, a list holding a bound
     * "qq" entry and an unbound "wechat" entry stores the QQ openname and null for WeChat. An
     * empty list changes nothing.
     */
    private void handleThirdBindList(List<ThirdDetailRes.ThirdDetail> thirdDetails) {
        if (CollectionUtils.isNotEmpty(thirdDetails)) {
            String qqAccount = null;
            String wechatAccount = null;

            for (ThirdDetailRes.ThirdDetail detail : thirdDetails) {
                // 检查是否绑定
                if (detail.getIsBind() == 1) {
                    if (detail.getPlatform().equals("qq")) {
                        qqAccount = detail.getOpenname();
                        binding.qqContent.setText(detail.getOpenname());
                    } else if (detail.getPlatform().equals("wechat")) {
                        wechatAccount = detail.getOpenname();
                        binding.wechatContent.setText(detail.getOpenname());
                    }
                }
            }

            // Both accounts are written every time, so a platform absent from the bound entries is
            // cleared in the saved user.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                userInfo.setQQBindAccount(qqAccount);
                userInfo.setWeChatBindAccount(wechatAccount);
                UserManager.getInstance().setUserInfo(userInfo);
                ObjectCache.putObject(
                        BaseApplication.instance,
                        "USER_INFO",
                        JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
            }
        }
    }

    /**
     * title selects the platform, submitted separates a bind from an unbind, and message carries
     * the bound account name. Only valid events change the views and stored user.
     */
    public final void handleBindEvent(FormState event) {
        if (event.valid) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if ("qq".equals(event.title)) {
                if (event.submitted) {
                    binding.qqContent.setText(event.message);
                    if (userInfo != null) {
                        userInfo.setQQBindAccount(event.message);
                    }
                    if (null != qqLoginHelper) {
                        // After a successful QQ bind, the helper's pending login is cancelled.
                        qqLoginHelper.cancel((Activity) context);
                    }
                } else {
                    // An unbind empties the text, which makes the next click start a bind again.
                    binding.qqContent.setText("");
                    if (userInfo != null) {
                        userInfo.setQQBindAccount("");
                    }
                }

            } else if ("wechat".equals(event.title)) {
                if (event.submitted) {
                    binding.wechatContent.setText(event.message);
                    if (userInfo != null) {
                        userInfo.setWeChatBindAccount(event.message);
                    }
                } else {
                    binding.wechatContent.setText("");
                    if (userInfo != null) {
                        userInfo.setWeChatBindAccount("");
                    }
                }
            }
            UserManager.getInstance().setUserInfo(userInfo);
            ObjectCache.putObject(
                    BaseApplication.instance,
                    "USER_INFO",
                    JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
        } else {
            // A failed QQ bind also cancels the helper. Failed WeChat events change nothing.
            if (event.submitted && "qq".equals(event.title)) {
                if (null != qqLoginHelper) {
                    qqLoginHelper.cancel((Activity) context);
                }
            }
        }
    }

    private void onWechatClick(View view) {
        // Whether an account is bound is read from the displayed text, which initViews,
        // handleThirdBindList and handleBindEvent keep in step with UserInfo.
        if (TextUtils.isEmpty(binding.wechatContent.getText().toString())) {
            if (null == wechatBindHelper) {
                wechatBindHelper = new WechatBindHelper();
            }
            wechatBindHelper.bind(context);
        } else {
            showUnbindPopup(getString(R.string.unbind_wechat), this::unbindWechat);
        }
    }

    private void unbindWechat(View view) {
        viewModel.unbindThirdLogin("wechat");
        confirmPopup.dismiss();
    }

    /**
     * Runs as the QQ helper's login callback, which is set once when the helper is created.
     */
    public final void startQqLogin() {
        qqLoginHelper.startLogin(this);
    }

    private void onQqClick(View view) {
        if (TextUtils.isEmpty(binding.qqContent.getText().toString())) {
            if (null == qqLoginHelper) {
                qqLoginHelper = new QqLoginHelper(context);
                qqLoginHelper.setLoginCallback(this::startQqLogin);
            }
            // The QQ flow's activity result reaches the helper through onActivityResult.
            qqLoginHelper.authorize((Activity) context);
        } else {
            showUnbindPopup(getString(R.string.unbind_qq), this::unbindQq);
        }
    }

    private void unbindQq(View view) {
        viewModel.unbindThirdLogin("qq");
        confirmPopup.dismiss();
    }

    private void onChangePasswordClick(View view) {
        if (null != UserManager.getInstance().getUserInfo()) {
            // Changing the password requires a bound mobile number. Otherwise the dialog leads to
            // the phone screen with the same request code 10 as onPhoneClick.
            if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
                DialogUtil.showConfirmDialog(this,
                        getString(R.string.please_bind_phone_first),
                        getString(R.string.go_to_setting), this::gotoChangePhone).show();
            } else {
                ChangePswActivity.start(context);
            }
        } else {
            // Without a cached user, the click opens login instead.
            LoginActivity.start(this, false);
        }
    }

    private void gotoChangePhone(View view) {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        // Request code 10 is handled in onActivityResult, which shows the returned "phone" extra.
        BaseMVCActivity.launchForResult(this, intent, 10);
    }

    private void onPhoneClick(View view) {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        BaseMVCActivity.launchForResult(this, intent, 10);
    }

    private void onUnregisterClick(View view) {
        UserInfo userInfo2 = UserManager.getInstance().getUserInfo();
        // A missing user is handled the same way as a missing phone: only a toast is shown.
        if (null == userInfo2 || TextUtils.isEmpty(userInfo2.getMobile())) {
            ToastUtil.postShortResToast(context, R.string.please_bind_phone_first_then_unregister);
        } else {
            UnregisterActivity.start(context);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAvatarClick(View view) {
        // Drops rapid repeat taps on the same view id, so the viewer opens once.
        if (clickChecker.isFastClick(view.getId()))
            return;

        UserInfo userInfo2 = UserManager.getInstance().getUserInfo();
        if (null != userInfo2) {
            PicShowActivity.launchUrl(context, userInfo2.getAvatar());
        }
    }

    private void onEditAvatarClick(View view) {
        showAvatarPopup();
    }

    private void onNicknameClick(View view) {
        showNicknameInput();
    }

    private void showNicknameInput() {
        // Guards by a string key rather than a view id, because two views open this dialog.
        if (clickChecker.isRepeatedClick("showInputPopup")) {
            return;
        }
        if (null == inputDialog) {
            inputDialog = new InputDialog(this);
            inputDialog.setTitleAndHint(getString(R.string.modify_nickname), getString(R.string.please_input_nickname));
            // The dialog is built once. Its confirm callback is updateNickname.
            inputDialog.setOnInputListener(this::updateNickname);
        }
        // The current name is reloaded on every show, so text typed in an earlier session is not
        // kept.
        inputDialog.setInputText(binding.nicknameContent.getText().toString());
        inputDialog.show();

    }

    public static void start(Context context) {
        BaseMVCActivity.launch(context, PersonInfoActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Qq 处理登录结果
        if (null != qqLoginHelper) {
            // The QQ helper sees every result before the request-code branches below, whatever the
            // code.
            qqLoginHelper.handleActivityResult(requestCode, resultCode, data);
        }

        // Request 105 crops the file behind the returned Uri. The crop output path replaces
        // takePhotoPath.
        if (null != data && requestCode == 105) {
            String realPath = FileHelper.getRealPath(this, data.getData());
            if (null != realPath) {
                takePhotoPath = IntentUtils.cropPhotoDefault(this, realPath);
            }
        } else if (null != data && requestCode == 201) {
            // Request 201 returns a MediaBean list under "backData". Only the first item is
            // cropped.
            List<MediaBean> mediaList = (List<MediaBean>) data.getSerializableExtra("backData");
            if (CollectionUtils.isNotEmpty(mediaList)) {
                String realPath = FileHelper.getRealPath(this,mediaList.get(0).uri);
                if (null != realPath) {
                    takePhotoPath = IntentUtils.cropPhotoDefault(this, realPath);
                }
            }
        } else if (requestCode == 101) {
            if (FileHelper.fileExists(context, takePhotoPath)) {
                takePhotoPath = IntentUtils.cropPhotoDefault(this, takePhotoPath);
            }
        } else if (null != data && requestCode == 102) {
            if (FileHelper.fileExists(context, takePhotoPath)) {
                viewModel.uploadFile(takePhotoPath);
            } else {
                Uri albumResultUri = data.getData();
                if (null != albumResultUri) {
                    String realPath = FileHelper.getRealPath(this, albumResultUri);
                    if (FileHelper.fileExists(context, realPath)) {
                        viewModel.uploadFile(realPath);
                    }
                }
            }
        } else if (null != data && requestCode == 10 && resultCode == RESULT_OK) {
            String phone = data.getStringExtra("phone");
            binding.phoneContent.setText(phone);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and releases both helpers before the base class tears down.
        EventBusUtils.unregisterSafely(this);
        if (null != wechatBindHelper) {
            wechatBindHelper.release();
        }
        if (null != qqLoginHelper) {
            qqLoginHelper.cancel(this);
        }
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("StoragePermission")},
            thread = EventThread.MAIN_THREAD)
    public void onGetStoragePermission(Boolean isHavePermission) {
        // A denial does nothing and leaves pendingAction as it was.
        if (isHavePermission) {
            if (pendingAction != 0) {
                int action = pendingAction;
                switch (action) {
                    case 1: // camera
                        // Retrying the camera also requires the CAMERA permission. Without it
                        // nothing launches, but pendingAction is still reset below.
                        if (ActivityUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                            IntentUtils.takePhotoToPath(this, takePhotoPath);
                        }
                        break;
                    case 2: // album
                        PicSelectActivity.launchPhotoWithMax(this, 1);
                        break;
                }
                // Resetting after the switch means each pending action is retried at most once per
                // granted event.
                pendingAction = 0;
            }
        }
    }

    @Override
    public void onStoragePermissionGranted(String permission) {
        super.onStoragePermissionGranted(permission);
        // Only a CAMERA grant is acted on here, and only while the activity is alive. A pending
        // album action waits for the StoragePermission event.
        if (pendingAction != 0) {
            if (ActivityUtils.isActivityAlive(this)) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    pendingAction = 0;
                    IntentUtils.takePhotoToPath(this, takePhotoPath);
                }
            }
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onPrepareCreate reads back.
        outState.putString("mTakePhotoPath", takePhotoPath);
    }

    @Override
    public void onPrepareCreate(@Nullable Bundle savedInstanceState) {
        super.onPrepareCreate(savedInstanceState);
        if (savedInstanceState != null) {
            takePhotoPath = savedInstanceState.getString("mTakePhotoPath");
        }
    }

    @Subscribe(tags = {@Tag("THIRD_LOGIN_BACK_PERSONAL_INFO")},
            thread = EventThread.MAIN_THREAD)
    public void thirdLoginSuccess(ThirdLoginUserInfo loginUserInfo) {
        // The ThirdLoginUserInfo posted on this tag is passed to the view model. The outcome
        // returns through bindResult to handleBindEvent.
        viewModel.bindThirdLogin(loginUserInfo);
    }

    private void showUnbindPopup(String message, View.OnClickListener onClickListener) {
        if (null == confirmPopup) {
            confirmPopup = new MessagePopup(context);
        }
        confirmPopup.setMessage(message);
        // The shared popup's confirm listener is replaced on every show, so the most recently
        // chosen platform is the one that gets unbound.
        confirmPopup.setOnSureClickListener(onClickListener);
        confirmPopup.showAtBottom(binding.root);
    }

    public final void onAvatarPickResult(BottomChoiceItem bottomChoiceItem) {
        // Types 0 and 1 match the two items built in showAvatarPopup.
        if (bottomChoiceItem.getType() == 0) {
            // 拍照
            pendingAction = actionCamera;
            // A fresh path is made for each photo, and the activity results rely on it.
            takePhotoPath = MediaFileHelper.newPicPath(context);
            IntentUtils.takePhotoToFile((FragmentActivity) context, null, takePhotoPath);
        } else if (bottomChoiceItem.getType() == 1) {
            // 相册
            pendingAction = actionAlbum;
            PicSelectActivity.launchPhotoWithMax((Activity) context, 1);
        }
        avatarPopup.dismiss();
    }


    public final void showAvatarPopup() {
        // The popup and its two items are built once and reused on later shows.
        if (null == avatarPopup) {
            avatarPopup = new CenterChoosePopup(context);
            List<BottomChoiceItem> bottomChoiceItemList = new ArrayList<>();

            BottomChoiceItem takePhoto = new BottomChoiceItem();
            takePhoto.setType(0);
            takePhoto.setIconRes(R.drawable.icon_photo);
            takePhoto.setText(getString(R.string.take_photo));
            bottomChoiceItemList.add(takePhoto);

            BottomChoiceItem choicePhoto = new BottomChoiceItem();
            choicePhoto.setType(1);
            choicePhoto.setIconRes(R.drawable.icon_picture);
            choicePhoto.setText(getString(R.string.local_photo_album));

            bottomChoiceItemList.add(choicePhoto);
            avatarPopup.setData(bottomChoiceItemList);
            avatarPopup.setOnSureListener(this::onAvatarPickResult);
        }
        avatarPopup.showAtBottom(binding.root);
    }

}
