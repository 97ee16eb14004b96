/*
 * Lets a signed-in user either bind a first phone number or change the current one. The mode
 * depends on whether the cached UserInfo has a mobile. initViews lays out the form for that mode,
 * and onSubmitClick validates the inputs, then passes a ChangePhoneReq and an access-token header
 * to the view model. One of two LiveData observers handles the reply. On success the new number
 * goes into the in-memory UserInfo and ObjectCache, then back to the caller as EXTRA_PHONE with
 * RESULT_OK before the screen closes.
 */
package com.dorrivo.notes.view.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import account.UserManager;

import app.core.VipTipHelper;
import app.databinding.PhoneVerifyBindingBase;
import app.notes.InputValidator;
import app.retrofit.JsonUtils;
import app.ui2.AppManager;
import app.ui2.ObjectCache;
import app.ui2.ToastUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.mine.vm.ChangePhoneVM;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.ChangePhoneReq;
import net.evmedor.retrofit.bean.res.UserInfo;

public class ChangePhoneActivity extends BaseFragmentActivity<ChangePhoneVM, PhoneVerifyBindingBase> {
    public static final int REQUEST_CODE_PHONE = 10;

    /**
     * Key under which both success handlers put the new number into the result Intent.
     */
    public static final String EXTRA_PHONE = "phone";


    @Override
    public void initListeners() {
        // The password field starts hidden. It only matters in bind mode, where initViews makes it
        // visible.
        setupPasswordToggle(binding.seeIcon, binding.loginPasswordInput);
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        binding.sureButton.setOnClickListener(this::onSubmitClick);
        binding.checkCodeButton.setOnClickListener(this::onSendCodeClick);
    }

    private void onSendCodeClick(View view) {
        viewModel.requestVerifyCode();
    }

    private void onSubmitClick(View v) {
        // Drops repeated taps on the same view id, so a double tap cannot send two requests.
        if (fastClickChecker.isFastClick(v.getId()))
            return;
        AppManager.hideKeyboardAsync((Activity) context);
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no cached user the click does nothing, and no loading indicator appears.
        if (userInfo != null) {
            RequestHeader header = new RequestHeader();
            header.putAccessToken(UserManager.getInstance().getAccessToken());
            ChangePhoneReq changePhoneReq = new ChangePhoneReq();
            changePhoneReq.mobile = binding.phoneInput.getText().toString();
            changePhoneReq.verifyCode = binding.checkCodeInput.getText().toString();
            // Each failed check returns before any request is sent or loading is shown.
            if (!InputValidator.isPhoneValid(changePhoneReq.mobile)) {
                return;
            }
            if (!InputValidator.isCheckCodeValid(changePhoneReq.verifyCode)) {
                return;
            }
            // Binding a phone for the first time also sets a login password
            if (TextUtils.isEmpty(userInfo.getMobile())) {
                if (InputValidator.isPasswordValid(binding.loginPasswordInput.getText().toString())) {
                    changePhoneReq.password = binding.loginPasswordInput.getText().toString();
                } else {
                    return;
                }
            }
            // The same empty-mobile test picks the endpoint: bindPhone for a first number,
            // changePhone otherwise. It has to match the test above, because only the bind request
            // gets a password.
            if (TextUtils.isEmpty(userInfo.getMobile())) {
                viewModel.bindPhone(header, changePhoneReq);
            } else {
                viewModel.changePhone(header, changePhoneReq);
            }
            // Loading is shown after the request is dispatched and is dismissed by whichever
            // result observer fires.
            showLoading();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public Class<ChangePhoneVM> getViewModelClass() {
        return ChangePhoneVM.class;
    }

    @Override
    public void initObservers() {
        // Hands the view model's phoneModel to the layout, so data-bound views read from it.
        binding.setViewModel(viewModel.phoneModel);
        viewModel.changePhoneResult.observe(this, this::handleModifyResult);
        viewModel.bindPhoneResult.observe(this, this::handleBindResult);
    }

    public final void handleModifyResult(ResponseResult responseResult) {
        dismissLoading();
        // Code 1 is the only success value. Any other code shows the server code and message
        // through VipTipHelper and keeps the form open for another try.
        if (responseResult.getCode() == 1) {
            ToastUtil.postShortResToast(this, R.string.phone_had_modify_success);
            // Updates the in-memory user first, so the JSON saved next under USER_INFO already
            // holds the new number. LOGIN_PHONE stores the number on its own.
            UserManager.getInstance().getUserInfo().setMobile(binding.phoneInput.getText().toString());
            ObjectCache.putObject(BaseApplication.instance, "USER_INFO", JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
            ObjectCache.putObject(BaseApplication.instance, "LOGIN_PHONE", binding.phoneInput.getText().toString());
            // Reuses the launching Intent as the result, so any extras it arrived with are
            // returned along with EXTRA_PHONE.
            Intent intent = getIntent();
            intent.putExtra(EXTRA_PHONE, binding.phoneInput.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            VipTipHelper.showErrorTip(responseResult.getCode(), responseResult.getMsg());
        }
    }

    /**
     * Same flow as handleModifyResult for the bind endpoint. Only the success toast differs.
     */
    public final void handleBindResult(ResponseResult responseResult) {
        dismissLoading();
        if (responseResult.getCode() == 1) {
            ToastUtil.postShortResToast(this, R.string.phone_had_bind_success);
            UserManager.getInstance().getUserInfo().setMobile(binding.phoneInput.getText().toString());
            ObjectCache.putObject(BaseApplication.instance, "USER_INFO", JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
            ObjectCache.putObject(BaseApplication.instance, "LOGIN_PHONE", binding.phoneInput.getText().toString());
            Intent intent = getIntent();
            intent.putExtra(EXTRA_PHONE, binding.phoneInput.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            VipTipHelper.showErrorTip(responseResult.getCode(), responseResult.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initViews() {
        binding.toolbarRoot.tvFunc.setVisibility(View.GONE);
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // An empty mobile means bind mode: the original-phone row is hidden and the password
            // row is shown, because a first binding also sets a password.
            if (TextUtils.isEmpty(userInfo.getMobile())) {
                binding.toolbarRoot.title.setText(R.string.bind_phone);
                binding.originalPhone.setVisibility(View.GONE);
                binding.lineOriginalPhone.setVisibility(View.GONE);
                binding.phoneInput.setHint(R.string.please_input_your_phone);
                binding.loginPasswordInput.setVisibility(View.VISIBLE);
                binding.linePassword.setVisibility(View.VISIBLE);
                binding.seeIcon.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarRoot.title.setText(R.string.modify_bind_phone);
                binding.originalPhone.setVisibility(View.VISIBLE);
                binding.lineOriginalPhone.setVisibility(View.VISIBLE);
                binding.phoneInput.setHint(R.string.please_input_new_phone);
                binding.loginPasswordInput.setVisibility(View.GONE);
                binding.linePassword.setVisibility(View.GONE);
                binding.seeIcon.setVisibility(View.GONE);
            }
        }
    }

    public static void start(Context context) {
        BaseMVCActivity.startPageClass(context, ChangePhoneActivity.class);
    }

    /**
     * Swaps between the two input types and changes the eye icon to match. Afterwards the cursor
     * is placed at the end of loginPasswordInput's text.
     */
    public final void togglePasswordVisibility(EditText oldPswInput, ImageView oldPswInd, View view) {
        // 145: visible password text, 129: hidden password text
        if (oldPswInput.getInputType() == 145) {
            oldPswInput.setInputType(129);
            oldPswInd.setImageResource(R.drawable.login_icon_close);
        } else {
            oldPswInput.setInputType(145);
            oldPswInd.setImageResource(R.drawable.login_icon_open);
        }
        binding.loginPasswordInput.setSelection(binding.loginPasswordInput.getText().length());
    }


    /**
     * Forces the field into the hidden type, so the first tap on the icon reveals the text.
     */
    public final void setupPasswordToggle(ImageView imageView, EditText oldPswInput) {
        oldPswInput.setInputType(129);
        imageView.setOnClickListener(v -> togglePasswordVisibility(oldPswInput, imageView, v));
    }

}
