/*
 * Holds one search result adapter, chosen by a type code, and routes search terms, data, clearing,
 * counts and teardown to it. createAdapter() must run first, because the other methods call the
 * adapter field for the current type without a null check. Setters for data of another kind are
 * ignored, as is any type outside 0 to 8.
 */
package app.search;

import android.content.Context;

import accounting.BillItemAdapter;

import app.clock2.ClockListAdapter;
import app.ui.SimpleRecyclerAdapter;

import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TodoEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapterManager {

    // 0、1 待办，2、3 笔记，4~6 时钟，7、8 账单；0、2 为列表样式
    private final int type;
    /**
     * Only the field matching type is ever assigned, by createAdapter(); the others stay null.
     */
    private NoteSearchAdapter noteAdapter;
    private NoteSearchAdapter noteListAdapter;
    private TodoSearchAdapter todoAdapter;
    private TodoSearchAdapter todoListAdapter;
    private ClockListAdapter clockAdapter;
    private BillItemAdapter billAdapter;
    /**
     * Nulled by release(); a createAdapter() call after that would hand null to the adapters.
     */
    private Context context;

    public SearchAdapterManager(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void search(String content) {
        switch (type) {
            case 0:
                todoListAdapter.setSearchContent(content);
                break;
            case 1:
                todoAdapter.setSearchContent(content);
                break;
            case 2:
                noteListAdapter.setSearchContent(content);
                break;
            case 3:
                noteAdapter.setSearchContent(content);
                break;
            case 4:
            case 5:
            case 6:
                clockAdapter.setSearchContent(content);
                break;
            case 7:
            case 8:
                billAdapter.setSearchContent(content);
                break;
        }
    }

    public void clear() {
        switch (type) {
            case 0:
                todoListAdapter.clear();
                break;
            case 1:
                todoAdapter.clear();
                break;
            case 2:
                noteListAdapter.clear();
                break;
            case 3:
                noteAdapter.clear();
                break;
            case 4:
            case 5:
            case 6:
                clockAdapter.clear();
                break;
            case 7:
            case 8:
                billAdapter.clear();
                break;
        }
    }

    /**
     * Each call builds a fresh adapter and replaces the one held. Types 4 to 6 differ only in the
     * clock adapter's type, 0 to 2. Types 7 and 8 map to bill search type 0 and 1. Unknown types
     * give null.
     */
    public SimpleRecyclerAdapter<?> createAdapter() {
        switch (type) {
            case 0:
                todoListAdapter = new TodoSearchAdapter(context, true);
                return todoListAdapter;
            case 1:
                todoAdapter = new TodoSearchAdapter(context, false);
                return todoAdapter;
            case 2:
                noteListAdapter = new NoteSearchAdapter(context, true);
                return noteListAdapter;
            case 3:
                noteAdapter = new NoteSearchAdapter(context, false);
                return noteAdapter;
            case 4:
                clockAdapter = new ClockListAdapter(context, false);
                clockAdapter.setShowUploadIcon(false);
                clockAdapter.setType(0);
                return clockAdapter;
            case 5:
                clockAdapter = new ClockListAdapter(context, false);
                clockAdapter.setShowUploadIcon(false);
                clockAdapter.setType(1);
                return clockAdapter;
            case 6:
                clockAdapter = new ClockListAdapter(context, false);
                clockAdapter.setShowUploadIcon(false);
                clockAdapter.setType(2);
                return clockAdapter;
            case 7:
            case 8:
                billAdapter = new BillItemAdapter(context);
                billAdapter.setSearchType(type == 7 ? 0 : 1);
                billAdapter.setShowLedger(true);
                billAdapter.setAutoShowNoDataUI(false);
                return billAdapter;
            default:
                return null;
        }
    }

    /**
     * Unknown types report 0 items.
     */
    public int getItemCount() {
        switch (type) {
            case 0:
                return todoListAdapter.getItemCount();
            case 1:
                return todoAdapter.getItemCount();
            case 2:
                return noteListAdapter.getItemCount();
            case 3:
                return noteAdapter.getItemCount();
            case 4:
            case 5:
            case 6:
                return clockAdapter.getItemCount();
            case 7:
            case 8:
                return billAdapter.getItemCount();
        }

        return 0;
    }

    public void setBillItems(List<BillItemCombination> list) {
        if (type == 7 || type == 8) {
            billAdapter.setData(new ArrayList<>(list));
        }
    }

    public void setClocks(List<ClockEntity> list) {
        if (type == 4 ||
                type == 5 ||
                type == 6
        ) {
            clockAdapter.setData(list);
        }
    }

    /**
     * Only types 2 and 3 take notes; other types leave the adapter untouched.
     */
    public void setNotes(List<NoteEntity> data) {
        switch (type) {
            case 2: //列表笔记
                noteListAdapter.setData(data);
                break;
            case 3:
                noteAdapter.setData(data);
                break;
        }
    }

    public void setTodos(List<TodoEntity> data) {
        switch (type) {
            case 0: //列表待办
                todoListAdapter.setData(data);
                break;
            case 1:
                todoAdapter.setData(data);
                break;
        }
    }

    public void refresh() {
        switch (type) {
            case 0: //列表待办
                todoListAdapter.unregisterBus();
                break;
            case 1:
                todoAdapter.unregisterBus();
                break;
            case 2: //列表笔记
                noteListAdapter.unregisterBus();
                break;
            case 3:
                noteAdapter.unregisterBus();
                break;
            case 4:
            case 5:
            case 6:
                clockAdapter.unregisterBus();
                break;
            case 7:
            case 8:
                billAdapter.release();
                break;
        }
    }

    /**
     * Drops only this manager's context; adapters already created keep the one they were given.
     */
    public void release() {
        context = null;
    }
}
