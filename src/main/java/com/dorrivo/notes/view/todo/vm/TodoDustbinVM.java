package com.dorrivo.notes.view.todo.vm;

import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.main.view.MainActivity;

import model.TodoDustbinBinding;

import java.util.List;

import fragments.TodoFragment;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public class TodoDustbinVM extends BaseViewModel<TodoDustbinBinding> {

    public MutableLiveData<List<TodoEntity>> dustbinListLiveData = new MutableLiveData<>();
    public long lastLoadTime;

    @Override
    public void init() {

    }

    @Override
    public void release() {

    }

    @Override
    public TodoDustbinBinding createModel() {
        return new TodoDustbinBinding();
    }

    public void loadDustbin(){

        if (MainActivity.currentTab != 1){
            return;
        }

        if (!(TodoFragment.tabType == 2)){
            return;
        }

        long now = System.currentTimeMillis();
        // With lastLoadTime at 0 the first call passes; a second call 400 ms later returns early.
        if (now - lastLoadTime < 1000) {
            return;
        }

        lastLoadTime = now;
        TodoManager.getInstance().getRootTodos(this::postList);
    }

    private void postList(List<TodoEntity> list){
        dustbinListLiveData.postValue(list);
    }


}
