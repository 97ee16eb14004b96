/*
 * Runs the login screen, where the user signs in with a phone number plus either a code or a
 * password, or hands off to QQ or WeChat sign-in. initViews calls UserManager.logout, registers
 * this activity on the event bus and, when launched with the "finishOther" extra, rebuilds the
 * AppManager stack. initListeners wires every control, and initObservers binds the view model's
 * model as the layout presenter, which switchLoginMode later reads back. The agreement checkbox
 * gates code or password login and both social logins. Login completes through bus events that
 * close the screen or forward third-party user info to the view model, and onDestroy releases the
 * lazily created social helpers and unregisters from the bus.
 */
package com.dorrivo.notes.view.login.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import androidx.core.content.ContextCompat;

import account.UserManager;

import app.auth.LoginModel;
import app.auth.ThirdLoginHolder;
import app.databinding.LoginActivityBinding;
import app.notes.AppNavigator;
import app.ui2.ActivityUtils;
import app.ui2.AppManager;
import app.ui2.CalendarHelper;
import app.ui2.ClickUtils;
import app.ui2.EventBusUtils;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.vm.LoginVM;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import social.QqLoginHelper;
import social.WeChatLoginHelper;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import task.BackgroundTask;
import task.TaskExecutor;

public class LoginActivity extends BaseFragmentActivity<LoginVM, LoginActivityBinding> {

    /**
     * Stays null until the first QQ tap that passes the agreement check, so onActivityResult and
     * onDestroy test for null before using it.
     */
    public QqLoginHelper qqLoginHelper;
    public WeChatLoginHelper weChatLoginHelper;

    /**
     * Remembers whether the password was shown, because code mode replaces the field's input type
     * with a number type and switchLoginMode needs this flag to restore the right password type
     * later.
     */
    public boolean isPswVisible;

    @Override
    public void onPrepareCreate(@Nullable Bundle savedInstanceState) {
        super.onPrepareCreate(savedInstanceState);
        transparentStatusBar = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Class<LoginVM> getViewModelClass() {
        return LoginVM.class;
    }

    @Override
    public void initViews() {
        UserManager.logout();
        EventBusUtils.registerSafely(this);
        // The back button's top margin is set to the status bar height so it sits below the status
        // bar, which this screen draws over with transparentStatusBar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) binding.back.getLayoutParams();
        marginLayoutParams.topMargin = statusBarHeight;
        binding.back.setLayoutParams(marginLayoutParams);
        // The agreement sentence is built from three appended pieces: two green clickable links
        // for the protocol pages, with a plain grey joining word between them.
        binding.readAndAgree.appendClickableText(getString(R.string.user_protocol), ContextCompat.getColor(this, R.color.color_57b37f), this::openUserProtocol);
        binding.readAndAgree.appendText(getString(R.string.and), ContextCompat.getColor(this, R.color.color_333333));
        binding.readAndAgree.appendClickableText(getString(R.string.privacy_policy), ContextCompat.getColor(this, R.color.color_57b37f), this::openPrivacyPolicy);
        // The "register now" text forwards to the register button through performClick, so it
        // passes through the same fast-click check as the button itself.
        binding.noAccountAndRegister.appendClickableText(getString(R.string.register_now), ContextCompat.getColor(this, R.color.color_57b37f), this::triggerRegisterClick);
        boolean finishOther = getIntent().getBooleanExtra("finishOther", false);
        if (finishOther) {
            AppManager appManager = AppManager.getInstance();
            // With only one activity on the stack there is nothing to prune, so the rebuild is
            // skipped.
            if (appManager.getActivityStack().size() > 1) {
                // Finish every other page except the main page, then rebuild the stack with main page and this one
                MainActivity mainActivity = null;
                // Each pass takes the top entry and removes it, and the loop ends once
                // getTopActivity returns null. For example, a stack of Main, A, B, Login finishes
                // B and A, keeps Main unfinished and ends empty. LoginActivity instances are
                // removed but never finished. If several MainActivity entries exist, only the last
                // one seen (the lowest on the stack) is kept.
                while (true) {
                    Activity activity = appManager.getTopActivity();
                    if (activity == null) {
                        break;
                    }
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    } else if (!(activity instanceof LoginActivity)) {
                        activity.finish();
                    }
                    appManager.removeActivity(activity);
                }
                // Main is re-added first and this activity second, so the rebuilt stack is Main
                // then Login.
                if (mainActivity != null) {
                    appManager.addActivity(mainActivity);
                }
                appManager.addActivity(this);
            }
        }
    }

    @Override
    public void initListeners() {
        binding.back.setOnClickListener(this::onCloseClick);
        binding.readAndAgree.setOnClickListener(this::onAgreeToggleClick);
        binding.register.setOnClickListener(this::onRegisterClick);
        binding.loginByCode.setOnClickListener(this::onLoginByCodeClick);
        binding.loginByPsw.setOnClickListener(this::onLoginByPswClick);
        binding.clearPhone.setOnClickListener(this::onClearPhoneClick);
        binding.clearCodeOrPsw.setOnClickListener(this::onClearCodeOrPswClick);
        binding.getCheckCode.setOnClickListener(this::onSendCodeClick);
        binding.login.setOnClickListener(this::onLoginClick);
        binding.loginByQQ.setOnClickListener(this::onQqLoginClick);
        binding.loginByWechat.setOnClickListener(this::onWeChatLoginClick);
        binding.hideOrShowPswInput.setOnClickListener(this::onTogglePasswordVisibility);
        binding.forgetPsw.setOnClickListener(this::onForgetPswClick);
        binding.inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the field does not
                // shift as text appears or disappears.
                if (binding.inputPhone.getText().length() > 0) {
                    binding.clearPhone.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPhone.setVisibility(View.INVISIBLE);
                }
                updateLoginButton();
            }
        });
        binding.inputCodeOrPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.inputCodeOrPsw.getText().length() > 0) {
                    binding.clearCodeOrPsw.setVisibility(View.VISIBLE);
                } else {
                    binding.clearCodeOrPsw.setVisibility(View.INVISIBLE);
                }
                updateLoginButton();
            }
        });
        // The keyboard's Done action on the code or password field runs the same login path as the
        // button.
        binding.inputCodeOrPsw.setOnEditorActionListener(this::onLoginEditorAction);
    }

    @Override
    public void initObservers() {
        // switchLoginMode reads this presenter back through getPresenter, so a mode switch before
        // this call finds no model and leaves the field text unchanged.
        binding.setPresenter(viewModel.model);
        viewModel.resultLiveData.observe(this, this::onThirdLoginResult);
    }


    private void onWeChatLoginClick(View view) {
        // The tap is ignored when ClickUtils.isFastClick reports true for this view's id.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        // Nothing starts without the agreement box ticked; the user only gets a toast asking them
        // to agree first.
        if (binding.agreeCheckBox.isChecked()) {
            if (weChatLoginHelper == null) {
                weChatLoginHelper = new WeChatLoginHelper();
            }
            weChatLoginHelper.login(context);
        } else {
            ToastUtil.postShortResToast(context, R.string.please_read_and_agree_protocol);
        }
    }

    private void onTogglePasswordVisibility(View view) {
        // Only the exact combination TEXT plus VISIBLE_PASSWORD counts as shown. Any other type
        // goes to the else branch, including TYPE_CLASS_NUMBER in code mode, so a tap there sets
        // isPswVisible true and turns the field into visible text.
        if (binding.inputCodeOrPsw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            isPswVisible = false;
            binding.inputCodeOrPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.hideOrShowPswInput.setImageResource(R.drawable.login_icon_close);
        } else {
            isPswVisible = true;
            binding.inputCodeOrPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.hideOrShowPswInput.setImageResource(R.drawable.login_icon_open);
        }
        // Changing the input type moves the cursor, so it is put back after the last character.
        binding.inputCodeOrPsw.setSelection(binding.inputCodeOrPsw.getText().length());
    }

    private void onForgetPswClick(View view) {
        ForgetPswActivity.start(context);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onAgreeToggleClick(View view) {
        // Tapping anywhere on the sentence flips the checkbox, while the clickable links inside it
        // run their own actions.
        binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
    }

    private void onRegisterClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        RegisterActivity.launch(context);
    }

    private void onLoginByCodeClick(View view) {
        switchLoginMode(true);
    }

    private void onLoginByPswClick(View view) {
        switchLoginMode(false);
    }

    private void onClearPhoneClick(View view) {
        // Setting empty text fires the field's TextWatcher, which hides the clear button and
        // disables the login button.
        binding.inputPhone.setText("");
        AppManager.showKeyboardAsync(binding.inputPhone);
    }

    private void onClearCodeOrPswClick(View view) {
        binding.inputCodeOrPsw.setText("");
        AppManager.showKeyboardAsync(binding.inputCodeOrPsw);
    }


    /**
     * Starts the screen without the new-task flags.
     */
    public static void start(Context context, boolean finishOther) {
        start(context, finishOther, false);
    }

    public static void start(Context context, boolean finishOther, boolean newTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("finishOther", finishOther);
        if (newTask) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen, and CLEAR_TOP
            // removes any activities above an existing instance of this screen in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        BaseMVCActivity.startPage(context, intent);
    }

    private void onSendCodeClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        viewModel.requestCode();
    }

    private void onLoginClick(View view) {
        // The shared "login" key, also used by onLoginEditorAction, means the button and the
        // keyboard's Done action are throttled as one.
        if (ClickUtils.isFastClickKey("login")) {
            return;
        }
        AppManager.hideKeyboardAsync((Activity) context);
        if (binding.agreeCheckBox.isChecked()) {
            // The loading indicator appears only when viewModel.login() returns true; when it
            // returns false, no loading is shown.
            if (viewModel.login()) {
                showLoading();
            }
        } else {
            ToastUtil.postShortResToast(context, R.string.please_read_and_agree_protocol);
        }
    }

    private void onQqLoginClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        if (binding.agreeCheckBox.isChecked()) {
            if (qqLoginHelper == null) {
                // The login action is registered once, when the helper is created, so
                // requestQqLogin always finds a non-null helper.
                qqLoginHelper = new QqLoginHelper(context);
                qqLoginHelper.setLoginAction(this::requestQqLogin);
            }
            qqLoginHelper.login((Activity) context);
        } else {
            ToastUtil.postShortResToast(context, R.string.please_read_and_agree_protocol);
        }
    }

    /**
     * Returns true to consume the Done action once it is handled. On a fast repeat it returns
     * false, leaving the key to default handling.
     */
    public final boolean onLoginEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (ClickUtils.isFastClickKey("login")) {
                return false;
            }
            AppManager.hideKeyboardAsync((Activity) context);
            if (binding.agreeCheckBox.isChecked()) {
                if (viewModel.login()) {
                    showLoading();
                }
            } else {
                ToastUtil.postShortResToast(context, R.string.please_read_and_agree_protocol);
            }
            return true;
        }
        return false;
    }

    public final void onThirdLoginResult(ThirdLoginHolder holder) {
        // A bound account goes to DataUpdateActivity. Otherwise ThirdLoginActivity opens only if
        // user info came back. The loading indicator is dismissed in every case.
        if (holder.bound) {
            DataUpdateActivity.start(this);
        } else {
            if (holder.userInfo != null) {
                ThirdLoginActivity.launch(context, holder.userInfo);
            }
        }
        dismissLoading();
    }

    @Subscribe(tags = {@Tag("LOGIN_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void loginSuccess(Object object) {
        finish();
    }

    @Subscribe(tags = {@Tag("THIRD_LOGIN_BACK_PERSONAL_INFO")}, thread = EventThread.MAIN_THREAD)
    public void thirdLoginSuccess(ThirdLoginUserInfo userInfo) {
        viewModel.thirdLogin(userInfo);
    }

    @Subscribe(tags = {@Tag("THIRD_NEW_ACCOUNT_LOGIN_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void thirdNewAccountLoginSuccess(ThirdLoginUserInfo userInfo) {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, both gaining and losing focus, and only when both
        // calendar permissions are held. The work is done on a background task.
        if (ActivityUtils.hasPermissions(this, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
            TaskExecutor.getInstance().execute(new BackgroundTask() {
                @Override
                public void run() {
                    CalendarHelper.removeCalendar((Activity) context);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after a QQ login has created the helper.
        if (qqLoginHelper != null) {
            qqLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUISizeChanged(boolean changeConfiguration) {
        MarginLayoutParams loginByCodeLayoutParams = (MarginLayoutParams) binding.loginByCode.getLayoutParams();
        MarginLayoutParams inputPhoneLayoutParams = (MarginLayoutParams) binding.inputPhone.getLayoutParams();
        MarginLayoutParams inputCodeOrPswLayoutParams = (MarginLayoutParams) binding.inputCodeOrPsw.getLayoutParams();
        MarginLayoutParams loginBtnLayoutParams = (MarginLayoutParams) binding.login.getLayoutParams();
        MarginLayoutParams loginByOtherWayLayoutParams = (MarginLayoutParams) binding.loginByOtherWay.getLayoutParams();
        // In multi-window mode the vertical gaps shrink, for example the code tab's top margin
        // drops from dp_50 to 0 and the login button's from dp_57 to dp_46.
        if (AppManager.isInMultiWindow(context)) {
            loginByCodeLayoutParams.topMargin = 0;
            inputPhoneLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
            inputCodeOrPswLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_15);
            loginBtnLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_46);
            loginByOtherWayLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        } else {
            loginByCodeLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
            inputPhoneLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_46);
            inputCodeOrPswLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_35);
            loginBtnLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_57);
            loginByOtherWayLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
        }
        // The changed params are set back on each view so the new margins take effect.
        binding.loginByCode.setLayoutParams(loginByCodeLayoutParams);
        binding.inputPhone.setLayoutParams(inputPhoneLayoutParams);
        binding.inputCodeOrPsw.setLayoutParams(inputCodeOrPswLayoutParams);
        binding.login.setLayoutParams(loginBtnLayoutParams);
        binding.loginByOtherWay.setLayoutParams(loginByOtherWayLayoutParams);
    }

    @Override
    public void onDestroy() {
        if (weChatLoginHelper != null) {
            weChatLoginHelper.release();
        }
        if (qqLoginHelper != null) {
            qqLoginHelper.release(this);
        }
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed screen.
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    public final void updateLoginButton() {
        // The button is enabled only when both fields have at least one character; for example a
        // phone of "1" with an empty code field leaves it disabled with the pale background.
        boolean enable = binding.inputPhone.getText().length() > 0 && binding.inputCodeOrPsw.getText().length() > 0;
        binding.login.setEnabled(enable);
        if (enable) {
            binding.login.setBackgroundResource(R.drawable.shape_57b37f_90);
        } else {
            binding.login.setBackgroundResource(R.drawable.shape_9ae4ba_90);
        }
    }

    public final void switchLoginMode(boolean isByCode) {
        // The presenter may be null if initObservers has not run yet; the null check further down
        // covers this.
        LoginModel loginModel = binding.getPresenter();
        if (isByCode) {
            // Code mode bolds its tab, moves the underline under it and switches the field to a
            // numeric keyboard.
            Typeface boldLoginByCode = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            binding.loginByCode.setTypeface(boldLoginByCode);
            Typeface normalWordStyle = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            binding.loginByPsw.setTypeface(normalWordStyle);
            LayoutParams loginWayLineParams = (LayoutParams) binding.loginWayLine.getLayoutParams();
            loginWayLineParams.startToStart = R.id.loginByCode;
            loginWayLineParams.endToEnd = R.id.loginByCode;
            binding.loginWayLine.setLayoutParams(loginWayLineParams);
            binding.inputCodeOrPsw.setHint(R.string.please_input_check_code);
            binding.inputCodeOrPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            Typeface normalWordStyle = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            binding.loginByCode.setTypeface(normalWordStyle);
            Typeface boldLoginByCode = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            binding.loginByPsw.setTypeface(boldLoginByCode);
            LayoutParams loginWayLineParams = (LayoutParams) binding.loginWayLine.getLayoutParams();
            loginWayLineParams.startToStart = R.id.loginByPsw;
            loginWayLineParams.endToEnd = R.id.loginByPsw;
            binding.loginWayLine.setLayoutParams(loginWayLineParams);
            binding.inputCodeOrPsw.setHint(R.string.please_input_psw);
            // Password mode restores the input type and eye icon from isPswVisible rather than
            // always hiding the password.
            if (!isPswVisible) {
                binding.inputCodeOrPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.hideOrShowPswInput.setImageResource(R.drawable.login_icon_close);
            } else {
                binding.inputCodeOrPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.hideOrShowPswInput.setImageResource(R.drawable.login_icon_open);
            }
        }
        // The input type and hint are set before the text, so the stored input for the chosen mode
        // is shown under the right input type. With no presenter the field keeps its current text.
        // The mode switches only after the input type, whose change sends the old mode's text again.
        if (loginModel != null) {
            loginModel.setLoginByCode(isByCode);
            binding.inputCodeOrPsw.setText(loginModel.getCurrentInput());
        }
        // The cursor goes after the last character, whether the text came from the model or was
        // kept as it was.
        binding.inputCodeOrPsw.setSelection(binding.inputCodeOrPsw.getText().length());
    }

    public final void requestQqLogin() {
        // Called only as the action set on qqLoginHelper when it is created, so the helper is
        // never null here.
        qqLoginHelper.startLogin((Activity) context);
    }

    public final void openUserProtocol() {
        AppNavigator.openHtmlPageOne(context);
    }

    public final void openPrivacyPolicy() {
        AppNavigator.openHtmlPageTwo(context);
    }

    public final void triggerRegisterClick() {
        // Goes through the register button so its fast-click check applies to the link as well.
        binding.register.performClick();
    }

}
