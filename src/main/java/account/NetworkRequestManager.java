package account;

import task.TaskExecutor;

import android.text.TextUtils;

import app.repository.BillCommonCategoryRepository;
import app.repository.BillIconRepository;
import app.repository.ResourceRepository;
import app.repository.TagRepository;

import com.dorrivo.notes.service.PushService;

import androidx.annotation.NonNull;

import app.notes.StatisticsManager;

import app.media.MediaFileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.network.ApiManager;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullBillReq;
import net.evmedor.retrofit.bean.req.PullClockReq;
import net.evmedor.retrofit.bean.req.PullNoteReq;
import net.evmedor.retrofit.bean.req.PullResourceReq;
import net.evmedor.retrofit.bean.req.PullTagsReq;
import net.evmedor.retrofit.bean.req.PullTodoReq;
import net.evmedor.retrofit.bean.res.BillAccount;
import net.evmedor.retrofit.bean.res.BillBook;
import net.evmedor.retrofit.bean.res.BillBudget;
import net.evmedor.retrofit.bean.res.BillIcon;
import net.evmedor.retrofit.bean.res.BillItem;
import net.evmedor.retrofit.bean.res.BillResource;
import net.evmedor.retrofit.bean.res.BillUserCategory;
import net.evmedor.retrofit.bean.res.Category;
import net.evmedor.retrofit.bean.res.Clock;
import net.evmedor.retrofit.bean.res.ClockRecord;
import net.evmedor.retrofit.bean.res.GetBillBaseDataRes;
import net.evmedor.retrofit.bean.res.Note;
import net.evmedor.retrofit.bean.res.NoteBook;
import net.evmedor.retrofit.bean.res.PullResourceRes;
import net.evmedor.retrofit.bean.res.PullTagsRes;
import net.evmedor.retrofit.bean.res.PullUserRes;
import net.evmedor.retrofit.bean.res.Resource;
import net.evmedor.retrofit.bean.res.Tag;
import net.evmedor.retrofit.bean.res.Template;
import net.evmedor.retrofit.bean.res.Todo;
import net.evmedor.retrofit.bean.res.Usn;
import net.evmedor.retrofit.bean.res.UsnRes;

import app.retrofit.JsonUtils;

import app.crypto.DigestUtils;

import event.AppEventBus;

import app.core2.ApiCallback;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.Logger;
import app.ui2.ObjectCache;

import app.core.AppState;
import app.core.EventNames;

import app.image.InstallHelper;

public class NetworkRequestManager {
    /**
     * Module type codes. syncType passes whatever type it receives unchanged to
     * ModuleTypeSyncTask.
     */
    public static final int SYNC_TYPE_NONE = 0;
    public static final int SYNC_TYPE_TODO = 1;
    public static final int SYNC_TYPE_NOTE = 2;
    public static final int SYNC_TYPE_TAG = 3;
    public static final int SYNC_TYPE_RESOURCE = 4;
    public static final int SYNC_TYPE_CLOCK = 5;
    public static final int SYNC_TYPE_BILL = 6;


    /**
     * Holds the shared instance that getInstance returns; the JVM creates it when this holder
     * class is first initialized.
     */
    public static class InstanceHolder {
        public static final NetworkRequestManager INSTANCE = new NetworkRequestManager();
    }


    /**
     * True from the start of sync or syncType until a result is dispatched. While it is set,
     * further sync calls only register their listener and start no new request.
     */
    public boolean isSyncing = false;
    /**
     * Listeners waiting for the running sync; on dispatch each is notified once and then the list
     * is cleared.
     */
    public final List<OnSyncFinishListener> listeners = new ArrayList<>();
    /**
     * Per-module buffers that collect pulled pages until the module finishes. The matching
     * onXPullFinished clears them so the next pull starts empty.
     */
    public final List<NoteBook> noteBooks = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<Tag> tags = new ArrayList<>();
    public final List<Resource> resources = new ArrayList<>();
    public final List<Todo> todos = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Template> templates = new ArrayList<>();
    public final List<Clock> clocks = new ArrayList<>();
    public final List<ClockRecord> clockRecords = new ArrayList<>();
    public final List<BillAccount> billAccounts = new ArrayList<>();
    public final List<BillBook> billBooks = new ArrayList<>();
    public final List<BillUserCategory> billUserCategories = new ArrayList<>();
    public final List<BillBudget> billBudgets = new ArrayList<>();
    public final List<BillItem> billItems = new ArrayList<>();
    public final List<BillResource> billResources = new ArrayList<>();
    /**
     * Set while listeners are being notified. A sync call made meanwhile, for example by a
     * listener from inside onSyncFinish, gets the current flags at once instead of being added to
     * the list under iteration.
     */
    public boolean isDealingResult;
    /**
     * Per-module outcome of the current round. All are reset to false when a new sync starts and
     * set by the module's finish handler.
     */
    public boolean todosSuccess;
    public boolean notesSuccess;
    public boolean tagsSuccess;
    public boolean resourcesSuccess;
    public boolean userSuccess;
    public boolean clocksSuccess;
    public boolean billSuccess;

    public NetworkRequestManager() {
    }

    public static NetworkRequestManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Sends the user's access token and passes the module part of the response to the callback. It
     * passes null when the response has no data or the request fails.
     */
    public void fetchUsn(@NonNull UsnCallback callback) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        ApiManager.getInstance().getUsn(header, new ApiCallback<UsnRes>() {
            @Override
            public void onSuccess(ResponseResult<UsnRes> responseResult) {
                if (responseResult.getData() != null) {
                    callback.onUsn(responseResult.getData().getModule());
                } else {
                    PushService.log("getUsn failure no data");
                    callback.onUsn(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onUsn(null);
                PushService.log("getUsn onFailure code: " + code + " msg: " + msg);
            }
        });
    }

    /**
     * A null usn means the USN fetch failed, so the round ends here. The flags are still as sync
     * reset them, so each waiting listener gets seven falses. Listeners are cleared before
     * isSyncing drops, so a sync started afterwards registers on an empty list.
     */
    public void onUsnFetched(Usn usn) {
        if (usn == null) {
            isDealingResult = true;
            for (OnSyncFinishListener listener : listeners) {
                listener.onSyncFinish(new NetworkResult(todosSuccess, notesSuccess, tagsSuccess,
                        resourcesSuccess, userSuccess, clocksSuccess, billSuccess));
            }
            listeners.clear();
            isDealingResult = false;
            isSyncing = false;
        } else {
            // Otherwise the module pulls run as a ModuleSyncTask on TaskExecutor, carrying this
            // manager and the fetched usn.
            TaskExecutor.getInstance().execute(new ModuleSyncTask(this, usn));
        }
    }

    /**
     * Same as onUsnFetched, but a successful fetch runs ModuleTypeSyncTask with the requested
     * type.
     */
    public void onUsnFetchedForType(int type, Usn usn) {
        if (usn == null) {
            isDealingResult = true;
            for (OnSyncFinishListener listener : listeners) {
                listener.onSyncFinish(new NetworkResult(todosSuccess, notesSuccess, tagsSuccess,
                        resourcesSuccess, userSuccess, clocksSuccess, billSuccess));
            }
            listeners.clear();
            isDealingResult = false;
            isSyncing = false;
        } else {
            TaskExecutor.getInstance().execute(new ModuleTypeSyncTask(this, type, usn));
        }
    }


    public interface OnSyncFinishListener {
        void onSyncFinish(NetworkResult networkResult);
    }

    public interface UsnCallback {
        void onUsn(Usn usn);
    }

    /**
     * Snapshot of the seven module flags handed to listeners; accountingSuccess carries
     * billSuccess.
     */
    public static class NetworkResult {
        public boolean todoSuccess;
        public boolean noteSuccess;
        public boolean tagSuccess;
        public boolean resourceSuccess;
        public boolean userSuccess;
        public boolean clockSuccess;
        public boolean accountingSuccess;

        public NetworkResult(boolean isTodoSuccess, boolean isNoteSuccess,
                             boolean isTagSuccess, boolean isResourceSuccess,
                             boolean isUserSuccess, boolean isClockSuccess, boolean isAccountingSuccess) {
            this.todoSuccess = isTodoSuccess;
            this.noteSuccess = isNoteSuccess;
            this.tagSuccess = isTagSuccess;
            this.resourceSuccess = isResourceSuccess;
            this.userSuccess = isUserSuccess;
            this.clockSuccess = isClockSuccess;
            this.accountingSuccess = isAccountingSuccess;
        }

        /**
         * Used for guests, who are reported as fully synced without any request.
         */
        public static NetworkResult allSuccess() {
            return new NetworkResult(true, true, true, true, true, true, true);
        }
    }

    /**
     * Starts a full sync, or joins one already running. If a sync is running and no result is
     * being dispatched, a second call adds its listener and returns, and both listeners are
     * notified together. If called during dispatch, isSyncing is still true, so the caller is
     * answered at once and no new round starts.
     */
    public void sync(@NonNull OnSyncFinishListener onDealResultFinishListener) {
        if (UserManager.getInstance().isGuest()) {
            onDealResultFinishListener.onSyncFinish(NetworkResult.allSuccess());
            return;
        }

        if (isDealingResult) {
            onDealResultFinishListener.onSyncFinish(new NetworkResult(todosSuccess, notesSuccess, tagsSuccess,
                    resourcesSuccess, userSuccess, clocksSuccess, billSuccess));
            PushService.log("isDealingResult");
        } else {
            listeners.add(onDealResultFinishListener);
        }

        // Only the first caller of a round resets the flags and fetches the USN.
        if (isSyncing) {
            return;
        }
        isSyncing = true;
        todosSuccess = false;
        notesSuccess = false;
        tagsSuccess = false;
        resourcesSuccess = false;
        userSuccess = false;
        clocksSuccess = false;
        billSuccess = false;

        // The lambda forwards whatever fetchUsn delivers, null included, so a failed fetch still
        // ends the round.
        fetchUsn(usn -> {
            onUsnFetched(usn);
        });
        StatisticsManager.startSync();
    }


    /**
     * Works like sync, but the fetched USN goes to onUsnFetchedForType with type. Both share
     * isSyncing, so a syncType call during a full sync only joins that full sync's listeners.
     */
    public void syncType(int type, @NonNull OnSyncFinishListener onDealResultFinishListener) {
        if (UserManager.getInstance().isGuest()) {
            onDealResultFinishListener.onSyncFinish(NetworkResult.allSuccess());
            return;
        }

        if (isDealingResult) {
            onDealResultFinishListener.onSyncFinish(new NetworkResult(todosSuccess, notesSuccess, tagsSuccess,
                    resourcesSuccess, userSuccess, clocksSuccess, billSuccess));
        } else {
            listeners.add(onDealResultFinishListener);
        }

        if (isSyncing) {
            return;
        }
        isSyncing = true;
        todosSuccess = false;
        notesSuccess = false;
        tagsSuccess = false;
        resourcesSuccess = false;
        userSuccess = false;
        clocksSuccess = false;
        billSuccess = false;

        fetchUsn(usn -> onUsnFetchedForType(type, usn));
        StatisticsManager.startSync();
    }


    /**
     * Ends the bill pull: records the outcome, empties all six bill buffers and counts down the
     * latch once. BillPullRunnable calls it with true after saving.
     */
    public void onBillPullFinished(CountDownLatch latch, boolean isSuccess) {
        this.billSuccess = isSuccess;
        this.billAccounts.clear();
        this.billBooks.clear();
        this.billBudgets.clear();
        this.billUserCategories.clear();
        this.billItems.clear();
        this.billResources.clear();
        latch.countDown();
    }

    /**
     * Requests bill changes from AppState.clockCountLimit up to toUsn, 200 records per request.
     * The given map is filled in place, so a caller passing only last_item_id gets it sent along
     * with five empty ids. The response goes to a PullBillCallback carrying this manager, the
     * latch and toUsn.
     */
    public void pullBill(int toUsn, Map<String, String> lastPrams, CountDownLatch latch) {
        // every last-id key is sent, empty when not yet known
        if (lastPrams == null) {
            lastPrams = new HashMap<>();
            lastPrams.put("last_account_id", "");
            lastPrams.put("last_book_id", "");
            lastPrams.put("last_budget_id", "");
            lastPrams.put("last_item_id", "");
            lastPrams.put("last_category_id", "");
            lastPrams.put("last_resource_id", "");
        } else {
            // A key mapped to null is treated like an absent key and replaced with an empty
            // string.
            if (lastPrams.get("last_account_id") == null) {
                lastPrams.put("last_account_id", "");
            }
            if (lastPrams.get("last_book_id") == null) {
                lastPrams.put("last_book_id", "");
            }
            if (lastPrams.get("last_budget_id") == null) {
                lastPrams.put("last_budget_id", "");
            }
            if (lastPrams.get("last_item_id") == null) {
                lastPrams.put("last_item_id", "");
            }
            if (lastPrams.get("last_category_id") == null) {
                lastPrams.put("last_category_id", "");
            }
            if (lastPrams.get("last_resource_id") == null) {
                lastPrams.put("last_resource_id", "");
            }
        }
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullBillReq rrq = new PullBillReq();
        rrq.from_USN = AppState.clockCountLimit;
        rrq.to_USN = toUsn;
        rrq.last_params = lastPrams;
        rrq.count_limit = 200;
        ApiManager.getInstance().pullBill(header, rrq, new PullBillCallback(this, latch, toUsn));
    }


    /**
     * Ends the clock pull: records the outcome, empties the clock and record buffers and counts
     * down the latch.
     */
    public void onClockPullFinished(CountDownLatch latch, boolean isSuccess) {
        this.clocksSuccess = isSuccess;
        this.clocks.clear();
        this.clockRecords.clear();
        latch.countDown();
    }

    public void pullClock(int toUsn, CountDownLatch latch, String lastClockId, String lastLogId,
                   String lastIconId, String lastIconCategoryId, String lastTemplateId, String lastTemplateCategoryId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullClockReq rrq = new PullClockReq();
        rrq.from_USN = AppState.todoCountLimit;
        rrq.to_USN = toUsn;
        rrq.setLastClockId(lastClockId);
        rrq.setLastLogId(lastLogId);
        rrq.setLastIconId(lastIconId);
        rrq.setLastIconCategoryId(lastIconCategoryId);
        rrq.setLastTemplateId(lastTemplateId);
        rrq.setLastTemplateCategoryId(lastTemplateCategoryId);
        rrq.count_limit = 200;
        ApiManager.getInstance().pullClock(header, rrq, new PullClockCallback(this, latch, toUsn));
    }

    /**
     * Ends the note pull: records the outcome, empties notes and notebooks and counts down the
     * latch.
     */
    public void onNotePullFinished(CountDownLatch latch, boolean isSuccess) {
        this.notesSuccess = isSuccess;
        notes.clear();
        noteBooks.clear();
        latch.countDown();
    }

    /**
     * Requests notes from AppState.pendingTodoCount up to toUsn, continuing after the given
     * notebook and note ids.
     */
    public void pullNote(int toUsn, CountDownLatch latch, String lastNoteBookId, String lastNoteId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullNoteReq rrq = new PullNoteReq();
        rrq.from_USN = AppState.pendingTodoCount;
        rrq.to_USN = toUsn;
        rrq.setLastNoteBookId(lastNoteBookId);
        rrq.setLastNoteId(lastNoteId);
        rrq.count_limit = 200;
        ApiManager.getInstance().pullNote(header, rrq, new PullNoteCallback(this, latch, toUsn));
    }


    /**
     * Called once per resource pull, so the latch drops by one however many pages were fetched.
     */
    public void onResourcePullFinished(CountDownLatch latch, boolean isSuccess) {
        this.resourcesSuccess = isSuccess;
        this.resources.clear();
        latch.countDown();
    }

    /**
     * Pulls resources from AppState.pendingClockCount up to toUsn. A truncated page recurses with
     * that page's last id and the same latch and toUsn, so pages pile up in resources. For
     * example, if the server splits 450 records into pages of 200, 200 and 50, only the third call
     * saves all 450 and counts down.
     */
    public void pullResource(int toUsn, CountDownLatch latch, String lastId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullResourceReq rrq = new PullResourceReq();
        rrq.from_USN = AppState.pendingClockCount;
        rrq.to_USN = toUsn;
        rrq.count_limit = 200;
        rrq.last_id = lastId;
        ApiManager.getInstance().pullResource(header, rrq, new ApiCallback<PullResourceRes>() {
            @Override
            public void onSuccess(ResponseResult<PullResourceRes> responseResult) {
                // Missing data ends the pull as failed. onResourcePullFinished also discards pages
                // gathered so far, and the from-USN is not advanced, so the next sync requests the
                // same range again.
                if (responseResult.getData() == null) {
                    PushService.log("pullResource failure no data");
                    onResourcePullFinished(latch, false);
                    return;
                }

                if (CollectionUtils.isNotEmpty(responseResult.getData().getData())) {
                    NetworkRequestManager.this.resources.addAll(responseResult.getData().getData());
                }
                if (responseResult.getData().isTruncated()) {
                    pullResource(toUsn, latch, responseResult.getData().getLastId());
                } else {
                    // The from-USN is advanced and cached per user only inside the save callback,
                    // after saveResources reports back.
                    ResourceRepository.getInstance().saveResources(NetworkRequestManager.this.resources, integer -> {
                        AppState.pendingClockCount = toUsn;
                        ObjectCache.putObject(BaseApplication.instance,
                                UserManager.getInstance().getUserId() + "USN_RESOURCE_MODULE", toUsn);
                        AppEventBus.getInstance().post("PULL_RESOURCE_BACK", EventNames.LOCK);
                        onResourcePullFinished(latch, true);
                    });
                }
            }

            @Override
            public void onCancel() {
                PushService.log("pullResource onCancel");
                onResourcePullFinished(latch, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                PushService.log("pullResource onFailure code: " + code + " msg: " + msg);
                onResourcePullFinished(latch, false);
            }
        });
    }


    /**
     * Ends the tag pull: records the outcome, empties the tag buffer and counts down the latch.
     */
    public void onTagPullFinished(CountDownLatch latch, boolean isSuccess) {
        this.tagsSuccess = isSuccess;
        this.tags.clear();
        latch.countDown();
    }

    /**
     * Pulls tags from AppState.syncRetryCount up to toUsn, paging through last_id the same way as
     * pullResource.
     */
    public void pullTag(int toUsn, CountDownLatch latch, String lastId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullTagsReq rrq = new PullTagsReq();
        rrq.from_USN = AppState.syncRetryCount;
        rrq.to_USN = toUsn;
        rrq.count_limit = 200;
        rrq.last_id = lastId;
        ApiManager.getInstance().pullTags(header, rrq, new ApiCallback<PullTagsRes>() {
            @Override
            public void onSuccess(ResponseResult<PullTagsRes> responseResult) {
                if (responseResult.getData() == null) {
                    PushService.log("pullTag failure no data");
                    onTagPullFinished(latch, false);
                    return;
                }
                if (CollectionUtils.isNotEmpty(responseResult.getData().getData())) {
                    NetworkRequestManager.this.tags.addAll(responseResult.getData().getData());
                }
                if (responseResult.getData().isTruncated()) {
                    pullTag(toUsn, latch, responseResult.getData().getLastId());
                } else {
                    // After the last page, all gathered tags are applied. Then syncRetryCount
                    // moves to toUsn and is cached per user, so the next tag pull starts there.
                    TagRepository.getInstance().applyRemoteTags(tags);
                    AppState.syncRetryCount = toUsn;
                    ObjectCache.putObject(BaseApplication.instance,
                            UserManager.getInstance().getUserId() + "USN_TAGS_MODULE", toUsn);
                    onTagPullFinished(latch, true);
                }
            }

            // Cancel and failure both end the pull as failed and leave syncRetryCount where it
            // was.
            @Override
            public void onCancel() {
                PushService.log("pullTag onCancel");
                onTagPullFinished(latch, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                PushService.log("pullTag onFailure code: " + code + " msg: " + msg);
                onTagPullFinished(latch, false);
            }
        });
    }


    public void onTodoPullFinished(CountDownLatch latch, boolean isSuccess) {
        this.todosSuccess = isSuccess;
        todos.clear();
        categories.clear();
        templates.clear();
        latch.countDown();
    }

    public void pullTodo(int toUsn, CountDownLatch latch, String lastTodoId,
                  String lastCategoryId, String lastTemplateId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullTodoReq rrq = new PullTodoReq();
        rrq.from_USN = AppState.noteCountLimit;
        rrq.to_USN = toUsn;
        rrq.setLastTodoId(lastTodoId);
        rrq.setLastCategoryId(lastCategoryId);
        rrq.setLastTemplateId(lastTemplateId);
        rrq.count_limit = 200;

        ApiManager.getInstance().pullTodo(header, rrq, new PullTodoCallback(this, latch, toUsn));
    }

    /**
     * Pulls the user's profile data. usn is stored in AppState.resourceCountLimit and cached as
     * the user module's USN only when data arrives.
     */
    public void pullUser(int usn, CountDownLatch latch) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        ApiManager.getInstance().pullUser(header, new ApiCallback<PullUserRes>() {
            @Override
            public void onSuccess(ResponseResult<PullUserRes> responseResult) {
                if (responseResult.getData() == null) {
                    userSuccess = false;
                } else {
                    // Updates the quota data, then caches it as JSON plus today's date as
                    // yyyy/MM/dd, both keyed by user id.
                    CollectQuotaManager.getInstance().updateCollectData(responseResult.getData().getData());
                    ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA",
                            JsonUtils.toJson(CollectQuotaManager.getInstance().getCollectData()));
                    ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA_DATE",
                            DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"));
                    userSuccess = true;
                    AppState.resourceCountLimit = usn;
                    ObjectCache.putObject(BaseApplication.instance,
                            UserManager.getInstance().getUserId() + "USN_USER_MODULE", usn);
                }
            }

            // The latch is counted down here and in onCancel; onSuccess and onFailure only set
            // userSuccess.
            @Override
            public void onComplete() {
                super.onComplete();
                latch.countDown();
            }

            @Override
            public void onCancel() {
                userSuccess = false;
                latch.countDown();
            }

            @Override
            public void onFailure(int code, String msg) {
                userSuccess = false;
            }
        });
    }


    /**
     * Refreshes shared bill icons and common categories. It takes no latch and reports to no
     * listener, so a failure is only logged.
     */
    public static void refreshBillBaseData() {
        Logger.info("bill refresh basic data");
        ApiManager.getInstance().getBillBaseData(new ApiCallback<GetBillBaseDataRes>() {
            @Override
            public void onSuccess(ResponseResult<GetBillBaseDataRes> responseResult) {
                Logger.info("bill refresh basic data suc");
                GetBillBaseDataRes res = responseResult.getData();
                if (res != null) {
                    //sync icons
                    if (CollectionUtils.isNotEmpty(res.getIcon())) {
                        // Icon files are rebuilt only when no digest is cached or the digest of
                        // the icon list's JSON differs from the cached one. saveIcons runs on
                        // every non-empty list either way.
                        String preMD5 = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, "ACCOUNTING_ICON_MD5", "");
                        String currentMD5 = DigestUtils.digestString(JsonUtils.toJson(res.getIcon()));
                        Logger.info("bill refresh basic data update icon: preMd5: " + preMD5 + " \ncurMd5: " + currentMD5);
                        if (TextUtils.isEmpty(preMD5) || !preMD5.equals(currentMD5)) {
                            MediaFileHelper.clearBillIconFiles(BaseApplication.instance);
                            InstallHelper.clearBillIconCache(BaseApplication.instance);
                            for (BillIcon icon : res.getIcon()) {
                                // Only icons with deleted equal to 0 are downloaded, each to a
                                // path built from its id.
                                if (icon.getDeleted() == 0) {
                                    ResourceDownloadManager.getInstance().startDownload(icon.getPath(),
                                            MediaFileHelper.billIconPath(BaseApplication.instance, icon.getId()), false);
                                }
                            }
                            // The new digest is stored after the downloads are started, so later
                            // refreshes skip this block while the icon list stays unchanged.
                            ObjectCache.putObject(BaseApplication.instance, "ACCOUNTING_ICON_MD5", currentMD5);
                        }
                        BillIconRepository.getInstance().saveIcons(res.getIcon());
                    }

                    //sync common category
                    if (CollectionUtils.isNotEmpty(res.getCategory())) {
                        Logger.info("bill refresh basic data update category");
                        BillCommonCategoryRepository.getInstance().syncCommonCategories(res.getCategory());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.info("bill refresh basic data onFailure " + code + "  " + msg);
            }
        });
    }

    /**
     * These static accessors return the given manager's live fields and lists, not copies. Changes
     * made through them affect the running sync.
     */
    public static List<OnSyncFinishListener> getListeners(NetworkRequestManager manager) {
        return manager.listeners;
    }

    public static void setDealingResult(NetworkRequestManager manager, boolean dealingResult) {
        manager.isDealingResult = dealingResult;
    }

    public static void setSyncing(NetworkRequestManager manager, boolean syncing) {
        manager.isSyncing = syncing;
    }

    public static boolean isTodosSuccess(NetworkRequestManager manager) {
        return manager.todosSuccess;
    }

    public static boolean isNotesSuccess(NetworkRequestManager manager) {
        return manager.notesSuccess;
    }

    public static boolean isTagsSuccess(NetworkRequestManager manager) {
        return manager.tagsSuccess;
    }

    public static boolean isResourcesSuccess(NetworkRequestManager manager) {
        return manager.resourcesSuccess;
    }

    public static boolean isUserSuccess(NetworkRequestManager manager) {
        return manager.userSuccess;
    }

    public static boolean isClocksSuccess(NetworkRequestManager manager) {
        return manager.clocksSuccess;
    }

    public static boolean isBillSuccess(NetworkRequestManager manager) {
        return manager.billSuccess;
    }

    public static void setTodosSuccess(NetworkRequestManager manager, boolean success) {
        manager.todosSuccess = success;
    }

    public static void setNotesSuccess(NetworkRequestManager manager, boolean success) {
        manager.notesSuccess = success;
    }

    public static void setTagsSuccess(NetworkRequestManager manager, boolean success) {
        manager.tagsSuccess = success;
    }

    public static void setResourcesSuccess(NetworkRequestManager manager, boolean success) {
        manager.resourcesSuccess = success;
    }

    public static void setUserSuccess(NetworkRequestManager manager, boolean success) {
        manager.userSuccess = success;
    }

    public static void setClocksSuccess(NetworkRequestManager manager, boolean success) {
        manager.clocksSuccess = success;
    }

    public static void setBillSuccess(NetworkRequestManager manager, boolean success) {
        manager.billSuccess = success;
    }

    public static List<NoteBook> getNoteBooks(NetworkRequestManager manager) {
        return manager.noteBooks;
    }

    public static List<Note> getNotes(NetworkRequestManager manager) {
        return manager.notes;
    }

    public static List<Todo> getTodos(NetworkRequestManager manager) {
        return manager.todos;
    }

    public static List<Category> getCategories(NetworkRequestManager manager) {
        return manager.categories;
    }

    public static List<Template> getTemplates(NetworkRequestManager manager) {
        return manager.templates;
    }

    public static List<Clock> getClocks(NetworkRequestManager manager) {
        return manager.clocks;
    }

    public static List<ClockRecord> getClockRecords(NetworkRequestManager manager) {
        return manager.clockRecords;
    }

    public static List<BillAccount> getBillAccounts(NetworkRequestManager manager) {
        return manager.billAccounts;
    }

    public static List<BillBook> getBillBooks(NetworkRequestManager manager) {
        return manager.billBooks;
    }

    public static List<BillUserCategory> getBillUserCategories(NetworkRequestManager manager) {
        return manager.billUserCategories;
    }

    public static List<BillBudget> getBillBudgets(NetworkRequestManager manager) {
        return manager.billBudgets;
    }

    public static List<BillItem> getBillItems(NetworkRequestManager manager) {
        return manager.billItems;
    }

    public static List<BillResource> getBillResources(NetworkRequestManager manager) {
        return manager.billResources;
    }

    public static void pullNoteFor(NetworkRequestManager manager, int toUsn, CountDownLatch latch, String lastTodoId,
                                   String lastCategoryId, String lastTemplateId) {
        manager.pullTodo(toUsn, latch, lastTodoId, lastCategoryId, lastTemplateId);
    }

    /**
     * Forwards to pullNote with the notebook and note last-ids.
     */
    public static void pullNoteBookFor(NetworkRequestManager manager, int toUsn, CountDownLatch latch, String lastNoteBookId, String lastNoteId) {
        manager.pullNote(toUsn, latch, lastNoteBookId, lastNoteId);
    }

    public static void pullTagFor(NetworkRequestManager manager, int toUsn, CountDownLatch latch, String lastId) {
        manager.pullTag(toUsn, latch, lastId);
    }

    public static void pullResourceFor(NetworkRequestManager manager, int toUsn, CountDownLatch latch, String lastId) {
        manager.pullResource(toUsn, latch, lastId);
    }

    public static void pullUserFor(NetworkRequestManager manager, int usn, CountDownLatch latch) {
        manager.pullUser(usn, latch);
    }

    public static void pullClockFor(NetworkRequestManager manager, int toUsn, CountDownLatch latch, String lastClockId, String lastLogId,
                                    String lastIconId, String lastIconCategoryId, String lastTemplateId, String lastTemplateCategoryId) {
        manager.pullClock(toUsn, latch, lastClockId, lastLogId, lastIconId, lastIconCategoryId, lastTemplateId, lastTemplateCategoryId);
    }

    public static void pullBillFor(NetworkRequestManager manager, int toUsn, Map<String, String> lastPrams, CountDownLatch latch) {
        manager.pullBill(toUsn, lastPrams, latch);
    }

    /**
     * Each finish forwarder counts down the given latch once through the matching instance method.
     */
    public static void onTodoPullFinishedFor(NetworkRequestManager manager, CountDownLatch latch, boolean isSuccess) {
        manager.onTodoPullFinished(latch, isSuccess);
    }

    public static void onNotePullFinishedFor(NetworkRequestManager manager, CountDownLatch latch, boolean isSuccess) {
        manager.onNotePullFinished(latch, isSuccess);
    }

    public static void onClockPullFinishedFor(NetworkRequestManager manager, CountDownLatch latch, boolean isSuccess) {
        manager.onClockPullFinished(latch, isSuccess);
    }

    public static void onBillPullFinishedFor(NetworkRequestManager manager, CountDownLatch latch, boolean isSuccess) {
        manager.onBillPullFinished(latch, isSuccess);
    }
}
