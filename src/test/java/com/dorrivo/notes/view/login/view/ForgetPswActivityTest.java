/*
 * Drives the forgotten-password screen through its bound views under Robolectric, with a fresh
 * AccountSession for each test that is stopped afterwards. The first test registers a number,
 * requests and enters the SMS code, and sets a new password twice. It then waits for the screen to
 * finish and for the success toast, and proves the reset by logging in with that password on a new
 * login screen. The second test shows that mismatched passwords keep the screen open.
 */
package com.dorrivo.notes.view.login.view;

import static org.junit.Assert.assertTrue;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Resetting a forgotten password with the SMS code, then logging in with the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ForgetPswActivityTest {
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void theResetPasswordIsTheOneThatLogsIn() {
        String mobile = AccountSession.newMobile();
        session.register(mobile);
        ForgetPswActivity reset = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();

        reset.binding.inputPhone.setText(mobile);
        // The code is only read back after this tap, so the request has to go out before awaitCode
        // is called for the same number.
        reset.binding.getCheckCode.performClick();
        reset.binding.inputCode.setText(session.awaitCode(mobile));
        reset.binding.inputPsw.setText("new12345");
        reset.binding.inputPswAgain.setText("new12345");
        reset.binding.commit.performClick();

        // The screen has to finish first, so the login below runs only after the reset has
        // completed.
        AccountSession.await(reset::isFinishing);
        session.awaitToast(R.string.psw_modify_success);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
        // Password mode is chosen before the fields are filled, because switching modes swaps what
        // inputCodeOrPsw holds.
        login.binding.loginByPsw.performClick();
        login.binding.inputPhone.setText(mobile);
        login.binding.inputCodeOrPsw.setText("new12345");
        login.binding.login.performClick();
        session.awaitStarted(DataUpdateActivity.class);
    }

    @Test
    public void differentPasswordsAreRefused() {
        ForgetPswActivity reset = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        reset.binding.inputPhone.setText(AccountSession.newMobile());
        // There is no getCheckCode tap and the number is never registered: the mismatch is refused
        // whatever code is typed.
        reset.binding.inputCode.setText("123456");
        reset.binding.inputPsw.setText("new12345");
        reset.binding.inputPswAgain.setText("new54321");
        reset.binding.commit.performClick();

        session.awaitToast(R.string.input_twice_psw_are_not_same);
        assertTrue(!reset.isFinishing());
    }
}
