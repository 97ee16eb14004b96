/*
 * Supplies three independent streams: item summaries for a book within a date range, the book's
 * budget of a given type, and the book's categories of the type chosen by isPay. Each load method
 * makes one repository call and posts its result. Only loadBudget writes, inserting a fresh budget
 * when none exists.
 */
package com.dorrivo.notes.view.accounting.vm;

import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;
import app.repository.BillUserCategoryRepository;

import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.AccountingHistoryModel;

import app.ui2.CollectionUtils;

import app.core.VipTipHelper;

public class AccountingHistoryVM extends BaseViewModel<AccountingHistoryModel> {
    public MutableLiveData<List<BillItemCombination>> combinations = new MutableLiveData<>();
    public MutableLiveData<BillBudgetEntity> budget = new MutableLiveData<>();
    public MutableLiveData<List<BillUserCategoryEntity>> categories = new MutableLiveData<>();


    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public AccountingHistoryModel createModel() {
        return new AccountingHistoryModel();
    }

    public void loadCombinations(String billBookId,String startDate,String endDate) {
        // Summaries, not combinations, are requested for the range.
        BillItemRepository.getInstance().loadSummariesByBookInRange(billBookId, startDate, endDate,billItemCombinations -> {
            combinations.postValue(billItemCombinations);
        });

    }

    public void loadBudget(String billBookId,int type) {
        BillBudgetRepository.getInstance().loadBudgetsByBookAndType(billBookId,type,budgetEntities -> {
            if (CollectionUtils.isNotEmpty(budgetEntities)) {
                // When several budgets match, only the first is posted.
                budget.postValue(budgetEntities.get(0));
            }else {
                // The new budget carries only a generated id, the type and the book id, and it is
                // posted after the insert callback fires.
                BillBudgetEntity entity = new BillBudgetEntity();
                entity.setId(VipTipHelper.getUuid());
                entity.setType(type);
                entity.setBillBookId(billBookId);
                BillBudgetRepository.getInstance().insertBudget(entity,aLong -> {
                    budget.postValue(entity);
                });
            }
        });
    }

    public void loadCategories(String billBookId,boolean isPay) {
        // isPay true queries type 0 and false queries type 1.
        BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(billBookId, !isPay ?1:0,billUserCategoryEntities -> {
            categories.postValue(billUserCategoryEntities);
        });
    }
}
