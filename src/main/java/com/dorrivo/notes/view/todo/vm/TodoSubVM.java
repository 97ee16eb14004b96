package com.dorrivo.notes.view.todo.vm;

import android.os.Bundle;

import model.TodoSubBinding;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

public class TodoSubVM extends BaseViewModel<TodoSubBinding> {

    public static final String TYPE_KEY = "type";
    /**
     * 待办页面
     */
    public static final int TYPE_TODO = 0;

    /**
     * 已完成页面
     */
    public static final int TYPE_COMPLETE = 1;

    /**
     * 垃圾箱页面
     */
    public static final int TYPE_DUSTBIN = 2;
    public static final int TYPE_OTHER = 3;

    public int pageType;

    @Override
    public void init() {

    }

    @Override
    public void parseArguments(Bundle arguments) {
        // Bundle.getInt returns 0 when the key is absent, which equals TYPE_TODO.
        this.pageType = arguments.getInt(TYPE_KEY);
    }

    @Override
    public void release() {

    }

    @Override
    public TodoSubBinding createModel() {
        return new TodoSubBinding();
    }


}
