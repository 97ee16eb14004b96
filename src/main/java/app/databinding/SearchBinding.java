/*
 * Data binding for a layout with a tab strip, a view pager, two draggable image views and an
 * included search layout, with no variables or expressions. The superclass receives the views;
 * this class only tracks one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;
import net.evmedor.androidbaseconfig.widget.DraggableImageView;


public class SearchBinding extends TodoFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view IDs to slots 1 to 6; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchRoot, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.buildPlan, 5);
        sViewsWithIds.put(R.id.buildFile, 6);
    }

    public long mDirtyFlags;


    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields; the included search layout in slot 1 is bound only when
        // present, else null is passed.
        super(bindingComponent, root, 0
                , (DraggableImageView) bindings[6]
                , (DraggableImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (SearchRootBinding) (bindings[1] != null ? SearchRootBinding.bind((View) bindings[1]) : null)
                , (android.view.View) bindings[2]
                , (CustomSlidingTabLayout) bindings[3]
                , (ViewPager) bindings[4]);

        // mDirtyFlags has no initializer, so it is 0 until here; invalidateAll below replaces this
        // value with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);

        // setRootTag stores this binding on the root view; invalidateAll then schedules the first,
        // empty bind.
        this.setRootTag(root);
        this.invalidateAll();
    }




    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes are never handled.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and stores nothing.
        return true;
    }


}
