/*
 * Loads the template categories and publishes them through categoriesLiveData, which
 * ClockTemplateActivity observes to build its tabs. refreshData triggers loadCategories. The
 * repository callback postCategories posts the list unchanged, without the "all" entry the
 * activity adds to its own copy.
 */
package com.dorrivo.notes.view.clock.vm;

import app.repository.ClockTemplateCategoryRepository;

import com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.ClockTemplateModel;

public class ClockTemplateVM extends BaseViewModel<ClockTemplateModel>{

    public MutableLiveData<List<ClockTemplateCategoryEntity>> categoriesLiveData = new MutableLiveData<>();

    @Override
    public void releaseResources() {

    }

    @Override
    public void refreshData() {
        loadCategories();
    }

    @Override
    public ClockTemplateModel createModel() {
        return new ClockTemplateModel();
    }

    public void loadCategories() {
        ClockTemplateCategoryRepository.getInstance().loadTemplateCategories(this::postCategories);
    }

    /**
     * postValue allows the repository to call this from a background thread.
     */
    public final void postCategories(List<ClockTemplateCategoryEntity> clockTemplateCategoryEntities) throws Throwable {
        categoriesLiveData.postValue(clockTemplateCategoryEntities);
    }
}
