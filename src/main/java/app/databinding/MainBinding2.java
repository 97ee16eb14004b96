/*
 * Maps the views of its layout into an array by index and passes them to the MainBinding
 * constructor. It declares no variables and no observable fields. Its only state is mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class MainBinding2 extends MainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavView, 1);
        sViewsWithIds.put(R.id.homeBg, 2);
        sViewsWithIds.put(R.id.todoBg, 3);
        sViewsWithIds.put(R.id.noteBg, 4);
        sViewsWithIds.put(R.id.clockBg, 5);
        sViewsWithIds.put(R.id.meBg, 6);
        sViewsWithIds.put(R.id.homeTitle, 7);
        sViewsWithIds.put(R.id.homeIcon, 8);
        sViewsWithIds.put(R.id.todoTitle, 9);
        sViewsWithIds.put(R.id.todoIcon, 10);
        sViewsWithIds.put(R.id.noteTitle, 11);
        sViewsWithIds.put(R.id.noteIcon, 12);
        sViewsWithIds.put(R.id.clockTitle, 13);
        sViewsWithIds.put(R.id.clockIcon, 14);
        sViewsWithIds.put(R.id.meTitle, 15);
        sViewsWithIds.put(R.id.meIcon, 16);
        sViewsWithIds.put(R.id.bottomLine, 17);
        sViewsWithIds.put(R.id.fragment, 18);
    }

    /**
     * Starts at -1 so a new binding reports pending work before its first executeBindings.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;
    public MainBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 for the root plus the 18 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public MainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields, which matches onFieldChange handling none.
        // Slots are passed in the superclass's parameter order, not by index; bindings[17], the
        // view with id bottomLine, goes first.
        super(bindingComponent, root, 0
                , (View) bindings[17]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[5]
                , (ImageView) bindings[14]
                , (TextView) bindings[13]
                , (FrameLayout) bindings[18]
                , (View) bindings[2]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[6]
                , (ImageView) bindings[16]
                , (TextView) bindings[15]
                , (View) bindings[4]
                , (ImageView) bindings[12]
                , (TextView) bindings[11]
                , (View) bindings[3]
                , (ImageView) bindings[10]
                , (TextView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Invalidate All
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id but stores nothing and marks nothing dirty, so setting a
        // variable schedules no rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view property is set from code here.
            mDirtyFlags = 0;
        }
    }
}
