/*
 * Loads a book's categories, then its items in a time range, and adds item amounts to a grand
 * total and to each matching category's used amount before posting both. Separately, loadBudget
 * posts the book's budget of a given type, inserting a new empty one when none exists. Results
 * arrive in repository callbacks and reach observers through postValue.
 */
package com.dorrivo.notes.view.accounting.vm;

import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;
import app.repository.BillUserCategoryRepository;

import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.AccountingBudgetModel;

import app.ui2.CollectionUtils;

import app.core.VipTipHelper;

public class AccountingBudgetVM extends BaseViewModel<AccountingBudgetModel> {

    public MutableLiveData<Long> totalSpent = new MutableLiveData<>();
    public MutableLiveData<List<BillUserCategoryEntity>> categories = new MutableLiveData<>();
    public MutableLiveData<BillBudgetEntity> budget = new MutableLiveData<>();

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public AccountingBudgetModel createModel() {
        return new AccountingBudgetModel();
    }

    /**
     * Categories load first so that their list exists when the items arrive. Type 0 matches what
     * the other view models pass when isPay is true.
     */
    public void loadCategories(String billBookId,String startTime,String endTime) {
        BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(billBookId, 0, categoryEntities -> {
            loadCategoryUsage(billBookId,startTime,endTime, categoryEntities);
        });
    }

    public final void loadCategoryUsage(String billBookId,String startTime, String endTime, List<BillUserCategoryEntity> categoryEntities) {
        BillItemRepository.getInstance().loadItemsByBookInRange(billBookId,startTime,endTime,items -> {
            accumulateUsage(categoryEntities, items);
        });
    }

    // Sums the money of all items and adds each item's money to its category's used amount.
    private void accumulateUsage(List<BillUserCategoryEntity> categoryEntities, List<BillItemEntity> items) throws Throwable {
        // The total stays 0 for an empty or null item list, and observers still receive the
        // unchanged categories.
        long total = 0L;
        if (CollectionUtils.isNotEmpty(items)) {
            // When category ids repeat, the later entity replaces the earlier one here and alone
            // receives usage.
            Map<String, BillUserCategoryEntity> map = new HashMap<>();
            for (BillUserCategoryEntity entity : categoryEntities) {
                map.put(entity.getId(), entity);
            }
            for (BillItemEntity item : items) {
                total += item.getMoney();
                // Unmatched items still count toward the total: items of 30 and 20 in category A
                // plus 50 in an unknown category give a total of 100 and add 50 to A.
                BillUserCategoryEntity userCategoryEntity = map.get(item.getBillCategoryId());
                if (userCategoryEntity != null) {
                    userCategoryEntity.setUseMoney(userCategoryEntity.getUseMoney() + item.getMoney());
                }
            }
        }
        totalSpent.postValue(total);
        categories.postValue(categoryEntities);
    }

    public void loadBudget(String billBookId,int type) {
        BillBudgetRepository.getInstance().loadBudgetsByBookAndType(billBookId,type,budgetEntities -> {
            if (CollectionUtils.isNotEmpty(budgetEntities)) {
                // Only the first budget is used when several exist.
                budget.postValue(budgetEntities.get(0));
            }else {
                BillBudgetEntity entity = new BillBudgetEntity();
                entity.setId(VipTipHelper.getUuid());
                entity.setType(type);
                entity.setBillBookId(billBookId);
                // Posting waits for the insert callback, and the callback's value is ignored.
                BillBudgetRepository.getInstance().insertBudget(entity,aLong -> {
                    budget.postValue(entity);
                });
            }
        });
    }
}
