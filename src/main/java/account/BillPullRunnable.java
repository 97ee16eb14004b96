/*
 * Saves the bill data already gathered in NetworkRequestManager's buffers through six
 * repositories, and waits on one shared latch until all six report. It then posts a completion
 * event and advances and caches the bill module's USN. Finally it hands control back to the
 * manager, which clears those buffers and counts down the outer sync latch.
 */
package account;

import task.BackgroundTask;

import app.repository.BillAccountRepository;
import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;
import app.repository.BillResourceRepository;
import app.repository.BillUserCategoryRepository;

import event.AppEventBus;

import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.ObjectCache;

import app.core.AppState;

public class BillPullRunnable extends BackgroundTask {

    private final PullBillCallback callback;

    public BillPullRunnable(final PullBillCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The count of 6 matches the six repository calls below. Each call must count down once,
        // or await never returns unless interrupted.
        CountDownLatch latch = new CountDownLatch(6);
        BillAccountRepository.getInstance().saveBillAccounts(callback.manager.billAccounts, latch);
        BillBookRepository.getInstance().syncBooks(callback.manager.billBooks, latch);
        BillBudgetRepository.getInstance().saveBudgets(callback.manager.billBudgets, latch);
        BillUserCategoryRepository.getInstance().saveCategories(callback.manager.billUserCategories, latch);
        BillItemRepository.getInstance().insertBillItems(callback.manager.billItems, latch);
        BillResourceRepository.getInstance().saveBillResources(callback.manager.billResources, latch);
        // An interrupt is swallowed, so the steps below still run even if some saves have not
        // reported.
        try {
            latch.await();
        } catch (Exception ignored) {
        }
        AppEventBus.getInstance().post("PULL_ACCOUNTING_BACK", true);
        // pullBill reads AppState.clockCountLimit as its from_USN, so the next bill pull starts at
        // toUsn. The cached copy is keyed by user id.
        AppState.clockCountLimit = callback.toUsn;
        ObjectCache.putObject(BaseApplication.instance,
                UserManager.getInstance().getUserId() + "USN_BILL_MODULE", callback.toUsn);
        // Passes the outer latch held by the callback, not the local one, and reports success.
        callback.manager.onBillPullFinished(callback.latch, true);
    }
}
