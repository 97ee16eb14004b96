package com.dorrivo.notes.view.clock.vm;

import app.repository.ClockManager;

import com.dorrivo.notes.db.entity.ClockEntity;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.ClockDataModel;

/**
 * Loads clocks for a single date, with at most one query subscription active.
 */
public class ClockDataVM extends BaseViewModel<ClockDataModel> {
    public MutableLiveData<List<ClockEntity>> dataLiveData = new MutableLiveData<>();
    public Disposable disposable;
    private volatile int requests;

    @Override
    public void refreshData() {

    }

    @Override
    public void releaseResources() {

    }


    @Override
    public ClockDataModel createModel() {
        return new ClockDataModel();
    }

    public void loadClocks(String date, boolean isCompleted) {
        // Any earlier query is disposed first, and a result that is still handed on after that is
        // dropped, so a slow older result cannot overwrite a newer one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        int request = ++requests;
        // The status argument is 2 for completed clocks and 1 otherwise.
        disposable = ClockManager.getInstance().loadClocksByDate(date, isCompleted ? 2 : 1, clocks -> {
            if (request == requests) postClocks(clocks);
        });
    }

    public final void postClocks(List<ClockEntity> clocks) throws Throwable {
        dataLiveData.postValue(clocks);
    }
}
