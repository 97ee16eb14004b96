/*
 * Passes a template into this view model through the static pendingTemplate. Whoever sets that
 * field beforehand has it published to templateResult in initIntent, where it is also cleared so
 * it is used only once.
 */
package com.dorrivo.notes.view.mine.vm;

import android.content.Intent;

import com.dorrivo.notes.db.entity.TemplateEntity;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.account.LoginApi;

public class TemplatePreviewVM extends BaseViewModel<LoginApi> {

    /**
     * Static, so it outlives any one instance; clearing it after use stops a later preview from
     * showing an old template.
     */
    public static TemplateEntity pendingTemplate;
    public MutableLiveData<TemplateEntity> templateResult = new MutableLiveData<>();

    @Override
    public void onLoad() {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        TemplateEntity template = pendingTemplate;
        if(template != null) {
            templateResult.setValue(template);
            pendingTemplate = null;
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public LoginApi createApi() {
        return new LoginApi();
    }
}
