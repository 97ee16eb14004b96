/*
 * Data-binding class for a layout with a ConstraintLayout root, an included layout, a
 * CustomSmartRefreshLayout and a RecyclerView. mapBindings fills a four-slot array. The array
 * constructor passes the RecyclerView, the refresh layout and a LayoutStatisticsInfoBinding for
 * the included view to the superclass, and keeps the root in rootLayout. With no variables or
 * observable fields, dirtyFlags only records whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

public class StatisticsListBinding extends StatisticsFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // These ids take slots 1 to 3 and the root takes slot 0, which is why the array size
        // passed to mapBindings is 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.statisticsInfoRoot, 1);
        viewsWithIds.put(R.id.refreshLayout, 2);
        viewsWithIds.put(R.id.rcv, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds -1 until the constructor runs invalidateAll, 1 while a rebind is pending, and 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public StatisticsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes,
                        viewsWithIds));

    }

    public StatisticsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layout in slot 1 is wrapped in a LayoutStatisticsInfoBinding, or passed as
        // null if mapBindings found no view there.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (CustomSmartRefreshLayout) bindings[2]
                , (bindings[1] != null) ? LayoutStatisticsInfoBinding.bind((View) bindings[1]) : null
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, then setRootTag ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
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
        // The flag is set before the rebind is requested, so hasPendingBindings is already true
        // once the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
