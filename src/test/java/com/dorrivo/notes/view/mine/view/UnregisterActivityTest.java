/*
 * Walks the account-closing flow through its four pages in order: notice, reason, commit, then
 * phone verification. Each page is reached by waiting for the hosted page to change type. The code
 * sent to the account's own number completes the flow. The local user is already a guest while the
 * final dialog shows, and confirming leads to LoginActivity. A password login with the old number
 * must then fail with the server's error toast.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;
import com.dorrivo.notes.view.login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Closing the account: notice, reason, commit and the SMS code of its phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class UnregisterActivityTest {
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
     * The current page is the primary navigation fragment in the child manager of the fragment at
     * R.id.fragment; it changes after each step's button, so callers read it anew.
     */
    private static Fragment page(UnregisterActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Waits until the current page is of the wanted class, then reads it again for the cast; this
     * is how each step knows the previous click took effect.
     */
    private static <T extends Fragment> T awaitPage(UnregisterActivity activity, Class<T> type) {
        AccountSession.await(() -> type.isInstance(page(activity)));
        return type.cast(page(activity));
    }

    @Test
    public void theAccountIsClosedAndTheUserSentToLogIn() {
        String mobile = AccountSession.newMobile();
        session.signIn(mobile);
        UnregisterActivity unregister = Robolectric.buildActivity(UnregisterActivity.class).setup().get();

        UnRegisterNoticeFragment notice = awaitPage(unregister, UnRegisterNoticeFragment.class);
        notice.binding.checkBoxAgree.setChecked(true);
        notice.binding.nextStep.performClick();

        UnRegisterReasonFragment reason = awaitPage(unregister, UnRegisterReasonFragment.class);
        AccountSession.await(() -> reason.reasonAdapter.getItemCount() > 0);
        reason.reasonAdapter.getOnItemClickListener().onClick(null, 0);
        reason.binding.nextStep.performClick();

        UnRegisterCommitFragment commit = awaitPage(unregister, UnRegisterCommitFragment.class);
        commit.binding.commit.performClick();
        // Commit opens a dialog, and its confirm button is what leads on to the phone page.
        commit.dialog.sureView.performClick();

        UnRegisterPhoneFragment phone = awaitPage(unregister, UnRegisterPhoneFragment.class);
        phone.binding.checkCodeText.performClick();
        phone.binding.checkCodeInput.setText(session.awaitCode(mobile));
        phone.binding.finishText.performClick();

        AccountSession.await(() -> phone.dialog != null && phone.dialog.isShowing());
        // This is checked before the dialog is confirmed: the guest state is already set by the
        // time the dialog shows.
        assertTrue(UserManager.getInstance().isGuest());
        phone.dialog.sureView.performClick();
        session.awaitStarted(LoginActivity.class);

        // the server no longer knows the number
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.loginByPsw.performClick();
        login.binding.inputPhone.setText(mobile);
        login.binding.inputCodeOrPsw.setText(AccountSession.PASSWORD);
        login.binding.login.performClick();
        AccountSession.await(() -> "手机号或密码错误".equals(AccountSession.toast()));
    }
}
