/*
 * Loads the note tree for the notes tab in a user-chosen sort order and exposes both the order and
 * the result as LiveData. init reads the saved order from ObjectCache under a per-user key, so it
 * should run before loadNotes. loadNotes turns orderType into an ordering string, cancels any
 * fetch still running, and passes postNotes to NoteManager.fetchNoteTree as the callback. The
 * start and end of each read are logged with millisecond timestamps.
 */
package com.dorrivo.notes.view.note.vm;

import app.repository.NoteManager;

import account.UserManager;

import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import model.NoteSubModel;

import app.core2.FolderNode;

import app.ui2.DateUtils;
import app.ui2.Logger;
import app.ui2.ObjectCache;

public class NoteSubVM extends BaseViewModel<NoteSubModel> {

    /**
     * Sort choice 0 to 3, as listed above loadNotes; any other value sorts like 0.
     */
    public int orderType;

    public MutableLiveData<Integer> orderTypeLive = new MutableLiveData<>();

    public MutableLiveData<List<FolderNode<NoteBookEntity, NoteEntity>>> notesLive = new MutableLiveData<>();

    /**
     * Handle of the latest fetchNoteTree call; each loadNotes call replaces it.
     */
    public Disposable disposable;

    private void postNotes(List<FolderNode<NoteBookEntity, NoteEntity>> list) throws Throwable {
        Logger.info("Note 数据库读取完毕:" + DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm:ss.SSS"));
        notesLive.postValue(list);

    }

    @Override
    public void init() {
        // The key is the user id followed by ORDER_TYPE_NOTE, so user id 42 reads
        // "42ORDER_TYPE_NOTE", with 0 when nothing is stored. The cast throws if the stored value
        // is not an Integer.
        this.orderType = (int) ObjectCache.getObjectOrDefault(BaseApplication.instance, UserManager.getInstance().getUserId() + "ORDER_TYPE_NOTE", 0);
        orderTypeLive.postValue(this.orderType);
    }

    @Override
    public void release() {

    }

    @Override
    public NoteSubModel createModel() {
        return new NoteSubModel();
    }

    //0：最新创建  1：最近修改  2：标题  3：内容大小
    public void loadNotes() {
        if (MainActivity.currentTab != 2) {
            return;
        }
        // Cancel an earlier fetch so that only the latest order's result is delivered.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        String orderBy = "";
        switch (this.orderType) {
            case 0:
                orderBy = "createTime desc";
                break;
            case 1:
                orderBy = "modifyTime desc";
                break;
            case 2:
                // Title sorts ascending, unlike the other orders.
                orderBy = "title";
                break;
            case 3:
                orderBy = "contentSize desc";
                break;
        }
        // Covers orderType values outside 0 to 3; for example, 5 leaves orderBy empty and falls
        // back to newest-created first.
        if (orderBy.isEmpty()) {
            orderBy = "createTime desc";
        }
        Logger.info("Note 数据库读取开始:" + DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm:ss.SSS"));
        disposable = NoteManager.getInstance().fetchNoteTree(orderBy, (list) -> postNotes(list));


    }


}
