/*
 * Data-binding class for a layout with a ConstraintLayout root, an included layout, a
 * CustomSlidingTabLayout and a ViewPager. mapBindings fills a four-slot array, and the array
 * constructor passes the root, the tab layout, a LayoutToolbarBinding for the included view and
 * the pager to the superclass. There are no variables or observable fields: invalidateAll marks
 * dirtyFlags and requests a rebind, and executeBindings only clears the flag.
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

public class ToolbarTabPagerBinding extends AccountingBudgetActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // These slot numbers must match the bindings[...] indices read in the array constructor;
        // slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarRoot, 1);
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.viewPager, 3);
    }

    public long dirtyFlags = -1;

    public ToolbarTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 4 slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes,
                        viewsWithIds));

    }

    public ToolbarTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the root from slot 0, the tabs from 2,
        // the included layout from 1 (null if absent), and the pager from 3.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CustomSlidingTabLayout) bindings[2]
                , (bindings[1] != null) ? LayoutToolbarBinding.bind((View) bindings[1]) : null
                , (ViewPager) bindings[3]
                );

        // Clears the tag on the view held in the inherited root field, then setRootTag ties this
        // binding to the root view.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
