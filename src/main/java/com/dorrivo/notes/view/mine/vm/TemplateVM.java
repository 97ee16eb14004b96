/*
 * Loads the template list through TagManager's singleton and publishes it to templates. onLoad
 * starts the first load, and loadTemplates can be called again to refresh.
 */
package com.dorrivo.notes.view.mine.vm;

import app.repository.TagManager;

import com.dorrivo.notes.db.entity.TemplateEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.account.ShareApi;

public class TemplateVM extends BaseViewModel<ShareApi> {
    public MutableLiveData<List<TemplateEntity>> templates = new MutableLiveData<>();

    @Override
    public void onLoad() {
        loadTemplates();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public ShareApi createApi() {
        return new ShareApi();
    }

    public void loadTemplates() {
        // The method reference receives the loaded list; setValue in onTemplatesLoaded requires
        // the callback to arrive on the main thread.
        TagManager.getInstance().load(this::onTemplatesLoaded);
    }

    private void onTemplatesLoaded(List<TemplateEntity> items) {
        templates.setValue(items);
    }
}
