/*
 * Exercises third-party sign-in from the login screen and the screens that follow a first WeChat
 * login. The first test taps the WeChat and QQ buttons with neither app present. It then registers
 * a QQ package with the shadow package manager and taps again to reach the cancelled-login toast.
 * firstLogin posts a WeChat user on the app event bus, waits for ThirdLoginActivity to be started
 * and builds it from that intent. page finds the fragment currently shown in its host, so each
 * test can tap through creating a new account or binding to an existing one.
 */
package com.dorrivo.notes.view.login.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import event.AppEventBus;

import net.evmedor.retrofit.bean.res.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * WeChat and QQ sign-in as far as the stand-ins go (no WeChat app; QQ's sign-in is cancelled),
 * then a first WeChat login, as WXEntryActivity hands it over, making an account of its own or bound to a
 * phone account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ThirdLoginActivityTest {
    private AccountSession session;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void weChatAndQqSayWhatIsMissing() throws Exception {
        // With no WeChat package installed, the tap stops at the install prompt.
        login.binding.loginByWechat.performClick();
        session.awaitToast(R.string.please_install_wechat);

        login.binding.loginByQQ.performClick();
        session.awaitToast(R.string.please_install_qq);

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Adding a package named com.tencent.mobileqq is what turns the next QQ tap from the
        // install prompt into a sign-in attempt.
        shadowOf(session.app.getPackageManager()).installPackage(qq);
        Shell.freshGuards(); // the login screen drops a second tap on the same button within 800 ms
        login.binding.loginByQQ.performClick();
        session.awaitToast(R.string.cancel_login);
    }

    /** The first WeChat login of this user reaches the bind-or-create screen. */
    private ThirdLoginActivity firstLogin(String openid) {
        ThirdLoginUserInfo weChatUser = new ThirdLoginUserInfo();
        weChatUser.setPlatform(ThirdLoginUserInfo.PLATFORM_WECHAT);
        // The openid is built from a fresh mobile, so each test uses a different WeChat user, and
        // the nickname checked later comes from this JSON.
        weChatUser.setUserInfo("{\"openid\":\"" + openid + "\",\"nickname\":\"微信用户\"}");
        AppEventBus.getInstance().post("THIRD_LOGIN_BACK_PERSONAL_INFO", weChatUser);
        Intent started = session.awaitStarted(ThirdLoginActivity.class);
        // Building the activity from the captured intent hands it whatever extras the login flow
        // put there.
        return Robolectric.buildActivity(ThirdLoginActivity.class, started).setup().get();
    }

    private static Fragment page(ThirdLoginActivity activity) {
        // The fragment with id fragment hosts the pages, and its child manager's primary
        // navigation fragment is the page shown now, which changes as the flow moves on.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aNewAccountIsMadeForTheWeChatUser() {
        ThirdLoginActivity third = firstLogin("wx-" + AccountSession.newMobile());

        ((ThirdLoginFirstFragment) page(third)).binding.createNewAccount.performClick();

        session.awaitStarted(DataUpdateActivity.class);
        // The new account takes its nickname from the WeChat user info posted in firstLogin.
        assertEquals("微信用户", UserManager.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void theWeChatUserIsBoundToAnExistingPhoneAccount() {
        String mobile = AccountSession.newMobile();
        UserInfo existing = session.register(mobile);
        ThirdLoginActivity third = firstLogin("wx-" + mobile);

        ((ThirdLoginFirstFragment) page(third)).binding.bindOldAccount.performClick();
        // The move to the second page is not immediate, so page is polled until it returns
        // ThirdLoginSecondFragment before the cast.
        AccountSession.await(() -> page(third) instanceof ThirdLoginSecondFragment);
        ThirdLoginSecondFragment second = (ThirdLoginSecondFragment) page(third);
        second.binding.inputPhone.setText(mobile);
        second.binding.getCheckCode.performClick();
        second.binding.inputCode.setText(session.awaitCode(mobile));
        second.binding.toContinue.performClick();

        session.awaitStarted(DataUpdateActivity.class);
        // Binding signs in as the registered phone account, so the user id is the existing one and
        // not a new one.
        assertEquals(existing.getUserId(), UserManager.getInstance().getUserId());
    }
}
