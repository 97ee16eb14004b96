/*
 * Static helpers around Android WebView: configuring settings, loading raw HTML resources inside a
 * page skeleton, calling JavaScript functions, and obtaining a page's title and source.
 * fetchPageSource first downloads the URL on a background task. If no title is found, it falls
 * back to loadPage, which renders the URL in the static sharedWebView, waits five seconds after
 * loading, sends the DOM back through the SourceBridge interface, and then destroys that WebView.
 * Instances also hold the custom view, holder and callback used while a WebChromeClient view is
 * shown fullscreen, so enterFullscreen and exitFullscreen must be paired.
 */
package net.evmedor.androidbaseconfig.util;

import task.BackgroundTask;
import task.TaskExecutor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.evmedor.androidbaseconfig.R;

import app.ui2.Logger;
import app.ui2.ViewThemeApplier;
import androidx.core.content.ContextCompat;

public class WebViewUtils {
    /**
     * Delegates to extractTitle, so the same first-tag, case-sensitive matching applies.
     */
    public static String getTitleFromHtml(String source) {
        return extractTitle(source);
    }

    /**
     * Black backdrop for fullscreen custom views; because onTouchEvent consumes every touch,
     * nothing passes through to the views behind it.
     */
    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    public View customView;
    public FrameLayout fullscreenHolder;
    public android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Static so the WebView outlives the loadPage call until SourceBridge destroys it; a second
     * loadPage before then reuses this view and replaces its bridge and client.
     */
    public static WebView sharedWebView;

    public WebViewUtils() {
    }

    public static WebView getWebView() {
        return sharedWebView;
    }

    public static WebView setWebView(WebView x) {
        sharedWebView = x;
        return sharedWebView;
    }

    public static void loadHtmlSource(Context ctx, String url, PageSourceCallback callback) {
        loadPage(ctx, url, callback);
    }

    public static void clearCookies() {
        CookieManager c = CookieManager.getInstance();
        // Both removals get a null callback, so they run without reporting completion.
        c.removeSessionCookies(null);
        c.removeAllCookies(null);
    }

    public static void destroyWebView(WebView webview) {
        if (webview == null) {
            return;
        }
        // The WebView is detached from its parent before destroy, because a WebView must not be
        // destroyed while still attached to a window.
        ViewParent vp = webview.getParent();
        if (vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(webview);
        }
        webview.stopLoading();
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearHistory();
        webview.removeAllViews();
        webview.destroy();
    }

    /**
     * Builds a javascript: URL that calls func with each non-empty argument wrapped in backticks
     * as a JS template literal. Null or empty arguments are dropped rather than passed as empty
     * strings.
     */
    public static void callJsFunctionWithCallback(final WebView webView, final ValueCallback<String> cb, String func, String... args) {
        if (webView == null || func == null) {
            return;
        }
        final StringBuilder params = new StringBuilder();
        if (null != args) {
            // Example: args ("a", "", "b") give func(`a`,`b`); a single empty arg gives func().
            if (args.length == 1) {
                if (!TextUtils.isEmpty(args[0])) {
                    params.append("`").append(args[0]).append("`");
                }
            } else if (args.length > 1) {
                for (String s : args) {
                    if (!TextUtils.isEmpty(s)) {
                        params.append("`").append(s).append("`");
                        params.append(',');
                    }
                }
                // Removes the trailing comma left by the loop.
                if (params.length() > 0 && params.lastIndexOf(",") != -1) {
                    params.deleteCharAt(params.lastIndexOf(","));
                }
            }
        }
        String method = "javascript:" + func + "(" + params + ")";
        // Evaluation is posted through TaskExecutor; cb may be null, in which case the script's
        // result is discarded.
        TaskExecutor.getInstance().post(() -> evaluateJs(webView, method, cb));

    }

    public static void callJsFunction(final WebView webView, String func, String... args) {
        callJsFunctionWithCallback(webView, null, func, args);
    }

    /**
     * Wraps a fragment in a complete UTF-8 page with a device-width, non-scalable viewport, zero
     * body margin and images capped at the container width.
     */
    public static String wrapHtml(String html) {
        return "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge, chrome=1\" />" +
                "<meta name=\"renderer\" content=\"webkit|ie-comp|ie-stand\">" +
                "<meta name=\"viewport\" content=\"initial-scale=1,width=device-width,user-scalable=no\" />" +
                "<meta charset=\"utf-8\" />" +
                "<style>img{max-width:100%}</style>" +
                "</head>" +
                "<body style='margin:0;padding:0'>" +
                html +
                "</body>" +
                "</html>";
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(Context ctx, WebView view) {
        if (view == null) {
            return;
        }
        // A transparent background lets the hosting layout show until the page paints.
        view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent));
        view.setWebChromeClient(new WebChromeClient());
        view.requestFocus();

        final WebSettings settings = view.getSettings();
        // Text zoom is fixed at 100 so the system font-size setting does not rescale page text.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // File URLs may be loaded, but scripts in file pages cannot reach other files or
        // cross-origin content, and pages never load HTTP subresources over HTTPS.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        Logger.info("QbSdk original version: " + settings.getUserAgentString());
    }

    public interface PageSourceCallback {
        void onResult(String title, String html);
    }

    /**
     * js may be a javascript: URL such as the one built by callJsFunctionWithCallback.
     */
    public static void evaluateJs(WebView webView, String js, ValueCallback cb) {
        webView.evaluateJavascript(js, cb);
    }

    /**
     * Decodes the resource from GBK into a String, joins the lines without their line breaks, and
     * wraps the result. It is then re-encoded with the platform default charset, UTF-8 on Android,
     * to match the declared charset. The page is loaded base64-encoded, so characters such as # or
     * % in the markup are not read as URL syntax.
     */
    public static void loadRawHtmlGbk(Context ctx, WebView web, int rawHtmlResId) {
        try {
            InputStream is = ctx.getResources().openRawResource(rawHtmlResId);
            InputStreamReader inputStreamReader = new InputStreamReader(is,"GBK");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            String html = wrapHtml(sb.toString());
            web.loadData(Base64.encodeToString(html.getBytes(), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadRawHtmlGbk, except the resource is decoded as UTF-8.
     */
    public static void loadRawHtml(Context ctx, WebView web, int rawHtmlResId) {
        try {
            InputStream is = ctx.getResources().openRawResource(rawHtmlResId);
            InputStreamReader inputStreamReader = new InputStreamReader(is, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            String html = wrapHtml(sb.toString());
            web.loadData(Base64.encodeToString(html.getBytes(), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed text between the first <title> and the first </title>. It returns null
     * when html is empty or either tag is missing, and the tags are matched case-sensitively, so
     * <TITLE> is not found. Example: "<title> Home </title>" gives "Home".
     */
    public static String extractTitle(String html) {
        String start = "<title>";
        String end = "</title>";
        if (!TextUtils.isEmpty(html) && html.contains(start) && html.contains(end)) {
            return html.substring(html.indexOf(start) + start.length(), html.indexOf(end)).trim();
        }
        return null;
    }

    /**
     * Downloads on a background task, where any exception leaves title null; the finally block
     * always posts postCallback, so the caller hears back on both success and failure.
     */
    public static void fetchPageSource(final Context ctx, final String pageUrl, final PageSourceCallback callback) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                BufferedReader reader = null;
                StringBuilder source = new StringBuilder();
                String title = null;
                try {
                    URL url = new URL(pageUrl);
                    reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
                    String line;
                    while (null != (line = reader.readLine())) {
                        System.out.println(line);
                        source.append(line);
                    }
                    title = extractTitle(source.toString());
                } catch (Exception e) {
                    // title stays null, so the page is loaded in a WebView instead
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            // Ignore
                        }
                    }
                    // A final copy is needed because title is reassigned and cannot be captured by
                    // the lambda.
                    final String result = title;
                    TaskExecutor.getInstance().post(() -> postCallback(result, ctx, pageUrl, callback, source));
                }
            }
        });
    }

    private static void postCallback(String title, Context ctx, String pageUrl, PageSourceCallback callback, StringBuilder source) {
        // An empty title, including one left null by a download error, falls back to rendering the
        // page in a WebView, whose DOM reaches the callback later. Otherwise the downloaded source
        // is delivered directly.
        if (TextUtils.isEmpty(title)) {
            loadHtmlSource(ctx, pageUrl, callback);
        } else {
            if (null != callback) {
                callback.onResult(title, source.toString());
            }
        }
    }

    /**
     * Registered by loadPage as java_obj for page scripts; getSource is called on a WebView
     * background thread, not the UI thread.
     */
    public static class SourceBridge {
        public final PageSourceCallback callback;

        public SourceBridge(PageSourceCallback clz) {
            this.callback = clz;
        }

        @JavascriptInterface
        public void getSource(String source) {
            String title = null;
            try {
                // title is null when the source has no title tags; the callback still receives the
                // source.
                title = getTitleFromHtml(source);
            } catch (Throwable e) {
                // Ignore
            }

            // Deliver the title and the page source
            if (null != callback) {
                callback.onResult(title, source);
            }

            // Release the shared WebView once the source has been delivered
            TaskExecutor.getInstance().post(() -> {
                if (null != WebViewUtils.getWebView()) {
                    WebViewUtils.destroyWebView(WebViewUtils.getWebView());
                    WebViewUtils.setWebView(null);
                }
            });
        }
    }

    @SuppressLint("JavascriptInterface")
    public static void loadPage(final Context ctx, final String pageUrl, final PageSourceCallback callback) {
        // An existing shared WebView is reused, and the java_obj bridge is replaced with one for
        // this callback.
        if (sharedWebView == null) {
            sharedWebView = new WebView(ctx);
        }
        configureWebView(ctx, sharedWebView);

        sharedWebView.addJavascriptInterface(new SourceBridge(callback), "java_obj");
        sharedWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The 5000 ms delay gives page scripts time to build the DOM before the html
                // element's markup is sent to java_obj.getSource. onPageFinished can fire for each
                // navigation, and each firing schedules its own call.
                final Runnable delayedJob = () -> view.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                TaskExecutor.getInstance().postDelayed(delayedJob, 5000);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Redirects and link clicks load in the same WebView instead of leaving the app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        sharedWebView.loadUrl(pageUrl);
    }

    /**
     * Undoes enterFullscreen: switches back to portrait, removes the holder from the decor view,
     * and tells WebChromeClient the custom view is hidden. It returns false when nothing is shown
     * fullscreen, so the result tells whether anything was undone.
     */
    public boolean exitFullscreen(Activity context) {
        if (context != null && customView != null) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewThemeApplier.setFullScreen(context, true);
            FrameLayout decor = (FrameLayout) context.getWindow().getDecorView();
            decor.removeView(fullscreenHolder);
            fullscreenHolder = null;
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            customViewCallback = null;
            return true;
        }
        return false;
    }

    /**
     * Shared by the holder and the custom view; both fill their parent.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Shows a WebChromeClient custom view, such as a fullscreen video, in landscape inside a black
     * holder covering the decor view. If a view is already shown, the new one is refused through
     * onCustomViewHidden, so callback must be non-null in that case.
     */
    public void enterFullscreen(Activity context, View view, WebChromeClient.CustomViewCallback callback) {
        if (context == null) {
            return;
        }
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        FrameLayout decor = (FrameLayout) context.getWindow().getDecorView();
        fullscreenHolder = new FullscreenHolder(context);
        fullscreenHolder.addView(view, layoutParams);
        decor.addView(fullscreenHolder, layoutParams);
        customView = view;
        ViewThemeApplier.setFullScreen(context, false);
        // customView, fullscreenHolder and customViewCallback are set together here and cleared
        // together in exitFullscreen.
        customViewCallback = callback;
    }

}
