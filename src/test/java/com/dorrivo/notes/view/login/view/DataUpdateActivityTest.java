/*
 * Checks that the data update run after login fills the local store from the server before handing
 * over to the main screen. The test signs in, pushes a tag through the network API and grants
 * calendar permissions. It then builds the update screen, waits for the main screen to start, and
 * queries the tag repository for that name. setUp and tearDown give each test its own
 * AccountSession, so no signed-in state carries over.
 */
package com.dorrivo.notes.view.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import account.UserManager;

import api.ApiCallback;

import app.network.ApiManager;
import app.repository.TagRepository;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.TagEntity;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushTagsReq;
import net.evmedor.retrofit.bean.res.PushTagRes;
import net.evmedor.retrofit.bean.res.Tag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The data update after login pulls what the account has on the server, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class DataUpdateActivityTest {
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        // A fresh session per test; tearDown stops it, so a failed test still releases it.
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** A tag saved on the server by another device of the account. */
    private static void tagOnServer(String name) {
        Tag tag = new Tag();
        // The id is derived from the name, e.g. "tag-" plus the name, so the pushed tag has a
        // fixed, predictable id.
        tag.setId("tag-" + name);
        tag.setName(name);
        PushTagsReq req = new PushTagsReq();
        req.data = Collections.singletonList(tag);
        req.tagsModuleUSN = "0";
        RequestHeader header = new RequestHeader();
        // The request carries the current user's access token, so signIn must run before this
        // helper.
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        // A one-element array lets the anonymous callback set a flag the enclosing method can
        // poll.
        boolean[] done = new boolean[1];
        ApiManager.getInstance().pushTags(header, req, new ApiCallback<PushTagRes>() {
            @Override
            public void onSuccess(ResponseResult<PushTagRes> result) {
            }

            @Override
            public void onFinish() {
                // Set in onFinish rather than onSuccess, so the wait ends after the push whether
                // it succeeded or not.
                done[0] = true;
            }
        });
        // Blocks until the push has finished, so the tag is on the server before the update screen
        // is built.
        AccountSession.await(() -> done[0]);
    }

    @Test
    public void theAccountsDataIsPulledBeforeTheMainScreen() {
        session.signIn(AccountSession.newMobile());
        tagOnServer("会议");
        // Granted before the update screen is built, so it finds them already in place.
        shadowOf(session.app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);

        DataUpdateActivity update = Robolectric.buildActivity(DataUpdateActivity.class).setup().get();
        // Window focus is delivered directly on the built activity; the test relies on this
        // callback having run.
        update.onWindowFocusChanged(true);

        session.awaitStarted(MainActivity.class);
        assertTrue(update.isFinishing());
        List<String> names = new ArrayList<>();
        boolean[] loaded = new boolean[1];
        // The repository answers through a callback; names are gathered there and the flag set
        // once the whole list is read.
        TagRepository.getInstance().findTagsByNameLike("会议", tags -> {
            for (TagEntity t : tags) {
                names.add(t.getName());
            }
            loaded[0] = true;
        });
        AccountSession.await(() -> loaded[0]);
        // Exactly one local tag with that name, matching the one pushed.
        assertEquals(Collections.singletonList("会议"), names);
    }
}
