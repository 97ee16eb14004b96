/*
 * Loads one of three clock lists, chosen by a type argument, into dataLiveData. readArguments
 * stores the type and posts it to typeLiveData. loadClocks sends TYPE_ALL to loadDoingClocks,
 * TYPE_PENDING to loadNotStartClocks and TYPE_COMPLETED to loadFinishedClocks. The three callbacks
 * all post to the same dataLiveData.
 */
package com.dorrivo.notes.view.clock.vm;

import android.os.Bundle;

import app.repository.ClockManager;

import com.dorrivo.notes.db.entity.ClockEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.Logger;

import model.ClockListDateModel;

public class ClockListDateVM extends BaseViewModel<ClockListDateModel> {

    public static final String TYPE_EXTRA = "type";
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PENDING = 1;
    public static final int TYPE_COMPLETED = 2;

    /**
     * Set by readArguments; loadClocks uses it to choose which query to run.
     */
    public int type;
    public MutableLiveData<List<ClockEntity>> dataLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> typeLiveData = new MutableLiveData<>();

    @Override
    public void releaseResources() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        // A missing key falls back to TYPE_ALL; typeLiveData lets the view react to the chosen
        // type.
        type = args.getInt(TYPE_EXTRA, TYPE_ALL);
        typeLiveData.postValue(type);
    }

    @Override
    public ClockListDateModel createModel() {
        return new ClockListDateModel();
    }

    public void loadClocks() {
        Logger.info("clock list getData");
        // A type other than the three constants matches no case, so no query runs and dataLiveData
        // keeps its last value.
        switch (type) {
            case TYPE_ALL:
                ClockManager.getInstance().loadDoingClocks(this::postAllClocks);
                break;
            case TYPE_PENDING:
                ClockManager.getInstance().loadNotStartClocks(this::postPendingClocks);
                break;
            case TYPE_COMPLETED:
                ClockManager.getInstance().loadFinishedClocks(this::postCompletedClocks);
                break;
        }
    }

    private void postCompletedClocks(List<ClockEntity> clockEntities) throws Throwable {
        dataLiveData.postValue(clockEntities);
    }

    public final void postPendingClocks(List<ClockEntity> clockEntities) throws Throwable {
        dataLiveData.postValue(clockEntities);
    }

    public final void postAllClocks(List<ClockEntity> clockEntities) throws Throwable {
        dataLiveData.postValue(clockEntities);
    }
}
