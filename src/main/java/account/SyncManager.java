/*
 * Pushes locally changed to-dos, notes, tags, resources, user quota data, clocks and bills to the
 * server for a logged-in account, and reports each module's success to waiting listeners. Callers
 * enter through sync or syncType. Calls that overlap are merged into one run, guarded by the
 * running flag. The network layer collects data first, and then a PushAllTask or PushTypeTask,
 * given this manager, drives the push methods here. Each push method loads its changes, waits on a
 * local latch for every loader, and uploads slices of at most 200 entries per request through
 * ApiManager. When a module has nothing to send or its loading fails, the method sets the synced
 * flag and counts down the caller's latch itself; otherwise the latch is handed to the request's
 * callback.
 */
package account;

import task.BackgroundTask;
import task.TaskExecutor;

import app.core.AppState;
import app.core2.ApiCallback;
import app.network.ApiManager;
import app.notes.StatisticsManager;
import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;
import app.repository.BillResourceRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.ClockManager;
import app.repository.ClockRecordRepository;
import app.repository.NoteManager;
import app.repository.ResourceRepository;
import app.repository.TagManager;
import app.repository.TagRepository;
import app.retrofit.JsonUtils;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.ObjectCache;

import androidx.annotation.NonNull;

import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.TagEntity;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.service.PushService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushBillReq;
import net.evmedor.retrofit.bean.req.PushClockReq;
import net.evmedor.retrofit.bean.req.PushNoteReq;
import net.evmedor.retrofit.bean.req.PushResourceReq;
import net.evmedor.retrofit.bean.req.PushTagsReq;
import net.evmedor.retrofit.bean.req.PushTodoReq;
import net.evmedor.retrofit.bean.req.PushUserReq;
import net.evmedor.retrofit.bean.res.BillBook;
import net.evmedor.retrofit.bean.res.BillBudget;
import net.evmedor.retrofit.bean.res.BillItem;
import net.evmedor.retrofit.bean.res.BillResource;
import net.evmedor.retrofit.bean.res.BillUserCategory;
import net.evmedor.retrofit.bean.res.Category;
import net.evmedor.retrofit.bean.res.Clock;
import net.evmedor.retrofit.bean.res.ClockRecord;
import net.evmedor.retrofit.bean.res.Note;
import net.evmedor.retrofit.bean.res.NoteBook;
import net.evmedor.retrofit.bean.res.PushUserRes;
import net.evmedor.retrofit.bean.res.Resource;
import net.evmedor.retrofit.bean.res.Tag;
import net.evmedor.retrofit.bean.res.Template;
import net.evmedor.retrofit.bean.res.Todo;

/**
 * 同步管理器 负责数据的同步
 */
public class SyncManager {

    /**
     * Listeners waiting for the current run. They are appended only while no dispatch is in
     * progress. Within this class they are notified and cleared only on the failure path of
     * onTypedDataCollected; getListeners exposes the same list to other classes.
     */
    private final List<SyncFinishListener> listeners;
    /**
     * True while listeners are being notified. In that window sync and syncType answer a new
     * listener at once with the current flags instead of appending it, so the list is not changed
     * while it is being iterated.
     */
    private boolean dispatching;
    /**
     * True from the start of a run until something resets it. Calls arriving in that window only
     * register their listener and return, so one network collection serves them all.
     */
    private boolean running;
    /**
     * Per-module results of the current run. They are reset to false when a run starts and copied
     * into a TemplateResult for listeners that arrive during a dispatch.
     */
    private boolean todoSynced;
    private boolean noteSynced;
    private boolean tagSynced;
    private boolean resourceSynced;
    private boolean userSynced;
    private boolean clockSynced;
    private boolean accountingSynced;

    /**
     * Called once per sync request with the per-module outcome. Guests and listeners that arrive
     * during a dispatch are called synchronously inside sync or syncType.
     */
    public interface SyncFinishListener {
        void onFinished(TemplateResult result);
    }

    /**
     * Snapshot of the seven module outcomes. The no-argument constructor leaves every field false,
     * and onTypedDataCollected uses it to report a run that ended before any push.
     */
    public static class TemplateResult {
        public boolean todoSuccess;
        public boolean noteSuccess;
        public boolean tagSuccess;
        public boolean resourceSuccess;
        public boolean userSuccess;
        public boolean clockSuccess;
        public boolean accountingSuccess;

        /**
         * Used for guests, who have nothing to push, so every module reports success.
         */
        public static TemplateResult allSuccess() {
            return new TemplateResult(true, true, true, true, true, true, true);
        }

        public TemplateResult() {
        }

        public TemplateResult(boolean isTodoSuccess, boolean isNoteSuccess, boolean isTagSuccess, boolean isResourceSuccess, boolean isUserSuccess, boolean isClockSuccess, boolean isAccountingSuccess) {
            todoSuccess = isTodoSuccess;
            noteSuccess = isNoteSuccess;
            tagSuccess = isTagSuccess;
            resourceSuccess = isResourceSuccess;
            userSuccess = isUserSuccess;
            clockSuccess = isClockSuccess;
            accountingSuccess = isAccountingSuccess;
        }

        @NonNull
        @Override
        public String toString() {
            return "isTodoSuccess: " + todoSuccess +
                    " isNoteSuccess: " + noteSuccess +
                    " isTagSuccess: " + tagSuccess +
                    " isResourceSuccess: " + resourceSuccess +
                    " isUserSuccess: " + userSuccess +
                    " isClockSuccess: " + clockSuccess +
                    " isAccountingSuccess: " + accountingSuccess;
        }
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call. JVM class initialisation
     * guarantees a single instance even if several threads make that first call.
     */
    private static class SyncManagerHolder {
        private static final SyncManager INSTANCE = new SyncManager();
    }

    public static SyncManager getInstance() {
        return SyncManagerHolder.INSTANCE;
    }

    private SyncManager() {
        this.running = false;
        this.listeners = new ArrayList<>();
    }

    /**
     * Runs a sync that pushes only the module selected by type, using the mapping in
     * onTypedDataCollected: 0 notes, 1 to-dos, 2 tags, 3 resources, 4 user, 5 clocks, 6 bills.
     * Registration and merging work as in sync, so a call made while any run is active, full or
     * typed, just waits for that run whatever its type.
     */
    public void syncType(int type, @NonNull SyncFinishListener listener) {
        // A guest's listener is answered with all-success at once and is never registered.
        // StatisticsManager.startSync runs after the listener returns.
        if (UserManager.getInstance().isGuest()) { // 游客
            listener.onFinished(TemplateResult.allSuccess());
            StatisticsManager.startSync();
            return;
        }

        // During a dispatch the listener gets the flags as they stand right now instead of being
        // appended to the list being iterated.
        if (dispatching) {
            listener.onFinished(new TemplateResult(todoSynced, noteSynced, tagSynced, resourceSynced, userSynced, clockSynced, accountingSynced));
        } else {
            listeners.add(listener);
        }

        // A run is already active, so this call ends here and the listener added above is served
        // when that run finishes.
        if (running) {
            return;
        }

        running = true;

        // Flags are cleared before collection starts, so results from a previous run cannot appear
        // in this run's snapshots.
        accountingSynced = false;
        clockSynced = false;
        userSynced = false;
        todoSynced = false;
        tagSynced = false;
        resourceSynced = false;
        noteSynced = false;
        // The run continues asynchronously in onTypedDataCollected with the same type value.
        NetworkRequestManager.getInstance().syncType(type, result -> onTypedDataCollected(type, result));
    }

    /**
     * Pushes only when the network result for the requested type succeeded. For example, type 2
     * with tagSuccess false sends every listener an all-false result and ends the run. With
     * tagSuccess true, a PushTypeTask continues the run off the calling thread. A type outside 0
     * to 6 matches no branch and takes the all-false path.
     */
    private void onTypedDataCollected(int type, NetworkRequestManager.NetworkResult networkResult) {
        // 仅当对应类型的结果为真时推送，否则直接通知所有监听器
        if (
                (type == 0 && networkResult.noteSuccess)
                        || (type == 1 && networkResult.todoSuccess)
                        || (type == 2 && networkResult.tagSuccess)
                        || (type == 3 && networkResult.resourceSuccess)
                        || (type == 4 && networkResult.userSuccess)
                        || (type == 5 && networkResult.clockSuccess)
                        || (type == 6 && networkResult.accountingSuccess)
        ) {
            TaskExecutor.getInstance().execute(new PushTypeTask(this, type, networkResult));
        } else {
            // Listeners are notified on the thread that delivered the network result. Dispatching
            // is raised first so a listener that calls sync or syncType gets an immediate answer;
            // appending to the ArrayList during the for-each loop would make its iterator throw
            // ConcurrentModificationException.
            dispatching = true;
            for (SyncFinishListener listener : listeners) {
                listener.onFinished(new TemplateResult());
            }
            // The list is cleared before running is reset. A call made from inside a listener
            // therefore still returns early instead of starting a new run in the middle of the
            // loop.
            listeners.clear();
            dispatching = false;
            running = false;
        }
    }

    /**
     * Full sync of all modules, with the same guest, dispatching and merging rules as syncType.
     */
    public void sync(@NonNull SyncFinishListener listener) {
        //是否账户登录了
        if (UserManager.getInstance().isGuest()) { // 游客
            listener.onFinished(TemplateResult.allSuccess());
            StatisticsManager.startSync();
            return;
        }

        if (dispatching) {
            listener.onFinished(new TemplateResult(todoSynced, noteSynced, tagSynced, resourceSynced, userSynced, clockSynced, accountingSynced));
        } else {
            listeners.add(listener);
        }

        if (running) {
            return;
        }

        running = true;

        accountingSynced = false;
        clockSynced = false;
        userSynced = false;
        todoSynced = false;
        tagSynced = false;
        resourceSynced = false;
        noteSynced = false;
        NetworkRequestManager.getInstance().sync(result -> onDataCollected(result));
    }

    /**
     * Unlike the typed path, there is no success check here; PushAllTask receives the whole
     * network result together with this manager.
     */
    private void onDataCollected(NetworkRequestManager.NetworkResult networkResult) {
        TaskExecutor.getInstance().execute(new PushAllTask(this, networkResult));
    }

    /**
     * Loads changed to-dos, changed categories and all templates through three asynchronous
     * loaders, then uploads them starting at batch 0. isFirstPush is only passed on to the upload
     * and its callback.
     */
    private void pushTodos(boolean isFirstPush, CountDownLatch countDownLatch) {//推送新的代办任务
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                //设置多个计数器
                CountDownLatch countDownLatch1 = new CountDownLatch(3);
                // Final AtomicReference holders let the loader lambdas, which may run later, add
                // to lists this method reads after await.
                AtomicReference<List<Todo>> taskColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<Category>> categoryColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<Template>> tempColl = new AtomicReference<>(new ArrayList<>());
                // Stage 1: Load task list
                TodoManager.getInstance().getChangedTodos(entities -> {
                    for (TodoEntity entity : entities) {
                        if (entity.getTemplate() == null) {
                            entity.setTemplate("");
                        }
                        taskColl.get().add(entity.toTodo());
                    }
                    countDownLatch1.countDown();
                });

                // Stage 2: Load category list
                CategoryManager.getInstance().getChanged(entities -> {
                    for (CategoryEntity entity : entities) {
                        categoryColl.get().add(entity.toCategory());
                    }
                    countDownLatch1.countDown();
                });

                TagManager.getInstance().getAllTemplates(entities -> {
                    for (TemplateEntity entity : entities) {
                        tempColl.get().add(entity.toTemplate());
                    }
                    countDownLatch1.countDown();
                });

                try {
                    countDownLatch1.await();
                    // All three lists are empty, so there is nothing to send. The module counts as
                    // synced and the caller's latch is released here; otherwise its release passes
                    // to the request callback.
                    if (taskColl.get().isEmpty() && categoryColl.get().isEmpty() && tempColl.get().isEmpty()) { // no modification
                        todoSynced = true;
                        countDownLatch.countDown();
                    } else {
                        uploadTodoBatch(isFirstPush, countDownLatch, taskColl.get(), categoryColl.get(), tempColl.get(), 0);
                    }
                } catch (Exception e) {
                    PushService.log("pushTodo deal failure: " + e.getMessage());
                    todoSynced = false;
                    countDownLatch.countDown();
                }
            }
        });
    }

    /**
     * Sends slice batchIndex of all three lists in one request. Each list is cut independently at
     * [batchIndex*200, min((batchIndex+1)*200, size)), so a shorter list contributes an empty list
     * once it is used up.
     */
    private void uploadTodoBatch(boolean isFirstPush, CountDownLatch countDownLatch, List<Todo> taskColl, List<Category> categoryColl, List<Template> tempColl, int batchIndex) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        final int BATCH_SIZE = 200;
        final int startIndex = batchIndex * BATCH_SIZE;
        final int endIndex = (batchIndex + 1) * BATCH_SIZE;

        final int taskEndIndex = Math.min(endIndex, taskColl.size());
        final int categoryEndIndex = Math.min(endIndex, categoryColl.size());
        final int tempEndIndex = Math.min(endIndex, tempColl.size());
        // 更新数据 依次切片 需要多次更新
        PushTodoReq pushTodoReq = new PushTodoReq();

        // 处理任务数据
        if (taskEndIndex >= startIndex) {
            // subList returns a view backed by taskColl, not a copy.
            pushTodoReq.setTodo(taskColl.subList(startIndex, taskEndIndex));
        } else {
            pushTodoReq.setTodo(new ArrayList<>());
        }

        // 处理分类数据
        if (categoryEndIndex >= startIndex) {
            pushTodoReq.setCategory(categoryColl.subList(startIndex, categoryEndIndex));
        } else {
            pushTodoReq.setCategory(new ArrayList<>());
        }

        // 处理模板数据
        if (tempEndIndex >= startIndex) {
            pushTodoReq.setTemplate(tempColl.subList(startIndex, tempEndIndex));
        } else {
            pushTodoReq.setTemplate(new ArrayList<>());
        }

        // The module USN sent is the string form of AppState.noteCountLimit.
        pushTodoReq.todoModuleUSN = String.valueOf(AppState.noteCountLimit);
        // Truncated stays true while any list still has entries beyond this slice. With 450
        // to-dos, batch 1 (end 400) is truncated and batch 2 (end 450) is not.
        pushTodoReq.truncated = taskColl.size() > taskEndIndex || categoryColl.size() > categoryEndIndex || tempColl.size() > tempEndIndex;
        // The callback receives the request, the truncated flag, the full lists and the batch
        // index, which are exactly what uploadTodoBatchFor needs to send another slice, along with
        // the caller's latch.
        ApiManager.getInstance().pushTodo(requestHeader, pushTodoReq, new PushTodoCallback(this, pushTodoReq, pushTodoReq.truncated, isFirstPush, countDownLatch, taskColl, categoryColl, tempColl, batchIndex));
    }

    /**
     * Collects notebooks and notes from NoteManager's fetchDeletedNotebooks and fetchDeletedNotes,
     * then uploads them starting at batch 0. pushNotesFor passes its isFirstPush argument into
     * isPushResources, which is only forwarded to the upload and its callback.
     */
    private void pushNotes(boolean isPushResources, CountDownLatch countDownLatch) {//推送更新笔记和笔记本
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                // The count of 2 matches the two fetch callbacks, each of which counts down once
                // after filling its list.
                CountDownLatch countDownLatch1 = new CountDownLatch(2);
                AtomicReference<List<NoteBook>> noteBookColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<Note>> noteColl = new AtomicReference<>(new ArrayList<>());
                NoteManager.getInstance().fetchDeletedNotebooks(noteBookList -> {
                    for (NoteBookEntity entity : noteBookList) {
                        noteBookColl.get().add(entity.toNoteBook());
                    }
                    countDownLatch1.countDown();
                });

                NoteManager.getInstance().fetchDeletedNotes(noteList -> {
                    for (NoteEntity entity : noteList) {
                        noteColl.get().add(entity.toNote());
                    }
                    countDownLatch1.countDown();
                });

                try {
                    countDownLatch1.await();
                    // Nothing to push: the method logs, marks notes synced and releases the
                    // caller's latch here.
                    if (noteBookColl.get().isEmpty() && noteColl.get().isEmpty()) { // no modification
                        PushService.log("pushNote deal finish - empty");
                        noteSynced = true;
                        countDownLatch.countDown();
                    } else {
                        uploadNoteBatch(isPushResources, countDownLatch, noteBookColl.get(), noteColl.get(), 0);
                    }
                } catch (Exception e) {
                    PushService.log("pushNote deal failure: " + e.getMessage());
                    noteSynced = false;
                    countDownLatch.countDown();
                }
            }
        });
    }

    /**
     * Same slicing as uploadTodoBatch over notebooks and notes. Example: 5 notebooks and 250
     * notes. Batch 0 sends 5 notebooks and notes 0 to 200, and is truncated. Batch 1 sends no
     * notebooks (5 is below 200) and notes 200 to 250, and is not truncated because 250 is not
     * greater than 250.
     */
    private void uploadNoteBatch(boolean isPushResources, CountDownLatch countDownLatch, List<NoteBook> noteBookColl, List<Note> noteColl, int batchIndex) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        final int BATCH_SIZE = 200;
        final int startIndex = batchIndex * BATCH_SIZE;
        final int endIndex = (batchIndex + 1) * BATCH_SIZE;

        final int noteBookEndIndex = Math.min(endIndex, noteBookColl.size());
        final int noteEndIndex = Math.min(endIndex, noteColl.size());

        PushNoteReq req = new PushNoteReq();

        if (noteBookEndIndex >= startIndex) {
            req.setNotebook(noteBookColl.subList(startIndex, noteBookEndIndex));
        } else {
            req.setNotebook(new ArrayList<>());
        }

        if (noteEndIndex >= startIndex) {
            req.setNote(noteColl.subList(startIndex, noteEndIndex));
        } else {
            req.setNote(new ArrayList<>());
        }

        // The module USN sent is the string form of AppState.pendingTodoCount.
        req.noteModuleUSN = String.valueOf(AppState.pendingTodoCount);
        req.truncated = noteBookColl.size() > noteBookEndIndex || noteColl.size() > noteEndIndex;

        ApiManager.getInstance().pushNote(requestHeader, req, new PushNoteCallback(this, req, req.truncated, isPushResources, countDownLatch, noteBookColl, noteColl, batchIndex));
    }

    /**
     * Loads every tag, not only changed ones, and handles them inside the repository's callback,
     * without wrapping the work in a BackgroundTask.
     */
    private void pushTags(boolean isFirstPush, CountDownLatch countDownLatch) {  // 推送更新Tag
        TagRepository.getInstance().loadAllTags(entities -> handleTagEntities(isFirstPush, countDownLatch, entities));
    }

    /**
     * Declares throws Throwable, which the loader callback type must allow. A non-empty list is
     * converted and sent from batch 0; an empty one is reported synced and the latch is released
     * immediately.
     */
    private void handleTagEntities(boolean isFirstPush, CountDownLatch countDownLatch, List<TagEntity> entities) throws Throwable {
        if (CollectionUtils.isNotEmpty(entities)) {
            List<Tag> tags = new ArrayList<>();
            for (TagEntity entity : entities) {
                tags.add(entity.toTag());
            }
            uploadTagBatch(isFirstPush, countDownLatch, tags, 0);
        } else {
            tagSynced = true;
            countDownLatch.countDown();
        }
    }

    /**
     * Unlike the to-do and note versions, there is no guard before subList. startIndex must not
     * exceed tags.size(), or subList throws IndexOutOfBoundsException. Batch 0 of a non-empty list
     * always meets this.
     */
    private void uploadTagBatch(boolean isFirstPush, CountDownLatch countDownLatch, List<Tag> tags, int batchIndex) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        PushTagsReq req = new PushTagsReq();
        // The module USN sent is the string form of AppState.syncRetryCount.
        req.tagsModuleUSN = String.valueOf(AppState.syncRetryCount);

        final int BATCH_SIZE = 200;
        final int startIndex = batchIndex * BATCH_SIZE;
        final int endIndex = (batchIndex + 1) * BATCH_SIZE;

        final int tagEndIndex = Math.min(endIndex, tags.size());

        // Example: with 450 tags, batch 2 has start 400 and tagEnd 450. It sends 50 tags with
        // truncated false.
        req.truncated = tags.size() > tagEndIndex;
        req.data = tags.subList(startIndex, tagEndIndex);
        // Unlike the to-do and note callbacks, this callback gets the full tag list instead of the
        // request, plus the truncated flag, isFirstPush, the latch and the batch index.
        ApiManager.getInstance().pushTags(requestHeader, req, new PushTagCallback(this, tags, req.truncated, isFirstPush, countDownLatch, batchIndex));
    }

    /**
     * Loads all active resources and handles them in the repository's callback, following the same
     * path as tags.
     */
    private void pushResources(boolean isFirstPush, CountDownLatch countDownLatch) {  // 推送更新和资源
        ResourceRepository.getInstance().loadAllActive(entities -> handleResourceEntities(isFirstPush, countDownLatch, entities));
    }

    private void handleResourceEntities(boolean isFirstPush, CountDownLatch countDownLatch, List<ResourceEntity> entities) throws Throwable {
        if (CollectionUtils.isNotEmpty(entities)) {
            List<Resource> resources = new ArrayList<>();
            for (ResourceEntity entity : entities) {
                resources.add(entity.toResource());
            }
            uploadResourceBatch(isFirstPush, countDownLatch, resources, 0);
        } else {
            // With no resources, NoteCacheManager.start is called with the negation of isFirstPush
            // before the module is reported synced. The upload branch does not call it here.
            NoteCacheManager.getInstance().start(!isFirstPush);
            resourceSynced = true;
            countDownLatch.countDown();
        }
    }

    /**
     * endIndex is clamped to the list size in one step, so subList only needs startIndex not to
     * exceed the size. Example: with 201 resources, batch 0 sends 0 to 200 with truncated true,
     * and batch 1 sends 200 to 201 with truncated false.
     */
    private void uploadResourceBatch(boolean isFirstPush, CountDownLatch countDownLatch, List<Resource> resources, int batchIndex) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        // 如果资源大于200个，避免其大小超过限制
        PushResourceReq req = new PushResourceReq();
        // The module USN sent is the string form of AppState.pendingClockCount.
        req.resourceModuleUSN = String.valueOf(AppState.pendingClockCount);

        final int BATCH_SIZE = 200;
        final int startIndex = batchIndex * BATCH_SIZE;
        final int endIndex = Math.min((batchIndex + 1) * BATCH_SIZE, resources.size());

        req.truncated = resources.size() > endIndex;
        req.data = resources.subList(startIndex, endIndex);
        ApiManager.getInstance().pushResource(requestHeader, req, new PushResourceCallback(this, resources, req.truncated, isFirstPush, countDownLatch, batchIndex));
    }

    /**
     * Issues the user request directly, without a BackgroundTask. Collect data from
     * CollectQuotaManager is attached only when isFirstPush is true; otherwise data is null. Every
     * callback path checks the latch for null before counting down, so this method can also be
     * called without one.
     */
    public void pushUser(boolean isFirstPush, CountDownLatch countDownLatch) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        PushUserReq req = new PushUserReq();
        // AppState.resourceCountLimit is assigned as the user module USN without string
        // conversion.
        req.userModuleUSN = AppState.resourceCountLimit;

        if (isFirstPush) {
            req.data = CollectQuotaManager.getInstance().getCollectData();
        } else {
            req.data = null;
        }

        ApiManager.getInstance().pushUser(requestHeader, req, new ApiCallback<PushUserRes>() {
            @Override
            public void onSuccess(ResponseResult<PushUserRes> data) {
                // On success the response's collect data replaces the local quota data. The data
                // is then stored as JSON under the user id followed by "USER_COLLECT_DATA", and
                // today's date in yyyy/MM/dd form under the matching "_DATE" key. Prefixing the
                // user id keeps entries of different accounts apart.
                CollectQuotaManager.getInstance().updateCollectData(data.getData().getData());
                ObjectCache.putObject(BaseApplication.appContext, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA", JsonUtils.toJson(CollectQuotaManager.getInstance().getCollectData()));
                ObjectCache.putObject(BaseApplication.appContext, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA_DATE", DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"));
                // The user module USN returned by the server is stored in
                // AppState.resourceCountLimit and cached per user, so the next pushUser sends it.
                AppState.resourceCountLimit = data.getData().getUserModuleUSN();
                ObjectCache.putObject(BaseApplication.appContext, UserManager.getInstance().getUserId() + "USN_USER_MODULE", AppState.resourceCountLimit);

                // The flag is set before countDown. CountDownLatch ensures that writes made before
                // countDown are visible to a thread whose await returns because of it.
                userSynced = true;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                userSynced = false;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }

            @Override
            public void onCancel() {
                userSynced = false;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }
        });
    }


    /**
     * Gathers five bill collections from their repositories: unsynced books, budgets from
     * loadBudgetsByUsn, categories from getDefaultCategories, unsynced items and unsynced bill
     * resources. They are uploaded together from batch 0 unless all five are empty.
     */
    public void pushBills(boolean isFirstPush, CountDownLatch countDownLatch) {
        BackgroundTask task=new BackgroundTask() {
            @Override
            public void run() {
                // The count of 5 must equal the number of loaders below, each of which counts down
                // exactly once after filling its list.
                CountDownLatch countDownLatch1 = new CountDownLatch(5);

                AtomicReference<List<BillBook>> billBookColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<BillBudget>> billBudgetColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<BillUserCategory>> billCategoryColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<BillItem>> billItemColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<BillResource>> billResourceColl = new AtomicReference<>(new ArrayList<>());
                // Stage 1: Load BillBook list
                BillBookRepository.getInstance().getUnsyncedBooks(entities -> {
                    for (BillBookEntity entity : entities) {
                        billBookColl.get().add(entity.toBook());
                    }
                    countDownLatch1.countDown();
                });

                // Stage 2: Load BillBudget collection
                BillBudgetRepository.getInstance().loadBudgetsByUsn(entities -> {
                    for (BillBudgetEntity entity : entities) {
                        billBudgetColl.get().add(entity.toBudget());
                    }
                    countDownLatch1.countDown();
                });


                // Stage 3: Load BillUserCategory collection
                BillUserCategoryRepository.getInstance().getDefaultCategories(entities -> {
                    for (BillUserCategoryEntity entity : entities) {
                        billCategoryColl.get().add(entity.toCategory());
                    }
                    countDownLatch1.countDown();
                });

                // Stage 4: Load BillItem collection
                BillItemRepository.getInstance().loadUnsyncedItems(entities -> {
                    for (BillItemEntity entity : entities) {
                        billItemColl.get().add(entity.toItem());
                    }
                    countDownLatch1.countDown();
                });

                BillResourceRepository.getInstance().loadUnsynced(entities -> {
                    for (BillResourceEntity entity : entities) {
                        billResourceColl.get().add(entity.toResource());
                    }
                    countDownLatch1.countDown();
                });

                try {
                    countDownLatch1.await();

                    if (billBookColl.get().isEmpty() && billBudgetColl.get().isEmpty()
                            && billCategoryColl.get().isEmpty() && billItemColl.get().isEmpty() && billResourceColl.get().isEmpty()) { // no modification
                        TodoCacheManager.getInstance().start(!isFirstPush);
                        accountingSynced = true;
                        countDownLatch.countDown();
                    } else {

                        uploadBillBatch(isFirstPush, countDownLatch, billBookColl.get(), billBudgetColl.get(), billCategoryColl.get(), billItemColl.get(), billResourceColl.get(), 0);
                    }
                } catch (Exception e) {
                    PushService.log("pushClock deal failure: " + e.getMessage());
                    // On failure the bill module is marked failed and the caller's latch is still
                    // released.
                    accountingSynced = false;
                    countDownLatch.countDown();
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Same slicing as the other batch uploads over five lists, and truncated whenever any list has
     * entries past this slice. Example: 3 books and 600 items. Batch 0 sends 3 books and items 0
     * to 200, truncated. Batch 2 sends no books (3 is below 400) and items 400 to 600, not
     * truncated.
     */
    private void uploadBillBatch(boolean isFirstPush, CountDownLatch countDownLatch, List<BillBook> billBookColl, List<BillBudget> billBudgetColl, List<BillUserCategory> billCategoryColl, List<BillItem> billItemColl, List<BillResource> billResourceColl, int batchIndex) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        final int BATCH_SIZE = 200;
        final int startIndex = batchIndex * BATCH_SIZE;
        final int endIndex = (batchIndex + 1) * BATCH_SIZE;

        final int billBookEndIndex = Math.min(endIndex, billBookColl.size());
        final int billBudgetEndIndex = Math.min(endIndex, billBudgetColl.size());
        final int billCategoryEndIndex = Math.min(endIndex, billCategoryColl.size());
        final int billItemEndIndex = Math.min(endIndex, billItemColl.size());
        final int billResourceEdnIndex = Math.min(endIndex, billResourceColl.size());

        PushBillReq req = new PushBillReq();

        if (billBookEndIndex >= startIndex) {
            req.setBillBook(billBookColl.subList(startIndex, billBookEndIndex));
        } else {
            req.setBillBook(new ArrayList<>());
        }

        if (billBudgetEndIndex >= startIndex) {
            req.setBillBudget(billBudgetColl.subList(startIndex, billBudgetEndIndex));
        } else {
            req.setBillBudget(new ArrayList<>());
        }

        if (billCategoryEndIndex >= startIndex) {
            req.setBillCategory(billCategoryColl.subList(startIndex, billCategoryEndIndex));
        } else {
            req.setBillCategory(new ArrayList<>());
        }

        if (billItemEndIndex >= startIndex) {
            req.setBillItem(billItemColl.subList(startIndex, billItemEndIndex));
        } else {
            req.setBillItem(new ArrayList<>());
        }

        if (billResourceEdnIndex >= startIndex) {
            req.setBillResource(billResourceColl.subList(startIndex, billResourceEdnIndex));
        } else {
            req.setBillResource(new ArrayList<>());
        }

        // AppState.clockCountLimit is assigned as the bill module USN without string conversion.
        req.billModuleUSN = AppState.clockCountLimit;
        req.truncated = billBookColl.size() > billBookEndIndex || billBudgetColl.size() > billBudgetEndIndex || billCategoryColl.size() > billCategoryEndIndex || billItemColl.size() > billItemEndIndex || billResourceColl.size() > billResourceEdnIndex;

        ApiManager.getInstance().pushBill(requestHeader, req, new PushBillCallback(this, req, req.truncated, isFirstPush, countDownLatch, billBookColl, billBudgetColl, billCategoryColl, billItemColl, billResourceColl, batchIndex));
    }

    /**
     * Loads all clocks and the clock records returned by loadClockRecordsByUsn, then uploads both
     * from batch 0 unless both are empty.
     */
    public void pushClocks(boolean isFirstPush, CountDownLatch countDownLatch) {
        BackgroundTask task=new BackgroundTask() {
            @Override
            public void run() {
                //设置线程计数器2
                CountDownLatch countDownLatch1 = new CountDownLatch(2);

                AtomicReference<List<Clock>> clockColl = new AtomicReference<>(new ArrayList<>());
                AtomicReference<List<ClockRecord>> recordColl = new AtomicReference<>(new ArrayList<>());

                // Stage 1: Load clock list
                ClockManager.getInstance().loadAllClocks(entities -> {
                    for (ClockEntity entity : entities) {
                        // A null template id becomes an empty string before conversion, as with
                        // to-do templates.
                        if (entity.getTemplateId() == null) {
                            entity.setTemplateId("");
                        }
                        clockColl.get().add(entity.toClock());
                    }
                    countDownLatch1.countDown();
                });

                // Stage 2: Load clock records
                ClockRecordRepository.getInstance().loadClockRecordsByUsn(entities -> {
                    for (ClockRecordEntity entity : entities) {
                        recordColl.get().add(entity.toClockRecord());
                    }
                    countDownLatch1.countDown();
                });

                try {
                    countDownLatch1.await();

                    // Nothing to push: clocks are marked synced and the caller's latch is released
                    // here.
                    if (clockColl.get().isEmpty() && recordColl.get().isEmpty()) { // no modification
                        clockSynced = true;
                        countDownLatch.countDown();
                    } else {
                        uploadClockBatch(isFirstPush, countDownLatch, clockColl.get(), recordColl.get(), 0);
                    }
                } catch (Exception e) {
                    PushService.log("pushClock deal failure: " + e.getMessage());
                    clockSynced = false;
                    countDownLatch.countDown();
                }
            }
        };
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Same slicing as uploadNoteBatch, with clocks in setClock and clock records in setLog. With
     * 150 clocks and 300 records, batch 1 sends no clocks and records 200 to 300, not truncated.
     */
    private void uploadClockBatch(boolean isFirstPush, CountDownLatch countDownLatch, List<Clock> clockColl, List<ClockRecord> recordColl, int batchIndex) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());

        final int BATCH_SIZE = 200;
        final int startIndex = batchIndex * BATCH_SIZE;
        final int endIndex = (batchIndex + 1) * BATCH_SIZE;

        final int clockEndIndex = Math.min(endIndex, clockColl.size());
        final int recordEndIndex = Math.min(endIndex, recordColl.size());

        PushClockReq req = new PushClockReq();

        if (clockEndIndex >= startIndex) {
            req.setClock(clockColl.subList(startIndex, clockEndIndex));
        } else {
            req.setClock(new ArrayList<>());
        }

        if (recordEndIndex >= startIndex) {
            req.setLog(recordColl.subList(startIndex, recordEndIndex));
        } else {
            req.setLog(new ArrayList<>());
        }

        req.clockInModuleUSN = AppState.todoCountLimit;
        req.truncated = clockColl.size() > clockEndIndex || recordColl.size() > recordEndIndex;

        ApiManager.getInstance().pushClock(requestHeader, req, new PushClockCallback(this, req, req.truncated, isFirstPush, countDownLatch, clockColl, recordColl, batchIndex));
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the registrations that
     * sync and syncType rely on.
     */
    public static List<SyncFinishListener> getListeners(SyncManager manager) {
        return manager.listeners;
    }

    /**
     * These setters let task and callback classes end a run. running must be set back to false for
     * a later sync call to start a new run; otherwise every call stops at the running check.
     */
    public static void setDispatching(SyncManager manager, boolean dispatching) {
        manager.dispatching = dispatching;
    }

    public static void setRunning(SyncManager manager, boolean running) {
        manager.running = running;
    }

    /**
     * Per-module flag readers used by outside classes, for example to build a TemplateResult when
     * a run finishes.
     */
    public static boolean isTodoSynced(SyncManager manager) {
        return manager.todoSynced;
    }

    public static boolean isNoteSynced(SyncManager manager) {
        return manager.noteSynced;
    }

    public static boolean isTagSynced(SyncManager manager) {
        return manager.tagSynced;
    }

    public static boolean isResourceSynced(SyncManager manager) {
        return manager.resourceSynced;
    }

    public static boolean isUserSynced(SyncManager manager) {
        return manager.userSynced;
    }

    public static boolean isClockSynced(SyncManager manager) {
        return manager.clockSynced;
    }

    public static boolean isAccountingSynced(SyncManager manager) {
        return manager.accountingSynced;
    }

    /**
     * There is no setter for userSynced; outside the reset in sync and syncType, only pushUser's
     * callbacks change it.
     */
    public static void setTodoSynced(SyncManager manager, boolean synced) {
        manager.todoSynced = synced;
    }

    public static void setNoteSynced(SyncManager manager, boolean synced) {
        manager.noteSynced = synced;
    }

    public static void setTagSynced(SyncManager manager, boolean synced) {
        manager.tagSynced = synced;
    }

    public static void setResourceSynced(SyncManager manager, boolean synced) {
        manager.resourceSynced = synced;
    }

    public static void setClockSynced(SyncManager manager, boolean synced) {
        manager.clockSynced = synced;
    }

    public static void setAccountingSynced(SyncManager manager, boolean synced) {
        manager.accountingSynced = synced;
    }

    /**
     * Wrappers that let the task classes, which receive the manager as an argument, call the
     * private push methods.
     */
    public static void pushTodosFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch) {
        manager.pushTodos(isFirstPush, countDownLatch);
    }

    public static void pushNotesFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch) {
        manager.pushNotes(isFirstPush, countDownLatch);
    }

    public static void pushTagsFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch) {
        manager.pushTags(isFirstPush, countDownLatch);
    }

    public static void pushResourcesFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch) {
        manager.pushResources(isFirstPush, countDownLatch);
    }

    /**
     * Entry points that let code outside this class send any slice by batch index, using the same
     * full lists passed to the callbacks.
     */
    public static void uploadTodoBatchFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch, List<Todo> taskColl, List<Category> categoryColl, List<Template> tempColl, int batchIndex) {
        manager.uploadTodoBatch(isFirstPush, countDownLatch, taskColl, categoryColl, tempColl, batchIndex);
    }

    public static void uploadNoteBatchFor(SyncManager manager, boolean isPushResources, CountDownLatch countDownLatch, List<NoteBook> noteBookColl, List<Note> noteColl, int batchIndex) {
        manager.uploadNoteBatch(isPushResources, countDownLatch, noteBookColl, noteColl, batchIndex);
    }

    public static void uploadTagBatchFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch, List<Tag> tags, int batchIndex) {
        manager.uploadTagBatch(isFirstPush, countDownLatch, tags, batchIndex);
    }

    public static void uploadResourceBatchFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch, List<Resource> resources, int batchIndex) {
        manager.uploadResourceBatch(isFirstPush, countDownLatch, resources, batchIndex);
    }

    public static void uploadClockBatchFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch, List<Clock> clockColl, List<ClockRecord> recordColl, int batchIndex) {
        manager.uploadClockBatch(isFirstPush, countDownLatch, clockColl, recordColl, batchIndex);
    }

    public static void uploadBillBatchFor(SyncManager manager, boolean isFirstPush, CountDownLatch countDownLatch, List<BillBook> billBookColl, List<BillBudget> billBudgetColl, List<BillUserCategory> billCategoryColl, List<BillItem> billItemColl, List<BillResource> billResourceColl, int batchIndex) {
        manager.uploadBillBatch(isFirstPush, countDownLatch, billBookColl, billBudgetColl, billCategoryColl, billItemColl, billResourceColl, batchIndex);
    }
}
