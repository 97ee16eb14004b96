/*
 * Static helpers set up, fill, script and tear down a com.tencent.smtt WebView, and each instance
 * tracks one fullscreen custom view for a screen. initWebSettings prepares a view, the loadRawHtml
 * methods read a raw resource and load it through wrapHtml, callJsFunction builds escaped
 * arguments and posts evaluateJs through TaskExecutor, and destroyWebView releases the view.
 * enterFullscreen and exitFullscreen share customView, fullscreenContainer and customViewCallback,
 * so exit must run on the same instance that entered.
 */
package com.dorrivo.notes.utils;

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
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.dorrivo.notes.R;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import androidx.core.content.ContextCompat;

import app.ui2.Logger;
import app.ui2.ViewThemeApplier;

public class X5WebViewUtils {
    /**
     * Non-null exactly while a fullscreen view is shown; both fullscreen methods branch on it.
     */
    public View customView;
    public FrameLayout fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used to place the view in the holder and the holder in the decor
     * view, so it fills the window.
     */
    public final FrameLayout.LayoutParams fullscreenParams
            = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    /**
     * Passing null callbacks means neither removal reports when it has finished.
     */
    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
    }

    /**
     * Null is ignored. The view leaves its parent before teardown, then loading stops, JavaScript
     * goes off and history and children are cleared; destroy comes last, after which the view must
     * not be used.
     */
    public static void destroyWebView(WebView tbsWebView) {
        if (tbsWebView == null) {
            return;
        }
        ViewParent viewGroup = tbsWebView.getParent();
        if (viewGroup instanceof ViewGroup) {
            ((ViewGroup)viewGroup).removeView(tbsWebView);
        }
        tbsWebView.stopLoading();
        tbsWebView.getSettings().setJavaScriptEnabled(false);
        tbsWebView.clearHistory();
        tbsWebView.removeAllViews();
        tbsWebView.destroy();

    }

    /**
     * Does nothing if the view or methodName is null. Empty arguments are dropped, so "show" with
     * ("a", "", "b") becomes show(`a`,`b`), and one empty argument gives show().
     */
    public static void callJsFunction(final WebView tbsWebView, ValueCallback<String> callback, String methodName, String... params) {
        if (tbsWebView != null && methodName != null) {
            // Each non-empty parameter is passed as a JS template literal
            final StringBuilder sb = new StringBuilder();
            if (params != null) {
                if (params.length == 1) {
                    if (!TextUtils.isEmpty(params[0])) {
                        sb.append("`")
                                .append(escapeTemplateLiteral(params[0]))
                                .append("`");
                    }
                } else if (params.length > 1) {
                    for (String param : params) {
                        if (!TextUtils.isEmpty(param)) {
                            sb.append("`")
                                    .append(escapeTemplateLiteral(param))
                                    .append("`")
                                    .append(',');
                        }
                    }
                    // Strips the comma after the last kept argument; the length check covers every
                    // argument being empty.
                    if (sb.length() > 0 && sb.lastIndexOf(",") != -1) {
                        sb.deleteCharAt(sb.lastIndexOf(","));
                    }
                }
            }
            // The script is queued on the main thread (the WebView's thread) rather than run
            // inline, so the callback fires asynchronously after this method returns.
            TaskExecutor.getInstance().post(() -> evaluateJs(tbsWebView, methodName, sb, callback));
        }
    }

    /**
     * Backslashes are doubled first so the ones added for backticks and ${ are not doubled again;
     * escaping ${ stops interpolation. Example: a\`b becomes a\\\`b.
     */
    private static String escapeTemplateLiteral(String value) {
        return value.replace("\\", "\\\\").replace("`", "\\`").replace("${", "\\${");
    }

    /**
     * Runs javascript:method(args) and hands the script's result to callback; the view must not be
     * null here.
     */
    public static void evaluateJs(WebView tbsWebView, String methodName, StringBuilder sb, ValueCallback callback) {
        String format = String.format("javascript:%s(%s)", methodName, sb);
        tbsWebView.evaluateJavascript(format, callback);
    }

    /**
     * Wraps a fragment in a UTF-8 page with a fixed device-width viewport, no body margin, and
     * images capped at the page width.
     */
    public static String wrapHtml(String displayContent) {
        return "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge, chrome=1\" />" +
                "<meta name=\"renderer\" content=\"webkit|ie-comp|ie-stand\">" +
                "<meta name=\"viewport\" content=\"initial-scale=1,width=device-width,user-scalable=no\" />" +
                "<meta charset=\"utf-8\" /><style>img{max-width:100%}</style></head>" +
                "<body style='margin:0;padding:0'>" + displayContent + "</body></html>";
    }

    /**
     * A null view is ignored; the context only supplies the transparent color. Script, DOM storage
     * and script-opened windows are on, text zoom is fixed at 100 and all zooming is off; file
     * URLs load but may not reach other files or origins from script.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebSettings(Context context, WebView tbsWebView) {
        if (tbsWebView == null) {
            return;
        }
        tbsWebView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        tbsWebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
        tbsWebView.requestFocus();

        WebSettings settings = tbsWebView.getSettings();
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
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);

        // 0: always allow mixed content
        settings.setMixedContentMode(0);
        Logger.info("QbSdk version: " + settings.getUserAgentString());
    }

    /**
     * Decodes the resource as GBK; readLine drops line breaks, so lines are joined directly. The
     * page is sent as base64 so characters such as # and % are not read as URL syntax. A read
     * error is only logged.
     */
    public static void loadRawHtmlGbk(Context context, WebView tbsWebView, int resId) {
        try {
            String displayContent;
            InputStream is = context.getResources().openRawResource(resId);
            InputStreamReader isr = new InputStreamReader(is, "GBK");
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String buffer;
            while ((buffer = reader.readLine()) != null) {
                sb.append(buffer);
            }
            displayContent = sb.toString();
            displayContent = wrapHtml(displayContent);
            tbsWebView.loadData(Base64.encodeToString(displayContent.getBytes(), Base64.NO_PADDING),
                    "text/html; charset=UTF-8", "base64");
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * Same steps as loadRawHtmlGbk with UTF-8 decoding.
     */
    public static void loadRawHtmlUtf8(Context context, WebView tbsWebView, int resId) {
        try {
            String displayContent;
            InputStream is = context.getResources().openRawResource(resId);
            InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String buffer;
            while ((buffer = reader.readLine()) != null) {
                sb.append(buffer);
            }
            displayContent = sb.toString();
            displayContent = wrapHtml(displayContent);
            tbsWebView.loadData(Base64.encodeToString(displayContent.getBytes(), Base64.NO_PADDING),
                    "text/html; charset=UTF-8", "base64");
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * Returns false and changes nothing unless an activity is given and a view is shown. Otherwise
     * it restores portrait, removes the holder, clears the shared fields, then tells the callback
     * the view is hidden.
     */
    public boolean exitFullscreen(Activity activity) {
        if (activity != null && customView != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewThemeApplier.setFullScreen(activity, true);
            ViewGroup decor = (FrameLayout)activity.getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            customViewCallback = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null activity returns without touching the callback. If a view is already shown, the new
     * callback is told at once its view is hidden, so only one fullscreen view exists. Otherwise
     * the view goes into a new holder on top of the decor view in landscape.
     */
    public void enterFullscreen(Activity activity, View view, WebChromeClient.CustomViewCallback callback) {
        if (activity == null) {
            return;
        }
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        fullscreenContainer = new X5WebViewUtils.FullscreenHolder(activity);
        fullscreenContainer.addView(view, fullscreenParams);
        decor.addView(fullscreenContainer, fullscreenParams);
        customView = view;
        ViewThemeApplier.setFullScreen(activity, false);
        customViewCallback = callback;
    }

    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch reaching the holder, so taps the custom view ignores never fall
         * through to views beneath.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
