/*
 * Covers the change-password screen: the change() helper fills the three fields and taps confirm,
 * and each test then checks where that leaves the user. A successful change must lead to the login
 * screen, where the new password, not the old one, gets the user through. A confirmation that
 * differs from the new password must be refused with a toast while the screen stays open.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertTrue;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;
import com.dorrivo.notes.view.login.view.DataUpdateActivity;
import com.dorrivo.notes.view.login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Changing the password sends the user to log in again, with the new password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ChangePswActivityTest {
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Builds a fresh screen on each call and returns it so a caller can check whether it finished;
     * the three values go in the order old, new, confirmation.
     */
    private static ChangePswActivity change(String old, String fresh, String again) {
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        change.binding.etOldPassword.setText(old);
        change.binding.etNewPassword.setText(fresh);
        change.binding.etAgainPassword.setText(again);
        change.binding.sure.performClick();
        return change;
    }

    @Test
    public void theNewPasswordIsTheOneThatLogsIn() {
        String mobile = AccountSession.newMobile();
        session.signIn(mobile);

        change(AccountSession.PASSWORD, "new12345", "new12345");

        session.awaitStarted(LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement box is ticked and password login chosen before typing; reaching
        // DataUpdateActivity is what counts as a successful login here.
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.loginByPsw.performClick();
        login.binding.inputPhone.setText(mobile);
        login.binding.inputCodeOrPsw.setText("new12345");
        login.binding.login.performClick();
        session.awaitStarted(DataUpdateActivity.class);
    }

    @Test
    public void aMismatchedConfirmationIsRefused() {
        session.signIn(AccountSession.newMobile());

        ChangePswActivity change = change(AccountSession.PASSWORD, "new12345", "new54321");

        session.awaitToast(R.string.please_check_same_psw);
        assertTrue(!change.isFinishing());
    }
}
