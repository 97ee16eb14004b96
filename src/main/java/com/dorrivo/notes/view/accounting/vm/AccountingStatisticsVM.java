/*
 * Provides item summaries for a book in a date range, the book's budget of a given type, and the
 * book's categories with no type filter. The three loads are independent repository calls whose
 * callbacks post results. Only loadBudget may write, inserting an empty budget when the query
 * finds none.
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

import model.AccountingStatisticsModel;

import app.ui2.CollectionUtils;

import app.core.VipTipHelper;

public class AccountingStatisticsVM extends BaseViewModel<AccountingStatisticsModel> {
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
    public AccountingStatisticsModel createModel() {
        return new AccountingStatisticsModel();
    }

    public void loadCombinations(String billBookId,String startDate,String endDate) {
        // The date strings pass to the repository unchanged.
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
                BillBudgetEntity entity = new BillBudgetEntity();
                entity.setId(VipTipHelper.getUuid());
                entity.setType(type);
                entity.setBillBookId(billBookId);
                // Observers get the new budget only once the insert callback runs; its id comes
                // from VipTipHelper.getUuid.
                BillBudgetRepository.getInstance().insertBudget(entity,aLong -> {
                    budget.postValue(entity);
                });
            }
        });
    }

    public void loadCategories(String billBookId) {
        // No type argument is passed here, unlike the loadCategories methods of the other view
        // models, which choose one.
        BillUserCategoryRepository.getInstance().getCategoriesByBook(billBookId,billUserCategoryEntities -> {
            categories.postValue(billUserCategoryEntities);
        });
    }
}
