package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CalendarTabsBinding extends ActivityClockStatisticsBinding {

    @h.q0_2
    public static final ViewDataBinding.i_2 includes = null;
    @h.q0_2
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.toolbarRoot, 1);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.tabWeek, 2);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.tabMonth, 3);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.tabYear, 4);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.viewPager, 5);
    }
    @h.o0_2
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public CalendarTabsBinding(@h.q0_2 v1.i_2 bindingComponent, @h.o0_2 View root) {
        // 6 slots: the root at 0 plus the five mapped ids; raise this when adding an id.
        this(bindingComponent, root, ViewDataBinding.V(bindingComponent, root, 6, includes, viewIdMap));
    }
    public CalendarTabsBinding(v1.i_2 bindingComponent, View root, Object[] bindings) {
        // The superclass order lists month, week and year, so the indices are 3, 2 and 4;
        // reordering would swap the tabs.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (bindings[1] != null) ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so it is not processed as a bound view again.
        this.constraintLayout.setTag(null);
        w0(root);
        S();
    }
    /**
     * Starts at -1 so Q() reports pending bindings before the first execution.
     */
    public long dirtyFlags = -1L;
    @Override
    public void k() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean Q() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void S() {
        synchronized(this) {
            // Marks the binding dirty under the lock, then requests a rebind outside it.
            dirtyFlags = 1L;
        }
        k0();
    }

    @Override
    public boolean X(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean P0(int variableId, @h.q0_2 Object variable)  {
        // No variables exist in this layout, yet every id is reported as set.
        return true;
    }
}
