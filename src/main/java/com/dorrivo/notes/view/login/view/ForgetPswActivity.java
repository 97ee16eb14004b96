/*
 * A password-reset form with four fields: phone, verification code, new password and repeated
 * password. Each field's watcher shows or hides that field's clear button and rechecks whether
 * submit is enabled. Requesting a code and submitting are handed to the view model, whose model
 * object is bound to the layout in initObserver. The outcome arrives as a BooleanStringHolder on
 * resultLiveData: success shows a toast and closes the screen, failure shows the returned message,
 * and the loading state is dismissed in both cases. initConfig sets handleConfigChange, and
 * onLayoutChanged adjusts the top margins depending on whether the app is in multi-window mode.
 */
package com.dorrivo.notes.view.login.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import app.auth.BooleanStringHolder;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.vm.ForgetPswVM;

import app.databinding.ActivityForgetPswBinding;

import androidx.annotation.Nullable;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.ui2.AppManager;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

public class ForgetPswActivity extends BaseFragmentActivity<ForgetPswVM, ActivityForgetPswBinding> {

    public static void start(Context context) {
        BaseMVCActivity.launch(context, ForgetPswActivity.class);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    public Class<ForgetPswVM> getViewModelClass() {
        return ForgetPswVM.class;
    }

    @Override
    public void initConfig(@Nullable Bundle savedInstanceState) {
        super.initConfig(savedInstanceState);
        // Set after super.initConfig so that it applies on top of the base configuration.
        handleConfigChange = true;
    }

    @Override
    public void onLayoutChanged(boolean isByChangeConfiguration) {

        // The three margins are changed in place and then passed back through setLayoutParams,
        // which makes the views lay out again with the new values.
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) binding.fastRegisterTitle.getLayoutParams();
        ViewGroup.MarginLayoutParams phoneLayoutParams = (ViewGroup.MarginLayoutParams) binding.inputPhone.getLayoutParams();
        ViewGroup.MarginLayoutParams commitLayoutParams = (ViewGroup.MarginLayoutParams) binding.commit.getLayoutParams();

        // In multi-window mode the smaller dp_30/dp_20/dp_20 spacing is used instead of
        // dp_96/dp_53/dp_56, so the form fits the reduced height.
        if (AppManager.isInMultiWindow(context)) {
            titleLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_30);
            phoneLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
            commitLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
        } else {
            titleLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_96);
            phoneLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_53);
            commitLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_56);
        }

        binding.fastRegisterTitle.setLayoutParams(titleLayoutParams);
        binding.inputPhone.setLayoutParams(phoneLayoutParams);
        binding.commit.setLayoutParams(commitLayoutParams);
    }

    @Override
    public void initView() {
        // Both password fields start masked. The toggle methods compare against this exact
        // combined flag value, so the class and the variation must stay combined the same way.
        binding.inputPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        binding.inputPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.toolbarRoot.root.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this);
        binding.toolbarRoot.root.setLayoutParams(layoutParams);
        binding.toolbarRoot.tvFunc.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        binding.toolbarRoot.back.setOnClickListener(this::onCloseClick);
        binding.clearPhone.setOnClickListener(this::onClearFirstInputClick);
        binding.clearCode.setOnClickListener(this::onClearSecondInputClick);
        binding.clearPsw.setOnClickListener(this::onClearThirdInputClick);
        binding.clearPswAgain.setOnClickListener(this::onClearFourthInputClick);
        binding.getCheckCode.setOnClickListener(this::onSendCodeClick);
        binding.commit.setOnClickListener(this::onSubmitClick);
        binding.hideOrShowPswInput.setOnClickListener(this::toggleThirdInputVisibility);
        binding.hideOrShowPswInputAgain.setOnClickListener(this::toggleFourthInputVisibility);

        // All four watchers follow the same pattern. INVISIBLE rather than GONE keeps the clear
        // button's space, so the field does not shift as text appears or disappears.
        binding.inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (binding.inputPhone.getText().length() > 0) {
                    binding.clearPhone.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPhone.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (binding.inputCode.getText().length() > 0) {
                    binding.clearCode.setVisibility(View.VISIBLE);
                } else {
                    binding.clearCode.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.inputPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (binding.inputPsw.getText().length() > 0) {
                    binding.clearPsw.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPsw.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        binding.inputPswAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (binding.inputPswAgain.getText().length() > 0) {
                    binding.clearPswAgain.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPswAgain.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    @Override
    public void initObserver() {
        // Gives the layout the view model's model object before results are observed.
        binding.setViewModel(viewModel.model);
        viewModel.resultLiveData.observe(this, this::onResetResult);
    }

    public final void updateSubmitButton() {
        // Only checks that each field is non-empty. For example, with phone, code and password
        // filled but the repeat empty, submit stays disabled with the lighter background. Field
        // contents are not checked here.
        boolean enable = binding.inputPhone.getText().length() > 0
                && binding.inputCode.getText().length() > 0
                && binding.inputPsw.getText().length() > 0
                && binding.inputPswAgain.getText().length() > 0;
        binding.commit.setEnabled(enable);
        if (enable) {
            binding.commit.setBackgroundResource(R.drawable.shape_57b37f_90);
        } else {
            binding.commit.setBackgroundResource(R.drawable.shape_9ae4ba_90);
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onClearFirstInputClick(View view) {
        // Setting empty text fires the watcher, which hides this clear button and disables submit.
        binding.inputPhone.setText("");
    }

    private void onClearSecondInputClick(View view) {
        binding.inputCode.setText("");
    }

    private void onClearThirdInputClick(View view) {
        binding.inputPsw.setText("");
    }

    private void onClearFourthInputClick(View view) {
        binding.inputPswAgain.setText("");
    }

    private void onSendCodeClick(View view) {
        // The fast-click guard is keyed on the view id, so it stops repeated code requests from
        // quick taps.
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        viewModel.requestCode();
    }

    private void onSubmitClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        // Loading is shown only when submit returns true; the matching dismissLoading runs in
        // onResetResult.
        if (viewModel.submit()) {
            showLoading();
        }
    }

    private void toggleThirdInputVisibility(View view) {
        // The current input type decides the direction: a visible password becomes masked with the
        // closed icon, and any other type becomes visible with the open icon.
        if (binding.inputPsw.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT)) {
            binding.inputPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            binding.hideOrShowPswInput.setImageResource(R.drawable.login_icon_close);
        } else {
            binding.inputPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            binding.hideOrShowPswInput.setImageResource(R.drawable.login_icon_open);
        }
        // Moves the cursor to the end of the text after the input type change.
        binding.inputPsw.setSelection(binding.inputPsw.getText().length());
    }

    private void toggleFourthInputVisibility(View view) {
        // Same toggle as the password field, applied to the repeated-password field and its own
        // icon.
        if (binding.inputPswAgain.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT)) {
            binding.inputPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            binding.hideOrShowPswInputAgain.setImageResource(R.drawable.login_icon_close);
        } else {
            binding.inputPswAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            binding.hideOrShowPswInputAgain.setImageResource(R.drawable.login_icon_open);
        }
        binding.inputPswAgain.setSelection(binding.inputPswAgain.getText().length());
    }

    public final void onResetResult(BooleanStringHolder holder) {
        // A successful reset shows a toast from a string resource and closes the form. A failure
        // shows the message text from the holder and leaves the fields for another try.
        if (holder.success) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.psw_modify_success);
            finish();
        }else {
            ToastUtil.postShortToast(context,holder.message);
        }
        // Runs for both outcomes, ending the loading state started in onSubmitClick.
        dismissLoading();
    }

}
