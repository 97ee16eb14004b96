/*
 * Tests the login screen, which is built once per test, already visible, with its agreement box
 * ticked, against an AccountSession that is stopped afterwards. byPassword switches to password
 * mode and fills the fields in that order before tapping login. A login counts as successful when
 * DataUpdateActivity starts and UserManager holds the registered user's id. Other tests show that
 * the two modes keep separate text in the shared input field, and that a wrong or empty password
 * leaves the user a guest.
 */
package com.dorrivo.notes.view.login.view;

import static org.junit.Assert.assertEquals;

import account.UserManager;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;

import net.evmedor.retrofit.bean.res.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging in on the login screen, by password and by SMS code, and its refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class LoginActivityTest {
    private AccountSession session;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
        login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        login.binding.agreeCheckBox.setChecked(true);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private void byPassword(String mobile, String password) {
        // The mode switch comes first, because switching swaps the contents of inputCodeOrPsw;
        // text typed before it would be replaced, as eachLoginModeKeepsItsOwnInput shows.
        login.binding.loginByPsw.performClick();
        login.binding.inputPhone.setText(mobile);
        login.binding.inputCodeOrPsw.setText(password);
        login.binding.login.performClick();
    }

    @Test
    public void passwordLoginSignsInAndOpensTheDataUpdate() {
        String mobile = AccountSession.newMobile();
        UserInfo user = session.register(mobile);
        // A partial number is typed and cleared to check that the clear button empties the field,
        // and the test then waits for the keyboard on it before the real number goes in.
        login.binding.inputPhone.setText("138");
        login.binding.clearPhone.performClick();
        Keyboard.await(login.binding.inputPhone);

        byPassword(mobile, AccountSession.PASSWORD);

        session.awaitStarted(DataUpdateActivity.class);
        assertEquals(user.getUserId(), UserManager.getInstance().getUserId());
    }

    @Test
    public void smsCodeLoginSignsIn() {
        String mobile = AccountSession.newMobile();
        UserInfo user = session.register(mobile);

        login.binding.inputPhone.setText(mobile);
        login.binding.getCheckCode.performClick();
        // The code is read back only after the getCheckCode tap has sent the request for this
        // number.
        login.binding.inputCodeOrPsw.setText(session.awaitCode(mobile));
        login.binding.login.performClick();

        session.awaitStarted(DataUpdateActivity.class);
        assertEquals(user.getUserId(), UserManager.getInstance().getUserId());
    }

    @Test
    public void eachLoginModeKeepsItsOwnInput() {
        // Trace: 1234 is typed in code mode. Switching to password shows an empty field, and
        // abc12345 is typed. Switching back restores 1234, and switching again restores abc12345.
        login.binding.inputCodeOrPsw.setText("1234");
        login.binding.loginByPsw.performClick();
        assertEquals("", login.binding.inputCodeOrPsw.getText().toString());

        login.binding.inputCodeOrPsw.setText("abc12345");
        login.binding.loginByCode.performClick();
        assertEquals("1234", login.binding.inputCodeOrPsw.getText().toString());
        login.binding.loginByPsw.performClick();
        assertEquals("abc12345", login.binding.inputCodeOrPsw.getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysSignedOut() {
        String mobile = AccountSession.newMobile();
        session.register(mobile);

        byPassword(mobile, "wrong1234");

        // The toast is compared with literal text, not a resource, because this message comes from
        // the login response.
        AccountSession.await(() -> "手机号或密码错误".equals(AccountSession.toast()));
        // submitting going back to false shows the failed request has completed before guest
        // status is checked.
        AccountSession.await(() -> !login.viewModel.submitting);
        assertEquals(true, UserManager.getInstance().isGuest());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() {
        byPassword(AccountSession.newMobile(), "");

        // The empty field is caught on the screen itself: the toast shows and submitting was never
        // set, so no request went out.
        session.awaitToast(R.string.please_input_psw);
        assertEquals(false, login.viewModel.submitting);
    }
}
