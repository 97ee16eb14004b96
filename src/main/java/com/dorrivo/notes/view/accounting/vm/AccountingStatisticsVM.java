package com.dorrivo.notes.view.accounting.vm;

import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;
import app.repository.BillUserCategoryRepository;

import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import o2.x_2;

import model.AccountingStatisticsModel;

import app.ui2.CollectionUtils;

import app.core.VipTipHelper;

/**
 * Provides summaries, budget and categories for the statistics screen; categories are not filtered
 * by type here.
 */
public class AccountingStatisticsVM extends BaseViewModel<AccountingStatisticsModel> {
    public x_2<List<BillItemCombination>> combinations = new x_2<>();
    public x_2<BillBudgetEntity> budget = new x_2<>();
    public x_2<List<BillUserCategoryEntity>> categories = new x_2<>();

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
        BillItemRepository.getInstance().loadSummariesByBookInRange(billBookId, startDate, endDate,billItemCombinations -> {
            combinations.o(billItemCombinations);
        });

    }

    /**
     * When no budget exists for the book and type, one is created with a new id so the screen
     * always gets one.
     */
    public void loadBudget(String billBookId,int type) {
        BillBudgetRepository.getInstance().loadBudgetsByBookAndType(billBookId,type,budgetEntities -> {
            if (CollectionUtils.isNotEmpty(budgetEntities)) {
                budget.o(budgetEntities.get(0));
            }else {
                BillBudgetEntity entity = new BillBudgetEntity();
                entity.setId(VipTipHelper.getUuid());
                entity.setType(type);
                entity.setBillBookId(billBookId);
                BillBudgetRepository.getInstance().insertBudget(entity,aLong -> {
                    budget.o(entity);
                });
            }
        });
    }

    /**
     * Loads every category of the book, of either type.
     */
    public void loadCategories(String billBookId) {
        BillUserCategoryRepository.getInstance().getCategoriesByBook(billBookId,billUserCategoryEntities -> {
            categories.o(billUserCategoryEntities);
        });
    }
}
