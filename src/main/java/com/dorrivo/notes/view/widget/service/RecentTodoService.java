package com.dorrivo.notes.view.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.widget.factory.RecentTodoFactory;

public class RecentTodoService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new RecentTodoFactory(this, intent, R.layout.item_record_todo);
    }
}
