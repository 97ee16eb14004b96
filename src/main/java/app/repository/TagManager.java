/*
 * Keeps a user's templates in step between the local table and the server. Local edits go through
 * createTemplate and delete, the push reads changed rows through getAllTemplates and confirms them
 * with updateTemplates, and a pull applies server data with saveTemplates. The user id and the DAO
 * are read once in initDao, so after a user switch initDao must run again before these calls see
 * the new user.
 */
package app.repository;

import account.UserManager;

import app.core.VipTipHelper;
import app.dao.TemplateDao;
import app.ui2.Logger;

import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.TemplateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.Template;

/**
 * Note templates of the current user. Local changes set hadChange, which marks a template for the
 * next to-do push; a deletion is kept as deleted = 1 until the push has carried it to the server.
 */
public class TagManager {

    public TemplateDao dao;

    /**
     * Fixed at initDao; every query filters by this value.
     */
    public long userId;

    public TagManager() {
        initDao();
    }

    public static TagManager getInstance() {
        return TagManagerHolder.INSTANCE;
    }

    public static final class TagManagerHolder {
        public static final TagManager INSTANCE = new TagManager();
    }

    public void initDao() {
        userId = UserManager.getInstance().getUserId();
        dao = MyDatabaseByUser.getInstance(BaseApplication.instance).getTemplateDao();
    }

    public void load(Consumer<List<TemplateEntity>> callback) {
        // Only active rows, delivered on the main thread; an error gives an empty list.
        dao.findActiveByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> callback.accept(new ArrayList<>()));
    }

    /**
     * The templates changed since the last push; the callback always runs, with an empty list on
     * failure.
     */
    public void getAllTemplates(Consumer<List<TemplateEntity>> callback) {
        // There is no observeOn here, so the callback runs on an io thread, not the main thread.
        dao.findChangedByUserId(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(callback, throwable -> callback.accept(new ArrayList<>()));
    }

    public void createTemplate(String name, String content, List<String> tags, List<String> resources,
                               Consumer<Long> callback) {
        TemplateEntity template = new TemplateEntity();
        // Gets a new UUID; the modify time copies the create time, so both start with the same
        // value.
        template.setId(VipTipHelper.getUuid());
        template.setName(name);
        template.setContent(content);
        template.setTags(tags);
        template.setResources(resources);
        template.refreshCreateTime();
        template.setModifyTime(template.getCreateTime());
        template.setChange();
        // The callback gets the value the insert emits, or -1 when the insert fails, on the main
        // thread.
        dao.insert(template)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> callback.accept(-1L));
    }

    public void delete(TemplateEntity template, Consumer<Integer> callback) {
        // A soft delete: the row stays, marked deleted and changed, so the next push can send the
        // deletion.
        template.setDeleted(1);
        template.refreshModifyTime();
        template.setChange();
        // The callback gets the update result, or 0 when the update fails.
        dao.update(template)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, throwable -> callback.accept(0));
    }

    /**
     * Applies templates pulled from the server: deleted ones are removed, the others replace the
     * local rows. The latch is counted down once, when both writes are done or one failed.
     */
    public void saveTemplates(List<Template> templates, CountDownLatch latch) {
        List<TemplateEntity> saves = new ArrayList<>();
        List<TemplateEntity> deletes = new ArrayList<>();
        for (Template template : templates) {
            if (template.getDeleted() == 1) {
                deletes.add(new TemplateEntity(template));
            } else {
                saves.add(new TemplateEntity(template));
            }
        }
        // Deletes run first and inserts start only after them via flatMap; the caller's latch
        // needs one count for each call to this method.
        dao.deleteAll(deletes)
                .flatMap(count -> dao.insertAll(saves))
                .subscribeOn(Schedulers.io())
                .subscribe(ids -> latch.countDown(), throwable -> {
                    Logger.error("template save: " + throwable.getMessage());
                    latch.countDown();
                });
    }

    public void saveTags(List<Template> templates, CountDownLatch latch) {
        // Same as saveTemplates, and counts the latch down once.
        saveTemplates(templates, latch);
    }

    /**
     * After a push: the pushed deletions are removed for good, the other pushed templates are no
     * longer marked as changed.
     */
    public void updateTemplates(List<Template> pushed, CountDownLatch latch) {
        List<TemplateEntity> updates = new ArrayList<>();
        List<TemplateEntity> deletes = new ArrayList<>();
        for (Template template : pushed) {
            TemplateEntity entity = new TemplateEntity(template);
            if (template.getDeleted() == 1) {
                deletes.add(entity);
            } else {
                // For example, pushing A with deleted 1 and B with deleted 0 removes row A and
                // rewrites B from the server copy with hadChange false.
                entity.setHadChange(false);
                updates.add(entity);
            }
        }
        dao.deleteAll(deletes)
                .flatMap(count -> dao.updateAll(updates))
                .subscribeOn(Schedulers.io())
                .subscribe(count -> latch.countDown(), throwable -> {
                    Logger.error("template update: " + throwable.getMessage());
                    // The latch counts down on success and on failure alike, so a waiting thread
                    // is not held up by a failed write.
                    latch.countDown();
                });
    }
}
