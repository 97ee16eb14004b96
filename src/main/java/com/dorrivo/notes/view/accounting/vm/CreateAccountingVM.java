/*
 * Loads a book's categories of the type selected by isPay and posts them to categories through
 * onCategoriesLoaded, the one place where results are handled.
 */
package com.dorrivo.notes.view.accounting.vm;

import app.repository.BillUserCategoryRepository;

import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.CreateAccountingModel;

public class CreateAccountingVM extends BaseViewModel<CreateAccountingModel> {

    public MutableLiveData<List<BillUserCategoryEntity>> categories = new MutableLiveData<>();
    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public CreateAccountingModel createModel() {
        return new CreateAccountingModel();
    }

    public void loadCategories(String billBookId, boolean isPay) {
        // True maps to type 0 and false to type 1, the same mapping AccountingHistoryVM uses.
        BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(billBookId, !isPay ?1:0,billUserCategoryEntities -> {
            onCategoriesLoaded(billUserCategoryEntities);
        });
    }

    private void onCategoriesLoaded(List<BillUserCategoryEntity> billUserCategoryEntities) throws Throwable {
        // The list is posted exactly as received, empty or not.
        categories.postValue(billUserCategoryEntities);
    }
}
