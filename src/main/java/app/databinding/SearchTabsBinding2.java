package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SearchTabsBinding2 extends SearchFragmentBinding {

    @h.q0_2
    public static final ViewDataBinding.i_2 includes = null;
    @h.q0_2
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Maps each view id to its index in the bindings array.
    static {
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.statusBar, 1);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.back, 2);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.searchInput, 3);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.clearInput, 4);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.tabLayout, 5);
        viewIdMap.put(com.dorrivo.notes.R.ViewIds.viewPager, 6);
    }
    @h.o0_2
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public SearchTabsBinding2(@h.q0_2 v1.i_2 bindingComponent, @h.o0_2 View root) {
        // 7 slots cover the root at index 0 and the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.V(bindingComponent, root, 7, includes, viewIdMap));
    }
    public SearchTabsBinding2(v1.i_2 bindingComponent, View root, Object[] bindings) {
        // The root is not passed to the superclass; it is kept in the field below instead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Index 0 is the root view, which needs no entry in the id map.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being matched again as a tagged view.
        this.constraintLayout.setTag(null);
        w0(root);
        S();
    }
    /**
     * Set to -1 so all bits start dirty until the first rebind.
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
            dirtyFlags = 1L;
        }
        // Schedules a rebind after the flag is set; the lock is released first so k0() does not
        // run under it.
        k0();
    }

    @Override
    public boolean X(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean P0(int variableId, @h.q0_2 Object variable)  {
        // Always reports success because the layout has no variables.
        return true;
    }
}
