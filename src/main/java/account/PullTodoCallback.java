package account;

import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PullTodoRes;

import com.dorrivo.notes.service.PushService;

import task.TaskExecutor;

import api.ApiCallback;

public class PullTodoCallback extends ApiCallback<PullTodoRes> {

    public final NetworkRequestManager manager;
    public final CountDownLatch latch;
    public final int toUsn;

    public PullTodoCallback(NetworkRequestManager manager, CountDownLatch latch, int toUsn) {
        this.manager = manager;
        this.latch = latch;
        this.toUsn = toUsn;
    }

    //单独 call pull todo ， 一个 usn ，
    @Override
    public void onSuccess(ResponseResult<PullTodoRes> pullTodoRes) {
        // A response with no payload is treated as a failed pull, not an empty one.
        if(pullTodoRes.getData() == null) {
            PushService.log("pullTodo failure no data");
            NetworkRequestManager.onTodoPullFinishedFor(manager, latch, false);
            return;
        }

        if (pullTodoRes.getData().getData() != null) {
            // Appended so the lists hold all pages by the time the final page is saved.
            NetworkRequestManager.getTodos(manager).addAll(pullTodoRes.getData().getData().getTodo());
            NetworkRequestManager.getCategories(manager).addAll(pullTodoRes.getData().getData().getCategory());
            NetworkRequestManager.getTemplates(manager).addAll(pullTodoRes.getData().getData().getTemplate());
        }

        if (pullTodoRes.getData().isTruncated()) {
            //如果此下载的数据被切割了分批了，继续同步
            NetworkRequestManager.pullNoteFor(manager, toUsn, latch, pullTodoRes.getData().getLastTodoId(), pullTodoRes.getData().getLastCategoryId(), pullTodoRes.getData().getLastTemplateId());
        } else {
            //下载完的数据保存好
            TaskExecutor.getInstance().execute(new PullTodoFinish(this));
        }
    }

    @Override
    public void onCancel() {
        PushService.log("pullTodo onCancel");
        NetworkRequestManager.onTodoPullFinishedFor(manager, latch, false);
    }

    @Override
    public void onFailure(int code, String msg) {
        PushService.log("pullTodo onFailure code: " + code + " msg: " + msg);
        NetworkRequestManager.onTodoPullFinishedFor(manager, latch, false);
    }
}
