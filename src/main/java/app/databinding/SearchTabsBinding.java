/*
 * Connects a search layout with tabs and a pager to the superclass's typed view fields. The
 * seven-slot array from mapBindings is cast and passed to the superclass. A locked dirty-flag word
 * is set at construction and by invalidateAll, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchTabsBinding extends FragmentSearchTodoBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // View ids mapped to their slot in the bindings array
    static  {
        // Six ids fill slots 1 to 6; slot 0 is the root, passed second as a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchCount, 1);
        sViewsWithIds.put(R.id.tabList, 2);
        sViewsWithIds.put(R.id.tabLabel, 3);
        sViewsWithIds.put(R.id.tabThree, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public long mDirtyFlags;

     public SearchTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view){
        // 7 slots cover the root plus the six mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    public SearchTabsBinding(DataBindingComponent bindingcomponent, View view, Object bindings[]) {
        // Arguments follow superclass order: slot 5 goes first as a plain View, and slot 6 goes
        // last as the ViewPager.
        super(bindingcomponent, view, 0, (View)bindings[5], (ConstraintLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (ViewPager)bindings[6]);
        mDirtyFlags = -1L;
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

     @Override
     public boolean setVariable(int i, @Nullable Object object)
     {
     	// Returns true for any id while storing nothing.
     	return true;
     }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int i, Object obj, int j){
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared; no view is updated.
            mDirtyFlags = 0L;
        }
        return;
    }
}
