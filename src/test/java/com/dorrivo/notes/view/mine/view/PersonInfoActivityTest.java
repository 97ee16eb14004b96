/*
 * Checks that profile edits made on the screen reach the server, not just the local user record.
 * setUp signs in a new account and shows the screen as visible, so its dialogs can open. Each test
 * edits one field and waits for the screen to show it. It then blanks the local copy and reloads
 * from the server, so the final wait can only pass on the server's value.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import account.UserManager;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The profile screen: a new nickname and a new avatar reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class PersonInfoActivityTest {
    private AccountSession session;
    private PersonInfoActivity profile;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
        session.signIn(AccountSession.newMobile());
        profile = Robolectric.buildActivity(PersonInfoActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** What the server says the account is, now. */
    private static void reloadFromServer(java.util.function.BooleanSupplier until) {
        UserManager.refreshUserInfo();
        AccountSession.await(until);
    }

    @Test
    public void aNewNicknameIsSavedOnTheServer() {
        profile.binding.nickname.performClick();
        // Waits on the dialog's input view before typing into it.
        Keyboard.await(profile.inputDialog.inputView);
        profile.inputDialog.inputView.setText("小林");
        profile.inputDialog.submitInput();

        AccountSession.await(() -> "小林".equals(profile.binding.nicknameContent.getText().toString()));
        UserManager.getInstance().getUserInfo().setNickname("");
        reloadFromServer(() -> "小林".equals(UserManager.getInstance().getUserInfo().getNickname()));
    }

    @Test
    public void aCroppedPhotoIsUploadedAsTheAvatar() throws Exception {
        File photo = new File(session.app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An 8x8 PNG written to the cache becomes takePhotoPath, and the result for request code
        // 102 is then delivered straight to the screen with an empty intent.
        profile.takePhotoPath = photo.getPath();

        profile.onActivityResult(102, Activity.RESULT_OK, new Intent());

        AccountSession.await(() -> UserManager.getInstance().getUserInfo().getAvatar() != null);
        String avatar = UserManager.getInstance().getUserInfo().getAvatar();
        // The uploaded avatar's URL must lie under the test server's upload/ path and keep the
        // file name, as in base + "upload/…/avatar.png". The photo file must be gone afterwards,
        // and still gone after the reload.
        assertTrue(avatar, avatar.startsWith(session.server.getBaseUrl() + "upload/") && avatar.endsWith("avatar.png"));
        AccountSession.await(() -> !photo.exists());
        UserManager.getInstance().getUserInfo().setAvatar(null);
        reloadFromServer(() -> avatar.equals(UserManager.getInstance().getUserInfo().getAvatar()));
        assertFalse(photo.exists());
    }
}
