/*
 * Concrete binding for ActivityPicSelectToScanBinding. mapBindings places six id-bearing views
 * plus the root into an array, and the constructor passes them to the superclass. A single dirty
 * flag is tracked; invalidateAll sets it and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

public class PicSelectToScanBinding extends ActivityPicSelectToScanBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar_root_view, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.indicatorCount, 3);
    sViewsWithIds.put(R.id.pic_select_to_scan_sure, 4);
    sViewsWithIds.put(R.id.imagePager_pager, 5);
    sViewsWithIds.put(R.id.pic_select_to_scan_choice, 6);
  }

  /**
   * Starts at -1, so the binding counts as dirty until the constructor's invalidateAll sets it to
   * 1 and a binding pass clears it to 0.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.RelativeLayout root;

  public PicSelectToScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six mapped ids at 1 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public PicSelectToScanBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass parameter order, not slot order, so slot 2 comes first; a
    // local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.root = (android.widget.RelativeLayout) bindings[0];
    // Clears the root view's tag, then setRootTag stores this binding on it so the binding can be
    // looked up from that view.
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
        mDirtyFlags = 0;
    }
  }
}
