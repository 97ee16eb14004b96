/*
 * Handles one page of the clock pull. Clock entries and log records are appended to the manager's
 * lists, a truncated page requests the next page using six cursor ids from the response, and the
 * final page starts PullClockFinish to save them. Missing data, cancel or failure finish the clock
 * module with false.
 */
package account;

import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PullClockRes;

import com.dorrivo.notes.service.PushService;

import task.TaskExecutor;

import api.ApiCallback;

public class PullClockCallback extends ApiCallback<PullClockRes> {
    public final NetworkRequestManager manager;
    public final CountDownLatch latch;
    public final int toUsn;

    public PullClockCallback(NetworkRequestManager manager, CountDownLatch latch, int toUsn) {
        this.manager = manager;
        this.latch = latch;
        this.toUsn = toUsn;
    }

    //收到下载的
    @Override
    public void onSuccess(ResponseResult<PullClockRes> pullClockRes) {
        // A response with no payload counts as a failed pull.
        if(pullClockRes.getData() == null) {
            PushService.log("pullClock failure no data");
            NetworkRequestManager.onClockPullFinishedFor(manager, latch, false);
            return;
        }

        PullClockRes data = pullClockRes.getData();
        if (data.getData() != null) {
            // Appending rather than replacing keeps the entries from earlier pages.
            NetworkRequestManager.getClocks(manager).addAll(pullClockRes.getData().getData().getClockIn());
            NetworkRequestManager.getClockRecords(manager).addAll(pullClockRes.getData().getData().getLog());
        }

        if (data.isTruncated()) {
            //下载被切割了分批了
            NetworkRequestManager.pullClockFor(manager, toUsn, latch, data.getLastClockId(), data.getLastLogId(), data.getLastIconId(), data.getLastIconCategoryId(), data.getLastTemplateId(), data.getLastTemplateCategoryId());
        } else {
            //开始和本地数据合并数据
            TaskExecutor.getInstance().execute(new PullClockFinish(this));
        }
    }

    @Override
    public void onCancel() {
        PushService.log("pullClock onCancel");
        NetworkRequestManager.onClockPullFinishedFor(manager, latch, false);
    }

    @Override
    public void onFailure(int code, String msg) {
        PushService.log("pullClock onFailure code: " + code + " msg: " + msg);
        NetworkRequestManager.onClockPullFinishedFor(manager, latch, false);
    }
}
