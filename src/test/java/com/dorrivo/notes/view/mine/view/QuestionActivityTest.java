/*
 * Exercises the feedback screen. One test picks the first option loaded from the server, adds
 * advice and a contact, commits, and confirms the result dialog, which must finish the screen. The
 * other commits an empty form and expects the refusal toast with the screen left open. Neither
 * test signs in.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertTrue;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Questions and feedback: the server's options, then a submitted report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class QuestionActivityTest {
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
    public void aPickedQuestionWithAdviceIsSubmitted() {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        AccountSession.await(() -> question.questionAdapter.getItemCount() > 0);

        // The click goes through the adapter's listener with a null view, so only the position
        // matters; the await above ensures position 0 exists.
        question.questionAdapter.getOnItemClickListener().onClick(null, 0);
        question.binding.inputAdvice.setText("同步太慢");
        question.binding.etContact.setText("13900000000");
        question.binding.commit.performClick();

        AccountSession.await(() -> question.fallbackDialog != null && question.fallbackDialog.isShowing());
        question.fallbackDialog.sureView.performClick();
        // There is no wait here: the dialog's confirm must finish the screen within the click
        // itself.
        assertTrue(question.isFinishing());
    }

    @Test
    public void nothingPickedAndNoAdviceIsRefused() {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();

        question.binding.commit.performClick();

        session.awaitToast(R.string.please_choose_question_or_input_advice);
        assertTrue(!question.isFinishing());
    }
}
