/*
 * Concrete data binding for a sheet layout with background and top spacing views, a title, close,
 * reset and sure controls, divider lines and a RecyclerView; SheetBindingBase holds their fields.
 * One pass of mapBindings places each view in a slot chosen by viewsWithIds, and the second
 * constructor passes the slots up and marks the binding dirty. Nothing is bound, so
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SheetDialogBinding extends SheetBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  /**
   * All bits set at start, so the binding is pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  static {
    includes = null;
    // Slots 1 to 10 come from this table; the 11 slots given to mapBindings keep slot 0 for the
    // root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.dorrivo.notes.R.id.background, 1);
    viewsWithIds.put(com.dorrivo.notes.R.id.topSpace, 2);
    viewsWithIds.put(com.dorrivo.notes.R.id.containView, 3);
    viewsWithIds.put(com.dorrivo.notes.R.id.title, 4);
    viewsWithIds.put(com.dorrivo.notes.R.id.iconClose, 5);
    viewsWithIds.put(com.dorrivo.notes.R.id.reset, 6);
    viewsWithIds.put(com.dorrivo.notes.R.id.midLine, 7);
    viewsWithIds.put(com.dorrivo.notes.R.id.sure, 8);
    viewsWithIds.put(com.dorrivo.notes.R.id.bottomLine, 9);
    viewsWithIds.put(com.dorrivo.notes.R.id.rcv, 10);
  }

  public SheetDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  public SheetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order must follow viewsWithIds: bindings[10] is the RecyclerView with ID rcv, and
    // bindings[0] is the root cast to RelativeLayout.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ImageView) bindings[5], (android.view.View) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.TextView) bindings[6], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.view.View) bindings[2]);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings, which clears the flag set just above.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only marks the binding clean; no view values are written.
      mDirtyFlags = 0;
    }
  }
}
