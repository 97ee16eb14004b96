/*
 * Checks the about screen with an AccountSession running around each test. The version line must
 * be the version_ string filled with the app's version. The update check must end in the
 * already-newest toast, with the new-version mark left hidden.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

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

/** About: the version, and an update check that finds no newer release. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class AboutActivityTest {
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
    public void theUpdateCheckSaysThisIsTheNewestVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.version_, "1.4.4.9"), about.binding.version.getText().toString());

        // The check runs after the version text has been read, so the label is verified before any
        // reply could change the screen.
        about.binding.checkVersion.performClick();

        session.awaitToast(R.string.current_version_is_newest_version);
        // GONE, not INVISIBLE: with nothing newer, the mark takes no space.
        assertEquals(View.GONE, about.binding.checkVersionNew.getVisibility());
    }
}
