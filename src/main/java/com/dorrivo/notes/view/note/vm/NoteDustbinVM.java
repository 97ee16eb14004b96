/*
 * View model for the dustbin screen. loadDeletedNotes asks NoteManager for the trashed notes and
 * publishes them to the notes LiveData through postNotes. A request is dropped unless
 * MainActivity.currentTab is 2, or when it comes less than one second after the last accepted one.
 */
package com.dorrivo.notes.view.note.vm;

import app.repository.NoteManager;

import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.NoteDustbinModel;

public class NoteDustbinVM extends BaseViewModel<NoteDustbinModel> {

    public MutableLiveData<List<NoteEntity>> notes = new MutableLiveData<>();
    public final NoteManager noteRepo = NoteManager.getInstance();
    /**
     * Time in milliseconds of the last accepted load; it starts at 0, so the first call always
     * passes the one-second check.
     */
    public long lastClickTime;

    @Override
    public NoteDustbinModel createModel() {
        return new NoteDustbinModel();
    }

    public final void postNotes(List<NoteEntity> list) throws Throwable {
        // postValue rather than setValue, so the fetch callback may deliver from a background
        // thread.
        notes.postValue(list);
    }

    @Override
    public void init() {

    }

    public void loadDeletedNotes() {
        if (MainActivity.currentTab != 2) {
            return;
        }
        long l = System.currentTimeMillis();
        // ignore repeated requests within one second
        if (l - lastClickTime < 1000) {
            return;
        }
        lastClickTime = l;
        noteRepo.fetchTrashNotes((e) -> postNotes(e));

    }

    @Override
    public void release() {

    }

}
