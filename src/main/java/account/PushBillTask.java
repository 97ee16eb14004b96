/*
 * Applies a successful bill push reply. It stores the returned module USN in AppState and in
 * ObjectCache under a key built from the user id, then hands the books, budgets, categories, items
 * and resources that were sent to their repositories. All five repository calls share one latch.
 * Only after all five finish is the next batch requested or, on the last batch, the caller's latch
 * released.
 */
package account;

import task.BackgroundTask;

import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;
import app.repository.BillResourceRepository;
import app.repository.BillUserCategoryRepository;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushBillRes;

import app.ui2.ObjectCache;

import app.core.AppState;

public class PushBillTask extends BackgroundTask {
    public final PushBillCallback callback;
    public final ResponseResult response;

    public PushBillTask(PushBillCallback callback, ResponseResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        AppState.clockCountLimit = ((PushBillRes) this.response.getData()).getBillModuleUSN();
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_BILL_MODULE", AppState.clockCountLimit);
        // The count of five matches the five repository calls below, which are the only holders of
        // this latch.
        CountDownLatch countDownLatch = new CountDownLatch(5);
        BillBookRepository.getInstance().insertBooksAndGetIds(this.callback.request.getBillBook(), countDownLatch);
        BillBudgetRepository.getInstance().saveBudgetsWithIds(this.callback.request.getBillBudget(), countDownLatch);
        BillUserCategoryRepository.getInstance().insertCategoriesAndGetIds(this.callback.request.getBillCategory(), countDownLatch);
        BillItemRepository.getInstance().saveBillItemsAndGetIds(this.callback.request.getBillItem(), countDownLatch);
        BillResourceRepository.getInstance().updateBillResources(this.callback.request.getBillResource(), countDownLatch);
        try {
            countDownLatch.await();
        } catch (Exception ignored) {
        }
        if (this.callback.isTruncated) {
            // Passes the same caller latch on with truncateIndex + 1, so the caller's latch is
            // counted down only by the final batch.
            SyncManager.uploadBillBatchFor(this.callback.manager, this.callback.isSingle, this.callback.latch, this.callback.billBookList, this.callback.billBudgetList, this.callback.billCategoryList, this.callback.billItemList, this.callback.billResourceList, this.callback.truncateIndex + 1);
            return;
        }
        TodoCacheManager.getInstance().start(!this.callback.isSingle);
        SyncManager.setAccountingSynced(this.callback.manager, true);
        this.callback.latch.countDown();
    }
}
