/*
 * Opens each account-related activity on a fixed 360×720 dp xhdpi screen with native graphics, so
 * views get real sizes. It then checks, through OnScreen.assertShown, that each control the user
 * taps is displayed. The tests walk the flows in turn: the login modes, register and reset; a
 * WeChat login posted on AppEventBus leading to ThirdLoginActivity's two pages; the profile with
 * its password and phone screens; the four unregister pages; and feedback and about with its
 * popup. A fresh AccountSession per test supplies a local server and signs in where a screen needs
 * an account. Pages inside a navigation host are reached through page and awaitPage.
 */
package com.dorrivo.notes.view.login.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.mine.view.AboutActivity;
import com.dorrivo.notes.view.mine.view.ChangePhoneActivity;
import com.dorrivo.notes.view.mine.view.ChangePswActivity;
import com.dorrivo.notes.view.mine.view.PersonInfoActivity;
import com.dorrivo.notes.view.mine.view.QuestionActivity;
import com.dorrivo.notes.view.mine.view.UnRegisterCommitFragment;
import com.dorrivo.notes.view.mine.view.UnRegisterNoticeFragment;
import com.dorrivo.notes.view.mine.view.UnRegisterPhoneFragment;
import com.dorrivo.notes.view.mine.view.UnRegisterReasonFragment;
import com.dorrivo.notes.view.mine.view.UnregisterActivity;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import event.AppEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The account screens at the tests' screen size: each control the user taps shows its word or icon, on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountScreensTest {
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        // A new session per test gives each test its own server and clears the tap guards.
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Views are attached and laid out before the caller checks them.
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    private static Fragment page(FragmentActivity activity) {
        // Takes the fragment in R.id.fragment as a navigation host and returns its primary
        // navigation fragment, which is the page shown. If that container holds no fragment, the
        // call throws.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends Fragment> T awaitPage(FragmentActivity activity, Class<T> type) {
        // Navigation completes later, so the test polls until the shown page has the wanted type,
        // then idles so its views are laid out.
        AccountSession.await(() -> type.isInstance(page(activity)));
        ShadowLooper.idleMainLooper();
        // Reads the page again after idling, so the returned object is the one shown now.
        return type.cast(page(activity));
    }

    @Test
    public void loginRegisterAndForgottenPassword() {
        LoginActivity login = open(LoginActivity.class);
        // Lets posted layout work settle before visibility is checked.
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(login.binding.loginByCode, login.binding.loginByPsw, login.binding.getCheckCode,
                login.binding.inputPhone, login.binding.inputCodeOrPsw, login.binding.login, login.binding.register,
                login.binding.loginByQQ, login.binding.loginByWechat, login.binding.readAndAgree);
        // Switching to password login must bring up the forgotten-password link and the show/hide
        // toggle.
        login.binding.loginByPsw.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(login.binding.forgetPsw, login.binding.hideOrShowPswInput, login.binding.login);

        // Each screen is opened on its own rather than by tapping through from the login screen.
        RegisterActivity register = open(RegisterActivity.class);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(register.binding.inputPhone, register.binding.checkCodeButton, register.binding.inputCode,
                register.binding.inputPsw, register.binding.registerButton, register.binding.agreeText);

        ForgetPswActivity reset = open(ForgetPswActivity.class);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(reset.binding.inputPhone, reset.binding.getCheckCode, reset.binding.inputCode,
                reset.binding.inputPsw, reset.binding.inputPswAgain, reset.binding.commit);
    }

    @Test
    public void firstThirdPartyLogin() {
        // LoginActivity is opened first because the test relies on it to react to the posted event
        // by starting ThirdLoginActivity.
        open(LoginActivity.class);
        ThirdLoginUserInfo weChatUser = new ThirdLoginUserInfo();
        weChatUser.setPlatform(ThirdLoginUserInfo.PLATFORM_WECHAT);
        // The openid is built from a new mobile number, so the server sees an account it has not
        // met before, as the test's name requires.
        weChatUser.setUserInfo("{\"openid\":\"wx-" + AccountSession.newMobile() + "\",\"nickname\":\"微信用户\"}");
        AppEventBus.getInstance().post("THIRD_LOGIN_BACK_PERSONAL_INFO", weChatUser);
        Intent started = session.awaitStarted(ThirdLoginActivity.class);
        // Built from the started intent, so the activity gets the extras the login screen put in.
        ThirdLoginActivity third = Robolectric.buildActivity(ThirdLoginActivity.class, started).setup().visible().get();

        ThirdLoginFirstFragment first = awaitPage(third, ThirdLoginFirstFragment.class);
        OnScreen.assertShown(first.binding.createNewAccount, first.binding.bindOldAccount);
        first.binding.bindOldAccount.performClick();
        ThirdLoginSecondFragment second = awaitPage(third, ThirdLoginSecondFragment.class);
        OnScreen.assertShown(second.binding.inputPhone, second.binding.getCheckCode, second.binding.inputCode,
                second.binding.toContinue);
    }

    @Test
    public void profileAndItsPasswordAndPhonePages() {
        // The profile screens need a signed-in account.
        session.signIn(AccountSession.newMobile());
        PersonInfoActivity profile = open(PersonInfoActivity.class);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(profile.binding.changeHead, profile.binding.nickname, profile.binding.phone,
                profile.binding.changePsw, profile.binding.wechat, profile.binding.qq, profile.binding.unregister);

        ChangePswActivity psw = open(ChangePswActivity.class);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(psw.binding.etOldPassword, psw.binding.etNewPassword, psw.binding.etAgainPassword,
                psw.binding.sure);

        ChangePhoneActivity phone = open(ChangePhoneActivity.class);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(phone.binding.phoneInput, phone.binding.checkCodeButton, phone.binding.checkCodeInput,
                phone.binding.sureButton);
    }

    @Test
    public void unregisterPages() {
        session.signIn(AccountSession.newMobile());
        UnregisterActivity unregister = open(UnregisterActivity.class);

        UnRegisterNoticeFragment notice = awaitPage(unregister, UnRegisterNoticeFragment.class);
        OnScreen.assertShown(notice.binding.unregisterDescription, notice.binding.protocol, notice.binding.nextStep);
        // The agreement box is ticked before the next step is tapped.
        notice.binding.checkBoxAgree.setChecked(true);
        notice.binding.nextStep.performClick();

        UnRegisterReasonFragment reason = awaitPage(unregister, UnRegisterReasonFragment.class);
        // The reasons load in the background, so the test waits for at least one, then idles so
        // the picture list binds its first cell.
        AccountSession.await(() -> reason.reasonAdapter.getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        // findViewHolderForAdapterPosition returns null until the list has laid out, which is why
        // the idle above comes first.
        View addPicture = reason.binding.imgRcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img);
        OnScreen.assertShown(reason.binding.otherReason, reason.binding.inputReason, reason.binding.contact,
                reason.binding.chooseReason, reason.binding.img, addPicture, reason.binding.nextStep);
        // The add-picture tile must be square at this screen size.
        assertEquals(addPicture.getWidth(), addPicture.getHeight());
        // Picks the first reason before going on.
        reason.reasonAdapter.getOnItemClickListener().onClick(null, 0);
        reason.binding.nextStep.performClick();

        UnRegisterCommitFragment commit = awaitPage(unregister, UnRegisterCommitFragment.class);
        OnScreen.assertShown(commit.binding.commit);
        commit.binding.commit.performClick();
        // Confirms the dialog that the commit button opens, which moves the flow on to phone
        // verification.
        commit.dialog.sureView.performClick();

        UnRegisterPhoneFragment phone = awaitPage(unregister, UnRegisterPhoneFragment.class);
        OnScreen.assertShown(phone.binding.checkCodeText, phone.binding.checkCodeInput, phone.binding.finishText);
    }

    @Test
    public void feedbackAndAbout() {
        QuestionActivity question = open(QuestionActivity.class);
        // The question list fills in the background.
        AccountSession.await(() -> question.questionAdapter.getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(question.binding.advice, question.binding.inputAdvice, question.binding.chooseQuestion,
                question.binding.commit);

        AboutActivity about = open(AboutActivity.class);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(about.binding.checkVersion, about.binding.userProtocol, about.binding.privacyProtocol,
                about.binding.website, about.binding.officeAccount, about.binding.company, about.binding.icpNumTitle);
        about.binding.officeAccount.performClick();
        ShadowLooper.idleMainLooper();
        // The popup the tap opens is read as the application's latest popup window.
        PopupWindow popup = shadowOf(session.app).getLatestPopupWindow();
        View content = popup.getContentView();
        OnScreen.assertShown(content.findViewById(R.id.close), content.findViewById(R.id.qrCode), content.findViewById(R.id.copyName));
    }
}
