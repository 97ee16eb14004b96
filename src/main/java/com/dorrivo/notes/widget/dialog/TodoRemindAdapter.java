package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TodoEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.ui2.DateUtils;

public class TodoRemindAdapter extends SimpleRecyclerAdapter<TodoEntity> {

    /**
     * Ids in the order they were selected; getSelectedItems returns entities in this same order.
     * toggleItem checks contains first and selectAll clears first, so neither adds the same id
     * twice.
     */
    public final List<String> selectedIds = new ArrayList<>();
    public TodoSelectListener selectListener;

    public TodoRemindAdapter(Context context) {
        super(context, R.layout.item_todo_remind);
    }

    /**
     * A full rebind is needed because convert reads selectedIds to choose each checkbox image.
     * Unlike toggleItem, this does not notify selectListener.
     */
    public void selectAll(boolean isSelAll) {
        selectedIds.clear();
        if(isSelAll) {
            for (TodoEntity item : data) {
                selectedIds.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(int pos, ViewHelper helper, final TodoEntity item) {
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder title string.
        helper.setText(R.id.title, TextUtils.isEmpty(item.getName()) ? context.getString(R.string.no_title_todo) : item.getName())
                .setImageResource(R.id.checkbox, selectedIds.contains(item.getId()) ? R.drawable.icon_circle_selected : R.drawable.icon_circle_unselected);

        // An end time of 0 means there is no single deadline, so the row shows the start and end
        // of the range instead. Both are parsed from strings and formatted with the same pattern,
        // joined by " - ".
        if(item.getEndTime() == 0) {
            long startTime = DateUtils.parseMillis(item.getEndTimeRangeStart());
            long endTime = DateUtils.parseMillis(item.getEndTimeRangeEnd());
            helper.setText(R.id.time,
                    String.format(
                            "%s - %s",
                            DateUtils.formatMillis(startTime, "yyyy/MM/dd E HH:mm"),
                            DateUtils.formatMillis(endTime, "yyyy/MM/dd E HH:mm")
                    )
            );
        } else {
            // This branch formats getEndTimeMs, not the getEndTime value tested above.
            helper.setText(R.id.time, DateUtils.formatMillis(item.getEndTimeMs(), "yyyy/MM/dd E HH:mm"));
        }

        // The lambda captures this row's helper, so toggleItem can swap the checkbox image without
        // rebinding the whole list.
        helper.setOnClick(R.id.root, view -> toggleItem(item, helper, view));
    }

    public List<TodoEntity> getSelectedItems() {
        List<TodoEntity> items = new ArrayList<>();
        // Each selected id is looked up by a linear scan of data, so the cost is selected count
        // times row count. An id with no matching entity is skipped.
        if(!selectedIds.isEmpty()) {
            for (String id : selectedIds) {
                for (TodoEntity historyEntity : data) {
                    if(id.equals(historyEntity.getId())) {
                        items.add(historyEntity);
                        break;
                    }
                }
            }
        }
        return items;
    }

    /**
     * The checkbox image is updated directly, so the row and selectedIds stay in step without
     * calling notifyDataSetChanged.
     */
    public final void toggleItem(TodoEntity item, ViewHelper helper, View view) {
        if(selectedIds.contains(item.getId())) {
            selectedIds.remove(item.getId());
            helper.setImageResource(R.id.checkbox, R.drawable.icon_circle_unselected);
        } else {
            selectedIds.add(item.getId());
            helper.setImageResource(R.id.checkbox, R.drawable.icon_circle_selected);
        }
        if(selectListener != null) {
            // For example, 10 rows with 3 selected reports (10, 3).
            selectListener.onSelectionChanged(data.size(), selectedIds.size());
        }
    }

    public void reloadSelection() {
        // The entities are collected before the ids are cleared, because getSelectedItems reads
        // selectedIds; clearing first would leave nothing to remove.
        List<TodoEntity> todoList = getSelectedItems();
        selectedIds.clear();
        removeAll(todoList);
        // The counts are reported after the removal and clear, so the selected count is 0.
        if(selectListener != null) {
            selectListener.onSelectionChanged(data.size(), selectedIds.size());
        }
    }

    public void setOnSelectListener(TodoSelectListener listener) {
        selectListener = listener;
    }

    public interface TodoSelectListener {
        void onSelectionChanged(int totalSize, int selectedSize);
    }
}
