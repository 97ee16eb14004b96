/*
 * Supplies the note widget's list rows: bound through the intent set in
 * BaseNoteWidget.updateSingleWidget, it returns a new RecentNoteFactory using item_record_note.
 */
package com.dorrivo.notes.view.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.dorrivo.notes.R;

import recentnote.RecentNoteFactory;

public class RecentNoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new RecentNoteFactory(this, intent, R.layout.item_record_note);
    }
}
