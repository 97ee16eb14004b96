/*
 * Bridges an HTML editor page running in a WebView to the Android host. The page calls the single
 * JavaScript interface method with a method name, a JSON payload and a callback name; the host
 * stores the callback name, dispatches on the method name, and answers later by invoking page
 * functions with JSON or Base64 payloads. Inserting media runs through choice popups, pickers and
 * onActivityResult, and a FileImporter listener forwards saved files to sendResourceToJs. External
 * links are downloaded and counted with loadRequestCount and completedLoadCount until all are
 * answered. Content set before the page reports loadFinish waits in pending fields; initEditor
 * must run first and destroy last.
 */
package editor.bridge;

import model.ModifyInfo;

import task.BackgroundTask;
import task.TaskExecutor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.repository.ResourceRepository;

import account.CollectQuotaManager;
import account.ResourceDownloadManager;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DownloadEvent;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.utils.X5WebViewUtils;
import com.dorrivo.notes.view.create.editor.HtmlMenuView;
import com.dorrivo.notes.view.create.editor.bean.DownloadBean;
import com.dorrivo.notes.view.create.editor.bean.GetImgUrl;
import com.dorrivo.notes.view.create.editor.bean.GetSaveHtmlBean;
import com.dorrivo.notes.view.create.editor.bean.LoadOutsideFileBean;
import com.dorrivo.notes.view.create.editor.bean.ResourceBean;
import com.dorrivo.notes.view.create.editor.bean.SendFile;
import com.dorrivo.notes.view.create.editor.bean.SendImgBase64;
import com.dorrivo.notes.view.create.editor.bean.ShowResourceBean;
import com.dorrivo.notes.view.create.editor.bean.VisitNetPageBean;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivity;
import com.dorrivo.notes.view.pic_show.PicShowActivity;
import com.dorrivo.notes.view.resource.view.MyResourceActivity;
import com.dorrivo.notes.view.webview.WebViewActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.FileImporter;
import app.media.MediaFileHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.html.TextViewSetter;

import app.network.RetrofitClient;

import net.evmedor.androidbaseconfig.util.WebViewUtils;

import app.retrofit.JsonUtils;

import app.crypto.CodecUtils;

import app.html.JsStringUtils;

import rxbus.Subscribe;
import rxbus.Tag;

import app.ui2.ActivityUtils;
import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.FileHelper;
import app.ui2.IntentUtils;
import app.ui2.Logger;
import app.ui2.ToastUtil;

import model.BottomChoiceItem;

import app.popup.CenterChoosePopup;

public class HtmlEditorTool {
    /**
     * setHtml stores this paragraph when given null or empty text, so the chunked send always has
     * at least one chunk (11 characters, one chunk) instead of a count of zero.
     */
    public static final String EMPTY_HTML = "<p><br></p>";
    /**
     * Method names the page passes to call(); each switch case in call() matches one of these, and
     * callbackMap keeps the latest callback name per method name.
     */
    public static final String LOAD_FINISH = "loadFinish";
    public static final String GET_FILE = "getFile";
    public static final String GET_PICTURES = "getPictures";
    public static final String GET_VIDEO = "getVideo";
    public static final String GET_AUDIO = "getAudio";
    public static final String GET_APPENDIX = "getAppendix";
    public static final String GET_IMG_URL = "getImgUrl";
    public static final String GET_SAVE_HTML = "getSaveHtml";
    public static final String PUBLISH = "publish";
    public static final String SHOW_KEYBOARD = "showKeyboard";
    public static final String HIDDEN_KEYBOARD = "hiddenKeyboard";
    public static final String DOWNLOAD = "download";
    public static final String GET_STRING_OCR = "getStringOCR";
    public static final String VISIT_NET_PAGE = "visitNetPage";
    public static final String SHOW_RESOURCE_LIST = "showResourceList";
    public static final String LOAD_WEB_PAGE_RESOURCE = "loadWebPageResource";
    public static final String ENABLE_UNDO = "enableUndo";
    public static final String ENABLE_REDO = "enableRedo";

    /**
     * Both references are cleared in destroy.
     */
    private Activity activity;
    private WebView webView;
    // JS 方法名 -> 回调方法名
    private HashMap<String, String> callbackMap;

    /**
     * needSaveHtml turns true once the page asks for saved HTML, so later setHtml calls push the
     * first chunk at once; editorReady is set on loadFinish or markEditorReady and cleared by
     * setHtml's reload, resetState and destroy.
     */
    private boolean needSaveHtml, editorReady;
    //默认为待办
    private boolean isTodo = true;

    /**
     * Receives every bridge message before the switch in call(), so the menu sees the same stream
     * the editor logic does.
     */
    private HtmlMenuView htmlMenuView;

    /**
     * True after restoreState received a bundle; while the editor is not ready, onActivityResult
     * parks its arguments in pendingRequestCode and pendingIntent instead of handling them.
     */
    private boolean isRestoring;
    // 待发送到编辑器的 html
    private String mPendingHtml = null;

    /**
     * The listener is a flags object: imageInserted, videoInserted and fileInserted are set
     * directly when media goes in through the importer or the resource picker.
     */
    public void setResourceModifyListener(ModifyInfo resourceStatusListener) {
        this.mResourceModifyListener = resourceStatusListener;
    }

    /**
     * 资源状态恢复
     */
    private ModifyInfo mResourceModifyListener;


    /**
     * loadFinishListener fires one second after the page loads, dataListener receives html,
     * resource list and length, and fileSelectedListener gets the progress and status codes listed
     * on EditorStatusListener.
     */
    private OnLoadFinishListener loadFinishListener;
    private OnEditorDataListener dataListener;
    private EditorStatusListener fileSelectedListener;
    //权限请求类型
    private int permissionRequestType;
    /**
     * A result stashed during restore; onLoadFinished replays it, and onActivityResult clears
     * pendingIntent at its end so it is not replayed twice.
     */
    private int pendingRequestCode;
    private Intent pendingIntent;

    /**
     * When true, the picture menu drops the resource item and picked images go to recognition
     * instead of insertion; onActivityResult resets it after every result and requestPictureMenu
     * resets it for plain insertion.
     */
    private boolean isNeedOcr;
    //获取待添加的 Html 字符串
    private String mPendingOcrHtml = null;

    //资源文件列表 -- 用来判断渲染状态
    private final List<ResourceEntity> downloadingEntities, pendingResources, localFileEntities;
    /**
     * loadedOutsideFiles holds links whose download started (and data:image links);
     * unloadedOutsideFiles holds links whose download did not start. Both lists are guarded by the
     * lock on loadedOutsideFiles.
     */
    private final List<LoadOutsideFileBean> loadedOutsideFiles, unloadedOutsideFiles;
    /**
     * Target path for camera capture; it is also handed to the importer as save path and kept
     * across recreation by saveState.
     */
    private String pendingFilePath;
    //资源渲染
    private ResourceEntity pendingResource;

    // 底部选择弹窗
    private CenterChoosePopup pictureMenu, videoMenu, audioMenu, appendixMenu;

    /**
     * HTML goes to the page in pieces of 10,000 characters; 25,000 characters give three chunks:
     * [0,10000), [10000,20000) and [20000,25000).
     */
    private final int chunkSize = 10 * 1000;
    /**
     * Index of the next chunk to send; each sendHtmlChunked call sends one chunk and increments
     * it, and setHtml and resetState put it back to 0.
     */
    private int saveIndex = 0;

    /**
     * Its listener routes OCR text, progress, saved files and completion back into this class.
     */
    private final FileImporter mediaManager;

    /**
     * Stored in permissionRequestType so a later permission result can relaunch the same action; 0
     * means nothing is waiting.
     */
    private final int typeCameraPhoto = 1, typeGalleryPhoto = 2, typeCameraVideo = 3,
            typeGalleryVideo = 4, typeCameraRecord = 5, typeGalleryRecord = 6,
            typeLocalFile = 7;

    //记录请求加载资源文件的次数
    private volatile int loadRequestCount,
            //处理加载资源文件完成的次数
            completedLoadCount,
            // 外链文件下载完成后分配的 saveFlag
            saveFlagCounter = 100;

    public HtmlEditorTool(Activity mActivity, WebView mWebView) {
        this.activity = mActivity;
        this.webView = mWebView;
        this.callbackMap = new HashMap<>();
        downloadingEntities = new ArrayList<>();
        pendingResources = new ArrayList<>();
        localFileEntities = new ArrayList<>();
        loadedOutsideFiles = new ArrayList<>();
        unloadedOutsideFiles = new ArrayList<>();
        mediaManager = new FileImporter(activity, 0);
        mediaManager.setListener(new FileImporter.ImportListenerAdapter() {

            @Override
            public void onResult(String html) {
                // Recognised text is Base64-encoded before it reaches the page, the same encoding
                // used for chunks and web notes.
                callJsMethodSimple("setOcrToEditor", encodeContent(html));
            }

            @Override
            public void onStart() {
                if (fileSelectedListener != null) {
                    fileSelectedListener.onProgressChanged(0);
                }
            }

            @Override
            public void onSaved(int lastOne, ResourceEntity entity, int dealType, String savePath, String path,
                                String resourceChecksum, String mediaType) {
                // A lastOne of 100 or more is a saveFlag that downloadResult assigned to an
                // external link (the first one gets 101), so the file answers that link; smaller
                // values are ordinary inserts, which also raise the insertion flags.
                if (lastOne >= 100) {
                    sendResourceToJs(lastOne, entity.getResourceId(), dealType, savePath, path, resourceChecksum, mediaType);
                } else {
                    sendLocalResource(entity.getResourceId(), dealType, savePath, path, resourceChecksum, mediaType);
                    if (mResourceModifyListener != null) {
                        // dealType 0 marks an image and 1 a video; any other type leaves the flags
                        // as they are.
                        if (dealType == 0) {
                            mResourceModifyListener.imageInserted = true;
                        } else if (dealType == 1) {
                            mResourceModifyListener.videoInserted = true;
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Status 0 is reported only when every requested external link has been answered;
                // with two requests and one completion the listener hears nothing.
                if (fileSelectedListener != null && loadRequestCount == completedLoadCount) {
                    fileSelectedListener.onStatusChanged(0);
                }
            }

        });

        EventBusUtils.registerSafely(this);
    }


    /**
     * JS 调用入口
     */
    @JavascriptInterface
    public void call(String methodName, String data, String callback) {
        // Invoked from the WebView's JavaScript thread, not the UI thread, which is why the menu
        // requests below are posted with runOnUiThread.
        Logger.info("call js method: " + methodName + " data: " + data);
        // Stored before dispatch so replies looked up later by method name use the latest
        // callback; a repeated call with the same name overwrites the earlier one.
        callbackMap.put(methodName, callback);
        if (htmlMenuView != null) {
            htmlMenuView.onBridgeMessage(methodName, data);
            // Besides forwarding, a "changeMenuVisible" message makes the host activity schedule a
            // new layout when it is the create screen.
            if ("changeMenuVisible".equals(methodName)
                    && activity instanceof CreateActivity) {
                ((CreateActivity) activity).scheduleLayout();
            }
        }

        switch (methodName) {
            // Every media request also stores its callback under GET_FILE, because
            // sendResourceToJs answers all picker inserts through that key whatever the media
            // type.
            case GET_APPENDIX:
                callbackMap.put(GET_FILE, callback);
                activity.runOnUiThread(this::requestAppendixMenu);
                break;
            case GET_VIDEO:
                callbackMap.put(GET_FILE, callback);
                activity.runOnUiThread(this::requestVideoMenu);
                break;
            case GET_AUDIO:
                callbackMap.put(GET_FILE, callback);
                activity.runOnUiThread(this::requestAudioMenu);
                break;
            case GET_PICTURES:
                callbackMap.put(GET_FILE, callback);
                activity.runOnUiThread(this::requestPictureMenu);
                break;
            case GET_IMG_URL:
                getImageUrl(data);
                break;
            case GET_SAVE_HTML:
                saveHtml();
                break;
            case LOAD_FINISH:
                //webview加载完成
                onLoadFinished();
                break;
            case PUBLISH:
                onGetEditorHtml(data);
                break;
            case DOWNLOAD:
                downloadResource(data);
                break;
            case SHOW_KEYBOARD:
                focusEditor();
                break;
            case HIDDEN_KEYBOARD:
                hideKeyboard();
                break;
            case GET_STRING_OCR:
                startOcr();
                break;
            case VISIT_NET_PAGE:
                visitNetPage(data);
                break;
            case SHOW_RESOURCE_LIST:
                showResourceList(data);
                break;
            case LOAD_WEB_PAGE_RESOURCE:
                // sendResourceToJs and sendBase64Image answer external links through this stored
                // callback.
                callbackMap.put(LOAD_WEB_PAGE_RESOURCE, callback);
                loadOutsideFile(data);
                break;
            case ENABLE_UNDO:
                // The page sends "1" for enabled; any other value, null included, posts false.
                EventBusUtils.postEvent("ENABLE_UNDO", "1".equals(data));
                break;
            case ENABLE_REDO:
                EventBusUtils.postEvent("ENABLE_REDO", "1".equals(data));
                break;
            default:
                break;

        }
    }

    /**
     * 初始化JS 环境设置
     */
    public void initEditor() {

        // The secure flag set here is cleared by onLoadFinishTimeout one second after the page
        // reports it has loaded.
        AppManager.setSecureFlag(activity);
        X5WebViewUtils.initWebSettings(activity, webView);

        // The page reaches call() through this name; registering before loadUrl makes the
        // interface available when the page first runs.
        webView.addJavascriptInterface(this, "NimCefWebInstance");

        webView.loadUrl("file:///android_asset/original/index.html");
    }

    /**
     * A payload that does not parse is ignored and the page gets no reply.
     */
    private void downloadResource(String data) {
        DownloadBean res = JsonUtils.fromJsonClass(data, DownloadBean.class);
        if (res == null) {
            return;
        }
        try {
            String resourceChecksum = res.resourceChecksum;
            // Checksums built in this class are MD5 plus size, so trimming to 32 characters keeps
            // only the digest for the lookup; a digest followed by 2048 becomes the digest alone,
            // while the untrimmed value is echoed back to the page.
            if (res.resourceChecksum != null && res.resourceChecksum.length() > 32) {
                resourceChecksum = resourceChecksum.substring(0, 32);
            }
            ResourceRepository.getInstance()
                    .loadByChecksum(resourceChecksum, entities -> {
                        sendDownloadedImage(res, entities);
                    });
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    /**
     * 发送路径地址
     */
    private void sendDownloadedImage(DownloadBean res, List<ResourceEntity> entities) throws Throwable {
        // Thumbnail encoding reads the file, so it runs on the TaskExecutor rather than on the
        // lookup callback.
        TaskExecutor.getInstance().execute(new SendDownloadedImageTask(this, entities, res));
    }

    /**
     * Holds the tool through a WeakReference so a queued task does not keep a destroyed editor
     * reachable; run returns at once when it has been collected.
     */
    private static class SendDownloadedImageTask extends BackgroundTask {
        private WeakReference<HtmlEditorTool> weakReference;
        List<ResourceEntity> operateUpdateFiles;
        DownloadBean res;

        public SendDownloadedImageTask(HtmlEditorTool reference, List<ResourceEntity> operateUpdateFiles, DownloadBean res) {
            this.weakReference = new WeakReference<>(reference);
            this.operateUpdateFiles = operateUpdateFiles;
            this.res = res;
        }

        @Override
        public void run() {
            if (weakReference.get() == null) {
                return;
            }
            // Stays empty when no entity matched or the thumbnail failed, so the page still gets a
            // reply carrying its rid and checksum.
            String path1 = "";
            if (CollectionUtils.isNotEmpty(operateUpdateFiles)) {
                ResourceEntity resourceEntity = operateUpdateFiles.get(0);
                //发送消息到前端
                path1 = FileHelper.getThumbnailBase64(weakReference.get().activity, resourceEntity.getFilePath(weakReference.get().activity));
                if (path1 == null) {
                    path1 = "";
                }
            }
            SendImgBase64 sendImgBase64 = new SendImgBase64();
            sendImgBase64.setBaseUrl(path1);
            sendImgBase64.setResourceChecksum(res.resourceChecksum);
            sendImgBase64.setRid(res.rid);
            // Replies to the fixed page function "download" instead of the callback stored for
            // DOWNLOAD.
            weakReference.get().callJsMethodWithFlag(result -> onCallbackResult(result), "download", JsonUtils.toJson(sendImgBase64));
        }

        /**
         * The page's return value is not used.
         */
        private static void onCallbackResult(String result) {

        }
    }

    /**
     * Like the other menu requests, hides the soft keyboard before the popup is shown.
     */
    public void requestVideoMenu() {
        //点击按钮 页面消失
        AppManager.hideKeyboardAsync(activity);
        showVideoMenu();
    }

    public void requestAudioMenu() {
        //点击按钮 页面消失
        AppManager.hideKeyboardAsync(activity);
        showAudioMenu();
    }

    public void requestAppendixMenu() {
        //点击按钮 页面消失
        AppManager.hideKeyboardAsync(activity);
        showAppendixMenu();
    }

    /**
     * Plain picture insertion clears any OCR mode an earlier startOcr left behind, so the menu
     * includes the resource item.
     */
    public void requestPictureMenu() {
        //点击按钮 页面消失
        AppManager.hideKeyboardAsync(activity);
        isNeedOcr = false;
        showPictureMenu();
    }

    public void hideKeyboard() {
        AppManager.hideKeyboardAsync(activity);
    }

    /**
     * The quota check answers asynchronously; only a true result with a live activity opens the
     * picture menu in OCR mode.
     */
    public void startOcr() {
        AppManager.hideKeyboardAsync(activity);
        CollectQuotaManager.getInstance()
                .checkOcr(result -> {
                    onOcrPermissionResult(result);
                });

    }

    private void onOcrPermissionResult(boolean result) {
        if (result && activity != null) {
            isNeedOcr = true;
            showPictureMenu();
        }
    }

    /**
     * Native view focus comes first, then the page is told to focus its editor.
     */
    public void focusEditor() {
        webView.requestFocus();
        callJsMethodNoCallback("focusEditor", "");
    }

    public boolean isReady() {
        return editorReady;
    }
    /**
     * 占位
     */
    public void setPlaceholder() {
        callJsMethodSimple("getPlaceholder",
                activity.getString(isTodo ? R.string.todo_content_tip : R.string.note_content_tip));
    }

    public void setMenuView(HtmlMenuView htmlMenuView) {
        // Must be set before messages arrive for call() to forward them; until then forwarding is
        // skipped.
        this.htmlMenuView = htmlMenuView;
    }

    /**
     * 恢复编辑
     */
    private void focusBack() {
        // Called through onResumeFocus after the WebView's queued work, so focus returns once the
        // view is ready.
        callJsMethodSimple("backFocus", "");
    }

    /**
     * 获取编辑器内容长度
     */
    private void getEditorLength(String html, String str) {

        // The anonymous TypeToken subclass captures ArrayList<ResourceBean>, so the parser builds
        // ResourceBean elements instead of generic maps.
        Type type = new TypeToken<ArrayList<ResourceBean>>() {
        }.getType();

        final List<ResourceBean> entities = JsonUtils.fromJsonType(str, type);

        // Second step of the publish chain: the resource list from getResourceId is kept, the page
        // is asked for its length, and both go to onEditorLength together with the html.
        callJsMethodWithFlag((str2) -> onEditorLength(html, entities, str2), "getEditorlength", "");

    }

    /**
     * 打开网页
     */
    private void visitNetPage(String data) {

        // isInApp chooses the in-app WebViewActivity; otherwise the URL goes to an external
        // viewer; an unparsable payload does nothing.
        VisitNetPageBean visitNetPageBean = JsonUtils.fromJsonClass(data, VisitNetPageBean.class);
        if (visitNetPageBean != null) {
            if (visitNetPageBean.isInApp) {
                WebViewActivity.openWebPage(activity, visitNetPageBean.url);
            } else {
                IntentUtils.viewUri(activity, visitNetPageBean.url);
            }
        }

    }

    /**
     * 显示资源列表
     */
    private void showResourceList(String str) {
        // Only entries with a non-empty rid are looked up; if none remain, no lookup happens and
        // nothing opens.
        ShowResourceBean showResourceBean = JsonUtils.fromJsonClass(str, ShowResourceBean.class);
        if (showResourceBean != null && CollectionUtils.isNotEmpty(showResourceBean.resourceListJson)) {
            List<String> ids = new ArrayList<>();
            for (ResourceBean resourceBean : showResourceBean.resourceListJson) {
                if (!TextUtils.isEmpty(resourceBean.rid)) {
                    ids.add(resourceBean.rid);
                }
            }
            if (CollectionUtils.isNotEmpty(ids)) {
                ResourceRepository.getInstance().loadByIds(ids, result -> showResourceViewer(showResourceBean, result));
            }
        }

    }

    /**
     * 打开资源预览，附件不参与预览
     */
    private void showResourceViewer(ShowResourceBean showResourceBean, List<ResourceEntity> entities) throws Throwable {
        // Order follows the page's list, not the lookup result, and annex entries are skipped, so
        // currentIndex counts only shown entries: for [image A, annex B, image C] with C current,
        // showList is [A, C] and currentIndex is 1.
        ArrayList<ResourceEntity> showList = new ArrayList<>();
        boolean found = false;
        int currentIndex = 0;
        for (ResourceBean resourceBean : showResourceBean.resourceListJson) {
            for (ResourceEntity entity : entities) {
                if (entity.getResourceId().equals(resourceBean.rid)) {
                    if (!entity.isAnnex()) {
                        showList.add(entity);
                        if (!found && showResourceBean.currentResourceJson != null
                                && entity.getResourceId().equals(showResourceBean.currentResourceJson.rid)) {
                            currentIndex = showList.size() - 1;
                            found = true;
                        }
                    }
                    // Stops at the first entity with this rid, so each page entry adds at most one
                    // item.
                    break;
                }
            }
        }
        // When the current item was not found or is an annex, only a toast is shown and the viewer
        // does not open.
        if (!found) {
            ToastUtil.showShortResToast(activity, R.string.can_not_find_file);
        } else {
            hideKeyboard();
            PicShowActivity.launchList(activity, showList, currentIndex);
        }
    }

    /**
     * 获取图片地址
     */
    private void getImageUrl(String data) {

        // A payload that does not parse is ignored and the page gets no reply.
        GetImgUrl getImgUrl = JsonUtils.fromJsonClass(data, GetImgUrl.class);
        if (getImgUrl == null) {
            return;
        }
        // The untrimmed checksum is kept so the reply for a missing resource still carries the
        // value the page sent.
        String orginalCheckSum = getImgUrl.getResourceChecksum();
        String resourceChecksum = orginalCheckSum;
        if (orginalCheckSum != null && orginalCheckSum.length() > 32) {
            resourceChecksum = resourceChecksum.substring(0, 32);
        }

        ResourceRepository.getInstance()
                .loadByChecksum(resourceChecksum, entities -> {
                    sendImageUrl(orginalCheckSum, entities);
                });

    }

    /**
     * 发送路径地址
     */
    private void sendImageUrl(String orginalCheckSum, List<ResourceEntity> entities) throws Throwable {

        TaskExecutor.getInstance().execute(new SendImageUrlTask(this, entities, orginalCheckSum));
    }

    /**
     * Found resources are answered with the entity's own MD5-plus-size checksum and rid; when
     * nothing matched, the reply has an empty URL and rid and echoes the page's checksum.
     */
    private static class SendImageUrlTask extends BackgroundTask {
        private WeakReference<HtmlEditorTool> weakReference;
        private List<ResourceEntity> operateUpdateFiles;
        String str;

        public SendImageUrlTask(HtmlEditorTool reference, List<ResourceEntity> operateUpdateFiles, String str) {
            this.weakReference = new WeakReference<>(reference);
            this.operateUpdateFiles = operateUpdateFiles;
            this.str = str;
        }

        @Override
        public void run() {
            if (weakReference.get() == null) {
                return;
            }

            String path1 = "";
            //发送消息到前端
            if (CollectionUtils.isNotEmpty(operateUpdateFiles)) {
                ResourceEntity resourceEntity = operateUpdateFiles.get(0);

                path1 = FileHelper.getThumbnailBase64(weakReference.get().activity, resourceEntity.getFilePath(weakReference.get().activity));
                if (path1 == null) {
                    path1 = "";
                }

                SendImgBase64 sendImgBase64 = new SendImgBase64();
                sendImgBase64.setBaseUrl(path1);
                sendImgBase64.setResourceChecksum(resourceEntity.getMd5Checksum() + resourceEntity.getSize());
                sendImgBase64.setRid(resourceEntity.getResourceId());
                // Both branches reply to the fixed page function "getImgUrl" rather than the
                // stored callback.
                weakReference.get().callJsMethodWithFlag(result -> onCallbackResult(result), "getImgUrl", JsonUtils.toJson(sendImgBase64));

            } else {
                SendImgBase64 sendImgBase64 = new SendImgBase64();
                sendImgBase64.setBaseUrl("");
                sendImgBase64.setResourceChecksum(str);
                sendImgBase64.setRid("");
                weakReference.get().callJsMethodWithFlag(result -> onCallbackResult(result), "getImgUrl", JsonUtils.toJson(sendImgBase64));
            }


        }

        private static void onCallbackResult(String result) {

        }
    }

    /**
     * 发送路径地址
     */
    private void sendImageBase64(String rid, boolean isDownload, String path, String resourceChecksum) {

        // Used after a download finishes: isDownload picks the callback stored for DOWNLOAD,
        // otherwise the one for GET_IMG_URL; when neither was ever stored, nothing is sent.
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                String callback = null;
                if (isDownload) {
                    callback = callbackMap.get(DOWNLOAD);
                } else {
                    callback = callbackMap.get(GET_IMG_URL);
                }
                if (callback != null) {
                    SendImgBase64 sendImgBase64 = new SendImgBase64();
                    // An empty path skips encoding, and a failed encode also ends as "", so the
                    // page always gets a string URL.
                    if (!TextUtils.isEmpty(path)) {
                        sendImgBase64.setBaseUrl(FileHelper.getThumbnailBase64(activity, path));
                    }
                    if (sendImgBase64.getBaseUrl() == null) {
                        sendImgBase64.setBaseUrl("");
                    }
                    sendImgBase64.setResourceChecksum(resourceChecksum);
                    sendImgBase64.setRid(rid);
                    callJsMethodWithFlag(result -> onCallbackResult(result), callback, JsonUtils.toJson(sendImgBase64));
                }
            }

            private static void onCallbackResult(String result) {

            }
        });

    }

    /**
     * 编辑器请求保存的 html，分块发送
     */
    private void saveHtml() {
        // The page pulls chunks: each getSaveHtml message sends the next one. If no HTML is
        // pending yet, setHtml sends the first chunk when content arrives, because needSaveHtml is
        // now true.
        needSaveHtml = true;
        if (mPendingHtml != null) {
            sendHtmlChunked(callbackMap.get(GET_SAVE_HTML), mPendingHtml);
        }

    }

    /**
     * 分块处理，每次调用发送一块
     */
    private void sendHtmlChunked(String method, String html) {
        // The chunk count is the length divided by chunkSize, rounded up: 10,000 characters give
        // one chunk, 10,001 give two, the second holding a single character.
        final int length = html.length();
        int quotient = length / chunkSize, remainder = length % chunkSize;

        final int count = quotient + (remainder == 0 ? 0 : 1);
        // Once every chunk has gone out, further calls send nothing until setHtml or resetState
        // resets saveIndex.
        if (saveIndex < count) {
            String sendData;
            int currentIndex = saveIndex + 1;
            // The last chunk takes the rest of the string, so its end never passes the length.
            if (currentIndex == count) {
                sendData = html.substring(saveIndex * chunkSize);
            } else {
                sendData = html.substring(saveIndex * chunkSize,
                        currentIndex * chunkSize);
            }
            GetSaveHtmlBean bean = new GetSaveHtmlBean();
            bean.allCount = count;
            bean.currentIndex = saveIndex;
            // Each chunk is Base64-encoded on its own, and the bean carries the total count and
            // the zero-based index of this chunk.
            bean.data = encodeContent(sendData);
            callJsMethodNoCallback(method, JsonUtils.toJson(bean));

            saveIndex++;
        }
    }

    private void showPictureMenu() {
        // Rebuilt on every show, unlike the other menus, because its items depend on isNeedOcr.
        pictureMenu = new CenterChoosePopup(activity);
        pictureMenu.setData(buildPictureMenuItems());
        pictureMenu.setOnSureListener(bottomChoiceBean -> onPictureMenuClick(bottomChoiceBean));
        pictureMenu.showAt(webView);
    }

    private void showVideoMenu() {

        // Built once and reused for later shows.
        if (videoMenu == null) {
            videoMenu = new CenterChoosePopup(activity);
            List<BottomChoiceItem> data = buildVideoMenuItems();
            videoMenu.setData(data);
            videoMenu.setOnSureListener(bottomChoiceBean -> onVideoMenuClick(bottomChoiceBean));
        }
        videoMenu.showAt(webView);
    }

    private void showAudioMenu() {

        // Items are listed as record, resource, local file, while onAudioMenuClick dispatches on
        // the type values 0, 2 and 1, not on position.
        if (audioMenu == null) {
            audioMenu = new CenterChoosePopup(activity);
            //菜单键
            List<BottomChoiceItem> data = new ArrayList<>();
            BottomChoiceItem item5 = new BottomChoiceItem();
            item5.setType(0);
            item5.setTitle(activity.getString(R.string.audio_record));
            item5.setIconRes(R.drawable.pop_icon_blank);
            data.add(item5);

            BottomChoiceItem item6 = new BottomChoiceItem();
            item6.setType(2);
            item6.setTitle(activity.getString(R.string.my_resource));
            item6.setIconRes(R.drawable.icon_res);
            data.add(item6);

            BottomChoiceItem item7 = new BottomChoiceItem();
            item7.setType(1);
            item7.setTitle(activity.getString(R.string.local_file));
            item7.setIconRes(R.drawable.icon_file_l);
            data.add(item7);
            audioMenu.setData(data);
            audioMenu.setOnSureListener(bottomChoiceBean -> onAudioMenuClick(bottomChoiceBean));
        }
        audioMenu.showAt(webView);
    }

    private void showAppendixMenu() {

        if (appendixMenu == null) {
            // Here type 0 means my resources and type 1 local file, the reverse of the picture and
            // video menus where 0 is the camera.
            appendixMenu = new CenterChoosePopup(activity);
            //菜单键
            List<BottomChoiceItem> data = new ArrayList<>();
            BottomChoiceItem item6 = new BottomChoiceItem();
            item6.setType(0);
            item6.setTitle(activity.getString(R.string.my_resource));
            item6.setIconRes(R.drawable.icon_res);
            data.add(item6);

            BottomChoiceItem item7 = new BottomChoiceItem();
            item7.setType(1);
            item7.setTitle(activity.getString(R.string.local_file));
            item7.setIconRes(R.drawable.icon_file_l);
            data.add(item7);
            appendixMenu.setData(data);
            appendixMenu.setOnSureListener(bottomChoiceBean -> onAppendixMenuClick(bottomChoiceBean));
        }
        appendixMenu.showAt(webView);
    }

    private List<BottomChoiceItem> buildVideoMenuItems() {
        //菜单键
        List<BottomChoiceItem> data = new ArrayList<>();
        BottomChoiceItem item1 = new BottomChoiceItem();

        item1.setType(0);
        item1.setTitle(activity.getString(R.string.take_video_1));
        item1.setIconRes(R.drawable.icon_photo);
        data.add(item1);

        BottomChoiceItem item2 = new BottomChoiceItem();
        item2.setType(2);
        item2.setTitle(activity.getString(R.string.my_resource));
        item2.setIconRes(R.drawable.icon_res);
        data.add(item2);

        BottomChoiceItem item3 = new BottomChoiceItem();
        item3.setType(1);
        item3.setTitle(activity.getString(R.string.local_file));
        item3.setIconRes(R.drawable.icon_file_l);
        data.add(item3);
        return data;
    }

    @NonNull
    private List<BottomChoiceItem> buildPictureMenuItems() {
        // The item types match onPictureMenuClick: 0 camera, 1 local file, 2 my resources.
        List<BottomChoiceItem> data = new ArrayList<>();
        BottomChoiceItem item1 = new BottomChoiceItem();
        //直接相机拍摄，然后返回编辑状态，
        item1.setType(0);
        item1.setTitle(activity.getString(R.string.take_photo));
        item1.setIconRes(R.drawable.pop_icon_pho);
        data.add(item1);

        // OCR mode leaves out the resource item, so only camera and local file remain.
        if (!isNeedOcr) {
            BottomChoiceItem item3 = new BottomChoiceItem();
            //我的资源，选择图片插入
            item3.setType(2);
            item3.setTitle(activity.getString(R.string.my_resource));
            item3.setIconRes(R.drawable.icon_res);
            data.add(item3);
        }

        BottomChoiceItem item5 = new BottomChoiceItem();
        item5.setType(1);
        item5.setTitle(activity.getString(R.string.local_file));
        item5.setIconRes(R.drawable.icon_file_l);
        data.add(item5);
        return data;
    }

    /**
     * 设置编辑器内容
     */
    public void setHtml(String html) {
        // Later sends use whatever mPendingHtml holds at that moment.
        Logger.info("setHtml:" + html);
        // New content always starts again from chunk 0.
        saveIndex = 0;
        if (TextUtils.isEmpty(html)) {
            mPendingHtml = EMPTY_HTML;
        } else {
            mPendingHtml = html;
        }
        // A ready editor is reloaded; the page then reports loadFinish again, so the content goes
        // out on its next getSaveHtml request. Before readiness, the first chunk is sent only if
        // the page has already asked.
        if (editorReady) {
            editorReady = false;
            webView.reload();
        } else {
            if (needSaveHtml) {
                sendHtmlChunked(callbackMap.get(GET_SAVE_HTML), mPendingHtml);
            }
        }
    }

    /**
     * 回显文件
     */
    public void sendResourceToJs(int lastOne, String rid, int type, String savePath,
                                  String path, String resourceChecksum, String mediaType) {

        // One reply path for three cases chosen by lastOne: 1 answers "useResource", 100 or more
        // answers an external link through the stored LOAD_WEB_PAGE_RESOURCE callback, and
        // anything else answers the GET_FILE callback.
        if (webView == null) {
            return;
        }

        if (path.toLowerCase().endsWith(".psd")) {
            type = 3;
        }

        final int fileType = type;
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                String base64Code;
                if (fileType == 0) {
                    String urlCode = FileHelper.getThumbnailBase64(activity, savePath);
                    if (urlCode != null) {
                        base64Code = urlCode;
                    } else {
                        base64Code = "";
                    }
                } else {
                    base64Code = "file://" + savePath;
                }
                SendFile sendFile = new SendFile();
                String methodName;
                if (lastOne == 1) {
                    methodName = "useResource";
                } else if (lastOne >= 100) {
                    methodName = callbackMap.get(LOAD_WEB_PAGE_RESOURCE);
                    // Takes the first started link with this flag, copies its id into the reply,
                    // removes it and counts one completion.
                    synchronized (loadedOutsideFiles) {
                        for (LoadOutsideFileBean loadFile : loadedOutsideFiles) {
                            if (loadFile.saveFlag == lastOne) {
                                sendFile.setId(loadFile.id);
                                loadedOutsideFiles.remove(loadFile);
                                completedLoadCount++;
                                break;
                            }
                        }
                    }
                } else {
                    methodName = callbackMap.get(GET_FILE);
                }
                sendFile.setRid(rid);
                sendFile.setType(fileType);
                sendFile.setBaseUrl(base64Code);
                sendFile.setFileName(path);
                sendFile.setResourceChecksum(resourceChecksum);
                sendFile.setMediaType(mediaType);
                callJsMethodWithFlag((str) -> onFileSent(str), methodName, JsonUtils.toJson(sendFile));
                // Links of the same URL whose download did not start share the flag, so each gets
                // its own reply with its own id from this one file and counts as completed; a URL
                // pasted twice thus completes twice.
                if (lastOne >= 100) {
                    synchronized (loadedOutsideFiles) {
                        if (CollectionUtils.isNotEmpty(unloadedOutsideFiles)) {
                            List<LoadOutsideFileBean> fileList = new ArrayList<>();
                            for (LoadOutsideFileBean loadFile : unloadedOutsideFiles) {
                                if (loadFile.saveFlag == lastOne) {
                                    sendFile.setId(loadFile.id);
                                    fileList.add(loadFile);
                                    completedLoadCount++;
                                    callJsMethodWithFlag((str) -> onFileSentRetry(str), methodName, JsonUtils.toJson(sendFile));
                                }
                            }
                            if (fileList.size() > 0) {
                                unloadedOutsideFiles.removeAll(fileList);
                            }
                        }
                    }
                    // Checked after counting, so the last external reply can produce status 0.
                    checkLoadComplete();
                }
            }

            private static void onFileSentRetry(String str) {

            }

            private static void onFileSent(String result) {

            }
        });
    }

    /**
     * 传输已下载的文件到编辑框
     */
    private void sendLocalResource(String rid, int type, String path, String realName,
                                   String resourceChecksum, String mediaType) {
        // lastOne 0 routes the reply through the GET_FILE callback; path becomes the savePath
        // argument and realName the file name.
        sendResourceToJs(0, rid, type, path, realName, resourceChecksum, mediaType);
    }

    /**
     * Inline data:image links need no download: the URL itself goes back with the link's id and
     * counts as one completion.
     */
    public void sendBase64Image(final String rid, final String data) {
        if (webView == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                SendFile sendImg = new SendFile();
                sendImg.setId(rid);
                sendImg.setBaseUrl(data);
                callJsMethodWithFlag((str) -> onCallbackResult(str), callbackMap.get(LOAD_WEB_PAGE_RESOURCE), JsonUtils.toJson(sendImg));
                synchronized (loadedOutsideFiles) {
                    completedLoadCount++;
                }
                checkLoadComplete();
            }

            private static void onCallbackResult(String str) {

            }
        });
    }


    public void callJsMethodWithFlag(ValueCallback<String> resultCallback, String method,
                                         String data) {
        // Passes "true" as an extra argument before the data; callJsMethodWithCallback omits it.
        X5WebViewUtils.callJsFunction(webView, resultCallback, method, String.valueOf(true), data);
    }

    public void callJsMethodNoCallback(String method, String data) {

        // callJsMethodNoCallback and callJsMethodSimple both drop the result; they differ only in
        // whether that extra argument is sent.
        callJsMethodWithFlag(null, method, data);
    }

    public void callJsMethodWithCallback(ValueCallback<String> resultCallback, String method, String data) {

        X5WebViewUtils.callJsFunction(webView, resultCallback, method, data);
    }

    public void callJsMethodSimple(String method, String data) {
        callJsMethodWithCallback(null, method, data);
    }

    public void setFileSelectedListener(EditorStatusListener fileSelectedListener) {
        this.fileSelectedListener = fileSelectedListener;
    }

    private void createNoteFromWeb(String url, OnStringCallback callback, String str,
                                   String str2) {
        // The second fetched value is preferred; when it is empty, the URL itself goes to the
        // page, after which status 2 is reported and the callback gets the first value.
        Logger.info("deal share intent -- read html: " + str + " - " + str2);
        callJsMethodSimple("createNoteWithWeb", encodeContent(TextUtils.isEmpty(str2) ? url : str2));
        fileSelectedListener.onStatusChanged(2);
        if (callback != null) {
            callback.onResult(str);
        }
    }

    private String encodeContent(String html) {
        // Base64 is the encoding used for every HTML or text payload this class sends to the page.
        return CodecUtils.encodeBase64(html);
    }

    private void checkLoadComplete() {
        // Equal counters mean every requested link was answered; with no requests 0 equals 0 and
        // status 0 is still reported.
        if (fileSelectedListener != null) {
            if (loadRequestCount == completedLoadCount) {
                fileSelectedListener.onStatusChanged(0);
            }
        }
    }

    /**
     * 编辑器页面加载完成
     */
    private void onLoadFinished() {

        // Order matters: the resource base URL goes first, pending OCR text and resource are
        // delivered, and editorReady is set before a stashed activity result is replayed, since
        // onActivityResult would otherwise stash it again.
        Logger.info("loadFinish");
        callJsMethodSimple("resourceHttp", RetrofitClient.BASE_URL + "res");

        //加载完成开启监听
        TaskExecutor.getInstance().schedule(() -> {

            // Runs 1000 ms after load finished, via the TaskExecutor scheduler.
            onLoadFinishTimeout();

        }, 1000);

        if (!TextUtils.isEmpty(mPendingOcrHtml)) {
            callJsMethodSimple("setOcrToEditor", encodeContent(mPendingOcrHtml));
            mPendingOcrHtml = null;
        }

        // Same type mapping as onActivityResult: image 0, video 1, audio 2, anything else 3;
        // lastOne 1 sends it through "useResource".
        if (pendingResource != null) {
            int type;
            if (pendingResource.isImage()) {
                type = 0;
            } else {
                if (pendingResource.isVideo()) {
                    type = 1;
                } else if (pendingResource.isAudio()) {
                    type = 2;
                } else {
                    type = 3;
                }
            }
            sendResourceToJs(1, pendingResource.getResourceId(), type,
                    pendingResource.getFilePath(activity), pendingResource.getReferName(),
                    pendingResource.getMd5Checksum() + pendingResource.getSize(), pendingResource.getMediaType());
            pendingResource = null;
        }
        editorReady = true;
        // Also replays when only a restored camera path exists; then the request code is whatever
        // was stashed, or 0, and the intent may be null.
        if (pendingIntent != null || !TextUtils.isEmpty(pendingFilePath)) {
            onActivityResult(pendingRequestCode, pendingIntent);
        }


    }

    private void onLoadFinishTimeout() {
        // Clears the secure flag set in initEditor, then tells the listener.
        if (activity != null) {
            AppManager.clearSecureFlag(activity);
        }

        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinish();
        }
    }

    /**
     * 获取js页面内容
     */
    private void onGetEditorHtml(String str) {

        // Replies arriving before the editor is ready are dropped, so no data reaches the
        // listener.
        if (!editorReady) {
            return;
        }
        // A literal "null" becomes empty html; otherwise one quote is stripped from each end and
        // hex escapes are decoded, so "\"<p>a</p>\"" ends as <p>a</p>.
        String html = JsStringUtils.unescape(str);
        // 可能回执  "null"  "\"buffer\""
        if (html.equals("null")) {
            html = "";
        } else {
            if (html.startsWith("\"")) {
                html = html.substring(1);
            }
            if (html.endsWith("\"")) {
                html = html.substring(0, html.length() - 1);
            }
            html = CodecUtils.decodeHexEscapes(html);
        }
        Logger.info("html:" + html);
        String finalHtml = html;
        // Publish chain: getResourceId, then getEditorLength, then the page's getEditorlength,
        // then onEditorLength, which hands everything to dataListener.
        callJsMethodWithFlag((str2) -> getEditorLength(finalHtml, str2), "getResourceId", "");

    }

    /**
     * 编辑器内容长度回执，解析失败时按纯文本长度计算
     */
    private void onEditorLength(String html, List<ResourceBean> entities, String str) {
        // A numeric reply such as "42" is used as is; anything that does not parse, "undefined"
        // for example, falls back to the plain-text length of the html.
        long length = 0;
        try {
            length = Long.parseLong(str);
        } catch (NumberFormatException e) {
            length = TextViewSetter.toPlainText(html).length();
        }

        if (dataListener != null) {
            dataListener.onDataReady(html, entities, length);
        }

    }

    /**
     * 加载外链文件
     */
    private void loadOutsideFile(final String data) {

        // Incremented before the payload is checked.
        loadRequestCount++;

        LoadOutsideFileBean loadOutsideFileBean = JsonUtils.fromJsonClass(data, LoadOutsideFileBean.class);
        if (loadOutsideFileBean != null && !TextUtils.isEmpty(loadOutsideFileBean.url)) {
            String path;

            // type 0 saves under a new picture path and 1 under a new video path; type 2 and any
            // other value use a name derived from the link.
            switch (loadOutsideFileBean.type) {
                case 0:
                    path = MediaFileHelper.newPicPath(activity);
                    break;
                case 1:
                    path = MediaFileHelper.newVideoPath(activity);
                    break;
                case 2:
                    path = MediaFileHelper.audioFilePath(activity, outsideFileName(loadOutsideFileBean.url));
                    break;
                default:
                    path = MediaFileHelper.filePath(activity, outsideFileName(loadOutsideFileBean.url));
                    break;
            }
            // data:image links are answered immediately from the URL itself instead of being
            // downloaded.
            if (loadOutsideFileBean.url.startsWith("data:image")) {
                synchronized (loadedOutsideFiles) {
                    loadedOutsideFiles.add(loadOutsideFileBean);
                }
                sendBase64Image(loadOutsideFileBean.id, loadOutsideFileBean.url);
            } else if (!ResourceDownloadManager.getInstance().startDownload(loadOutsideFileBean.url, path, false)) {

                // A download that did not start waits here and is answered only when another
                // download of the same URL finishes.
                synchronized (loadedOutsideFiles) {
                    unloadedOutsideFiles.add(loadOutsideFileBean);
                }
            } else {
                synchronized (loadedOutsideFiles) {
                    loadedOutsideFiles.add(loadOutsideFileBean);
                }

            }
        }

    }

    /**
     * 由外链地址得到保存用的文件名，忽略 "." 与 ".." 路径段
     */
    private static String outsideFileName(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String segment : name.split("/", -1)) {
            if (".".equals(segment) || "..".equals(segment)) {
                continue;
            }
            if (!first) {
                sb.append('/');
            }
            sb.append(segment);
            first = false;
        }
        return sb.toString();
    }

    /**
     * 设置编辑模式
     */
    public void setEditStatus(boolean edited) {

        // The page receives "1" for editable and "0" otherwise.
        callJsMethodSimple("setEditorStatus", edited ? "1" : "0");

    }

    /**
     * 网址则读取网页后创建笔记，否则直接写入编辑器
     */
    public void loadUrlOrContent(String urlOrContent, OnStringCallback listener) {
        if (!TextUtils.isEmpty(urlOrContent)) {
            // Anything starting with "http", https included, is fetched as a page with progress 2;
            // other text clears the editor through setHtml(null) and is inserted as encoded text.
            if (urlOrContent.startsWith("http")) {
                fileSelectedListener.onProgressChanged(2);
                WebViewUtils.fetchPageSource(activity, urlOrContent, (str, str2) -> createNoteFromWeb(urlOrContent, listener, str, str2));
            } else {
                setHtml(null);
                callJsMethodSimple("setOcrToEditor", encodeContent(urlOrContent));
            }
        }
    }

    /***
        点击菜单-获取图片/相机
     */
    private void onPictureMenuClick(BottomChoiceItem bottomChoiceBean) {

        // Camera capture records a new picture path and the request kind, so a later permission
        // result can relaunch it; the resource choice sets no request kind.
        if (bottomChoiceBean.getType() == 0) {
            permissionRequestType = typeCameraPhoto;
            pendingFilePath = MediaFileHelper.newPicPath(activity);
            IntentUtils.takePhotoToPath((FragmentActivity) activity, pendingFilePath);

        } else if (bottomChoiceBean.getType() == 1) {
            permissionRequestType = typeGalleryPhoto;
            PicSelectActivity.launchPhotoWithMax(activity, 1);
        } else if (bottomChoiceBean.getType() == 2) {
            MyResourceActivity.launchChooseMode(activity, 0);
        }
        // The popup is dismissed whichever item was chosen.
        pictureMenu.dismiss();
    }

    /***
    点击菜单-插入视频
     */
    private void onVideoMenuClick(BottomChoiceItem bottomChoiceBean) {

        if (bottomChoiceBean.getType() == 0) {
            permissionRequestType = typeCameraVideo;
            String filePath = MediaFileHelper.newVideoPath(activity);
            pendingFilePath = filePath;
            // The same capture call, with the same arguments, is repeated on permission relaunches
            // from pendingFilePath.
            IntentUtils.captureVideo(activity, filePath, 90);
        } else if (bottomChoiceBean.getType() == 1) {

            permissionRequestType = typeGalleryVideo;
            PicSelectActivity.launchVideoWithMax(activity, 1);
        } else if (bottomChoiceBean.getType() == 2) {
            MyResourceActivity.launchChooseMode(activity, 1);
        }
        videoMenu.dismiss();
    }

    /**
     * 音频
     * @param bottomChoiceBean
     */
    private void onAudioMenuClick(BottomChoiceItem bottomChoiceBean) {

        if (bottomChoiceBean.getType() == 0) {
            permissionRequestType = typeCameraRecord;
            // Recording runs inside the importer, whose listener then delivers the saved file like
            // any other insert.
            mediaManager.recordInBackground();

        } else if (bottomChoiceBean.getType() == 1) {
            permissionRequestType = typeGalleryRecord;
            PicSelectActivity.launchAudioWithMax(activity, 1);
        } else if (bottomChoiceBean.getType() == 2) {
            MyResourceActivity.launchChooseMode(activity, 2);
        }
        audioMenu.dismiss();
    }

    /**
     * 文件
     * @param bottomChoiceBean
     */
    private void onAppendixMenuClick(BottomChoiceItem bottomChoiceBean) {

        if (bottomChoiceBean.getType() == 0) {

            // Mode 3 asks the resource screen for files, following 0 pictures, 1 videos and 2
            // audio in the other menus.
            MyResourceActivity.launchChooseMode(activity, 3);
        } else if (bottomChoiceBean.getType() == 1) {
            permissionRequestType = typeLocalFile;
            IntentUtils.pickFile(activity);

        }
        appendixMenu.dismiss();
    }

    /**
     * 存储权限结果，重新执行之前被拦下的操作
     */
    @Subscribe(tags = {@Tag("StoragePermission")}, thread = EventThread.MAIN_THREAD)
    public void onGetStoragePermission(Boolean isHavePermission) {
        // A waiting action is relaunched on grant, camera and recording only if that permission is
        // also held, and it is cleared either way; with no action waiting, a grant restarts
        // downloads of pending resources.
        if (permissionRequestType > 0) {
            if (isHavePermission) {
                switch (permissionRequestType) {
                    case typeCameraPhoto:
                        if (ActivityUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                            IntentUtils.takePhotoToPath((FragmentActivity) activity, pendingFilePath);
                        }
                        break;
                    case typeGalleryPhoto:
                        PicSelectActivity.launchPhotoWithMax(activity, 1);
                        break;
                    case typeCameraVideo:
                        if (ActivityUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                            IntentUtils.captureVideo(activity, pendingFilePath, 90);
                        }
                        break;
                    case typeGalleryVideo:
                        PicSelectActivity.launchVideoWithMax(activity, 1);
                        break;
                    case typeCameraRecord:
                        if (ActivityUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                            mediaManager.recordInBackground();
                        }
                        break;
                    case typeGalleryRecord:
                        PicSelectActivity.launchAudioWithMax(activity, 1);
                        break;
                    case typeLocalFile:
                        IntentUtils.pickFile(activity);
                        break;
                    default:
                        break;
                }
            }
            permissionRequestType = 0;
        } else if (isHavePermission && !pendingResources.isEmpty()) {
            for (ResourceEntity entity : pendingResources) {
                ResourceDownloadManager.getInstance().download(entity.getRemoteUrl(), entity.getFilePath(activity));
            }
        }
    }


    public void onActivityResult(int requestCode, @Nullable Intent data) {

        Logger.info("onActivityResult");
        // During restore, results wait until onLoadFinished replays them.
        if (isRestoring && !editorReady) {
            pendingRequestCode = requestCode;
            pendingIntent = data;
            return;
        }
        // Every result first goes to the importer with the camera path and OCR mode.
        mediaManager.setSavePath(pendingFilePath);
        mediaManager.onActivityResult(requestCode, data, isNeedOcr);
        // Request code 200 carries a ResourceEntity extra under "data" from the resource picker.
        if (data != null && requestCode == 200) {
            ResourceEntity resourceEntity = (ResourceEntity) data.getParcelableExtra("data");
            if (resourceEntity != null) {
                int type;
                if (resourceEntity.isImage()) {
                    type = 0;
                } else if (resourceEntity.isVideo()) {
                    type = 1;
                } else if (resourceEntity.isAudio()) {
                    type = 2;
                } else {
                    type = 3;
                }
                String savePath = resourceEntity.getFilePath(this.activity);

                // In OCR mode the chosen file is recognised rather than inserted, and no quota is
                // charged.
                if (isNeedOcr) {
                    mediaManager.recognizeFile(savePath);

                } else if (CollectQuotaManager.getInstance().checkUserSpaceWithSize(resourceEntity.getSize())) {
                    if (mResourceModifyListener != null) {
                        if (resourceEntity.isImage()) {
                            mResourceModifyListener.imageInserted = true;
                        } else if (resourceEntity.isVideo()) {
                            mResourceModifyListener.videoInserted = true;
                        } else {
                            mResourceModifyListener.fileInserted = true;
                        }
                    }
                    CollectQuotaManager.getInstance().updateUserSpace(true, resourceEntity.getSize());
                    // A picture missing locally is downloaded first; downloadResult later finds it
                    // in localFileEntities by URL and inserts it as source 2.
                    if (type == 0 && !FileHelper.fileExists(this.activity, savePath)) {
                        // 本地没有图片文件，先下载
                        localFileEntities.add(resourceEntity);
                        ResourceDownloadManager.getInstance().download(resourceEntity.getRemoteUrl(),
                                savePath);

                    } else {
                        sendLocalResource(resourceEntity.getResourceId(), type,
                                resourceEntity.getFilePath(activity),
                                resourceEntity.getReferName(),
                                resourceEntity.getMd5Checksum() + resourceEntity.getSize(),
                                resourceEntity.getMediaType());
                    }
                }
            }
        }
        // Cleared after every handled result, so a stashed result is not replayed again.
        pendingFilePath = null;
        isNeedOcr = false;
        pendingIntent = null;

    }

    public void destroy() {

        // The WebView is torn down before the references are cleared and the bus is unregistered.
        X5WebViewUtils.destroyWebView(webView);
        editorReady = false;
        activity = null;
        webView = null;
        EventBusUtils.unregisterSafely(this);

    }

    public void onPermissionGranted(String permission) {
        // Only acts when a request is waiting and the activity is still valid; the kind of
        // pendingFilePath tells a photo capture from a video capture.
        if (permissionRequestType > 0) {
            if (ActivityUtils.isActivityValid(activity)) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    if (MediaFileHelper.isPicPath(pendingFilePath)) {
                        IntentUtils.takePhotoToPath((FragmentActivity) activity, pendingFilePath);
                        permissionRequestType = 0;
                    } else if (MediaFileHelper.isVideoPath(pendingFilePath)) {
                        IntentUtils.captureVideo(activity, pendingFilePath, 90);
                        permissionRequestType = 0;
                    }
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {

                    // Recording permission relaunches the background recording.
                    mediaManager.recordInBackground();
                    permissionRequestType = 0;
                }
            }
        }
    }

    public void onResumeFocus() {
        //恢复焦点
        webView.post(() -> focusBack());
    }

    /**
     * 处理下载结果
     *
     * @param downloadEvent
     */
    @Subscribe(tags = {@Tag("DOWNLOAD_RESULT")}, thread = EventThread.MAIN_THREAD)
    public void downloadResult(DownloadEvent downloadEvent) {

        //当前文件移除pendingResources
        ResourceEntity resourceEntity = null;
        // The three entity lists are searched in order, and source records the match: 0 pending, 1
        // downloading, 2 local file. Removing then breaking at once keeps the loop from iterating
        // a changed list.
        int source = 0;
        for (ResourceEntity entity : pendingResources) {
            if (entity != null && downloadEvent.url.equals(entity.getRemoteUrl())) {
                resourceEntity = entity;
                pendingResources.remove(entity);
                break;
            }
        }

        if (resourceEntity == null) {
            for (ResourceEntity entity : downloadingEntities) {
                if (entity != null && downloadEvent.url.equals(entity.getRemoteUrl())) {
                    resourceEntity = entity;
                    downloadingEntities.remove(entity);
                    source = 1;
                    break;
                }
            }
        }
        if (resourceEntity == null) {
            for (ResourceEntity entity : localFileEntities) {
                if (entity != null && downloadEvent.url.equals(entity.getRemoteUrl())) {
                    resourceEntity = entity;
                    localFileEntities.remove(entity);
                    source = 2;
                    break;
                }
            }
        }

        // An event matching no entity is treated as an external link result and never continues
        // past this block.
        if (resourceEntity == null) {
            // 外链文件下载结果
            synchronized (loadedOutsideFiles) {
                for (LoadOutsideFileBean loadOutsideFileBean : loadedOutsideFiles) {
                    if (downloadEvent.url.equals(loadOutsideFileBean.url)) {
                        // Each finished external download gets a new flag from 101 upward, and
                        // unstarted duplicates of the same URL receive the same flag.
                        int id = ++saveFlagCounter;
                        loadOutsideFileBean.saveFlag = id;

                        if (CollectionUtils.isNotEmpty(unloadedOutsideFiles)) {
                            for (LoadOutsideFileBean fileBean : unloadedOutsideFiles) {
                                if (downloadEvent.url.equals(fileBean.url)) {
                                    fileBean.saveFlag = saveFlagCounter;
                                }
                            }
                        }
                        if (downloadEvent.isSuccess) {
                            // On success the importer processes the file with the flag as lastOne,
                            // which leads through onSaved to sendResourceToJs; on failure the link
                            // is answered with empty fields, so it still counts as completed.
                            mediaManager.processFileAsync(id, null, downloadEvent.savePath, 0, true);
                        } else {
                            sendResourceToJs(loadOutsideFileBean.saveFlag, "", loadOutsideFileBean.type, "", "", "", "");
                        }
                        break;
                    }
                }
            }
            return;
        }
        // Images from a local-file download are inserted through GET_FILE; others are answered
        // through the download or image-URL callback, then status 1 is reported.
        if (resourceEntity.isImage()) {
            if (source == 2) {
                sendLocalResource(resourceEntity.getResourceId(), 0, downloadEvent.savePath, resourceEntity.getReferName(),
                        resourceEntity.getMd5Checksum() + resourceEntity.getSize(), resourceEntity.getMediaType());
            } else {
                sendImageBase64(resourceEntity.getResourceId(), source == 0, downloadEvent.savePath,
                        resourceEntity.getMd5Checksum() + resourceEntity.getSize());
            }
            if (fileSelectedListener != null) {
                fileSelectedListener.onStatusChanged(1);
            }
        } else {
            // A successful non-image download from the pending list is saved to the gallery first,
            // and status 1 follows only after the save.
            if (source == 0 && downloadEvent.isSuccess) {
                MediaFileHelper.saveToGallery(resourceEntity, (path) -> onResourceSaved(path));
            } else if (fileSelectedListener != null) {
                fileSelectedListener.onStatusChanged(1);
            }
        }
    }

    private void onResourceSaved(String path) {
        if (fileSelectedListener != null) {
            fileSelectedListener.onStatusChanged(1);
        }
    }

    /**
     * 保存状态信息
     * 离开当前生命周期时,状态保存
     */
    public void saveState(@NonNull Bundle outState) {
        // The callback map is kept as JSON together with the OCR flag and camera path, matching
        // the keys read by restoreState.
        outState.putString("saveCallBackMap", JsonUtils.toJson(callbackMap));
        outState.putBoolean("isNeedOcr", isNeedOcr);
        outState.putString("mSaveFilePath", pendingFilePath);
    }

    public void undo() {

        callJsMethodSimple("undo", "");
    }

    public void redo() {

        callJsMethodSimple("redo", "");

    }

    // 恢复保存的状态
    public void restoreState(@Nullable Bundle savedInstanceState) {

        Logger.info("reloadSaveInstanceState");
        if (savedInstanceState != null) {
            String value = savedInstanceState.getString("saveCallBackMap");
            // Parsed back as a raw HashMap; missing or unparsable data gives an empty map instead
            // of null.
            callbackMap = JsonUtils.fromJsonClass(value, HashMap.class);

            if (callbackMap == null) {
                callbackMap = new HashMap<>();
            }

            // Makes onActivityResult defer results until the reloaded page reports loadFinish.
            isRestoring = true;
            //是否需要OCR
            isNeedOcr = savedInstanceState.getBoolean("isNeedOcr");
            pendingFilePath = savedInstanceState.getString("mSaveFilePath");

        } else {
            isRestoring = false;
        }
    }

    public void resetState() {

        // Clears save and readiness state and pending content; counters, lists, callbacks and
        // listeners are left as they are.
        needSaveHtml = false;
        editorReady = false;
        saveIndex = 0;
        mPendingHtml = null;
        mPendingOcrHtml = null;

    }

    public void markEditorReady() {
        // Lets the host mark readiness without a loadFinish message, which affects setHtml,
        // onGetEditorHtml and onActivityResult.
        editorReady = true;
    }

    /**
     * 设置据源监听器
     *
     * @param listener 监听器
     */
    public void setDataListener(OnEditorDataListener listener) {

        // Receives the html, resource list and length at the end of the publish chain.
        this.dataListener = listener;
    }

    /**
     * 设置加载完成监听器
     *
     * @param l 监听器
     */
    public void setLoadFinishListener(OnLoadFinishListener l) {

        // Called one second after the page reports it has loaded.
        this.loadFinishListener = l;
    }

    /**
     * 获取编辑器 html
     */
    public void requestEditorHtml() {

        // Host-started version of the PUBLISH message: the page's reply enters the same chain
        // through onGetEditorHtml.
        callJsMethodWithFlag((str) -> onGetEditorHtml(str), "getEditorHtml", "");

    }

    /**
     * @param ocrHtml    识别出的html
     * @param preHtml    需要编辑的html
     * @param resEntity  文件实体
     */
    public void loadEditorContent(String ocrHtml, String preHtml, ResourceEntity resEntity) {

        // Both pending fields are delivered by onLoadFinished, and setHtml reloads a ready editor
        // so that happens again.
        pendingResource = resEntity;
        mPendingOcrHtml = ocrHtml;

        setHtml(preHtml);
    }

    public void setTodo(boolean isTodo) {
        // The flag also chooses the placeholder text and is passed on to the importer.
        this.isTodo = isTodo;
        if (mediaManager != null) {

            mediaManager.setTodo(isTodo);
        }
    }

    /**
     * Notified through onLoadFinishTimeout, one second after the page loads.
     */
    public interface OnLoadFinishListener {

        /**
         * 编辑器页面加载完成的回调
         */
        void onLoadFinish();

    }

    /**
     * textCount is the page's reported length or, when that does not parse, the plain-text length
     * of the html.
     */
    public interface OnEditorDataListener {

        void onDataReady(String html, List<ResourceBean> entities, long textCount);

    }

    /**
     * Status 0 follows importer or external-link completion, 1 a download result and 2 a created
     * web note.
     */
    public interface EditorStatusListener {
        /**
         * 状态监控
         */
        //0 = 完成本地文件操作， 1 = 下载完成回掉， 2 = 网页笔记已创建
        void onStatusChanged(int loadFinished);

        /**
         * Values seen here are 0 when the importer starts and 2 before a web page is fetched.
         */
        void onProgressChanged(int percent);
    }

    public interface OnStringCallback {
        /**
         * Receives the first value from the page fetch, after the note has been created.
         */
        void onResult(String content);
    }


}
