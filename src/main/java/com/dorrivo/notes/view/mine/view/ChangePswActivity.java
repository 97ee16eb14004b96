/*
 * Runs the change-password form: each of three password fields gets a show/hide toggle. Submit
 * sends the trimmed old, new and repeated passwords with an access-token header to the view model.
 * The reply arrives on changePswResult. Its code and message are passed to VipTipHelper, and code
 * 1 opens the login screen.
 */
package com.dorrivo.notes.view.mine.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import account.UserManager;

import app.core.VipTipHelper;
import app.databinding.ChangePswBinding;
import app.ui2.AppManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.mine.vm.ChangePswVM;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;

public class ChangePswActivity extends BaseFragmentActivity<ChangePswVM, ChangePswBinding> {

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        setupPasswordToggle(binding.ivSeeOld, binding.etOldPassword);
        setupPasswordToggle(binding.ivSeeNew, binding.etNewPassword);
        setupPasswordToggle(binding.ivSeeAgain, binding.etAgainPassword);
        binding.sure.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        // Drops repeated taps on the same view id, so a double tap does not send the request
        // twice.
        if (fastClickChecker.isFastClick(v.getId()))
            return;
        AppManager.hideKeyboardAsync((Activity) context);
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        // All three values are trimmed, so leading or trailing spaces never reach the request.
        viewModel.changePassword(header, binding.etOldPassword.getText().toString().trim(), binding.etNewPassword.getText().toString().trim(), binding.etAgainPassword.getText().toString().trim());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public Class<ChangePswVM> getViewModelClass() {
        return ChangePswVM.class;
    }

    @Override
    public void initObservers() {
        viewModel.changePswResult.observe(this, this::onChangePswResult);
    }

    public final void togglePasswordVisibility(EditText oldPswInput, ImageView oldPswInd, View view) {
        // 145: visible password text, 129: hidden password text
        if (oldPswInput.getInputType() == 145) {
            oldPswInput.setInputType(129);
            oldPswInd.setImageResource(R.drawable.login_icon_close);
        } else {
            oldPswInput.setInputType(145);
            oldPswInd.setImageResource(R.drawable.login_icon_open);
        }
        // Puts the cursor back at the end of the field whose type just changed.
        oldPswInput.setSelection(oldPswInput.getText().length());
    }


    private void setupPasswordToggle(ImageView imageView, EditText oldPswInput) {
        // Every field starts in the hidden type, so the first tap on its icon reveals the text.
        oldPswInput.setInputType(129);
        imageView.setOnClickListener(v -> togglePasswordVisibility(oldPswInput, imageView, v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    @Override
    public void initViews() {
        binding.toolbarRoot.title.setText(R.string.modify_psw);
        binding.toolbarRoot.tvFunc.setVisibility(View.GONE);
    }

    public static void start(Context context) {
        BaseMVCActivity.startPageClass(context, ChangePswActivity.class);
    }


    /**
     * Every reply, success included, is passed to VipTipHelper with its code and message. Only
     * code 1 goes on to call LoginActivity.start(this, true).
     */
    private void onChangePswResult(ResponseResult responseResult) {
        int result = responseResult.getCode();
        VipTipHelper.showErrorTip(responseResult.getCode(), responseResult.getMsg());

        if (result == 1) {
            LoginActivity.start(this, true);
        }
    }
}
