/*
 * Drives a registration screen with phone, code and password fields and an agreement checkbox.
 * initListeners wires every button and adds text watchers that show or hide each field's clear
 * button and then recompute whether the register button is enabled. initObservers gives the layout
 * binding the view model's model. Tapping the code button asks RegisterVM for a code. Submitting
 * requires the checkbox, calls register() and shows loading only when that returns true.
 * onRegisterResult, fed by resultLiveData, closes the page on a bound result and always dismisses
 * loading.
 */
package com.dorrivo.notes.view.login.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.vm.RegisterVM;

import app.auth.ThirdLoginHolder;
import app.databinding.RegisterActivityBinding;
import app.notes.AppNavigator;
import app.repository.Analytics;
import app.ui2.AppManager;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

public class RegisterActivity extends BaseFragmentActivity<RegisterVM, RegisterActivityBinding> {


    /**
     * Target of the clickable user-protocol span built in initViews.
     */
    private void openUserProtocol(){
        AppNavigator.openHtmlPageTwo(context);
    }
    /**
     * Target of the clickable privacy-policy span built in initViews.
     */
    private void openPrivacyPolicy(){
        AppNavigator.openHtmlPageTwo(context);
    }


    /**
     * Lets a tap on the agreement text flip the checkbox as well, not only a tap on the box
     * itself.
     */
    private void toggleAgreement(View view) {
        binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
    }

    private void closePage(View view) {
        finish();
    }

    /**
     * Empties the phone field; the phone watcher then hides its clear button and disables
     * registration.
     */
    private void clearUsername(View view) {
        binding.inputPhone.setText("");
    }

    /**
     * Empties the code field; the code watcher reacts the same way as the phone watcher.
     */
    private void clearPhone(View view) {
        binding.inputCode.setText("");
    }

    /**
     * Empties the password field; the password watcher hides its clear button and disables
     * registration.
     */
    private void clearPassword(View view) {
        binding.inputPsw.setText("");
    }

    /**
     * fastClickChecker drops a repeat tap on the same view id, so a quick double tap sends only
     * one code request.
     */
    private void onNextClick(View view){
        if(fastClickChecker.isFastClick(view.getId())){
            return;
        }
        viewModel.requestCode();
    }

    /**
     * Uses the same repeat-tap guard. If the agreement is unchecked, nothing is sent: the keyboard
     * is hidden and a toast asks the user to agree.
     */
    private void submitRegister(View view){
        if(fastClickChecker.isFastClick(view.getId())){
            return;
        }
        if(binding.agreeCheckBox.isChecked()){
            // Loading is shown only when register() returns true; onRegisterResult is what
            // dismisses it.
            if(viewModel.register()){
                showLoading();
            }
        }else {
            AppManager.hideKeyboardAsync(((Activity) context));
            ToastUtil.postShortResToast(context, R.string.please_read_and_agree_protocol);
        }
    }

    private void togglePasswordVisibility(View view) {
        // Compares against the exact visible-password combination, so any other type, including
        // the masked type set in initViews, falls through to the else branch and reveals the text.
        if(binding.inputPsw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {// shown -> hide
            binding.inputPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.hideOrShowPswButton.setImageResource(R.drawable.login_icon_close);
        }
        else{
            binding.inputPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.hideOrShowPswButton.setImageResource(R.drawable.login_icon_open);
        }
        // Moves the cursor back to the end of the text after the input type change.
        binding.inputPsw.setSelection(binding.inputPsw.getText().length());
    }


    /**
     * Static entry point that starts this activity through the base class helper.
     */
    public static void launch(Context context) {
        BaseMVCActivity.startPageClass(context, RegisterActivity.class);
    }

    @Override
    public void initListeners() {
        binding.agreeText.setOnClickListener(this::toggleAgreement);
        binding.toolbar.back.setOnClickListener(this::closePage);
        binding.clearPhoneButton.setOnClickListener(this::clearUsername);
        binding.clearCodeButton.setOnClickListener(this::clearPhone);
        binding.clearPswButton.setOnClickListener(this::clearPassword);
        binding.checkCodeButton.setOnClickListener(this::onNextClick);
        binding.registerButton.setOnClickListener(this::submitRegister);
        binding.hideOrShowPswButton.setOnClickListener(this::togglePasswordVisibility);

        // Each watcher sets INVISIBLE rather than GONE, so a hidden clear button keeps its space
        // and the field layout does not shift. Every edit also rechecks the register button.
        binding.inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(binding.inputPhone.getText().length() > 0){
                    binding.clearPhoneButton.setVisibility(View.VISIBLE);
                }else {
                    binding.clearPhoneButton.setVisibility(View.INVISIBLE);
                }
                updateRegisterButtonState();
            }
        });

        binding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(binding.inputCode.getText().length() > 0){
                    binding.clearCodeButton.setVisibility(View.VISIBLE);
                }else {
                    binding.clearCodeButton.setVisibility(View.INVISIBLE);
                }
                updateRegisterButtonState();
            }
        });

        binding.inputPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(binding.inputPsw.getText().length() > 0){
                    binding.clearPswButton.setVisibility(View.VISIBLE);
                }else {
                    binding.clearPswButton.setVisibility(View.INVISIBLE);
                }
                updateRegisterButtonState();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public Class<RegisterVM> getViewModelClass() {
        return RegisterVM.class;
    }

    @Override
    public void initObservers() {
        // Results of register() arrive through resultLiveData and reach onRegisterResult while
        // this activity's lifecycle is at least started.
        binding.setModel(viewModel.model);
        viewModel.resultLiveData.observe(this, this::onRegisterResult);
    }

    @Override
    public void initViews() {
        // Starts the password masked, which is the state togglePasswordVisibility treats as
        // hidden.
        binding.inputPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The status bar is transparent (see onPrepareCreate), so the toolbar's top margin is set
        // to the status bar height to keep it below the bar.
        final ViewGroup.MarginLayoutParams ml = (ViewGroup.MarginLayoutParams) binding.toolbar.root.getLayoutParams();
        ml.topMargin = ScreenUtil.getStatusBarHeight(this);
        binding.toolbar.root.setLayoutParams(ml);

        binding.toolbar.tvFunc.setVisibility(View.GONE);

        // Builds the agreement line as a green clickable span, grey connecting text, then another
        // green clickable span. The login link just finishes this page, returning to the screen
        // underneath.
        binding.agreeText.appendClickableText(context.getString(R.string.user_protocol), ContextCompat.getColor(this, R.color.color_57b37f), this::openUserProtocol);
        binding.agreeText.appendText(context.getString(R.string.and), ContextCompat.getColor(this, R.color.color_333333));
        binding.agreeText.appendClickableText(context.getString(R.string.privacy_policy), ContextCompat.getColor(this, R.color.color_57b37f), this::openPrivacyPolicy);
        binding.loginLink.appendClickableText(context.getString(R.string.login_now), ContextCompat.getColor(this, R.color.color_57b37f), this::finish);
    }

    /**
     * Enabled only when all three fields are non-empty. For example, phone "1", code "" and
     * password "x" give false, so the button is disabled with the other background drawable.
     */
    public final void updateRegisterButtonState() {
        boolean isClickable = binding.inputPhone.getText().length() > 0 && binding.inputCode.getText().length() > 0 && binding.inputPsw.getText().length() > 0;
        binding.registerButton.setEnabled(isClickable);
        if(isClickable){
            binding.registerButton.setBackgroundResource(R.drawable.shape_57b37f_90);
        }else {
            binding.registerButton.setBackgroundResource(R.drawable.shape_9ae4ba_90);
        }
    }

    /**
     * A result that is not bound leaves the user on the page but still ends loading. The toast
     * uses the application instance, which stays valid after this activity finishes.
     */
    public final void onRegisterResult(ThirdLoginHolder result) {
        if (result.bound) {
            Analytics.getInstance().onEvent("824ABD9A-5E71-4DF6-85C1-0CFEA66F16C5");
            DataUpdateActivity.start(context);
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.register_success);
            finish();
        }
        dismissLoading();
    }

    @Override
    public void onPrepareCreate(@Nullable Bundle savedInstanceState) {
        super.onPrepareCreate(savedInstanceState);
        // Requests a transparent status bar, which is why initViews offsets the toolbar by the
        // status bar height.
        transparentStatusBar = true;
    }

    /**
     * Multi-window mode gets tighter spacing; for example, the title's top margin becomes dp_30
     * instead of dp_96. Each params object is edited in place and then set back on its view so the
     * new margins are applied.
     */
    @Override
    public void onUISizeChanged(boolean isLandscape) {
        final ViewGroup.MarginLayoutParams titleMargin = (ViewGroup.MarginLayoutParams) binding.fastRegisterTitle.getLayoutParams();
        final ViewGroup.MarginLayoutParams usernamelMargin = (ViewGroup.MarginLayoutParams) binding.inputPhone.getLayoutParams();
        final ViewGroup.MarginLayoutParams loginButtonMargin = (ViewGroup.MarginLayoutParams) binding.registerButton.getLayoutParams();
        final ViewGroup.MarginLayoutParams registerLinkMargin = (ViewGroup.MarginLayoutParams) binding.loginLink.getLayoutParams();
        final ViewGroup.MarginLayoutParams argeementLayoutMargin = (ViewGroup.MarginLayoutParams) binding.agreeCheckBox.getLayoutParams();

        if (AppManager.isInMultiWindow(context)) {
            titleMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_30);
            usernamelMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_20);
            loginButtonMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_20);
            registerLinkMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_12);
            argeementLayoutMargin.bottomMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_10);
        } else {
            titleMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_96);
            usernamelMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_53);
            loginButtonMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_56);
            registerLinkMargin.topMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_23);
            argeementLayoutMargin.bottomMargin = this.getResources().getDimensionPixelSize(R.dimen.dp_55);
        }
        binding.fastRegisterTitle.setLayoutParams(titleMargin);
        binding.inputPhone.setLayoutParams(usernamelMargin);
        binding.registerButton.setLayoutParams(loginButtonMargin);
        binding.loginLink.setLayoutParams(registerLinkMargin);
        binding.agreeCheckBox.setLayoutParams(argeementLayoutMargin);
    }

}
