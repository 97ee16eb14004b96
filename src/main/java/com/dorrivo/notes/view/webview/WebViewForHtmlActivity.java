/*
 * Activity that shows a server-provided article (user agreement, privacy policy or cancellation
 * agreement) in a WebView. start puts a byte type in the intent; initView reads it, sets a default
 * title, installs the chrome and web clients, configures the WebView and calls reload. reload
 * fetches the article for that type, replaces the title and loads the HTML content as base64 data.
 * The web client records load errors in hasError, errorReason and failedUrls, clears them when a
 * page starts and checks them when it finishes to choose between the page and the error view,
 * whose reload listener repeats the fetch.
 */
package com.dorrivo.notes.view.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrivo.notes.R;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiManager;

import net.evmedor.androidbaseconfig.util.WebViewUtils;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.ArticleRes;

import app.core2.ApiCallback;

import app.ui2.Logger;
import app.ui2.ToastUtil;

import app.databinding.ActivityWebviewForHtmlBinding;

/**
 * 加载网页
 */
public class WebViewForHtmlActivity extends BaseMVCActivity<ActivityWebviewForHtmlBinding> {

    /**
     * Holds one of the TYPE_ bytes widened to int; set in initView before the first fetch.
     */
    public int pageType;

    public static final byte TYPE_AGREEMENT = 0x01; //用户协议
    public static final byte TYPE_POLICY = 0x02; //隐私政策
    public static final byte TYPE_CANCELLATION = 0x3; //注销协议

    /**
     * URLs that failed during the current page load; created in initView and cleared at each page
     * start.
     */
    public List<String> failedUrls;
    public boolean hasError = false;
    public String errorReason;

    @Override
    public void initData() {

    }

    /**
     * 根据类型获取用户服务的 article
     */
    public final void fetchArticle() {
        // Unknown types fall through to the default branch, so a pageType of 7 requests
        // "agreement", the same as TYPE_AGREEMENT.
        String type;
        switch (pageType) {

            case TYPE_AGREEMENT:
            default:
                type = "agreement";
                break;

            case TYPE_POLICY:
                type = "policy";
                break;

            case TYPE_CANCELLATION:
                type = "cancellation";
                break;
        }
        ApiManager.getInstance().getArticle(type, new ApiCallback<ArticleRes>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseResult<ArticleRes> responseData) {
                ArticleRes articleRes = responseData.getData();
                // The article title replaces the one from initView only when it is non-empty; a
                // null content leaves the WebView unloaded.
                if (null != articleRes && !TextUtils.isEmpty(articleRes.title)) {
                    binding.toolbarRoot.title.setText(articleRes.title);
                }
                if (null != articleRes && null != articleRes.content) {
                    loadHtml(articleRes.content);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showError(code, message);
            }
        });

    }

    public final void reload() {
        fetchArticle();
    }

    /**
     * 加载div内容到html
     */
    public final void loadHtml(String content) {
        // The fragment is wrapped into a full page, then base64-encoded so loadData receives the
        // markup without any escaping; getBytes uses the platform default charset, UTF-8 on
        // Android, matching the declared charset.
        String text = WebViewUtils.wrapHtml(content);
        String encode;
        byte[] mediaBytes = text.getBytes();
        encode = Base64.encodeToString(mediaBytes, Base64.NO_PADDING);

        binding.webView.loadData(encode, "text/html; charset=UTF-8", "base64");
    }

    private void showError(int errorCode, String errorMessage) {

        // When the WebView is already hidden the error view is showing, so repeated errors do
        // nothing until showWebView restores the page.
        if (binding.webView.getVisibility() == View.GONE) {
            return;
        }

        // Errors whose message contains this net error are ignored and the current page stays
        // visible.
        if (errorMessage.contains("net::ERR_INSUFFICIENT_RESOURCES")) {
            return;
        }

        binding.webView.setVisibility(View.GONE);
        binding.toolbarRoot.title.setText(getString(R.string.net_page_can_not_open));
        binding.loadError.setVisibility(View.VISIBLE);
        binding.loadError.showError(errorCode, errorMessage);
        // The reload button fetches the article again; the WebView becomes visible only when a
        // later page finishes without a recorded error for its URL.
        binding.loadError.setOnReloadListener(() -> reload());
    }


    public final void showWebView() {

        binding.webView.setVisibility(View.VISIBLE);
        binding.loadError.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Back presses that arrive too quickly under the "clickBack" key are dropped.
        if (clickChecker.isFastClick("clickBack")) {
            return;
        }

        // Steps back through the WebView's history first and closes the activity only once there
        // is nothing to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        WebViewUtils.destroyWebView(binding.webView);
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_for_html;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {

        // getByteExtra falls back to TYPE_AGREEMENT when the intent carries no "type" byte.
        pageType = getIntent().getByteExtra("type", TYPE_AGREEMENT);

        failedUrls = new ArrayList<>();

        // Sets a local title for the known types, shown until the fetched article supplies its
        // own.
        switch (pageType) {
            case TYPE_AGREEMENT:
                binding.toolbarRoot.title.setText(context.getString(R.string.user_protocol_1));
                break;

            case TYPE_POLICY:
                binding.toolbarRoot.title.setText(context.getString(R.string.privacy_policy_1));
                break;

            case TYPE_CANCELLATION:
                binding.toolbarRoot.title.setText(context.getString(R.string.unregister_protocol_1));
                break;
        }

        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);


        binding.webView.setOnTouchListener((view, motionEvent) -> {
            // Stops parent views from taking over the gesture so the WebView scrolls itself;
            // returning false lets the WebView still handle the event.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar hides; below that it is shown again if hidden and set to the
                // current value.
                if (newProgress == 100) {
                    binding.webViewProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == binding.webViewProgressBar.getVisibility()) {
                        binding.webViewProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    binding.webViewProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // These app schemes are consumed without any action, so neither the WebView nor
                // another app opens them.
                if (url.startsWith("baiduboxlite://") || url.startsWith("baiduboxapp://") || url.startsWith("bilibili://")
                        || url.startsWith("bdnetdisk://")) {
                    return true;
                }
                // Plain http and https links load inside this WebView, except the weixin pay path,
                // which goes with all other schemes to an external ACTION_VIEW intent.
                if (!url.startsWith("http://weixin/wap/pay") && (url.startsWith("http:") || url.startsWith("https:"))) {
                    if (url.startsWith("https://mclient.alipay.com/")) {
                        view.loadUrl(url);
                    } else if (url.startsWith("https://wx.tenpay.com/")) {
                        view.loadUrl(url);
                    } else {
                        view.loadUrl(url);
                    }

                    return true;
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle the intent, alipay and weixin pay links show an
                        // install prompt; other schemes fail silently.
                        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                            ToastUtil.postLongResToast(context, R.string.please_install_ali_pay);
                        } else if (url.startsWith("weixin://wap/pay?")) {
                            ToastUtil.postLongResToast(context, R.string.please_install_wechat);
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }

                }
                // Returning true means the WebView never loads a URL by itself; every navigation
                // goes through the branches above.
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The error view is shown only when the finished URL is one that failed, for
                // example a failed page; errors on other URLs leave the page visible.
                if (hasError) {
                    for (String itemUrl : failedUrls) {
                        if (url.equals(itemUrl)) {
                            showError(-1, errorReason);
                            return;
                        }
                    }

                    showWebView();
                } else {
                    showWebView();
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Clearing here keeps errors from a previous page from affecting the page now
                // loading.
                failedUrls.clear();
                hasError = false;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasError = true;
                // Keeps only the latest description; onPageFinished passes it to showError with
                // code -1.
                errorReason = description;
                failedUrls.add(failingUrl);
            }

            public void onReceivedHttpError(WebView view, final WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                hasError = true;

                // The HTTP reason phrase, such as "Not Found" for a 404, becomes the error
                // message.
                errorReason = errorResponse.getReasonPhrase();
                failedUrls.add(request.getUrl().toString());
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // Cancelling refuses any page with a certificate error instead of loading it.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                hasError = true;
                errorReason = error.getDescription().toString();
                failedUrls.add(request.getUrl().toString());

            }
        });

        // Configuration is applied after both clients are set and before the first load started by
        // reload.
        WebViewUtils.configureWebView(this, binding.webView);

        reload();
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void start(Context context, byte type) {
        Intent in = new Intent(context, WebViewForHtmlActivity.class);
        // Stored as a byte so that getByteExtra in initView finds it under the same key.
        in.putExtra("type", type);
        BaseMVCActivity.launchActivity(context, in);
    }
}
