package com.dorrivo.notes.view.main.vm;

import binding.TodoBinding;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

public class TodoVM extends BaseViewModel<TodoBinding> {

    @Override
    public void initData() {

    }

    @Override
    public TodoBinding createBinding() {
        return new TodoBinding();
    }

    @Override
    public void release() {

    }
}
