/*
 * Keeps the user's tags in a per-user database, merging server changes and serving lookups. Remote
 * tags flagged deleted are removed with deleteAll. The rest are either inserted with insertAll or
 * stamped with AppState.syncRetryCount and updated, depending on which apply method is called. The
 * delete and the write start one after the other without waiting, so their completion order is not
 * fixed. Every subscription swallows errors, so a failed query or write leaves the callback
 * uncalled.
 */
package app.repository;

import account.UserManager;

import app.core.AppState;
import app.core.VipTipHelper;
import app.dao.TagDao;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.Tag;

public class TagRepository {

    public TagDao dao;
    /**
     * Holds the user id from UserManager, read once in initDao. If the signed-in user changes, it
     * keeps the old value until initDao runs again.
     */
    public long bookId;

    public TagRepository() {
        initDao();
    }

    public static TagRepository getInstance() {
        return TagRepositoryHolder.INSTANCE;
    }

    public void initDao() {
        bookId = UserManager.getInstance().getUserId();
        MyDatabaseByUser database = MyDatabaseByUser.getInstance(BaseApplication.instance);
        dao = database.getTagDao();
    }

    /**
     * INSTANCE is created once, on the first getInstance call, through JVM class initialisation.
     */
    public static final class TagRepositoryHolder {
        public static final TagRepository INSTANCE = new TagRepository();
    }

    /**
     * Remote tags are split by their deleted flag. For flags 0, 1, 0, one tag is deleted and two
     * are passed to insertAll with their usn unchanged.
     */
    public void applyRemoteTags(List<Tag> tags) {
        if (CollectionUtils.isEmpty(tags)) {
            return;
        }
        List<TagEntity> updateTags = new ArrayList<>();
        List<TagEntity> removeTags = new ArrayList<>();
        for (Tag remote : tags) {
            TagEntity tagEntity = new TagEntity(remote);
            if (remote.getDeleted() == 1) {
                removeTags.add(tagEntity);
            } else {
                updateTags.add(new TagEntity(remote));
            }
        }
        // The delete and the insert are independent subscriptions; neither waits for the other,
        // and no result is reported back.
        if (removeTags.size() > 0) {
            dao.deleteAll(removeTags)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {

                    }, throwable -> { });
        }
        if (updateTags.size() > 0) {
            dao.insertAll(updateTags)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(longs -> {

                    }, throwable -> { });
        }
    }

    /**
     * Like applyRemoteTags, but the kept tags are stamped with AppState.syncRetryCount as their usn
     * and updated instead of inserted.
     */
    public void applyRemoteTagsWithUsn(List<Tag> tags) {
        if (CollectionUtils.isEmpty(tags)) {
            return;
        }
        List<TagEntity> updateTags = new ArrayList<>();
        List<TagEntity> removeTags = new ArrayList<>();
        for (Tag remote : tags) {
            TagEntity tagEntity = new TagEntity(remote);
            if (remote.getDeleted() == 1) {
                removeTags.add(tagEntity);
            } else {
                // Deleted tags go to deleteAll with the usn they arrived with.
                tagEntity.setUsn(AppState.syncRetryCount);
                updateTags.add(tagEntity);
            }
        }
        if (removeTags.size() > 0) {
            dao.deleteAll(removeTags)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {

                    }, throwable -> { });
        }
        if (updateTags.size() > 0) {
            dao.updateAll(updateTags)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {

                    }, throwable -> { });
        }
    }

    /**
     * Creates a tag with a new UUID and fresh usn, last-use, creation and modification times. The
     * callback gets the built entity once the insert emits, not the insert's result.
     */
    public void createTag(String tagName, final Consumer<TagEntity> callback) {
        TagEntity tag = new TagEntity();
        tag.setId(VipTipHelper.getUuid());
        tag.setName(tagName);
        tag.refreshUsn();
        tag.refreshLastUseTime();
        tag.refreshCreateTime();
        tag.refreshModifyTime();
        dao.insert(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    callback.accept(tag);
                }, throwable -> { });
    }

    public void loadAllTags(final Consumer<List<TagEntity>> callback) {
        // Passes the captured bookId and AppState.syncRetryCount to listUpdatedSince; that is the
        // same value applyRemoteTagsWithUsn stamps on synced tags.
        dao.listUpdatedSince(bookId, AppState.syncRetryCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> { });
    }

    public void loadTagsByNames(List<String> names, final Consumer<List<TagEntity>> callback) {
        // The given strings go to listByIds, the one read here that does not pass bookId.
        dao.listByIds(names)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> { });
    }

    public void findTagsByName(String name, Consumer<List<TagEntity>> callback) {
        // searchByName here and findByName below are separate DAO queries, both scoped by bookId.
        // How each matches the name is decided by that query.
        dao.searchByName(bookId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> { });
    }

    public void findTagsByNameLike(String name, Consumer<List<TagEntity>> callback) {
        dao.findByName(bookId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> { });
    }

}
