/*
 * Edits up to ten reminder times, kept in order with an empty string as the trailing add button.
 * Tapping a time or the add button opens a shared time picker. A new choice is rejected if it
 * duplicates an existing time; otherwise the edited entry is removed, the new time inserted in
 * order, and the add listener called. Cancelling while editing an existing time deletes it,
 * matching the button labelled delete. getNonEmptyTimes returns the times without the placeholder.
 */
package app.clock2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.dialog.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class TipAdapter extends SimpleRecyclerAdapter<String> {

    public TimePickerDialog timePicker;
    /**
     * With the add placeholder, the list holds at most eleven entries.
     */
    public final int maxCount = 10;

    /**
     * Called without a null check after each accepted time, so it must be set before the picker is
     * used.
     */
    public OnTipTimeAddListener addListener;

    public TipAdapter(Context context) {
        super(context, R.layout.item_tips_time);

        // 增加一个添加按钮
        add("");
    }

    @Override
    public void convert(int whichLayout, ViewHelper holder, String item) {
        // An empty string marks the add button, which gets a larger plus sign and no cancel icon.
        if (TextUtils.isEmpty(item)) {
            holder.setBackgroundResource(R.id.tipTime, R.drawable.shape_f4f4f4_90)
                    .setTextColorResource(R.id.tipTime, R.color.color_a2a2a2)
                    .setTextSize(R.id.tipTime, 23)
                    .setText(R.id.tipTime, "＋")
                    .setVisible(R.id.cancel, false);
        } else {
            holder.setBackgroundResource(R.id.tipTime, R.drawable.shape_ebf8ec_90)
                    .setTextColorResource(R.id.tipTime, R.color.color_57b37f)
                    .setTextSize(R.id.tipTime, 14)
                    .setText(R.id.tipTime, item)
                    .setVisible(R.id.cancel, true);
            // The cancel icon is wired only on real times, so the add button cannot be removed.
            holder.setOnClick(R.id.cancel, v -> onDeleteClick(holder, v));
        }
        // The add button and the real times both open the picker; the empty item signals add mode.
        holder.setOnClick(R.id.tipTime, v -> onTimeClick(holder, item, v));
    }

    public List<String> getNonEmptyTimes() {
        List<String> times = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(data)) {
            for (String time : data) {
                if (!TextUtils.isEmpty(time)) {
                    times.add(time);
                }
            }
        }
        return times;
    }

    private void onDeleteClick(ViewHelper holder, View v) {
        if (helper.isFastClick(v.getId())) {
            return;
        }
        // Removes by the holder's current index rather than a value.
        removeAt(holder.index);
    }

    private void onTimeClick(ViewHelper holder, String item, View v) {
        if (helper.isFastClick(v.getId())) {
            return;
        }
        // 已有上限个提醒时间时，点击末尾的添加按钮只做提示
        if (data.size() == maxCount + 1 && holder.index == maxCount) {
            ToastUtil.postShortToast(context, context.getString(R.string.is_at_most_add_remind, maxCount));
            return;
        }
        showTimePicker(holder.index, item);
    }

    public void dismissPicker() {
        if (timePicker != null) {
            timePicker.dismiss();
        }
    }

    public void setAddTipTimeListener(OnTipTimeAddListener listener) {
        this.addListener = listener;
    }

    public interface OnTipTimeAddListener {
        void onTipTimeAdded();
    }

    private void showTimePicker(int index, String oldTime) {
        if (timePicker == null) {
            timePicker = new TimePickerDialog(context);
        }

        // The listener is replaced on every open so it captures this index and oldTime.
        timePicker.setListener(new TimePickerDialog.SimpleTimeSelectListener() {
            @Override
            public void onTimeSelected(String dateTime) {
                // Picking the unchanged time skips all edits and just closes the picker.
                if (!dateTime.equals(oldTime)) {
                    // 不能与其他已经设置的重复
                    for (String item : data) {
                        if (dateTime.equals(item)) {
                            ToastUtil.postShortResToast(context, R.string.had_set_current_time_remind);
                            // Returning here skips the dismiss, so the picker stays open for
                            // another choice.
                            return;
                        }
                    }

                    // 移除被修改的旧时间
                    if (!TextUtils.isEmpty(oldTime)) {
                        // The old entry is removed before the insert index is computed, so indices
                        // match the list without it.
                        removeAt(index);
                    }

                    // 接下来按照时间从小到大进行插入排序
                    int insertIndex = data.size() - 1;
                    for (String item : data) {
                        if (!TextUtils.isEmpty(item)) {
                            if (dateTime.compareTo(item) < 0) {
                                insertIndex = data.indexOf(item);
                                break;
                            }
                        }
                    }
                    insert(insertIndex, dateTime);

                    addListener.onTipTimeAdded();
                }
                timePicker.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancelling an existing time deletes it; cancelling an add changes nothing.
                if (!TextUtils.isEmpty(oldTime)) {
                    removeAt(index);
                }
                timePicker.dismiss();
            }
        });
        // A non-empty oldTime means edit mode: the picker is preset to that time and its left
        // button reads delete.
        if (!TextUtils.isEmpty(oldTime)) {
            timePicker.setTitle(context.getString(R.string.modify_remind_time));
            timePicker.setSelectedTime(oldTime);
            timePicker.setButtonTexts(context.getString(R.string.delete), context.getString(R.string.base_sure));
        } else {
            timePicker.setTitle(context.getString(R.string.add_remind_time));
            timePicker.setButtonTexts(context.getString(R.string.base_cancel), context.getString(R.string.base_sure));
        }
        timePicker.show();
    }
}
