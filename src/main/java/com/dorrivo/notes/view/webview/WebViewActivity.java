/*
 * Hosts a single WebView page whose address, toolbar mode, extra request data and analytics source
 * come from the launching Intent. initViews reads those extras, then setupWebView installs the
 * chrome client, page client, download listener and the "NimCefWebInstance" JS bridge, and only
 * then does loadPageUrl start the first load. The two clients share the url, failedUrls,
 * hasLoadError and errorReason fields: errors collected between onPageStarted and onPageFinished
 * decide whether the page or the error view is shown. File uploads park the page's ValueCallback
 * in filePathCallback until an activity-result launcher answers it, and H5 permission prompts park
 * their request in the pending fields until the storage-permission callbacks grant or deny it.
 */
package com.dorrivo.notes.view.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import com.alipay.sdk.app.PayTask;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.service.download.DownloadUpdater;
import com.dorrivo.notes.view.mine.view.VipOrderListActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.databinding.ActivityWebviewBinding;
import jsbridge.JsBridge;
import app.network.RetrofitClient;
import app.popup.MessagePopup;
import app.repository.Analytics;
import app.ui2.ActivityUtils;
import app.ui2.ClickUtils;
import app.ui2.AppManager;
import app.ui2.EventBusUtils;
import app.ui2.FileHelper;
import app.ui2.ToastUtil;
import pay.PayCompleteHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.util.WebViewUtils;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import com.alipay.sdk.util.H5PayResultModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class WebViewActivity extends BaseMVCActivity<ActivityWebviewBinding> {
    //下载提示dialog
    public MessagePopup downloadDialog;

    //是否需要追加自定义的postData
    public boolean needCustomPostData;

    //上传图片
    public ActivityResultLauncher<Intent> fileChooserLauncher;
    /**
     * Launcher for the documents-only chooser; its results go through onFileChooserResult, which
     * parses them without the camera fallback.
     */
    public ActivityResultLauncher<Intent> attendanceFileLauncher;
    /**
     * Callback of the file request now in progress; non-null means a chooser is open, and it is
     * set back to null after every answer so the next request can proceed.
     */
    public ValueCallback<Uri[]> filePathCallback;

    //打开全屏视频
    public WebViewUtils webViewUtils;

    //拍照的文件Uri
    public Uri photoUri;
    /**
     * Absolute path of the temp JPEG the camera writes to; photoUri is the media Uri for this same
     * path.
     */
    public String photoPath;

    //保存权限请求对象，后面继续处理
    public String[] pendingPermissionResources;
    /**
     * Request held while the runtime permission prompt is shown; both pending fields are cleared
     * together once it is granted or denied.
     */
    public PermissionRequest pendingPermissionRequest;

    //WebView通过js和native交互的helper
    public JsBridge jsBridge;

    //记录加载失败的URL和原因
    public List<String> failedUrls;
    /**
     * Description of the most recent load error; only read when the finished page's address is
     * found in failedUrls.
     */
    public String errorReason;

    //标记是否加载错误
    public boolean hasLoadError = false;

    /**
     * Address to load; loadPageUrl turns it into a full address, and onPageFinished overwrites it
     * with each finished page except .apk links.
     */
    public String url;

    /**
     * Caller-supplied source code from the "from" extra, 0 when absent; drives the analytics event
     * here and is copied to PayCompleteHandler.payFrom on every resume.
     */
    public int fromType;

    /**
     * Plain page: toolbar shown, no order-list menu, no extra headers or query data.
     */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        startPage(context, intent);
    }

    /**
     * Also sets isNeedAddCustomPostData, so loadPageUrl sends the bridge's headers and query data,
     * and shows the order-list menu icon.
     */
    public static void openWebPageWithMenu(Context context, String url,int from) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("haveMenu", true);
        intent.putExtra("isNeedAddCustomPostData", true);
        intent.putExtra("from", from);
        startPage(context, intent);
    }

    /**
     * Hides the toolbar; initViews then shows the floating close button, which finishes the
     * activity.
     */
    public static void openWebPageHideToolbar(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("hideToolbar", true);
        startPage(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        // Every extra falls back to false or 0 when the launching Intent lacks it.
        boolean hideToolbar = getIntent().getBooleanExtra("hideToolbar", false);
        boolean haveMenu = getIntent().getBooleanExtra("haveMenu", false);
        needCustomPostData = getIntent().getBooleanExtra("isNeedAddCustomPostData", false);
        fromType = getIntent().getIntExtra("from", 0);
        // Values 1 to 9 each log their own analytics event; any other value, including the default
        // 0, logs nothing.
        switch (fromType) {
            case 1:
                Analytics.getInstance().onEvent("F5464482-F624-4A7C-B8C3-99A73291D6C7");
                break;
            case 2:
                Analytics.getInstance().onEvent("f5f71d95-39c8-46df-9854-84424a1fa3db");
                break;
            case 3:
                Analytics.getInstance().onEvent("6f6a69f3-784a-4ed7-872a-98737baa6743");
                break;
            case 4:
                Analytics.getInstance().onEvent("294133fe-33a7-43eb-8551-525fd834000e");
                break;
            case 5:
                Analytics.getInstance().onEvent("cd541d58-5e6f-44c8-afaa-69a7a8720faf");
                break;
            case 6:
                Analytics.getInstance().onEvent("b53cc39e-8f94-4c2d-b6db-f3ed388401a7");
                break;
            case 7:
                Analytics.getInstance().onEvent("c31a8cbf-450b-4fb5-bbeb-0622b1313134");
                break;
            case 8:
                Analytics.getInstance().onEvent("75ecac67-fb48-4d65-99fc-92c2129ec810");
                break;
            case 9:
                Analytics.getInstance().onEvent("bbcade74-48d2-4cb3-9c8e-bbfad93463dc");
                break;
        }

        // The toolbar is hidden whole, back arrow included, so the close button is the only
        // on-screen way out besides the system back key.
        if (hideToolbar) {
            binding.toolbarRoot.root.setVisibility(View.GONE);
            binding.closeBtn.setVisibility(View.VISIBLE);
            binding.closeBtn.setOnClickListener(this::onCloseClick);
        }
        if (haveMenu) {
            binding.toolbarRoot.ivMenu.setVisibility(View.VISIBLE);
            binding.toolbarRoot.ivMenu.setImageResource(R.drawable.icon_order_list);
            binding.toolbarRoot.ivMenu.setOnClickListener(this::onOrderListClick);
        } else {
            binding.toolbarRoot.ivMenu.setVisibility(View.GONE);
        }

        // Read before setupWebView and loadPageUrl, both of which depend on it; failedUrls is
        // created here, before any client callback can add to it.
        this.url = getIntent().getStringExtra("url");
        failedUrls = new ArrayList<>();

        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);

        // The bridge must exist before loadPageUrl, which reads its headers and post data when
        // needCustomPostData is set.
        setupWebView();
        loadPageUrl();

        // Registers for the payment result event delivered to paySuccess; onDestroy unregisters
        // it.
        EventBusUtils.registerSafely(this);
    }

    @SuppressLint("JavascriptInterface")
    public final void setupWebView() {

        webViewUtils = new WebViewUtils();
        WebViewUtils.configureWebView(this, binding.webView);

        //注册js交互接口
        jsBridge = new JsBridge(this);
        // The bridge is bound to the view and exposed to page scripts under the name
        // "NimCefWebInstance".
        jsBridge.bindWebView(binding.webView);
        binding.webView.addJavascriptInterface(jsBridge, "NimCefWebInstance");

        final WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // While an earlier chooser is still unanswered, returning false tells WebView this
                // new request will not be answered through its callback.
                if (WebViewActivity.this.filePathCallback != null) {
                    return false;
                }

                // When this returns true the page's request is answered with null right away, so
                // the page sees no files and must ask again.
                if (ActivityUtils.requestStoragePermission((Activity) context)) {
                    filePathCallback.onReceiveValue(null);
                    return true;
                }

                // Only a url field that, trimmed, equals "/InputAttendance" exactly gets the
                // documents chooser (mode 2); every other address gets the image and camera
                // chooser (mode 1).
                if (WebViewActivity.this.url != null && WebViewActivity.this.url.trim().equals("/InputAttendance")) {
                    WebViewActivity.this.filePathCallback = filePathCallback;
                    attendanceFileLauncher.launch(createFileIntent(2));
                } else {
                    WebViewActivity.this.filePathCallback = filePathCallback;
                    fileChooserLauncher.launch(createFileIntent(1));
                }

                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.toolbarRoot.title.setText(title);
            }

            /**
             * 显示播放视频的WebView进度条，需要返回View
             */
            @Override
            public View getVideoLoadingProgressView() {
                //需要一个全屏的FrameLayout
                FrameLayout frameLayout = new FrameLayout(context);

                // MATCH_PARENT in both directions makes the placeholder fill the screen while a
                // video loads.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                frameLayout.setLayoutParams(params);

                return frameLayout;
            }

            /**
             * 全屏播放事件开始时回调
             */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                webViewUtils.enterFullscreen(WebViewActivity.this, view, callback);
            }

            /**
             * 全屏播放事件停止时回调
             */
            @Override
            public void onHideCustomView() {
                webViewUtils.exitFullscreen(WebViewActivity.this);
            }

            /**
             * 进度
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden, so the next
                // navigation brings it back.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == binding.progressBar.getVisibility()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }

                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            /**
             * 处理H5权限请求
             */
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Both fields are stored before the prompt so onStoragePermissionGranted or
                // onStoragePermissionDenied can finish the request later.
                pendingPermissionRequest = request;
                pendingPermissionResources = request.getResources();

                String[] resources = request.getResources();
                // A request with no resources is neither granted nor denied, and the pending
                // fields keep this request.
                if (null == resources || resources.length <= 0) {
                    return;
                }

                //处理H5需要的麦克风权限
                for (int i = 0; i < resources.length; i++) {
                    if (resources[i].equals("android.webkit.resource.AUDIO_CAPTURE")) {
                        resources[i] = Manifest.permission.RECORD_AUDIO;
                        break;
                    }
                }

                // A true result grants at once with the originally requested WebView resources;
                // otherwise the lambda denies the request when the user refuses.
                if (ActivityUtils.requestPermissions((Activity) context, view -> denyPermissionRequest(request, view), resources)) {
                    request.grant(pendingPermissionResources);
                    pendingPermissionRequest = null;
                    pendingPermissionResources = null;
                }
            }

            // Denies the web request and clears both pending fields so a later permission result
            // does not touch a request already answered.
            public final void denyPermissionRequest(PermissionRequest request, View snackView) {
                request.deny();
                pendingPermissionRequest = null;
                pendingPermissionResources = null;
            }
        };

        final WebViewClient webViewClient = new WebViewClient() {
            //加载页面完毕
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Download links ending in .apk are not stored as the current address, so url
                // keeps the last real page.
                if (!TextUtils.isEmpty(url) && !url.toLowerCase().endsWith(".apk")) {
                    WebViewActivity.this.url = url;
                }

                if (hasLoadError) {
                    for (String failedUrl : failedUrls) {
                        if (url.equals(failedUrl)) {
                            showLoadError(-1, errorReason);
                            return;
                        }
                    }

                    showWebView(url);

                } else {
                    showWebView(url);
                }
            }

            //开始加载页面
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the error state at the start of each page so only errors reported during
                // this load affect onPageFinished.
                failedUrls.clear();
                hasLoadError = false;
            }

            //处理页面的跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This and the next two prefixes are consumed without loading; the last two also
                // show a toast.
                if (url.startsWith("https://mclient.alipay.com/")) {
                    return true;
                }

                if (url.startsWith("https://wx.tenpay.com/")) {
                    ToastUtil.postShortResToast(context, R.string.please_install_ali_pay);
                    return true;
                }

                if (url.startsWith("weixin://wap/pay?")) {
                    ToastUtil.postShortResToast(context, R.string.please_install_wechat);
                    return true;
                }

                // PayTask checks whether the address is a payment page it handles; when it does
                // not, the view loads the address itself, and returning true every time keeps
                // WebView from loading it a second time.
                boolean result = new PayTask(WebViewActivity.this).payInterceptorWithUrl(url, true, resultDO -> handlePayCallback(view, resultDO));
                if (!result) {
                    view.loadUrl(url);
                }
                return true;
            }

            // Runs when PayTask reports a result; only a non-empty return address is loaded, and
            // it is posted with runOnUiThread because WebView calls must run on the UI thread.
            public final void handlePayCallback(WebView view, H5PayResultModel resultDO) {
                String returnUrl = resultDO.getReturnUrl();
                if (!TextUtils.isEmpty(returnUrl)) {
                    runOnUiThread(() -> openRedirect(view, returnUrl));
                }
            }

            public void openRedirect(WebView view, String returnUrl) {
                view.loadUrl(returnUrl);
            }

            //页面加载失败
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload and the one below both record the error, so a failure reported
                // through either path is matched in onPageFinished.
                super.onReceivedError(view, request, error);
                hasLoadError = true;
                errorReason = error.getDescription().toString();
                failedUrls.add(request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasLoadError = true;
                errorReason = description;
                failedUrls.add(failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Any HTTP error status counts, for the main page and subresources alike; the
                // reason phrase becomes errorReason.
                super.onReceivedHttpError(view, request, errorResponse);
                hasLoadError = true;
                errorReason = errorResponse.getReasonPhrase();
                failedUrls.add(request.getUrl().toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error; no dialog is offered.
                handler.cancel();
            }
        };

        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);

        // Every download the page starts goes to handleDownload, which only acts on .apk links.
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> WebViewActivity.this.handleDownload(url, userAgent, contentDisposition, mimeType, contentLength));
    }

    /**
     * 初始化监听事件
     */
    @Override
    public void initListeners() {

    }

    public final void reloadPage() {
        // Used as the error view's reload action; the reload goes through onPageStarted and
        // onPageFinished, which choose again between the page and the error view.
        binding.webView.reload();
    }

    public final void onCloseClick(View view) {
        finish();
    }

    public final void onOrderListClick(View view) {
        VipOrderListActivity.start(this);
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }

    //处理文件下载
    public final void handleDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // If decoding throws, the raw address is kept and handling goes on.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Contains, not endsWith, so a ".apk" anywhere, including in the query, opens the dialog;
        // all other downloads are ignored.
        boolean isLink = url.toLowerCase().contains(".apk");

        if (isLink) {
            showDownloadDialog(url);
        }
    }

    //监听文件选择
    public final void onFileChooserResult(ActivityResult result) {
        // Always answers and clears filePathCallback; a cancelled chooser sends null, which tells
        // the page no file was picked.
        Intent resultData = result.getData();
        Uri[] results = parseResultUris(false, result.getResultCode(), resultData);
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    //监听拍照
    public final void onTakePhotoResult(ActivityResult result) {
        // Parses with the camera fallback, so an OK result with no data can still return the
        // captured photo.
        Intent resultData = result.getData();
        Uri[] results = parseResultUris(true, result.getResultCode(), resultData);
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    //下载新版本
    public final void startUpdateDownload(String url, String message, View view) {
        // Repeated taps within ClickUtils' interval under the "download_file" key are dropped.
        if (ClickUtils.isFastClick("download_file")) {
            return;
        }

        // A scheduler that exists and is not shut down means a download is already running, so
        // only a toast is shown.
        ExecutorService scheduler = DownloadUpdater.getInstance().getScheduler();
        if (scheduler != null && !scheduler.isShutdown()) {
            ToastUtil.postShortResToast(this, R.string.is_downloading_for_upgrade);
        } else {
            // The file name is passed as both message arguments; the dialog closes only when the
            // download actually starts.
            boolean result = DownloadUpdater.getInstance().startDownload((Activity) context, url, message, message);
            if (result) {
                downloadDialog.dismiss();
                ToastUtil.postShortResToast(context, R.string.start_download);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A true result means the back press only left fullscreen video; otherwise history is
        // walked back before the activity closes.
        if (!webViewUtils.exitFullscreen(this)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the bridge is released and the event bus unregistered,
        // all before super.onDestroy.
        WebViewUtils.destroyWebView(binding.webView);
        if (null != jsBridge) {
            jsBridge.release();
        }
        EventBusUtils.unregisterSafely(this);

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The documents launcher feeds onFileChooserResult and the image launcher feeds
        // onTakePhotoResult, so only image picks try the camera photo.
        attendanceFileLauncher = AppManager.registerActivityResult((ComponentActivity) context, this::onFileChooserResult);
        fileChooserLauncher = AppManager.registerActivityResult((ComponentActivity) context, this::onTakePhotoResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        // payFrom is shared static state; setting it on each resume makes it reflect whichever
        // page was last in front.
        PayCompleteHandler.payFrom = fromType;
    }

    @Override
    public void onStoragePermissionGranted(String permission) {
        super.onStoragePermissionGranted(permission);

        //处理H5的权限请求
        if (null != pendingPermissionRequest) {
            try {
                // Any exception from grant is discarded so the pending fields are still cleared
                // below.
                pendingPermissionRequest.grant(pendingPermissionResources);
            } catch (Exception e) {
            }

            pendingPermissionRequest = null;
            pendingPermissionResources = null;
        }
    }

    @Override
    public void onStoragePermissionDenied(String permission) {
        super.onStoragePermissionDenied(permission);

        //拒绝H5的权限请求
        if (null != pendingPermissionRequest) {
            try {
                // Any exception from deny is discarded so the pending fields are still cleared
                // below.
                pendingPermissionRequest.deny();
            } catch (Exception e) {
            }

            pendingPermissionRequest = null;
            pendingPermissionResources = null;
        }
    }

    /**
     * Delivered on the main thread for the "WECHAT_PAY_RESULT" tag; the payload must be a Boolean,
     * since it is cast straight to boolean.
     */
    @Subscribe(tags = {@Tag("WECHAT_PAY_RESULT")}, thread = EventThread.MAIN_THREAD)
    public void paySuccess(Object resultObj) {
        boolean isSuccess = (boolean) resultObj;
        // Only success shows the toast and closes the page; a false result leaves the page as it
        // is.
        if (isSuccess) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.open_vip_success);
            finish();
        }
    }


    public void loadPageUrl() {

        // A missing or empty address shows the error view with "HTTP 404" instead of loading.
        if (TextUtils.isEmpty(url)) {
            showLoadError(-1, "HTTP 404");
            return;
        }

        try {
            if (!url.startsWith("file://")) {
                if (url.startsWith("www.")) {
                    url = "http://" + url;
                } else if (!url.startsWith("http")) {
                    url = RetrofitClient.BASE_URL + url;
                }
            }

            if (!needCustomPostData) {
                binding.webView.loadUrl(url);
            } else {
                if (TextUtils.isEmpty(jsBridge.getPostData())) {
                    binding.webView.loadUrl(url, jsBridge.getHeaders());
                } else {
                    binding.webView.loadUrl(url + "?" + jsBridge.getPostData(), jsBridge.getHeaders());
                }
            }
        } catch (Exception e) {
            showLoadError(-1, "HTTP 404");
        }
    }

    /**
     * Returns null for a cancelled or failed result, which the page reads as no file chosen.
     */
    public final Uri[] parseResultUris(boolean isTakePhoto, int resultCode, Intent data) {
        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            // Camera apps given EXTRA_OUTPUT may return no data, so the photo is looked up by its
            // saved path.
            if (data == null) {
                // If there is not data, then we may have taken a photo
                if (isTakePhoto) {
                    Uri captureUri = resolvePhotoUri();
                    if (null != captureUri) {
                        results = new Uri[]{captureUri};
                    }
                }
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // A single data Uri takes priority; a multi-select ClipData gives one Uri per
                // item, in order.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                } else if (isTakePhoto && photoPath != null) {
                    // The camera may return an intent without data after taking a photo
                    Uri captureUri = resolvePhotoUri();
                    if (null != captureUri) {
                        results = new Uri[]{captureUri};
                    }
                }
            }
        }
        return results;
    }

    public final void showWebView(String url) {
        // The url argument is not used; this only swaps the error view back for the page.
        binding.webView.setVisibility(View.VISIBLE);
        binding.loadError.setVisibility(View.GONE);
    }

    public final void showLoadError(int errorCode, String reason) {
        // Once the error view is showing, further errors are ignored until showWebView makes the
        // page visible again.
        if (binding.webView.getVisibility() == View.GONE) {
            return;
        }

        // ERR_INSUFFICIENT_RESOURCES never replaces the page with the error view.
        if (reason.contains("net::ERR_INSUFFICIENT_RESOURCES")) {
            return;
        }

        // Timeout, unreachable-address and disconnected errors are replaced with localized
        // strings; any other reason is shown as received.
        if (reason.contains("net::ERR_CONNECTION_TIMED_OUT") || reason.contains("net::ERR_ADDRESS_UNRECHABLE")) {
            reason = getString(R.string.the_network_is_connected_over_time);
        } else if (reason.contains("net::ERR_INTERNET_DISCONNECTED")) {
            reason = getString(R.string.the_network_is_disconnected);
        }

        binding.webView.setVisibility(View.GONE);
        binding.loadError.setVisibility(View.VISIBLE);
        binding.loadError.showError(errorCode, reason);
        // Each time the error view is shown, its reload button is set to reloadPage.
        binding.loadError.setOnReloadListener(this::reloadPage);
    }

    public final void showDownloadDialog(final String url) {
        binding.progressBar.setVisibility(View.GONE);
        String fileName;
        if (url.contains("?")) {
            String fileHead = url.substring(0, url.indexOf("?"));
            int lastIndex = fileHead.lastIndexOf('/');
            fileName = fileHead.substring(lastIndex + 1);
        } else {
            int lastIndex = url.lastIndexOf('/');
            fileName = url.substring(lastIndex + 1);
        }

        // One popup is created and reused; later calls only replace its text and confirm action.
        if (downloadDialog == null) {
            downloadDialog = new MessagePopup(context);
        }

        downloadDialog.setTitleAndMessage(getString(R.string.is_download), fileName);
        final String finalFileName = fileName;
        downloadDialog.setOnSureClickListener(view -> startUpdateDownload(url, finalFileName, view));
        downloadDialog.showAt(binding.root);
    }

    public final Intent createFileIntent(int upLoadStatus) {
        if (upLoadStatus == 2) { //只显示文件
            Intent fileSelectionIntent  = new Intent(Intent.ACTION_GET_CONTENT);
            fileSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileSelectionIntent.setType("application/*");

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.choose_file));
            chooserIntent.putExtra(Intent.EXTRA_INTENT, fileSelectionIntent);
            return chooserIntent ;
        } else {
            return createFileChooserIntent();
        }
    }


    public final Intent createFileChooserIntent() {
        Intent fileSelectionIntent  = new Intent(Intent.ACTION_GET_CONTENT);
        fileSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileSelectionIntent.setType("image/*");

        // Without camera permission, only the gallery picker is returned and photoPath keeps any
        // earlier value.
        if (!ActivityUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            return fileSelectionIntent ;
        }

        // The current time in milliseconds names the file, so each capture gets a new path in the
        // temp directory.
        photoPath = FileHelper.getTempDir(context) + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(photoPath);
        // Creates missing parent folders so the camera app can write the file, or removes a stale
        // file at the same path.
        if (!photoFile.exists()) {
            photoFile.getParentFile().mkdirs();
        } else {
            photoFile.delete();
        }

        photoUri = FileHelper.getMediaUri(context, photoPath);
        List<Intent> cameraIntents = new ArrayList<>();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager p = getPackageManager();

        List<ResolveInfo> listCam = p.queryIntentActivities(cameraIntent, 0);
        // One explicit intent is built for each camera activity found, each writing to photoUri,
        // and they are added as extra choices beside the gallery picker.
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(cameraIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            cameraIntents.add(intent);
        }

        Intent chooserIntent = Intent.createChooser(fileSelectionIntent, getString(R.string.take_photo_or_choose_pic));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
        return chooserIntent;
    }

    public final Uri resolvePhotoUri() {
        // The capture is inserted into MediaStore before the existence check, so the insert also
        // runs when the camera wrote nothing.
        File photoFile = new File(photoPath);
        insertImageToMediaStore(photoFile);

        if (!photoFile.exists()) {
            return null;
        }

        long fileLength = FileHelper.getFileLengthByPath(photoPath);

        // An empty file means the capture was abandoned; it is deleted and null is returned, so
        // the page receives no file.
        if (fileLength > 0) {
            return photoUri;
        } else {
            FileHelper.deletePath(photoPath);
            return null;
        }
    }

    public final void insertImageToMediaStore(File photoFile) {
        ContentValues values = new ContentValues();
        // Only the file path and the JPEG MIME type are written; the returned Uri is not used.
        values.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
