/*
 * Concrete binding for ActivityClockTemplateBinding that maps three ids into a four-slot array,
 * with the root at slot 0. The toolbar slot holds an included layout, so it is wrapped in its own
 * LayoutToolbarBinding before it reaches the superclass. A single dirty flag is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class TabPagerBinding extends ActivityClockTemplateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarRoot, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root at 0, toolbarRoot at 1, tabLayout at 2 and viewPager at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public TabPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The tab layout from slot 2 comes first because arguments follow the superclass order, not
    // slot order.
    super(bindingComponent, root, 0
        , (net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout) bindings[2]
        , (bindings[1] != null) ? app.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag; the pass touches no views.
        mDirtyFlags = 0;
    }
  }
}
