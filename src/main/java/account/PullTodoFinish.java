package account;

import task.BackgroundTask;

import app.repository.TagManager;

import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.Category;

import event.AppEventBus;

import app.ui2.CollectionUtils;
import app.ui2.ObjectCache;

import app.core.AppState;

public class PullTodoFinish extends BackgroundTask {
    public final PullTodoCallback callback;

    public PullTodoFinish(PullTodoCallback callback) {
        this.callback = callback;
    }
    //运行在局部线程

    @Override
    public void run() {

        // Three counts, one per save, and the saves are not ordered by separate waits. For
        // example, with no templates the count drops to two right away, and the wait then needs
        // the other two saves.
        CountDownLatch latch = new CountDownLatch(3);

        if (CollectionUtils.isNotEmpty(NetworkRequestManager.getCategories(callback.manager))) {
            for (Category category : NetworkRequestManager.getCategories(callback.manager)) {
                // Only the first category with this id sets the default category name. If none
                // matches, the earlier name stays.
                if ("0000000000000000".equals(category.getId())) {
                    AppState.defaultCategoryName = category.getName();
                    break;
                }
            }
            //更新本地的todo Category 逻辑
            CategoryManager.getInstance().applyPushCategories(NetworkRequestManager.getCategories(callback.manager), latch);
        }else {
            latch.countDown();
        }

        //更新本地的todo逻辑
        if (CollectionUtils.isNotEmpty(NetworkRequestManager.getTodos(callback.manager))) {
            TodoManager.getInstance().saveTodosFromServer(NetworkRequestManager.getTodos(callback.manager), latch);
        } else {
            latch.countDown();
        }

        //todo 模板
        if (CollectionUtils.isNotEmpty(NetworkRequestManager.getTemplates(callback.manager))) {
            TagManager.getInstance().saveTemplates(NetworkRequestManager.getTemplates(callback.manager), latch);
        } else {
            latch.countDown();
        }

        try {
            latch.await();
        } catch (InterruptedException ignored) {
        } finally {
            AppEventBus.getInstance().post("PULL_TODO_BACK", Boolean.TRUE);
            AppState.noteCountLimit = callback.toUsn;
            ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_TODO_MODULE", callback.toUsn);
            NetworkRequestManager.onTodoPullFinishedFor(callback.manager, callback.latch, true);
        }
    }
}
