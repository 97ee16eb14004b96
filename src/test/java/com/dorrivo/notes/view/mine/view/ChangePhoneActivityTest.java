/*
 * Drives the change-number screen against the session's server. A signed-in account enters a fresh
 * number, asks for a code, types the code the session received for that number, and confirms. The
 * activity must then finish with RESULT_OK and the new number in EXTRA_PHONE, and a later refresh
 * from the server must report that number.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import account.UserManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Moving the account to a new phone number proven by its SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ChangePhoneActivityTest {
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
    public void theNewNumberBecomesTheAccountsNumber() {
        session.signIn(AccountSession.newMobile());
        String newMobile = AccountSession.newMobile();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();

        change.binding.phoneInput.setText(newMobile);
        change.binding.checkCodeButton.performClick();
        change.binding.checkCodeInput.setText(session.awaitCode(newMobile));
        change.binding.sureButton.performClick();

        AccountSession.await(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals(newMobile, shadowOf(change).getResultIntent().getStringExtra(ChangePhoneActivity.EXTRA_PHONE));
        // Blanking the local mobile first means the await below can only pass once the refresh has
        // written the server's value back, so any value already held locally cannot satisfy it.
        UserManager.getInstance().getUserInfo().setMobile("");
        UserManager.refreshUserInfo();
        AccountSession.await(() -> newMobile.equals(UserManager.getInstance().getUserInfo().getMobile()));
    }
}
