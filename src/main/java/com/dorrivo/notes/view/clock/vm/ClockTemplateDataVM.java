/*
 * Loads the templates of one category into templatesLiveData for one page of the template pager.
 * readArguments reads the category id, and refreshData calls loadTemplates. loadTemplates asks the
 * repository for every template when the id is -1, the synthetic "all" tab that
 * ClockTemplateActivity adds, and for that category's templates otherwise.
 */
package com.dorrivo.notes.view.clock.vm;

import android.os.Bundle;

import app.repository.ClockTemplateRepository;

import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.ClockTemplateDataModel;

import io.reactivex.rxjava3.functions.Consumer;

public class ClockTemplateDataVM extends BaseViewModel<ClockTemplateDataModel> {

    public static final String CATEGORY_ID_EXTRA = "categoryId";

    public int categoryId;

    public MutableLiveData<List<ClockTemplateEntity>> templatesLiveData = new MutableLiveData<>();

    @Override
    public void releaseResources() {

    }

    @Override
    public void refreshData() {
        loadTemplates();
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        // A missing key gives 0, which is queried as an ordinary category id, not as "all".
        categoryId = args.getInt(CATEGORY_ID_EXTRA);
    }

    public void loadTemplates() {
        // The callback posts with postValue, so the repository may call it from any thread.
        Consumer<List<ClockTemplateEntity>> consumer = this::postTemplates;
        // -1 is the "all" category
        if (categoryId == -1) {
            ClockTemplateRepository.getInstance().getAllTemplates(consumer);
        } else {
            ClockTemplateRepository.getInstance().getTemplatesByCategory(this.categoryId, consumer);
        }
    }

    @Override
    public ClockTemplateDataModel createModel() {
        return new ClockTemplateDataModel();
    }

    public final void postTemplates(List<ClockTemplateEntity> clockTemplateEntities) throws Throwable {
        templatesLiveData.postValue(clockTemplateEntities);
    }

}
