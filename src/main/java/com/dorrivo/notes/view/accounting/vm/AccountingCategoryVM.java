/*
 * Fetches a book's categories of one type from the repository and posts the list unchanged to
 * categories for observers; the lifecycle hooks do nothing.
 */
package com.dorrivo.notes.view.accounting.vm;

import app.repository.BillUserCategoryRepository;

import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.AccountingCategoryModel;

public class AccountingCategoryVM extends BaseViewModel<AccountingCategoryModel> {
    public MutableLiveData<List<BillUserCategoryEntity>> categories = new MutableLiveData<>();

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public AccountingCategoryModel createModel() {
        return new AccountingCategoryModel();
    }

    public void loadCategories(String billBookId,int type){
        // The type is passed through untouched, and whatever list the callback delivers, empty
        // included, is posted as is.
        BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(billBookId,type,billUserCategoryEntities -> {
            categories.postValue(billUserCategoryEntities);
        });
    }
}
