package com.dorrivo.notes.view.todo.vm;

import android.os.Bundle;

import account.UserManager;

import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.view.main.view.MainActivity;

import model.TodoDataBinding;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import fragments.TodoFragment;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.core2.FolderNode;

import app.ui2.Logger;
import app.ui2.ObjectCache;

public class TodoDataVM extends BaseViewModel<TodoDataBinding> {

    public static final String OPT_BIT_KEY = "optBit";
    public MutableLiveData<List<FolderNode<CategoryEntity, TodoEntity>>> todoListLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> orderTypeLiveData = new MutableLiveData<>();
    public CategoryManager.OptBit optBit;
    public Disposable subscription;
    public long lastLoadTime;

    public int orderType = 0;

    @Override
    public void init() {
        // The cache key combines the user id, the optBit value and a fixed suffix, so each user
        // and filter keeps its own sort order; 0 is used when nothing is stored.
        orderType = (int) ObjectCache.getObjectOrDefault(BaseApplication.instance, UserManager.getInstance().getUserId() + "-" + optBit.getValue() + "-ORDER_TYPE_TODO", 0);
        orderTypeLiveData.postValue(orderType);
    }

    @Override
    public void parseArguments(Bundle arguments) {
        this.optBit = (CategoryManager.OptBit) arguments.getSerializable(OPT_BIT_KEY);
    }

    @Override
    public void release() {

    }

    @Override
    public TodoDataBinding createModel() {
        return new TodoDataBinding();
    }

    public void loadTodos() {

        if (MainActivity.currentTab != 1) {
            return;
        }

        if (!((TodoFragment.tabType == 0 && optBit.isTodo()) || (TodoFragment.tabType == 1 && optBit.isComplete()))) {
            return;
        }

        long now = System.currentTimeMillis();
        // Throttles to one load per second: calls at 5000 ms and 5600 ms give a gap of 600, so the
        // second returns early; lastLoadTime starts at 0, so the first call always passes this
        // check.
        if (now - lastLoadTime < 1000) {
            return;
        }
        Logger.info("todo get step: getAll");

        // Cancels an earlier subscription that has not finished yet, so only the newest request
        // stays active.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        lastLoadTime = now;
        subscription = CategoryManager.getInstance().getCategoriesWithTodos(optBit, orderType, this::postList);
    }

    private void postList(List<FolderNode<CategoryEntity, TodoEntity>> list){
        // postValue rather than setValue lets the callback deliver the list from a background
        // thread.
        todoListLiveData.postValue(list);
    }


}
