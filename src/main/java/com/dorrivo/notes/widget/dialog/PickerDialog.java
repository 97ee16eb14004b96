/*
 * Shows a dialog with up to three scrolling picker columns, a title, a per-column unit label, and
 * cancel and confirm buttons. initViews binds the layout, styles all three columns the same way
 * and routes each column's selection to a handler that records the item and forwards it to that
 * column's optional scroll listener. Confirm passes the three recorded items to the confirm
 * listener and then dismisses, while cancel only dismisses. binding is assigned only in initViews,
 * so setTitle, setData, setUnits, selectChoices, setColumnWidth and releasePickers need it to have
 * run first.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorrivo.notes.R;

import java.util.List;

import picker.PickerItem;

import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;

import app.databinding.PickerDialogBinding;

public class PickerDialog extends BaseDialog {
    public PickerDialogBinding binding;
    /**
     * The item last reported by this column's select listener. It stays null until that column
     * reports one, and it is passed to onConfirm as is.
     */
    public PickerItem firstItem;
    public PickerItem secondItem;
    public PickerItem thirdItem;
    /**
     * Optional; when it is null, confirming just dismisses the dialog.
     */
    public OnConfirmListener onConfirmListener;
    /**
     * Optional per-column listeners, each called right after the matching item field has been
     * updated.
     */
    public OnScrollListener firstScrollListener;
    public OnScrollListener secondScrollListener;
    public OnScrollListener thirdScrollListener;

    public PickerDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Closes the dialog without calling the confirm listener, so a choice only leaves the dialog
     * through the confirm button.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    public void setFirstScrollListener(OnScrollListener firstScrollListener) {
        this.firstScrollListener = firstScrollListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setSecondScrollListener(OnScrollListener secondScrollListener) {
        this.secondScrollListener = secondScrollListener;
    }

    public void setThirdScrollListener(OnScrollListener thirdScrollListener) {
        this.thirdScrollListener = thirdScrollListener;
    }

    /**
     * Uses binding, so this throws if it is called before initViews.
     */
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_picker;
    }

    @Override
    public void initViews(View rootView) {
        // This must come first because every later step in this method and every public setter
        // reaches the views through binding.
        binding = PickerDialogBinding.bind(rootView);

        // All three columns get the same text sizes, padding, colours, flags and divider, so
        // change them together to keep the columns looking alike.
        binding.firstChoice.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_17sp));
        binding.secondChoice.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_17sp));
        binding.thirdChoice.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_17sp));

        binding.firstChoice.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_14));
        binding.secondChoice.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_14));
        binding.thirdChoice.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_14));

        binding.firstChoice.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        binding.secondChoice.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        binding.thirdChoice.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        binding.firstChoice.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));
        binding.secondChoice.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));
        binding.thirdChoice.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));

        // Scroll looping is turned off, so each column stops at its first and last entries instead
        // of wrapping around.
        binding.firstChoice.setCanScrollLoop(false);
        binding.secondChoice.setCanScrollLoop(false);
        binding.thirdChoice.setCanScrollLoop(false);
        binding.firstChoice.setSelectedOrientation((byte) 1);
        binding.secondChoice.setSelectedOrientation((byte) 1);
        binding.thirdChoice.setSelectedOrientation((byte) 1);

        binding.firstChoice.setUseTextSizeByScale(false);
        binding.secondChoice.setUseTextSizeByScale(false);
        binding.thirdChoice.setUseTextSizeByScale(false);
        binding.firstChoice.setNeedChangeAlpha(false);
        binding.secondChoice.setNeedChangeAlpha(false);
        binding.thirdChoice.setNeedChangeAlpha(false);

        // The default divider is 45dp wide; setColumnWidth replaces it with the new width minus
        // 20dp when a column is resized.
        binding.firstChoice.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45),
                context.getResources().getDimensionPixelSize(R.dimen.dp_05),
                ContextCompat.getColor(context, R.color.line_color));
        binding.secondChoice.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45),
                context.getResources().getDimensionPixelSize(R.dimen.dp_05),
                ContextCompat.getColor(context, R.color.line_color));
        binding.thirdChoice.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_45),
                context.getResources().getDimensionPixelSize(R.dimen.dp_05),
                ContextCompat.getColor(context, R.color.line_color));

        binding.firstChoice.setOnSelectListener((pickerView, item, pos) -> onFirstSelected(pickerView, item, pos));
        binding.secondChoice.setOnSelectListener((pickerView, item, pos) -> onSecondSelected(pickerView, item, pos));
        binding.thirdChoice.setOnSelectListener((pickerView, item, pos) -> onThirdSelected(pickerView, item, pos));

        rootView.findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(R.id.sure).setOnClickListener(v -> onSureClick(v));
    }

    /**
     * Records the item before notifying the listener; pickerView and pos are not used.
     */
    public final void onFirstSelected(PickerView pickerView, PickerItem item, int pos) {
        this.firstItem = item;

        if (this.firstScrollListener != null)
            this.firstScrollListener.onScroll(item);
    }

    public final void onSecondSelected(PickerView pickerView, PickerItem item, int pos) {
        this.secondItem = item;

        if (this.secondScrollListener != null)
            this.secondScrollListener.onScroll(item);
    }

    public final void onThirdSelected(PickerView pickerView, PickerItem item, int pos) {
        this.thirdItem = item;

        if (this.thirdScrollListener != null)
            this.thirdScrollListener.onScroll(item);
    }

    /**
     * Sends the last recorded item of each column, which is null for a column that never reported
     * a selection, such as a hidden one.
     */
    public final void onSureClick(View view) {
        // ignore repeated clicks in quick succession
        if (clickFilter.isThrottledId(view.getId()))
            return;

        if (this.onConfirmListener != null)
            this.onConfirmListener.onConfirm(this.firstItem, this.secondItem, this.thirdItem);

        // Runs whether or not a confirm listener is set.
        dismiss();
    }

    /**
     * Releases every column, including ones hidden by setUnits.
     */
    public void releasePickers() {
        binding.firstChoice.release();
        binding.secondChoice.release();
        binding.thirdChoice.release();
    }

    /**
     * A null choice leaves that column's selection untouched, so these overloads only set the
     * leading columns.
     */
    public void selectChoice(String choice) {
        selectChoices(choice, null);
    }

    public void selectChoices(String choice1, String choice2) {
        selectChoices(choice1, choice2, null);
    }

    // selects the first entry in each column whose text matches the given choice
    public void selectChoices(String choice1, String choice2, String choice3) {
        // Each column is matched by exact text equality and the search stops at the first hit. For
        // example, with texts "1", "2", "3" and choice1 "2", indexOf returns 1 and column one
        // selects position 1. If nothing matches, the column keeps its current selection.
        if (choice1 != null) {
            List<PickerItem> list = binding.firstChoice.getDataList();
            for (PickerItem item : list) {
                if (item.getText().equals(choice1)) {
                    binding.firstChoice.setSelected(list.indexOf(item));
                    break;
                }
            }
        }

        if (choice2 != null) {
            List<PickerItem> list = binding.secondChoice.getDataList();
            for (PickerItem item : list) {
                if (item.getText().equals(choice2)) {
                    binding.secondChoice.setSelected(list.indexOf(item));
                    break;
                }
            }
        }

        if (choice3 != null) {
            List<PickerItem> list = binding.thirdChoice.getDataList();
            for (PickerItem item : list) {
                if (item.getText().equals(choice3)) {
                    binding.thirdChoice.setSelected(list.indexOf(item));
                    break;
                }
            }
        }
    }

    /**
     * The shorter overloads pass null for the remaining units, which hides those columns.
     */
    public void setUnits(String unit1) {
        setUnits(unit1, null);
    }

    public void setUnits(String unit1, String unit2) {
        setUnits(unit1, unit2, null);
    }

    public void setUnits(String unit1, String unit2, String unit3) {
        // An empty or null first unit returns before anything changes, so the second and third
        // columns keep their earlier visibility.
        if (TextUtils.isEmpty(unit1))
            return;

        binding.firstChoiceTitle.setText(unit1);

        // Only null hides a column; an empty string still shows the column with a blank title. For
        // example, setUnits("h", "min") shows two columns and hides the third.
        if (unit2 == null) {
            binding.secondChoice.setVisibility(View.GONE);
            binding.secondChoiceTitle.setVisibility(View.GONE);
        } else {
            binding.secondChoiceTitle.setText(unit2);
            binding.secondChoice.setVisibility(View.VISIBLE);
            binding.secondChoiceTitle.setVisibility(View.VISIBLE);
        }

        if (unit3 == null) {
            binding.thirdChoice.setVisibility(View.GONE);
            binding.thirdChoiceTitle.setVisibility(View.GONE);
        } else {
            binding.thirdChoiceTitle.setText(unit3);
            binding.thirdChoice.setVisibility(View.VISIBLE);
            binding.thirdChoiceTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * idx 0 picks the first column, 1 the second, and any other value, including 2 or a negative
     * number, picks the third.
     */
    public void setColumnWidth(int idx, int width) {
        PickerView picker = idx == 0 ? binding.firstChoice : (idx == 1 ? binding.secondChoice : binding.thirdChoice);
        // The picker must already have layout params from the inflated layout, since they are
        // changed in place and set back on the view.
        ViewGroup.LayoutParams lp = picker.getLayoutParams();
        lp.width = width;
        picker.setLayoutParams(lp);

        // The divider is kept 20dp narrower than the column. For example, a width of 300px with
        // dp_20 resolving to 40px gives a 260px divider.
        picker.setDividerStyle(width - context.getResources().getDimensionPixelSize(R.dimen.dp_20),
                context.getResources().getDimensionPixelSize(R.dimen.dp_05),
                ContextCompat.getColor(context, R.color.line_color));
    }

    /**
     * The shorter overloads pass null lists for the remaining columns; visibility is not changed
     * here, so pair them with setUnits to hide unused columns.
     */
    public void setData(List<PickerItem> firstData) {
        setData(firstData, null);
    }

    public void setData(List<PickerItem> firstData, List<PickerItem> secondData) {
        setData(firstData, secondData, null);
    }

    public void setData(List<PickerItem> firstData, List<PickerItem> secondData, List<PickerItem> thirdData) {
        binding.firstChoice.setDataList(firstData);
        binding.secondChoice.setDataList(secondData);
        binding.thirdChoice.setDataList(thirdData);
    }

    /**
     * Receives the recorded items in column order, first to third.
     */
    public interface OnConfirmListener {
        void onConfirm(PickerItem firstChoice, PickerItem secondChoice, PickerItem thirdChoice);
    }

    public interface OnScrollListener {
        void onScroll(PickerItem item);
    }

}
