/*
 * loadBooks fetches a book by id and falls back to the default books when none is found. It posts
 * the first book found and then loads that book's type 1 budget. loadCombinations posts either
 * summaries or combinations for a range. Each public load returns without posting anything unless
 * MainActivity.currentTab is 3, and an empty budget result posts null rather than creating a
 * budget.
 */
package com.dorrivo.notes.view.accounting.vm;

import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;

import account.UserManager;

import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.AccountingModel;

import app.ui2.ObjectCache;
import app.ui2.CollectionUtils;

public class AccountingVM extends BaseViewModel<AccountingModel> {
    public MutableLiveData<List<BillItemCombination>> combinations = new MutableLiveData<>();
    public MutableLiveData<BillBookEntity> book = new MutableLiveData<>();
    public MutableLiveData<BillBudgetEntity> budget = new MutableLiveData<>();

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public AccountingModel createModel() {
        return new AccountingModel();
    }

    public void loadBooks(String bookId) {
        // loadBudget checks this guard again, so a tab change before the book callback skips the
        // budget load.
        if (MainActivity.currentTab != 3) {
            return;
        }
        BillBookRepository.getInstance().getBookById(bookId,billBookEntities -> {
            onBooksLoaded(billBookEntities);
        });
    }

    public void loadCombinations(String bookId,int way,String startTime,String endTime) {
        if (MainActivity.currentTab != 3) {
            return;
        }
        // A way of 0 requests summaries; any other value requests combinations.
        if (way == 0) {
            BillItemRepository.getInstance().loadSummariesByBookInRange(bookId,startTime,endTime,billItems -> {
                combinations.postValue(billItems);
            });
        }else {
            BillItemRepository.getInstance().loadCombinationsByBookInRange(bookId,startTime,endTime,billItems -> {
                combinations.postValue(billItems);
            });
        }
    }

    public void loadBudget(String billBookId) {
        if (MainActivity.currentTab != 3) {
            return;
        }
        // The type is fixed at 1 here.
        BillBudgetRepository.getInstance().loadBudgetsByBookAndType(billBookId,1,budgetEntities -> {
            onBudgetLoaded(budgetEntities);
        });
    }

    private void onBudgetLoaded(List<BillBudgetEntity> budgetEntities) throws Throwable {
        if (CollectionUtils.isNotEmpty(budgetEntities)) {
            budget.postValue(budgetEntities.get(0));
        }else {
            // Null replaces any budget posted earlier, so observers must handle a null value.
            budget.postValue(null);
        }
    }

    private void onBooksLoaded(List<BillBookEntity> billBookEntities) throws Throwable {
        if (CollectionUtils.isNotEmpty(billBookEntities)) {
            book.postValue(billBookEntities.get(0));
            loadBudget(billBookEntities.get(0).getId());
        }else {
            // When no book matches the id, the default books are queried instead; if that query
            // also returns none, neither a book nor a budget is posted.
            BillBookRepository.getInstance().getDefaultBooks(entities -> {
                onDefaultBookLoaded(entities);
            });
        }
    }

    // Remembers the default book's id per user.
    private void onDefaultBookLoaded(List<BillBookEntity> billBookEntities) throws Throwable {
        if (CollectionUtils.isNotEmpty(billBookEntities)) {
            book.postValue(billBookEntities.get(0));
            loadBudget(billBookEntities.get(0).getId());
            // The cache write happens after the budget load has started. A user id of u1 gives the
            // key u1-ACCOUNTING_DEFAULT_BOOK_ID.
            ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "-ACCOUNTING_DEFAULT_BOOK_ID",billBookEntities.get(0).getId());
        }
    }
}
