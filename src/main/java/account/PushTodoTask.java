package account;

import task.BackgroundTask;

import app.repository.TagManager;

import com.dorrivo.notes.common.bus.PushTodoBack;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushTodoRes;

import event.AppEventBus;

import app.ui2.ObjectCache;
import app.ui2.CollectionUtils;

import app.core.AppState;

public class PushTodoTask extends BackgroundTask {
    public final PushTodoCallback callback;
    public final ResponseResult response;

    public PushTodoTask(PushTodoCallback callback, ResponseResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        AppState.noteCountLimit = ((PushTodoRes) this.response.getData()).getTodoModuleUSN();
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_TODO_MODULE", AppState.noteCountLimit);
        CountDownLatch countDownLatch = new CountDownLatch(3);
        PushTodoBack pushTodoBack = new PushTodoBack();
        if (CollectionUtils.isNotEmpty(this.callback.request.getTodo())) {
            pushTodoBack.setTodoList(TodoManager.getInstance().prepareTodosForPush(this.callback.request.getTodo(), countDownLatch));
        } else {
            countDownLatch.countDown();
        }
        if (CollectionUtils.isNotEmpty(this.callback.request.getCategory())) {
            pushTodoBack.setCategoryList(CategoryManager.getInstance().applyPushUpdateIds(this.callback.request.getCategory(), countDownLatch));
        } else {
            countDownLatch.countDown();
        }
        if (CollectionUtils.isNotEmpty(this.callback.request.getTemplate())) {
            TagManager.getInstance().updateTemplates(this.callback.request.getTemplate(), countDownLatch);
        } else {
            countDownLatch.countDown();
        }
        try {
            countDownLatch.await();
        } catch (Exception ignored) {
        }
        AppEventBus.getInstance().post("PUSH_TODO_BACK", pushTodoBack);
        if (this.callback.isTruncated) {
            // Passes on the same caller latch with truncateIndex + 1, so only the final batch
            // counts that latch down.
            SyncManager.uploadTodoBatchFor(this.callback.manager, this.callback.isSingle, this.callback.latch, this.callback.todoList, this.callback.categoryList, this.callback.templateList, this.callback.truncateIndex + 1);
        } else {
            SyncManager.setTodoSynced(this.callback.manager, true);
            this.callback.latch.countDown();
        }
    }
}
