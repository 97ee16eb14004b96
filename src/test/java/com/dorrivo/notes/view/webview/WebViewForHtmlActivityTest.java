/*
 * Robolectric test that opens each article through its AppNavigator link and checks both the title
 * bar and the HTML the web view is given. open calls the link with the session's application
 * context, builds the WebViewForHtmlActivity it started, waits for the page's loadData call, and
 * decodes its Base64 data. It returns the title and the HTML joined by a bar, so one string
 * carries both.
 */
package com.dorrivo.notes.view.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import app.notes.AppNavigator;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The agreement, privacy and cancellation articles, as the app's links open them, come from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class WebViewForHtmlActivityTest {
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private String open(Consumer<android.content.Context> link) {
        link.accept(session.app);
        Intent started = session.awaitStarted(WebViewForHtmlActivity.class);
        WebViewForHtmlActivity page = Robolectric.buildActivity(WebViewForHtmlActivity.class, started).setup().get();
        ShadowWebView web = shadowOf(page.binding.webView);
        // The article arrives asynchronously, so the loadData call is awaited.
        AccountSession.await(() -> web.getLastLoadData() != null);
        // The page reaches the web view as Base64 data, so it is decoded back to UTF-8 text before
        // it is compared.
        String html = new String(Base64.decode(web.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        return page.binding.toolbarRoot.title.getText() + "|" + html;
    }

    @Test
    public void eachArticleIsTheServersOwn() {
        String agreement = open(AppNavigator::openHtmlPageOne);
        String policy = open(AppNavigator::openHtmlPageTwo);
        String cancellation = open(AppNavigator::openHtmlPageThree);

        // Each article's title bar and heading must both name the same article, and the whole
        // string serves as the failure message.
        assertTrue(agreement, agreement.startsWith("用户协议|") && agreement.contains("<h4>用户协议</h4>"));
        assertTrue(policy, policy.startsWith("隐私政策|") && policy.contains("<h4>隐私政策</h4>"));
        assertTrue(cancellation, cancellation.startsWith("注销须知|") && cancellation.contains("<h4>注销须知</h4>"));
    }
}
