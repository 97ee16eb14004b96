/*
 * Handles one page of the bill pull. Each page's accounts, books, budgets, categories, items and
 * resources are appended to the manager's lists, and a truncated page requests the next page with
 * the same toUsn and latch. The last page hands this callback to BillPullRunnable on TaskExecutor,
 * while missing data, cancel and failure end the bill module with false.
 */
package account;

import task.TaskExecutor;

import java.util.concurrent.CountDownLatch;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PullBillRes;

import com.dorrivo.notes.service.PushService;

import api.ApiCallback;

public class PullBillCallback extends ApiCallback<PullBillRes> {

    public final NetworkRequestManager manager;
    public final CountDownLatch latch;
    public final int toUsn;

    public PullBillCallback(NetworkRequestManager manager, CountDownLatch latch, int toUsn) {
        this.manager = manager;
        this.latch = latch;
        this.toUsn = toUsn;
    }

    //保存到 manager 的临时变量中
    @Override
    public void onSuccess(ResponseResult<PullBillRes> PullBillRes) {
        // A response with no payload ends the module as failed rather than being treated as empty.
        if(PullBillRes.getData() == null) {
            PushService.log("pullAccounting failure no data");
            NetworkRequestManager.onBillPullFinishedFor(manager, latch, false);
            return;
        }

        PullBillRes data = PullBillRes.getData();
        if (data.getData() != null) {
            // The lists build up across pages, so they hold every page once the final one arrives.
            NetworkRequestManager.getBillAccounts(manager).addAll(data.getData().getAccount());
            NetworkRequestManager.getBillBooks(manager).addAll(data.getData().getBook());
            NetworkRequestManager.getBillBudgets(manager).addAll(data.getData().getBudget());
            NetworkRequestManager.getBillUserCategories(manager).addAll(data.getData().getCategory());
            NetworkRequestManager.getBillItems(manager).addAll(data.getData().getItem());
            NetworkRequestManager.getBillResources(manager).addAll(data.getData().getResource());
        }

        if (data.isTruncated()) {
            // getLastParams is the server's paging cursor; the latch is passed on unchanged so the
            // whole chain of pages finishes as one module.
            NetworkRequestManager.pullBillFor(manager, toUsn, data.getLastParams(), latch);
        } else {
            //所有的 Bill 的东西分别保存
            TaskExecutor.getInstance().execute(new BillPullRunnable(this));
        }

    }

    @Override
    public void onCancel() {
        PushService.log("pullAccounting onCancel");
        NetworkRequestManager.onBillPullFinishedFor(manager, latch, false);
    }

    @Override
    public void onFailure(int code, String msg) {
        PushService.log("pullAccounting onFailure code: " + code + " msg: " + msg);
        NetworkRequestManager.onBillPullFinishedFor(manager, latch, false);
    }

}
