package com.dorrivo.notes.db.manager;

import app.dao.CategoryDao;

import app.repository.Analytics;

import account.UserManager;

import app.core.VipTipHelper;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.CategoryPushUpdateEntity;
import com.dorrivo.notes.db.entity.TodoEntity;

import app.core2.FolderNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.Category;

import event.AppEventBus;

import app.ui2.Logger;
import app.ui2.CollectionUtils;

import task.BackgroundTask;
import task.TaskExecutor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Used as a process-wide singleton through getInstance, so userId and dao are shared by every
 * caller until init runs again.
 */
public class CategoryManager {

    /**
     * Set only by init from UserManager; every user-scoped query passes this id, so it must match
     * the user whose database dao was opened on.
     */
    public long userId;
    /**
     * DAO of the per-user database; init replaces it together with userId so the two stay paired.
     */
    public CategoryDao dao;
    /**
     * Order codes accepted by getCategoriesWithTodos; any other value falls back to start-time
     * order in attachTodosToCategories.
     */
    public static final int ORDER_BY_START_TIME = 0;
    public static final int ORDER_BY_TITLE = 1;
    public static final int ORDER_BY_PRIORITY = 2;

    /**
     * Delivers the categories the DAO reports as changed for this user; guests get an empty list
     * and the DAO is not queried.
     */
    public void getChanged(Consumer<List<CategoryEntity>> onResult) {
        if (returnEmptyIfGuest(onResult)) {
            return;
        }
        // doOnError turns a failure into an empty list for the caller, and the empty onError
        // lambda in subscribe stops RxJava treating the error as unhandled.
        dao.findChangedByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    onGetListError(onResult, throwable);
                })
                .subscribe(onResult, throwable -> {});
    }

    /**
     * Counts the user's categories as returned by findByUserIdExcludingDustbin, minus the entry
     * with id "0000000000000000"; guests get 0 at once and a failed query also reports 0.
     */
    public void countCategories(Consumer<Integer> onCountBack) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onCountBack.accept(0);
            } catch (Throwable throwable) {
            }
            return;
        }
        // The fixed id string is passed straight to the DAO query; the same string is used by
        // getAll, so both see the same category set.
        dao.findByUserIdExcludingDustbin(userId, "0000000000000001")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    onCountError(onCountBack, throwable);
                })
                .subscribe(categories -> {
                    onCountSuccess(onCountBack, categories);
                }, throwable -> {});
    }

    public enum OptBit implements Serializable {
        BIT_TODO_TODAY(0),
        BIT_TODO_TOMORROW(1),
        BIT_TODO_SEVEN(2),
        BIT_TODO_ALL(3),

        BIT_COMPLETE_CUR_WEEK(4),
        BIT_COMPLETE_PRE_WEEK(5),
        BIT_COMPLETE_CUR_MONTH(6),
        BIT_COMPLETE_ALL(7),

        BIT_ABANDON_CUR_WEEK(8),
        BIT_ABANDON_PRE_WEEK(9),
        BIT_ABANDON_CUR_MONTH(10),
        BIT_ABANDON_ALL(11),

        BIT_EXPIRED_CUR_WEEK(12),
        BIT_EXPIRED_PRE_WEEK(13),
        BIT_EXPIRED_CUR_MONTH(14),
        BIT_EXPIRED_ALL(15),

        BIT_DUSTBIN(16);

        /**
         * The bit index carried by each constant; getValue returns it unchanged.
         */
        private final int value;

        OptBit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * True only for the four BIT_ABANDON_* constants; the sibling checks below follow the same
         * pattern for their own groups.
         */
        public boolean isAbandon() {
            return BIT_ABANDON_CUR_WEEK == this
                    || BIT_ABANDON_PRE_WEEK == this
                    || BIT_ABANDON_CUR_MONTH == this
                    || BIT_ABANDON_ALL == this;
        }

        public boolean isComplete() {
            return BIT_COMPLETE_CUR_WEEK == this
                    || BIT_COMPLETE_PRE_WEEK == this
                    || BIT_COMPLETE_CUR_MONTH == this
                    || BIT_COMPLETE_ALL == this;
        }

        public boolean isDustbin() {
            return BIT_DUSTBIN == this;
        }

        public boolean isExpired() {
            return BIT_EXPIRED_CUR_WEEK == this
                    || BIT_EXPIRED_PRE_WEEK == this
                    || BIT_EXPIRED_CUR_MONTH == this
                    || BIT_EXPIRED_ALL == this;
        }

        public boolean isTodo() {
            return BIT_TODO_TODAY == this
                    || BIT_TODO_TOMORROW == this
                    || BIT_TODO_SEVEN == this
                    || BIT_TODO_ALL == this;
        }
    }


    /**
     * Holder idiom: the JVM builds instance on the first getInstance call, so creation is lazy and
     * thread-safe without locking.
     */
    public static final class InstanceHolder {
        public static final CategoryManager instance = new CategoryManager();
    }

    public static CategoryManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Runs init, so the singleton binds to whichever user is current when it is first requested.
     */
    public CategoryManager() {
        init();
    }

    /**
     * Can be called again later to re-read the user id and reopen the DAO for the current user;
     * until then all queries use the old pair.
     */
    public void init() {
        userId = UserManager.getInstance().getUserId();
        dao = MyDatabaseByUser.getInstance(BaseApplication.instance).getCategoryDao();
    }

    /**
     * Splits pushed categories into soft deletes (deleted == 1) and upserts. An empty or null list
     * only counts the latch down. When both groups are present, the delete callbacks skip the
     * latch because toUpdate is non-empty, and the merge path counts it down instead.
     */
    public void applyPushCategories(List<Category> categories, CountDownLatch mainOrPushlatch) {
        if(CollectionUtils.isEmpty(categories)) {
            if(mainOrPushlatch != null ) {
                mainOrPushlatch.countDown();
            }
            return;
        }

        // toDelete entities are written with updateAll, so deleted rows stay in the table with
        // their deleted flag set rather than being removed.
        List<CategoryEntity> toUpdate = new ArrayList<>();
        List<CategoryEntity> toDelete = new ArrayList<>();
        List<String> categoryIds = new ArrayList<>();

        for (Category category : categories) {
            CategoryEntity entity = new CategoryEntity(category);
            int deleted = category.getDeleted();
            if(deleted == 1) {
                toDelete.add(entity);
            } else {
                categoryIds.add(category.getId());
                toUpdate.add(entity);
            }
        }

        // If every pushed category is deleted, toUpdate stays empty, so this branch alone counts
        // the latch down in either callback.
        if(!toDelete.isEmpty()) {
            dao.updateAll(toDelete)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        onDeletedError(toUpdate, mainOrPushlatch, throwable);
                    })
                    .subscribe(integer -> {
                        onDeletedSuccess(toUpdate, mainOrPushlatch, integer);
                    });
        }

        if(!toUpdate.isEmpty()) {
            // Results are observed on io rather than the main thread, so mergeCategories and its
            // further DAO calls start off the UI thread.
            dao.findByIds(categoryIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnError(throwable -> {
                        onFindIdsError(mainOrPushlatch, throwable);
                    })
                    .subscribe((List<CategoryEntity> dbList) -> {
                        // Passes a copy because mergeCategories removes matched entries from its
                        // list, while toUpdate is still read by the delete callbacks above.
                        mergeCategories(new ArrayList<>(toUpdate), mainOrPushlatch, dbList);
                    });
        }
    }

    /**
     * Soft-deletes pushed categories marked deleted and records the ids of the others through
     * updateFromPush, returning those ids. Returns null for an empty or null list after counting
     * the latch down. Example: pushes A (deleted 0), B (deleted 1) → B is updated as deleted, A
     * goes to updateFromPush and ["A"] is returned.
     */
    public List<String> applyPushUpdateIds(List<Category> categories, CountDownLatch mainOrPushlatch) {
        if(CollectionUtils.isEmpty(categories)) {
            if(mainOrPushlatch != null ) {
                mainOrPushlatch.countDown();
            }
            return null;
        }


        //content 要更新的category
        //categoryIds 从服务器请求的更新后从服务器获取的所有category id
        List<CategoryPushUpdateEntity> content = new ArrayList<>();
        List<String> categoryIds = new ArrayList<>();
        List<CategoryEntity> toDelete = new ArrayList<>();

        for (Category category : categories) {
            int deleted = category.getDeleted();
            if(deleted == 1) {
                toDelete.add(new CategoryEntity(category));
            } else {
                content.add(new CategoryPushUpdateEntity(category.getId()));
                categoryIds.add(category.getId());
            }
        }

        // When content is non-empty the delete callbacks leave the latch alone, since the
        // updateFromPush callbacks count it down.
        if(!toDelete.isEmpty()) {
            dao.updateAll(toDelete)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnError(throwable -> {
                        onPushDeleteError(content, mainOrPushlatch, throwable);
                    })
                    .subscribe(integer -> {
                        onPushDeleteSuccess(content, mainOrPushlatch, integer);
                    });
        }

        if(!content.isEmpty()) {
            dao.updateFromPush(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    onUpdateFromPushError(mainOrPushlatch, throwable);
                })
                .subscribe(integer -> {
                    onUpdateFromPushSuccess(mainOrPushlatch, integer);
                });

        }

        // Returned as soon as the DAO calls are subscribed, before either database write has
        // finished.
        return categoryIds;
    }

    /**
     * Writes the entity with dao.update and passes the update result to the callback on the main
     * thread; a null category does nothing and the callback is never called.
     */
    public final void updateCategory(CategoryEntity category, Consumer<Integer> onUpdateBack) {

        if (category != null) {
            this.dao.update(category)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onUpdateBack);
        }
    }

    /**
     * Flips the pin flag, marks the entity changed and refreshes its modify time before saving;
     * the caller's object is changed in place.
     */
    public void toggleTop(CategoryEntity target, Consumer<Integer> onUpdateBack) {
        CategoryEntity category = target;
        // Only 1 counts as pinned: 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
        category.setIsTop(category.getIsTop() == 1 ? 0 : 1);
        category.setHadChange(true);
        category.refreshModifyTime();
        updateCategory(category, onUpdateBack);
    }

    /**
     * Soft delete: the row is kept and saved with deleted set to 1, matching how pushed deletions
     * are stored.
     */
    public void markDeleted(CategoryEntity target, Consumer<Integer> onUpdateBack) {
        CategoryEntity category = target;
        category.setDeleted(1);
        category.setHadChange(true);
        category.refreshModifyTime();
        updateCategory(category, onUpdateBack);
    }

    /**
     * Flips the node's expanded flag, calls revertOpen on its category for the given bit, then
     * saves the category; unlike the edits around it, hadChange is not set here.
     */
    public void toggleOpen(FolderNode<CategoryEntity, TodoEntity> categoryWithTodos, OptBit bit, Consumer<Integer> onUpdateBack) {
        categoryWithTodos.setExpanded(!categoryWithTodos.isExpanded());
        categoryWithTodos.getDirectory().revertOpen(bit);
        categoryWithTodos.getDirectory().refreshModifyTime();
        updateCategory(categoryWithTodos.getDirectory(), onUpdateBack);
    }

    /**
     * Changes the name in place, flags the entity changed and refreshes its modify time before
     * saving; newName is stored as given.
     */
    public void rename(CategoryEntity target, String newName, Consumer<Integer> onUpdateBack) {
        CategoryEntity category = target;
        category.setName(newName);
        category.setHadChange(true);
        category.refreshModifyTime();
        updateCategory(category, onUpdateBack);
    }

    /**
     * Builds a new category with a fresh UUID id and the given name, inserts it, then runs
     * onCreateCategory on the main thread.
     */
    public void create(String name, Consumer<CategoryEntity> onInsertBack) {
        CategoryEntity category = new CategoryEntity();
        category.setId(VipTipHelper.getUuid());
        category.setName(name);
        category.setHadChange(true);
        category.refreshCreateTime();
        // Copies the create time so a new category starts with equal create and modify times.
        category.setModifyTime(category.getCreateTime());

        dao.insert(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    onCreateCategory(category, onInsertBack, aLong);
                });
    }

    /**
     * Posts the new entity on the app event bus under "CREATE_CATEGORY", logs a fixed analytics
     * event, then hands the entity to the caller; the inserted row id in aLong is not used.
     */
    public static void onCreateCategory(CategoryEntity category, Consumer<CategoryEntity> onInsertBack, Long aLong) throws Throwable {
        AppEventBus.getInstance().post("CREATE_CATEGORY", category);
        Analytics.getInstance().logEvent("0A17D4FA-321F-44E3-9874-34FD8861D6A8");
        onInsertBack.accept(category);
    }

    /**
     * Loads the user's categories as in countCategories, with the "0000000000000000" entry moved
     * to the front. Returns the subscription so the caller can dispose it, or null for guests
     * after an empty list has already been delivered.
     */
    public Disposable getAll(Consumer<List<CategoryEntity>> onFetchBack) {
        if (returnEmptyIfGuest(onFetchBack)) {
            return null;
        }
        return dao.findByUserIdExcludingDustbin(userId, "0000000000000001")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    onGetAllError(onFetchBack, throwable);
                })
                .subscribe(categories -> {
                    onGetAllSuccess(onFetchBack, categories);
                }, throwable -> {});
    }

    /**
     * Errors reach the caller as an empty list, so callers cannot tell a failed read from a user
     * with no categories.
     */
    public static void onGetAllError(Consumer<List<CategoryEntity>> onFetchBack, Throwable throwable) throws Throwable {
        onFetchBack.accept(new ArrayList<>());
    }

    /**
     * The list is changed in place before being handed on. Example: ids [A, "0000000000000000", B]
     * become ["0000000000000000", A, B]; without that id the order is unchanged.
     */
    public static void onGetAllSuccess(Consumer<List<CategoryEntity>> onFetchBack, List<CategoryEntity> categories) throws Throwable {
        Logger.debug("todo get step: getAllCategoryBack");
        // move the default category to the front
        for (CategoryEntity category : categories) {
            // break is needed because the list is changed inside a for-each; going on iterating
            // would throw ConcurrentModificationException.
            if ("0000000000000000".equals(category.getId())) {
                categories.remove(category);
                categories.add(0, category);
                break;
            }
        }
        onFetchBack.accept(categories);
    }

    public synchronized Disposable getCategoriesWithTodos(OptBit optBit, int orderType, Consumer<List<FolderNode<CategoryEntity, TodoEntity>>> onGetBack) {

        // Guests get three expanded in-memory nodes, none written to the DAO: the fixed id with
        // the default_todo name, then family and work with new UUIDs each call. The callback runs
        // on the calling thread and null is returned.
        if (UserManager.getInstance().isGuest()) {
            List<FolderNode<CategoryEntity, TodoEntity>> settingCategory = new ArrayList<>();
            {
                FolderNode<CategoryEntity, TodoEntity> categoryWithTodos = new FolderNode<>();

                CategoryEntity category = new CategoryEntity();
                category.setId("0000000000000000");
                category.setName(BaseApplication.instance.getString(R.string.default_todo));

                categoryWithTodos.setExpanded(true);
                categoryWithTodos.setDirectory(category);
                settingCategory.add(categoryWithTodos);
            }
            {
                FolderNode<CategoryEntity, TodoEntity> categoryWithTodos = new FolderNode<>();

                CategoryEntity category = new CategoryEntity();
                category.setId(VipTipHelper.getUuid());
                category.setName(BaseApplication.instance.getString(R.string.family));

                categoryWithTodos.setExpanded(true);
                categoryWithTodos.setDirectory(category);
                settingCategory.add(categoryWithTodos);
            }
            {
                FolderNode<CategoryEntity, TodoEntity> categoryWithTodos = new FolderNode<>();

                CategoryEntity category = new CategoryEntity();
                category.setId(VipTipHelper.getUuid());
                category.setName(BaseApplication.instance.getString(R.string.work));

                categoryWithTodos.setExpanded(true);
                categoryWithTodos.setDirectory(category);
                settingCategory.add(categoryWithTodos);
            }
            try {
                onGetBack.accept(settingCategory);
            } catch (Throwable ignored) {
            }
            return null;
        } else {

            // getAll puts the "0000000000000000" category first, so result nodes keep that order.
            return getAll(categories -> {
                loadTodos(optBit, orderType, onGetBack, categories);
            });
        }
    }

    /**
     * Passes straight through to attachTodosToCategories with the arguments reordered.
     */
    public final void loadTodos(OptBit optBit, int orderType, Consumer<List<FolderNode<CategoryEntity, TodoEntity>>> onGetBack, List<CategoryEntity> categories) throws Throwable {
        attachTodosToCategories(optBit, categories, orderType, onGetBack);
    }

    public final void attachTodosToCategories(OptBit optBit, List<CategoryEntity> categories, int orderType, Consumer<List<FolderNode<CategoryEntity, TodoEntity>>> onGetBack) {
        final List<FolderNode<CategoryEntity, TodoEntity>> result = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(categories)) {

            TaskExecutor.getInstance().execute(new BackgroundTask() {
                @Override
                public void run() {
                    Logger.debug("todo get step: dealResult");
                    final CountDownLatch dealResultLatch = new CountDownLatch(1);
                    Map<String, FolderNode<CategoryEntity, TodoEntity>> categoryMap = new HashMap<>();

                    // wrap each category and index the wrappers by category id
                    for (CategoryEntity category : categories) {
                        FolderNode<CategoryEntity, TodoEntity> categoryWithTodos = new FolderNode<>();
                        result.add(categoryWithTodos);
                        categoryWithTodos.setDirectory(category);
                        // Each node's expanded state comes from the category's stored open state
                        // for this filter bit, so each filter view can open and close folders on
                        // its own.
                        categoryWithTodos.setExpanded(category.isOpen(optBit));
                        categoryWithTodos.setFileList(new ArrayList<>());
                        categoryMap.put(category.getId(), categoryWithTodos);
                    }
                    Consumer<List<TodoEntity>> todoConsumer = todoEntities -> {
                        Logger.debug("todo get step: getAllTodoBack");
                        if (CollectionUtils.isNotEmpty(todoEntities)) {
                            for (TodoEntity todoEntity : todoEntities) {
                                FolderNode<CategoryEntity, TodoEntity> categoryWithTodos = categoryMap.get(todoEntity.getParentId());
                                if (categoryWithTodos != null) {
                                    categoryWithTodos.getFileList().add(todoEntity);
                                }
                            }
                        }
                        dealResultLatch.countDown();
                    };

                    switch (orderType) {
                        case ORDER_BY_START_TIME:
                            TodoManager.getInstance().getTodosOrderedByStartTime(optBit, todoConsumer);
                            break;
                        case ORDER_BY_TITLE:
                            TodoManager.getInstance().getTodosOrderedByTitle(optBit, todoConsumer);
                            break;
                        case ORDER_BY_PRIORITY:
                            TodoManager.getInstance().getTodosOrderedByPriority(optBit, todoConsumer);
                            break;
                        default:
                            TodoManager.getInstance().getTodosOrderedByStartTime(optBit, todoConsumer);
                            break;

                    }
                    try {
                        dealResultLatch.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        TaskExecutor.getInstance().post(() -> {
                            try {
                                onGetBack.accept(result);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
                    }
                }
            });
        } else {
            // Exceptions thrown by the callback are printed and not passed back to the caller.
            try {
                onGetBack.accept(result);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Passes the DAO result list for the id to the callback on the main thread; guests get an
     * empty list without a query.
     */
    public void findById(String categoryId, Consumer<List<CategoryEntity>> onFindBack) {
        if (returnEmptyIfGuest(onFindBack)) {
            return;
        }
        this.dao.findById(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFindBack);
    }

    /**
     * Looks up the user's categories with exactly this name; a failed query reaches the caller as
     * an empty list.
     */
    public void findByName(String name, Consumer<List<CategoryEntity>> onFindBack) {
        if (returnEmptyIfGuest(onFindBack)) {
            return;
        }
        this.dao.findByUserIdAndName(userId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    onFindByNameError(onFindBack, throwable);
                })
                .subscribe(onFindBack);
    }

    /**
     * Guard used at the top of guest-sensitive reads: returns true after handing a guest an empty
     * list, so the caller should return at once; exceptions from that callback are swallowed.
     */
    public final boolean returnEmptyIfGuest(Consumer<List<CategoryEntity>> onGetBack) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onGetBack.accept(new ArrayList<>());
            } catch (Throwable ignored) {
            }
            return true;
        }
        return false;
    }

    /**
     * Upsert step for pushed categories. Each stored row whose id matches an incoming entity
     * passes its openState to that entity, so local folder state survives the push; matched
     * entities are updated and the rest inserted. Example: incoming [A, B, C], stored [A, C] → A
     * and C updated, B inserted.
     */
    public final void mergeCategories(List<CategoryEntity> saved, CountDownLatch latch, List<CategoryEntity> dbCategories) throws Throwable {
        if (CollectionUtils.isNotEmpty(dbCategories)) {
            List<CategoryEntity> updateList = new ArrayList<>();
            for (CategoryEntity category : dbCategories) {
                for (CategoryEntity old : saved) {
                    // Equal ids only; the inner break matters both for stopping after the first
                    // match and because saved was just changed during its own for-each.
                    if (category.getId().equals(old.getId())) {
                        old.setOpenState(category.getOpenState());
                        updateList.add(old);
                        saved.remove(old);
                        break;
                    }
                }
            }
            // Runs only when the DAO returned rows; with no stored rows, every incoming entity
            // goes to insertAll below.
            this.dao.updateAll(updateList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        onUpdateTodosError(saved, latch, throwable);
                    })
                    .subscribe(integer -> {
                        onUpdateTodosSuccess(saved, latch, integer);
                    });
        }
        // Entities left in saved had no stored row with the same id and are inserted as new rows.
        if (!saved.isEmpty()) {
            this.dao.insertAll(saved)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        onRemoveTodosError(latch, throwable);
                    })
                    .subscribe(entities -> {
                        onRemoveTodosSuccess(latch, entities);
                    });
        }
    }

    /**
     * Counts down only when no insert is pending, leaving the count to the insertAll callbacks
     * otherwise; the next callback follows the same rule.
     */
    public static void onUpdateTodosError(List<CategoryEntity> saved, CountDownLatch latch, Throwable throwable) throws Throwable {
        if (saved.isEmpty()) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    public static void onUpdateTodosSuccess(List<CategoryEntity> saved, CountDownLatch latch, Integer integer) throws Throwable {
        if (saved.isEmpty()) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /**
     * insertAll is the last write of a merge, so it counts the latch down whether it succeeds or
     * fails; its success callback below does the same.
     */
    public static void onRemoveTodosError(CountDownLatch latch, Throwable throwable) throws Throwable {
        if (latch != null) {
            latch.countDown();
        }
    }

    public static void onRemoveTodosSuccess(CountDownLatch latch, List<Long> entities) throws Throwable {
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Same rule as the merge callbacks: the delete write releases the latch only when no upsert
     * follows, whether it succeeds or fails.
     */
    public static void onDeletedError(List<CategoryEntity> toUpdate, CountDownLatch mainOrPushlatch, Throwable throwable) throws Throwable {
        if(toUpdate.isEmpty()) {
            if(mainOrPushlatch != null) {
                mainOrPushlatch.countDown();
            }
        }
    }

    public static void onDeletedSuccess(List<CategoryEntity> toUpdate, CountDownLatch mainOrPushlatch, Integer integer) throws Throwable {
        if(toUpdate.isEmpty()) {
            if(mainOrPushlatch != null) {
                mainOrPushlatch.countDown();
            }
        }
    }

    /**
     * updateFromPush is the last step of applyPushUpdateIds, so both its callbacks count the latch
     * down.
     */
    public static void onUpdateFromPushError(CountDownLatch countDownLatch, Throwable throwable) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public static void onUpdateFromPushSuccess(CountDownLatch countDownLatch, Integer integer) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Releases the latch only when there are no non-deleted ids for updateFromPush to handle, on
     * success or failure alike.
     */
    public static void onPushDeleteError(List<CategoryPushUpdateEntity> contents, CountDownLatch countDownLatch, Throwable throwable) throws Throwable {
        if(contents.isEmpty()) {
            if(countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
    }

    public static void onPushDeleteSuccess(List<CategoryPushUpdateEntity> contents, CountDownLatch countDownLatch, Integer integer) throws Throwable {
        if(contents.isEmpty()) {
            if(countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
    }

    /**
     * A failed id lookup ends the merge before any upsert, so the latch is counted down here to
     * keep a waiting caller from blocking.
     */
    public static void onFindIdsError(CountDownLatch latch, Throwable throwable) throws Throwable {
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Both this handler and onGetListError below turn a failed read into an empty list for the
     * caller.
     */
    public static void onFindByNameError(Consumer<List<CategoryEntity>> onFindBack, Throwable throwable) throws Throwable {
        onFindBack.accept(new ArrayList<>());
    }

    public static void onGetListError(Consumer<List<CategoryEntity>> onGetBack, Throwable throwable) throws Throwable {
        onGetBack.accept(new ArrayList<>());
    }

    /**
     * A failed count is reported as 0, the same value guests receive.
     */
    public static void onCountError(Consumer<Integer> onCountBack, Throwable throwable) throws Throwable {
        onCountBack.accept(0);
    }

    /**
     * Removes the first entry with id "0000000000000000" from the list before taking its size.
     * Example: 5 rows including that id give 4; 5 rows without it give 5.
     */
    public static void onCountSuccess(Consumer<Integer> onCountBack, List<CategoryEntity> categories) throws Throwable {
        // the default category is not counted
        for (CategoryEntity category : categories) {
            if ("0000000000000000".equals(category.getId())) {
                categories.remove(category);
                break;
            }
        }

        // The count comes after the removal, so a list holding only that id gives 0.
        onCountBack.accept(categories.size());
    }
}
