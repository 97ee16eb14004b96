/*
 * Signs up a new number end to end on the register screen. The SMS code is requested, read back
 * from the AccountSession for that number and entered with the password; then the agreement is
 * ticked and registration is submitted. Success means DataUpdateActivity starts and UserManager
 * holds a non-guest user whose mobile is the registered one.
 */
package com.dorrivo.notes.view.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import account.UserManager;

import com.dorrivo.notes.SelfApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing up with a phone number, its SMS code and a password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class RegisterActivityTest {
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
    public void registeringSignsTheNewAccountIn() {
        String mobile = AccountSession.newMobile();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        register.binding.inputPhone.setText(mobile);
        // The code request has to come before awaitCode, which reads back the code sent to this
        // number.
        register.binding.checkCodeButton.performClick();
        register.binding.inputCode.setText(session.awaitCode(mobile));
        register.binding.inputPsw.setText(AccountSession.PASSWORD);
        register.binding.agreeCheckBox.setChecked(true);
        register.binding.registerButton.performClick();

        session.awaitStarted(DataUpdateActivity.class);
        assertFalse(UserManager.getInstance().isGuest());
        assertEquals(mobile, UserManager.getInstance().getUserInfo().getMobile());
    }
}
