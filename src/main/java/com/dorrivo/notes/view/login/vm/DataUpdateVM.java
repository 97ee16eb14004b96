package com.dorrivo.notes.view.login.vm;

import task.BackgroundTask;
import task.TaskExecutor;

import android.text.TextUtils;

import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillCommonCategoryRepository;
import app.repository.BillItemRepository;
import app.repository.BillResourceRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.ClockIconCategoryRepository;
import app.repository.ClockIconRepository;
import app.repository.ClockManager;
import app.repository.ClockRecordRepository;
import app.repository.ClockTemplateCategoryRepository;
import app.repository.ClockTemplateRepository;
import app.repository.NoteManager;
import app.repository.ResourceRepository;
import app.repository.TagManager;
import app.repository.TagRepository;

import account.CollectQuotaManager;
import account.ResourceDownloadManager;
import account.NetworkRequestManager;
import account.UserManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;

import fe.ViewState;

import auth.SyncState;

import app.media.MediaFileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.network.ApiManager;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PullBillReq;
import net.evmedor.retrofit.bean.req.PullClockReq;
import net.evmedor.retrofit.bean.req.PullNoteReq;
import net.evmedor.retrofit.bean.req.PullResourceReq;
import net.evmedor.retrofit.bean.req.PullTagsReq;
import net.evmedor.retrofit.bean.req.PullTodoReq;
import net.evmedor.retrofit.bean.res.BillBook;
import net.evmedor.retrofit.bean.res.BillBudget;
import net.evmedor.retrofit.bean.res.BillItem;
import net.evmedor.retrofit.bean.res.BillResource;
import net.evmedor.retrofit.bean.res.BillUserCategory;
import net.evmedor.retrofit.bean.res.Category;
import net.evmedor.retrofit.bean.res.Clock;
import net.evmedor.retrofit.bean.res.ClockIcon;
import net.evmedor.retrofit.bean.res.ClockIconCategory;
import net.evmedor.retrofit.bean.res.ClockRecord;
import net.evmedor.retrofit.bean.res.ClockTemplate;
import net.evmedor.retrofit.bean.res.ClockTemplateCategory;
import net.evmedor.retrofit.bean.res.Note;
import net.evmedor.retrofit.bean.res.NoteBook;
import net.evmedor.retrofit.bean.res.PullBillRes;
import net.evmedor.retrofit.bean.res.PullClockRes;
import net.evmedor.retrofit.bean.res.PullNoteRes;
import net.evmedor.retrofit.bean.res.PullResourceRes;
import net.evmedor.retrofit.bean.res.PullTagsRes;
import net.evmedor.retrofit.bean.res.PullTodoRes;
import net.evmedor.retrofit.bean.res.PullUserRes;
import net.evmedor.retrofit.bean.res.Resource;
import net.evmedor.retrofit.bean.res.Tag;
import net.evmedor.retrofit.bean.res.Template;
import net.evmedor.retrofit.bean.res.Todo;
import net.evmedor.retrofit.bean.res.Usn;
import net.evmedor.retrofit.bean.res.UsnRes;

import app.retrofit.JsonUtils;

import androidx.lifecycle.MutableLiveData;

import app.crypto.DigestUtils;

import app.core2.ApiCallback;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.Logger;
import app.ui2.ObjectCache;

import app.core.AppState;

import app.image.ImageCache;

/**
 * View model whose public fields hold the whole state of one sync run, so a caller must call
 * initData before startSync.
 */
public class DataUpdateVM extends BaseViewModel<ViewState> {

    /**
     * Buffers that collect every page of a module's pull until the last page arrives and
     * everything is saved at once. The module's set...Result method clears them on success and on
     * failure, so the next run starts empty.
     */
    public List<NoteBook> noteBooks;
    public List<Note> notes;
    public List<Todo> todos;
    public List<Category> categories;
    public List<Template> templates;
    public List<Tag> tags;
    public List<Resource> resources;
    public List<Clock> clocks;
    public List<ClockRecord> clockRecords;
    public List<ClockIcon> clockIcons;
    public List<ClockIconCategory> clockIconCategories;
    public List<ClockTemplate> clockTemplates;
    public List<ClockTemplateCategory> clockTemplateCategories;
    public List<BillBook> billBooks;
    public List<BillBudget> billBudgets;
    public List<BillUserCategory> billUserCategories;
    public List<BillItem> billItems;
    public List<BillResource> billResources;
    /**
     * Per-module status: 0 means pending or pulling, 1 means done and -1 means failed. A value of
     * 1 makes syncByUsn skip that module in later runs, and startSync turns -1 back into 0.
     */
    public int todoState;
    public int noteState;
    public int labelState;
    public int resourceState;
    public int userState;
    public int clockState;
    public int billState;

    /**
     * Items pulled so far. Each received page adds the page size of 200, even when the page held
     * fewer items. computeProgress caps each module's share, so an overshoot never raises that
     * module above its limit.
     */
    public int todoCount;
    public int noteCount;
    public int labelCount;
    public int resourceCount;
    public int clockCount;
    public int billCount;

    /**
     * Totals reported by the server. Only the first page sets a total, while it is still 0.
     * syncByUsn resets a total to 0 before it starts that module's pull. While a total is 0,
     * computeProgress reports 0 for that module unless its state is 1.
     */
    public int todoTotal;
    public int noteTotal;
    public int labelTotal;
    public int resourceTotal;
    public int clockTotal;
    public int billTotal;

    /**
     * Blocks a second run from starting while one is in progress. notifyProgress sets it back to
     * false once the posted SyncState reports done.
     */
    public boolean syncing;

    /**
     * Gets a new SyncState on every progress change. It uses postValue because updates arrive from
     * network callbacks and background tasks, and LiveData.setValue may only be called on the main
     * thread.
     */
    public MutableLiveData<SyncState> statusObservers = new MutableLiveData<>();

    @Override
    public ViewState createModel() {
        return new ViewState();
    }

    @Override
    public void initData() {
        // This must run before any pull, because the pull callbacks and the set...Result methods
        // call addAll and clear on these lists directly.
        noteBooks = new ArrayList<>();
        notes = new ArrayList<>();
        todos = new ArrayList<>();
        categories = new ArrayList<>();
        templates = new ArrayList<>();
        tags = new ArrayList<>();
        resources = new ArrayList<>();
        clocks = new ArrayList<>();
        clockRecords = new ArrayList<>();
        clockIcons = new ArrayList<>();
        clockIconCategories = new ArrayList<>();
        clockTemplates = new ArrayList<>();
        clockTemplateCategories = new ArrayList<>();

        billBooks = new ArrayList<>();
        billBudgets = new ArrayList<>();
        billUserCategories = new ArrayList<>();
        billItems = new ArrayList<>();
        billResources = new ArrayList<>();

    }

    @Override
    public void release() {

    }

    /**
     * Starts a sync run. If a run is already in progress (syncing is true), the call returns at
     * once. Otherwise failed modules go back to pending and the USN request is sent.
     */
    public void startSync() {
        if (syncing) {
            return;
        }
        syncing = true;
        // Modules that failed in an earlier run go back to pending, so this run is not seen as finished
        // before they are pulled again.
        todoState = todoState == -1 ? 0 : todoState;
        noteState = noteState == -1 ? 0 : noteState;
        labelState = labelState == -1 ? 0 : labelState;
        resourceState = resourceState == -1 ? 0 : resourceState;
        userState = userState == -1 ? 0 : userState;
        clockState = clockState == -1 ? 0 : clockState;
        billState = billState == -1 ? 0 : billState;

        // An empty common bill category list loads the bill base data again; this runs alongside the USN fetch
        // and does not stop it.
        BillCommonCategoryRepository.getInstance().loadCommonCategories(billCategories -> {
            if (CollectionUtils.isEmpty(billCategories)) {
                NetworkRequestManager.refreshBillBaseData();
            }
        });

        // The USN request runs alongside the category load above. Its result decides which modules
        // are pulled.
        fetchUsn();
    }

    /**
     * 获取各个功能模块的USN
     */
    public final void fetchUsn() {
        // Posts the current states first, so observers see a progress value before the network
        // answers.
        notifyProgress();
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        ApiManager.getInstance().getUsn(header, new ApiCallback<UsnRes>() {
            @Override
            public void onSuccess(ResponseResult<UsnRes> result) {
                if (result.getData() != null) {
                    syncByUsn(result.getData().getModule());
                } else {
                    // A response with no data counts as a failure of the whole run. All seven
                    // states become -1, no module is pulled, and the posted state carries the
                    // error.
                    todoState = noteState = labelState = resourceState = userState = clockState = billState = -1;
                    notifyProgress();
                }
            }

            @Override
            public void onFailure(final int code, String msg) {
                // A failed USN request also fails every module. The next startSync resets them all
                // to 0 and tries again.
                todoState = noteState = labelState = resourceState = userState = clockState = billState = -1;
                notifyProgress();
            }
        });
    }

    /**
     * Pulls bill data one page at a time, from the stored bill USN up to toUsn. params holds the
     * server's last_* cursor for each bill table; null means the first page.
     */
    public final void pullBill(final int toUsn, Map<String, String> params) {
        // All six last_* keys are always sent. A null map becomes six empty strings, and any key
        // missing from a map the server returned gets an empty string. For example, a map holding
        // only last_item_id keeps that value and gains the other five as empty strings.
        if (null == params) {
            params = new HashMap<>();
            params.put("last_account_id", "");
            params.put("last_book_id", "");
            params.put("last_budget_id", "");
            params.put("last_category_id", "");
            params.put("last_item_id", "");
            params.put("last_resource_id", "");
        } else {
            if (null == params.get("last_account_id")) {
                params.put("last_account_id", "");
            }
            if (null == params.get("last_book_id")) {
                params.put("last_book_id", "");
            }
            if (null == params.get("last_budget_id")) {
                params.put("last_budget_id", "");
            }
            if (null == params.get("last_category_id")) {
                params.put("last_category_id", "");
            }
            if (null == params.get("last_item_id")) {
                params.put("last_item_id", "");
            }
            if (null == params.get("last_resource_id")) {
                params.put("last_resource_id", "");
            }
        }
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullBillReq req = new PullBillReq();
        // The lower bound is the bill USN from the last successful bill sync, kept in
        // AppState.clockCountLimit. It stays the same across pages, because it only changes after
        // the final page has been saved.
        req.from_USN = AppState.clockCountLimit;
        req.to_USN = toUsn;
        req.last_params = params;
        // Page size of 200, the same step by which billCount grows.
        req.count_limit = 200;
        ApiManager.getInstance().pullBill(header, req, new ApiCallback<PullBillRes>() {
            @Override
            public void onSuccess(ResponseResult<PullBillRes> result) {
                if (result.getData() == null) {
                    setBillResult(false);
                } else {
                    if (billTotal == 0) {
                        billTotal = result.getData().getTotal();
                        Logger.info(String.format(Locale.getDefault(), "mAccountingTotal:%d", billTotal));
                    }
                    // Progress counts by requested page size. With billTotal 500, billCount is 400
                    // after two pages, and the bill share is (int)(400 / 500 * 14) = 11.
                    billCount += 200;
                    PullBillRes res = result.getData();
                    // A page may carry no data and still be truncated, so the cursor is followed
                    // either way.
                    if (res.getData() != null) {
                        billBooks.addAll(res.getData().getBook());
                        billBudgets.addAll(res.getData().getBudget());
                        billUserCategories.addAll(res.getData().getCategory());
                        billItems.addAll(res.getData().getItem());
                        billResources.addAll(res.getData().getResource());
                    }
                    // Truncated means more pages remain. The next request keeps the same toUsn and
                    // sends the cursor map the server returned.
                    if (res.isTruncated()) {
                        notifyProgress();
                        pullBill(toUsn, res.getLastParams());
                    } else {
                        // The saves run on a background task because the latch wait below blocks
                        // its thread.
                        TaskExecutor.getInstance().execute(new BackgroundTask() {
                            @Override
                            public void run() {
                                // The same latch of five goes to all five repository calls. await
                                // returns only after it has been counted down five times.
                                CountDownLatch countDownLatch = new CountDownLatch(5);
                                BillBookRepository.getInstance().syncBooks(billBooks, countDownLatch);
                                BillBudgetRepository.getInstance().saveBudgets(billBudgets, countDownLatch);
                                BillUserCategoryRepository.getInstance().saveCategories(billUserCategories, countDownLatch);
                                BillItemRepository.getInstance().insertBillItems(billItems, countDownLatch);
                                BillResourceRepository.getInstance().saveBillResources(billResources, countDownLatch);
                                try {
                                    countDownLatch.await();
                                } catch (Exception ex) {

                                }
                                // The new USN is written to memory and, under a per-user key, to
                                // ObjectCache only after the saves finish. If anything stops the
                                // run before this point, the old USN stays and the next sync pulls
                                // the same range again.
                                AppState.clockCountLimit = toUsn;
                                ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_BILL_MODULE", toUsn);
                                // Refreshes the app's bill data before the module is marked done.
                                SelfApplication.refreshBillData();
                                setBillResult(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancel() {
                setBillResult(false);
            }

            @Override
            public void onFailure(final int code, String msg) {
                setBillResult(false);
            }
        });
    }

    /**
     * Ends the bill pull. It sets the state and clears every bill buffer whether the pull
     * succeeded or not, so no leftover pages are saved in a later run, then posts progress.
     */
    public final void setBillResult(boolean success) {
        billState = success ? 1 : -1;
        billBooks.clear();
        billBudgets.clear();
        billUserCategories.clear();
        billItems.clear();
        billResources.clear();
        notifyProgress();
    }

    /**
     * Uses the same paging scheme as pullBill for the six clock tables, but each table's cursor is
     * a separate argument. Empty strings ask for the first page.
     */
    public final void pullClock(final int toUsn, String lastClockId, String lastRecordId, String lastIconId, String lastIconCategoryId,
                           String lastTemplateId, String lastTemplateCategoryId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullClockReq req = new PullClockReq();
        req.from_USN = AppState.todoCountLimit;
        req.to_USN = toUsn;
        req.setLastClockId(lastClockId);
        req.setLastLogId(lastRecordId);
        req.setLastIconId(lastIconId);
        req.setLastIconCategoryId(lastIconCategoryId);
        req.setLastTemplateId(lastTemplateId);
        req.setLastTemplateCategoryId(lastTemplateCategoryId);
        req.count_limit = 200;
        ApiManager.getInstance().pullClock(header, req, new ApiCallback<PullClockRes>() {
            @Override
            public void onSuccess(ResponseResult<PullClockRes> result) {
                if (result.getData() == null) {
                    setClockResult(false);
                } else {
                    if (clockTotal == 0) {
                        clockTotal = result.getData().getTotal();
                        Logger.info(String.format(Locale.getDefault(), "mClockTotal:%d", clockTotal));
                    }
                    clockCount += 200;
                    PullClockRes res = result.getData();
                    if (res.getData() != null) {
                        clocks.addAll(res.getData().getClockIn());
                        clockRecords.addAll(res.getData().getLog());
                        clockIcons.addAll(res.getData().getIcon());
                        clockIconCategories.addAll(res.getData().getIconCategory());
                        clockTemplates.addAll(res.getData().getTemplate());
                        clockTemplateCategories.addAll(res.getData().getTemplateCategory());
                    }
                    if (res.isTruncated()) {
                        notifyProgress();
                        // Each of the six cursors from the response becomes the matching argument
                        // of the next call. toUsn stays fixed.
                        pullClock(toUsn, res.getLastClockId(), res.getLastLogId(), res.getLastIconId(), res.getLastIconCategoryId(), res.getLastTemplateId(), res.getLastTemplateCategoryId());
                    } else {
                        TaskExecutor.getInstance().execute(new BackgroundTask() {
                            @Override
                            public void run() {
                                //处理图标
                                if (CollectionUtils.isNotEmpty(clockIcons)) {
                                    // Icons are downloaded again only when the icon list has
                                    // changed. The digest of the list's JSON is compared with the
                                    // one cached after the last download, and an empty cached
                                    // value, as on a first run, forces the download.
                                    String iconMd5 = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, "CLOCK_ICON_MD5", "");
                                    String toMd5 = DigestUtils.digestString(JsonUtils.toJson(clockIcons));
                                    if (TextUtils.isEmpty(iconMd5) || !iconMd5.equals(toMd5)) {
                                        // Clears the old icon files and the image cache first, so
                                        // removed or changed icons are not shown from stale files.
                                        MediaFileHelper.clearClockIconFiles(BaseApplication.instance);
                                        ImageCache.clear(BaseApplication.instance);
                                        for (ClockIcon icon : clockIcons) {
                                            // Icons whose deleted flag is not 0 are not
                                            // downloaded, so their files stay removed after the
                                            // clear above.
                                            if (icon.getDeleted() == 0) {
                                                ResourceDownloadManager.getInstance().startDownload(icon.getPath(), MediaFileHelper.clockIconPath(BaseApplication.instance, icon.getId()), false);
                                            }
                                        }
                                        // The new digest is stored right after the downloads are
                                        // started, not after they finish.
                                        ObjectCache.putObject(BaseApplication.instance, "CLOCK_ICON_MD5", toMd5);
                                    }
                                }
                                // All six repository calls share this latch of six. The USN below
                                // changes only once it has reached zero.
                                CountDownLatch countDownLatch = new CountDownLatch(6);
                                ClockManager.getInstance().saveClocks(clocks, countDownLatch, false);
                                ClockRecordRepository.getInstance().insertClockRecords(clockRecords, countDownLatch);
                                ClockTemplateRepository.getInstance().saveClockTemplates(clockTemplates, countDownLatch);
                                ClockTemplateCategoryRepository.getInstance().syncTemplateCategories(clockTemplateCategories, countDownLatch);
                                ClockIconRepository.getInstance().refreshIcons(clockIcons, countDownLatch);
                                ClockIconCategoryRepository.getInstance().refreshCategories(clockIconCategories, countDownLatch);
                                try {
                                    countDownLatch.await();
                                } catch (Exception ex) {

                                }
                                AppState.todoCountLimit = toUsn;
                                ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_CLOCK_MODULE", toUsn);
                                setClockResult(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancel() {
                setClockResult(false);
            }

            @Override
            public void onFailure(final int code, String msg) {
                setClockResult(false);
            }
        });
    }

    public final void setClockResult(boolean success) {
        clockState = success ? 1 : -1;
        clocks.clear();
        clockRecords.clear();
        clockIcons.clear();
        clockIconCategories.clear();
        clockTemplates.clear();
        clockTemplateCategories.clear();
        notifyProgress();
    }

    /**
     * Pages through notebooks and notes, with one cursor for each. Both lists collect every page
     * and are imported only after the last page.
     */
    public final void pullNote(final int toUsn, String lastNoteBookId, String lastNoteId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullNoteReq req = new PullNoteReq();
        // The note module's stored USN is AppState.pendingTodoCount.
        req.from_USN = AppState.pendingTodoCount;
        req.to_USN = toUsn;
        req.setLastNoteBookId(lastNoteBookId);
        req.setLastNoteId(lastNoteId);
        req.count_limit = 200;
        // The request time and the handling time are logged to the millisecond, so each page can
        // be timed.
        Logger.info("pullNote reqTime:" + DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm:ss.SSSS"));
        ApiManager.getInstance().pullNote(header, req, new ApiCallback<PullNoteRes>() {
            @Override
            public void onSuccess(ResponseResult<PullNoteRes> result) {
                if (null == result.getData()) {
                    setNoteResult(false);
                } else {
                    if (noteTotal == 0) {
                        noteTotal = result.getData().getTotal();
                        Logger.info(String.format(Locale.getDefault(), "noteTotal:%d", noteTotal));
                    }
                    if (result.getData().getData() != null) {
                        noteBooks.addAll(result.getData().getData().getNotebook());
                        notes.addAll(result.getData().getData().getNote());
                    }
                    noteCount += 200;
                    Logger.info("pullNote dealTime:" + DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm:ss.SSSS"));
                    if (result.getData().isTruncated()) {
                        notifyProgress();
                        pullNote(toUsn, result.getData().getLastNoteBookId(), result.getData().getLastNoteId());
                    } else {
                        TaskExecutor.getInstance().execute(new BackgroundTask() {
                            @Override
                            public void run() {
                                // Notebooks and notes each get their own one-count latch, so the
                                // note import starts only after the notebook import has counted
                                // down.
                                CountDownLatch countDownLatch = new CountDownLatch(1);
                                if (CollectionUtils.isNotEmpty(noteBooks)) {
                                    for (NoteBook noteBook : noteBooks) {
                                        // The notebook with this fixed id supplies
                                        // AppState.defaultNotebookName; only the first match is used.
                                        if ("00000000000000000000000000000001".equals(noteBook.getId())) {
                                            AppState.defaultNotebookName = noteBook.getName();
                                            break;
                                        }
                                    }
                                    NoteManager.getInstance().importNotebooks(noteBooks, countDownLatch);
                                } else {
                                    // With no notebooks to import, the latch is counted down here;
                                    // otherwise await would never return.
                                    countDownLatch.countDown();
                                }
                                try {
                                    countDownLatch.await();
                                } catch (InterruptedException ex) {

                                }
                                // A new latch is needed here because a CountDownLatch cannot be
                                // reset once it reaches zero.
                                countDownLatch = new CountDownLatch(1);
                                if (CollectionUtils.isNotEmpty(notes)) {
                                    NoteManager.getInstance().importNotes(notes, countDownLatch);
                                } else {
                                    countDownLatch.countDown();
                                }
                                try {
                                    countDownLatch.await();
                                } catch (InterruptedException ex) {

                                }
                                // The note USN moves to toUsn only after both imports have
                                // finished, in AppState and in the per-user cache entry.
                                AppState.pendingTodoCount = toUsn;
                                ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_NOTE_MODULE", toUsn);
                                setNoteResult(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancel() {
                setNoteResult(false);
            }

            @Override
            public void onFailure(final int code, String msg) {
                setNoteResult(false);
            }
        });
    }

    /**
     * Ends the note pull. It sets the state, clears both note buffers whatever the outcome, then
     * posts progress.
     */
    public final void setNoteResult(boolean success) {
        noteState = success ? 1 : -1;
        notes.clear();
        noteBooks.clear();
        notifyProgress();
    }

    /**
     * Pages through resources with a single last_id cursor. from_USN is the stored resource USN,
     * kept in AppState.pendingClockCount.
     */
    public final void pullResource(final int toUsn, String lastId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullResourceReq req = new PullResourceReq();
        req.from_USN = AppState.pendingClockCount;
        req.to_USN = toUsn;
        req.count_limit = 200;
        req.last_id = lastId;
        ApiManager.getInstance().pullResource(header, req, new ApiCallback<PullResourceRes>() {
            @Override
            public void onSuccess(ResponseResult<PullResourceRes> result) {
                if (result.getData() == null) {
                    setResourceResult(false);
                } else {
                    if (resourceTotal == 0) {
                        resourceTotal = result.getData().getTotal();
                        Logger.info(String.format(Locale.getDefault(), "mResourceTotal:%d", resourceTotal));
                    }
                    // An empty or null page adds nothing, but it still moves resourceCount forward
                    // and can still be truncated.
                    if (CollectionUtils.isNotEmpty(result.getData().getData())) {
                        resources.addAll(result.getData().getData());
                    }
                    resourceCount += 200;
                    if (result.getData().isTruncated()) {
                        notifyProgress();
                        pullResource(toUsn, result.getData().getLastId());
                    } else {
                        // This module uses no latch. saveResources reports that it has finished
                        // through this callback, and the USN is stored only inside the callback.
                        ResourceRepository.getInstance().saveResources(resources, count -> {
                            AppState.pendingClockCount = toUsn;
                            ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_RESOURCE_MODULE", toUsn);
                            setResourceResult(true);
                        });

                    }
                }
            }

            @Override
            public void onCancel() {
                setResourceResult(false);
            }

            @Override
            public void onFailure(final int code, String msg) {
                setResourceResult(false);
            }
        });
    }

    /**
     * Ends the resource pull. It sets the state, clears the buffer whatever the outcome, then
     * posts progress.
     */
    public final void setResourceResult(boolean success) {
        resourceState = success ? 1 : -1;
        resources.clear();
        notifyProgress();
    }

    /**
     * Pages through tags with a single cursor. The tag module's USN is kept in
     * AppState.syncRetryCount.
     */
    public final void pullTag(final int toUsn, String lastId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullTagsReq req = new PullTagsReq();
        req.from_USN = AppState.syncRetryCount;
        req.to_USN = toUsn;
        req.count_limit = 200;
        req.last_id = lastId;
        ApiManager.getInstance().pullTags(header, req, new ApiCallback<PullTagsRes>() {
            @Override
            public void onSuccess(ResponseResult<PullTagsRes> result) {
                if (result.getData() == null) {
                    setLabelResult(false);
                } else {
                    if (labelTotal == 0) {
                        labelTotal = result.getData().getTotal();
                        Logger.info(String.format(Locale.getDefault(), "mLabelTotal:%d", labelTotal));
                    }
                    if (CollectionUtils.isNotEmpty(result.getData().getData())) {
                        tags.addAll(result.getData().getData());
                    }
                    labelCount += 200;
                    if (result.getData().isTruncated()) {
                        notifyProgress();
                        pullTag(toUsn, result.getData().getLastId());
                    } else {
                        // Tags are applied directly on the callback thread, with no background
                        // task and no latch, and then the USN is moved forward.
                        TagRepository.getInstance().applyRemoteTags(tags);
                        AppState.syncRetryCount = toUsn;
                        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_TAGS_MODULE", toUsn);
                        setLabelResult(true);
                    }
                }
            }

            @Override
            public void onCancel() {
                setLabelResult(false);
            }

            @Override
            public void onFailure(final int code, String msg) {
                setLabelResult(false);
            }
        });
    }

    /**
     * Ends the tag pull. It sets the state, clears the tag buffer whatever the outcome, then posts
     * progress.
     */
    public final void setLabelResult(boolean success) {
        labelState = success ? 1 : -1;
        tags.clear();
        notifyProgress();
    }

    public final void pullTodo(final int toUsn, String lastTodoId, String lastCategoryId, String lastTemplateId) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        PullTodoReq req = new PullTodoReq();
        req.from_USN = AppState.noteCountLimit;
        req.to_USN = toUsn;
        req.setLastTodoId(lastTodoId);
        req.setLastCategoryId(lastCategoryId);
        req.setLastTemplateId(lastTemplateId);
        req.count_limit = 200;
        ApiManager.getInstance().pullTodo(header, req, new ApiCallback<PullTodoRes>() {
            @Override
            public void onSuccess(ResponseResult<PullTodoRes> result) {
                if (result.getData() == null) {
                    setTodoResult(false);
                } else {
                    if (todoTotal == 0) {
                        todoTotal = result.getData().getTotal();
                        Logger.info(String.format(Locale.getDefault(), "todoTotal:%d", todoTotal));
                    }
                    if (result.getData().getData() != null) {
                        todos.addAll(result.getData().getData().getTodo());
                        categories.addAll(result.getData().getData().getCategory());
                        templates.addAll(result.getData().getData().getTemplate());
                    }
                    todoCount += 200;
                    if (result.getData().isTruncated()) {
                        notifyProgress();
                        pullTodo(toUsn, result.getData().getLastTodoId(), result.getData().getLastCategoryId(), result.getData().getLastTemplateId());
                    } else {
                        TaskExecutor.getInstance().execute(new BackgroundTask() {
                            @Override
                            public void run() {
                                // Each of the three branches below counts the latch down once,
                                // either through its manager call or directly when its list is
                                // empty, so await ends after all three.
                                CountDownLatch countDownLatch = new CountDownLatch(3);
                                if (CollectionUtils.isNotEmpty(categories)) {
                                    for (Category category : categories) {
                                        // The category with this fixed id supplies
                                        // AppState.defaultCategoryName; only the first match is used.
                                        if ("0000000000000000".equals(category.getId())) {
                                            AppState.defaultCategoryName = category.getName();

                                            break;
                                        }
                                    }
                                    CategoryManager.getInstance().applyPushCategories(categories, countDownLatch);
                                } else {
                                    countDownLatch.countDown();
                                }
                                if (CollectionUtils.isNotEmpty(todos)) {
                                    TodoManager.getInstance().saveTodosFromServer(todos, countDownLatch);
                                } else {
                                    countDownLatch.countDown();
                                }
                                if (CollectionUtils.isNotEmpty(templates)) {
                                    TagManager.getInstance().saveTags(templates, countDownLatch);
                                } else {
                                    countDownLatch.countDown();
                                }
                                try {
                                    countDownLatch.await();
                                } catch (InterruptedException ex) {

                                }
                                AppState.noteCountLimit = toUsn;
                                ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_TODO_MODULE", toUsn);
                                setTodoResult(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancel() {
                setTodoResult(false);
            }

            @Override
            public void onFailure(final int code, String msg) {
                setTodoResult(false);
            }
        });
    }

    public final void setTodoResult(boolean success) {
        todoState = success ? 1 : -1;
        todos.clear();
        categories.clear();
        templates.clear();
        notifyProgress();
    }

    /**
     * Gets user collect data in a single request, with no paging. On success it updates
     * CollectQuotaManager and caches the data per user as JSON, along with today's date in
     * yyyy/MM/dd form. It then moves the user USN forward in AppState.resourceCountLimit.
     */
    public final void pullUser(final int toUsn) {
        RequestHeader header = new RequestHeader();
        header.putAccessToken(UserManager.getInstance().getAccessToken());
        ApiManager.getInstance().pullUser(header, new ApiCallback<PullUserRes>() {
            @Override
            public void onSuccess(ResponseResult<PullUserRes> result) {
                // This branch does not post progress itself; the post happens in onFinish.
                if (result.getData() == null) {
                    userState = -1;
                } else {
                    CollectQuotaManager.getInstance().updateCollectData(result.getData().getData());
                    ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA", JsonUtils.toJson(CollectQuotaManager.getInstance().getCollectData()));
                    ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA_DATE", DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"));
                    userState = 1;

                    AppState.resourceCountLimit = toUsn;
                    ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_USER_MODULE", toUsn);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                notifyProgress();
            }

            @Override
            public void onCancel() {
                // A cancelled request posts its failed state directly.
                userState = -1;

                notifyProgress();
            }

            @Override
            public void onFailure(final int code, String msg) {
                userState = -1;
            }
        });
    }

    // Each of the seven modules contributes at most 14 to the overall progress
    public final int computeProgress() {
        int todoProgress = todoState == 1 ? 14 : todoTotal == 0 ? 0 : Math.min(14, (int) ((float) todoCount / (float) todoTotal * 14));
        int noteProgress = noteState == 1 ? 14 : noteTotal == 0 ? 0 : Math.min(14, (int) ((float) noteCount / (float) noteTotal * 14));
        int labelProgress = labelState == 1 ? 14 : labelTotal == 0 ? 0 : Math.min(14, (int) ((float) labelCount / (float) labelTotal * 14));
        int resourceProgress = resourceState == 1 ? 14 : resourceTotal == 0 ? 0 : Math.min(14, (int) ((float) resourceCount / (float) resourceTotal * 14));
        // The user module has no counters, so its share jumps straight from 0 to 14.
        int userProgress = userState == 1 ? 14 : 0;
        int clockProgress = clockState == 1 ? 14 : clockTotal == 0 ? 0 : Math.min(14, (int) ((float) clockCount / (float) clockTotal * 14));
        int accountingProgress = billState == 1 ? 14 : billTotal == 0 ? 0 : Math.min(14, (int) ((float) billCount / (float) billTotal * 14));

        Logger.info(String.format(Locale.getDefault(), "todo:%d  note:%d  label:%d  resource:%d  user:%d  clock:%d  accounting:%d",
                todoProgress, noteProgress, labelProgress, resourceProgress, userProgress, clockProgress, accountingProgress));
        // Seven modules at 14 each add up to 98, so a run shows 100 only through the isDone branch
        // in notifyProgress.
        return todoProgress + noteProgress + labelProgress + resourceProgress + userProgress + clockProgress + accountingProgress;
    }

    /**
     * Builds a new SyncState snapshot of the seven states on each call, so no posted object is
     * changed later by the view model.
     */
    public final void notifyProgress() {
        SyncState syncStatus = new SyncState();
        syncStatus.todoState = todoState;
        syncStatus.noteState = noteState;
        syncStatus.labelState = labelState;
        syncStatus.resourceState = resourceState;
        syncStatus.userState = userState;
        syncStatus.clockState = clockState;
        syncStatus.billState = billState;
        // A finished run with no errors reports 100 directly. Otherwise the computed sum is used,
        // capped at 100.
        if (syncStatus.isDone() && !syncStatus.hasError()) {
            syncStatus.progress = 100;
        } else {
            syncStatus.progress = computeProgress();
            if (syncStatus.progress > 100) {
                syncStatus.progress = 100;
            }
        }
        statusObservers.postValue(syncStatus);
        // Once the snapshot reports done, syncing is cleared, so startSync can begin a new run.
        if (syncStatus.isDone()) {
            syncing = false;
        }
    }

    /**
     * Decides for each module, on a background task, whether to pull. The pulls it starts finish
     * through their own callbacks; this method does not wait for them.
     */
    public final void syncByUsn(Usn usnObj) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                if (todoState == 1 || usnObj.getTodoModuleUSN() <= AppState.noteCountLimit) {
                    todoState = 1;
                    notifyProgress();
                } else {
                    // Before a pull starts, the count and total are reset so the new pull's
                    // progress starts from zero. Empty cursors ask for the first page.
                    todoState = 0;
                    todoCount = 0;
                    todoTotal = 0;
                    pullTodo(usnObj.getTodoModuleUSN(), "", "", "");
                }
                if (noteState == 1 || usnObj.getNoteModuleUSN() <= AppState.pendingTodoCount) {
                    noteState = 1;
                    notifyProgress();
                } else {
                    noteState = 0;
                    noteCount = 0;
                    noteTotal = 0;
                    pullNote(usnObj.getNoteModuleUSN(), "", "");
                }
                if (labelState == 1 || usnObj.getTagsModuleUSN() <= AppState.syncRetryCount) {
                    labelState = 1;
                    notifyProgress();
                } else {
                    labelState = 0;
                    labelCount = 0;
                    labelTotal = 0;
                    pullTag(usnObj.getTagsModuleUSN(), "");
                }
                if (resourceState == 1 || usnObj.getResourceModuleUSN() <= AppState.pendingClockCount) {
                    resourceState = 1;
                    notifyProgress();
                } else {
                    resourceState = 0;
                    resourceCount = 0;
                    resourceTotal = 0;
                    pullResource(usnObj.getResourceModuleUSN(), "");
                }
                if (userState == 1 || usnObj.getUserModuleUSN() <= AppState.resourceCountLimit) {
                    userState = 1;
                    notifyProgress();
                } else {
                    // The user pull has no counters to reset, only its state.
                    userState = 0;
                    pullUser(usnObj.getUserModuleUSN());
                }
                // Clock and bill have no USN check here. They are pulled whenever their state is
                // not already 1.
                if (clockState != 1) {
                    clockState = 0;
                    clockCount = 0;
                    clockTotal = 0;
                    pullClock(usnObj.getClockInModuleUSN(), "", "", "", "", "", "");
                } else {
                    notifyProgress();
                }
                if (billState != 1) {
                    billState = 0;
                    billCount = 0;
                    billTotal = 0;
                    pullBill(usnObj.getBillModuleUSN(), null);
                } else {
                    notifyProgress();
                }
                // One more post after every module has been handled, showing the states set above.
                notifyProgress();
            }
        });
    }
}
