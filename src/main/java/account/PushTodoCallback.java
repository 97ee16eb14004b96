package account;

import task.TaskExecutor;

import android.text.TextUtils;

import com.dorrivo.notes.service.PushService;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.PushTodoReq;
import net.evmedor.retrofit.bean.res.PushTodoRes;

import app.core2.ApiCallback;

import app.core.VipTipHelper;

public class PushTodoCallback extends ApiCallback<PushTodoRes> {
    public final SyncManager manager;
    public final PushTodoReq request;
    public final boolean isTruncated;
    public final boolean isSingle;
    public final CountDownLatch latch;
    public final List todoList;
    public final List categoryList;
    public final List templateList;
    public final int truncateIndex;

    public PushTodoCallback(SyncManager manager, PushTodoReq request, boolean isTruncated, boolean isSingle, CountDownLatch latch, List todoList, List categoryList, List templateList, int truncateIndex) {
        this.manager = manager;
        this.request = request;
        this.isTruncated = isTruncated;
        this.isSingle = isSingle;
        this.latch = latch;
        this.todoList = todoList;
        this.categoryList = categoryList;
        this.templateList = templateList;
        this.truncateIndex = truncateIndex;
    }

    @Override
    public void onSuccess(ResponseResult<PushTodoRes> result) {
        TaskExecutor.getInstance().execute(new PushTodoTask(this, result));
    }

    @Override
    public void onCancel() {
        PushService.log("pushTodo onCancel");
        SyncManager.setTodoSynced(this.manager, false);
        this.latch.countDown();
    }

    @Override
    public void onFailure(int code, String message) {
        PushService.log("pushTodo onFailure code: " + code + " msg: " + message);
        // The VIP tip appears only when this was a single-module push and the server sent a
        // message.
        if (this.isSingle && !TextUtils.isEmpty(message)) {
            VipTipHelper.showTip(code, 1);
        }
        SyncManager.setTodoSynced(this.manager, false);
        this.latch.countDown();
    }
}
