package jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorrivo.notes.view.webview.bean.CallBackContent;

import net.evmedor.androidbaseconfig.util.WebViewUtils;

import net.evmedor.retrofit.bean.base.RequestHeader;

import java.util.Map;

import account.UserManager;

import app.network.RetrofitClient;

import app.retrofit.JsonUtils;

/**
 * The in-app browser's link to the app: the signed-in user's access token goes with the page request,
 * as a header and, for pages that read it from the address, as post data. An app's own page asks for the
 * same through NimCefWebInstance.call(method, data, callback) and gets a CallBackContent (ec 0 when
 * answered); any other page gets no token.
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

    @JavascriptInterface
    public void call(String method, String data, String callback) {
        CallBackContent answer = new CallBackContent();
        if ("getPostData".equals(method)) {
            answer.data = getPostData();
        } else if ("getHeaders".equals(method)) {
            answer.data = JsonUtils.toJson(getHeaders());
        } else {
            answer.ec = -1;
            answer.desc = "unsupported: " + method;
        }
        WebView view = webView;
        if (view != null && !TextUtils.isEmpty(callback)) {
            // a page calls on a thread of its own, so the shown page's address is read on the UI thread:
            // the token goes only into the app's own pages, those under RetrofitClient.BASE_URL
            view.post(() -> {
                String url = view.getUrl();
                if (answer.ec != 0 || url != null && url.startsWith(RetrofitClient.BASE_URL)) {
                    WebViewUtils.callJsFunction(view, callback, JsonUtils.toJson(answer));
                }
            });
        }
    }

    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface("NimCefWebInstance");
        }
        webView = null;
        activity = null;
    }
}
