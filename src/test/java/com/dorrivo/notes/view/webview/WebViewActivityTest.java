/*
 * Drives the VIP purchase flow as a user would, starting with a click on the Mine tab's VIP
 * background. AccountSession supplies the sign-in, the local server whose base URL every expected
 * address is built from, and awaitStarted, which hands back the intent an activity click fired so
 * the test can build that activity itself. Each test gets a fresh session, and tearDown stops it.
 * It also clears PayTask's static paid flag, which the first test turns on partway through.
 */
package com.dorrivo.notes.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import account.UserManager;

import com.alipay.sdk.app.PayTask;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.login.view.AccountSession;
import com.dorrivo.notes.view.login.view.LoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jsbridge.JsBridge;

import notes.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import pay.PayCompleteHandler;

/**
 * The VIP page in the in-app browser, opened from the Mine tab: the server's page for the signed-in
 * user, the page's bridge calls, and an Alipay payment that ends unpaid. No web engine runs under
 * Robolectric, so the test fetches what the web view is told to load, as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class WebViewActivityTest {
    /**
     * Created anew before each test; only the tests that call signIn run with a signed-in user, so
     * the guest test sees the state of a new session.
     */
    private AccountSession session;

    @Before
    public void setUp() throws Exception {
        session = new AccountSession();
    }

    @After
    public void tearDown() {
        // The paid flag is static on PayTask, so leaving it set would make later tests' payments
        // succeed.
        PayTask.setPaidForTest(false);
        session.stop();
    }

    /**
     * commitNow attaches the fragment before returning, so its binding exists when the caller
     * clicks on it.
     */
    private MineFragment mineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    /**
     * Sends the given headers as request properties (null means none) and returns the whole body
     * decoded as UTF-8.
     */
    private static String fetch(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (headers != null) {
            headers.forEach(connection::setRequestProperty);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theVipPageOpensAnswersItsBridgeAndAlipayEndsUnpaid() throws Exception {
        session.signIn(AccountSession.newMobile());
        String token = UserManager.getInstance().getAccessToken();

        // Robolectric records the started intent but does not launch it, so the test builds
        // WebViewActivity from that intent.
        mineTab().binding.vipBg.performClick();
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class,
                session.awaitStarted(WebViewActivity.class)).setup().get();
        assertEquals(7, PayCompleteHandler.payFrom);
        ShadowWebView web = shadowOf(browser.binding.webView);
        // The signed-in user's token travels in the query string, not in a header.
        assertEquals(session.server.getBaseUrl() + "api/v1/packages.html?access-token=" + token, web.getLastLoadedUrl());

        String page = fetch(web.getLastLoadedUrl(), web.getLastAdditionalHttpHeaders());
        // Group 1 is the value of the first href containing pay_type=ALIPAY, without its quotes.
        // Passing the page as the message prints it if nothing matches.
        Matcher alipay = Pattern.compile("href=\"([^\"]*pay_type=ALIPAY[^\"]*)\"").matcher(page);
        assertTrue(page, alipay.find());

        JsBridge bridge = (JsBridge) web.getJavascriptInterface("NimCefWebInstance");
        bridge.call("getPostData", "", "onPostData");
        // The bridge answers asynchronously, so this polls until some script has been evaluated.
        AccountSession.await(() -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().startsWith("javascript:onPostData(`")
                && web.getLastEvaluatedJavascript().contains("access-token\\u003d" + token)
                && web.getLastEvaluatedJavascript().contains("\"ec\":0"));
        bridge.call("openCamera", "", "onCamera");
        // The last evaluated script still holds the onPostData reply, so the wait is for the
        // onCamera prefix specifically.
        AccountSession.await(() -> web.getLastEvaluatedJavascript().startsWith("javascript:onCamera("));
        assertTrue(web.getLastEvaluatedJavascript().contains("\"ec\":-1"));

        // The href is HTML-escaped and relative, so &amp; becomes & and the href is resolved
        // against api/v1/.
        String order = session.server.getBaseUrl() + "api/v1/" + alipay.group(1).replace("&amp;", "&");
        // Returning true means the client took the URL over and loaded it in the web view itself,
        // which the next assertion confirms.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(browser.binding.webView, order));
        assertEquals(order, web.getLastLoadedUrl());
        assertTrue(fetch(order, null).contains("待支付"));

        String paidPage = session.server.getBaseUrl() + "api/v1/user/order/packages";
        // A wap-pay gateway address whose return_url points back at the server; the client
        // intercepts it instead of loading it.
        String cashier = "https://openapi.alipay.com/gateway.do?method=alipay.trade.wap.pay&return_url=" + Uri.encode(paidPage);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(browser.binding.webView, cashier));
        // the payment ends on a thread of its own: once that is over, what it handed the screen has run
        for (Thread payment : Thread.getAllStackTraces().keySet()) {
            // getAllStackTraces lists only live threads, so a payment thread that has already
            // ended is simply not joined.
            if ("alipay-h5pay".equals(payment.getName())) payment.join();
        }
        // Runs whatever the payment thread posted to the main thread before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("an unpaid payment opens no return page", order, web.getLastLoadedUrl());

        PayTask.setPaidForTest(true);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(browser.binding.webView, cashier));
        // With the flag set, the payment ends by loading the return_url; this happens off the main
        // thread, so it is polled.
        AccountSession.await(() -> paidPage.equals(web.getLastLoadedUrl()));
    }

    @Test
    public void anOutsidePageAskingTheBridgeGetsNoAccessToken() {
        session.signIn(AccountSession.newMobile());
        Intent about = new Intent().putExtra("url", "https://www.sample-site.example/?platform=Android");
        // The page comes from the intent's url extra rather than from the VIP click, so it is not
        // the server's page.
        ShadowWebView web = shadowOf(Robolectric.buildActivity(WebViewActivity.class, about).setup().get().binding.webView);

        ((JsBridge) web.getJavascriptInterface("NimCefWebInstance")).call("getPostData", "", "onPostData");
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing evaluated at all: the bridge leaves an outside page's request unanswered.
        assertNull(web.getLastEvaluatedJavascript());
    }

    @Test
    public void aGuestIsSentToSignInInsteadOfThePurchasePage() {
        // No signIn here, so the click starts LoginActivity instead of the browser.
        mineTab().binding.vipBg.performClick();

        assertNotNull(session.awaitStarted(LoginActivity.class));
    }
}
