/*
 * Data-binding implementation for a note editing screen that has no variables or observable
 * fields. The first constructor asks ViewDataBinding.mapBindings to walk the root view and fill a
 * 31-slot array using VIEW_INDEX_MAP. The second constructor then casts each slot to its view type
 * and passes them to the superclass. A dirtyFlags word, guarded by the instance lock, records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoteEditBinding extends ActivityClockCreateBinding {
    /**
     * No includes are described here, so the toolbar root reaches slot 1 through its ID entry in
     * VIEW_INDEX_MAP like any other view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_VIEWS = null;
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * Starts at -1, with every bit set, so a fresh binding reports pending work until
     * executeBindings runs.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock that invalidateAll and executeBindings take when they write
        // the flags.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public NoteEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 holds the root and slots 1 to 30 hold the IDs in
        // VIEW_INDEX_MAP, so adding an ID needs both a larger size and a matching cast below.
        this((DataBindingComponent)bindingComponent, (View)root, ViewDataBinding.mapBindings(bindingComponent, (View)root, 31, INCLUDED_VIEWS, VIEW_INDEX_MAP));
    }

    public NoteEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches VIEW_INDEX_MAP. For example, inputTitle is mapped to 4 and arrives as
        // (EditText)bindings[4]. Slot 1 is the included toolbar, bound with
        // LayoutToolbarBinding.bind when found and passed as null otherwise.
        super(bindingComponent, root, 0, (CheckBox)bindings[15], (RecyclerView)bindings[19], (TextView)bindings[13], (TextView)bindings[25], (ImageView)bindings[23], (TextView)bindings[24], (Group)bindings[14], (ImageView)bindings[7], (ImageView)bindings[6], (View)bindings[8], (TextView)bindings[9], (EditText)bindings[4], (TextView)bindings[16], (ImageView)bindings[17], (CheckBox)bindings[18], (TextView)bindings[28], (ImageView)bindings[26], (TextView)bindings[27], (ConstraintLayout)bindings[0], (TextView)bindings[2], (NestedScrollView)bindings[3], (TextView)bindings[22], (ImageView)bindings[20], (TextView)bindings[21], (TextView)bindings[11], (LinearLayout)bindings[10], (TextView)bindings[12], (RecyclerView)bindings[30], (TextView)bindings[29], (View)bindings[5], bindings[1] != null ? LayoutToolbarBinding.bind((View)bindings[1]) : null);
        this.root.setTag(null);
        // setRootTag records this binding on the root view after the tag on the view held in root
        // is cleared on the line before.
        this.setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first executeBindings, which only clears the
        // flags since there is nothing to bind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.toolbarRoot, 1);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.save, 2);
        NoteEditBinding.VIEW_INDEX_MAP.put(com.dorrivo.notes.R.id.scrollView, 3);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.inputTitle, 4);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.titleLine, 5);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.iconArrow, 6);
        NoteEditBinding.VIEW_INDEX_MAP.put(com.dorrivo.notes.R.id.icon, 7);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.iconClickBg, 8);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.iconTitle, 9);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.tabRoot, 10);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.tabFirst, 11);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.tabSecond, 12);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.cycleTitle, 13);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.groupMonthTip, 14);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.chooseMonthMove, 15);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.monthTip, 16);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.monthTipAsk, 17);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.monthTipCheckBox, 18);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.cycleRcv, 19);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.startTimeIcon, 20);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.startTimeTitle, 21);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.startTime, 22);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.endTimeIcon, 23);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.endTimeTitle, 24);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.endTime, 25);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.repeatsIcon, 26);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.repeatsTitle, 27);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.repeatCount, 28);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.tipsTimeTitle, 29);
        NoteEditBinding.VIEW_INDEX_MAP.put(R.id.tipsTimeRcv, 30);
    }
}
