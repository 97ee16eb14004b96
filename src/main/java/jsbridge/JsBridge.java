package jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import net.evmedor.retrofit.bean.base.RequestHeader;

import java.util.Map;

import account.UserManager;

/**
 * The in-app browser's link to the app: the signed-in user's access token goes with the page request,
 * as a header and, for pages that read it from the address, as post data.
 */
public class JsBridge {

    private Activity activity;
    private WebView webView;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    /** "access-token=..." for a signed-in user, else empty. */
    public String getPostData() {
        String token = UserManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        return RequestHeader.ACCESS_TOKEN + "=" + Uri.encode(token);
    }

    public Map<String, String> getHeaders() {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        return header;
    }

    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface("NimCefWebInstance");
        }
        webView = null;
        activity = null;
    }
}
