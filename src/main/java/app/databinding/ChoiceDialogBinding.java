/*
 * Concrete data binding for a dialog layout with a title, three PickerView choices and their
 * titles, divider lines, and cancel and sure views, whose fields live in PickerDialogBinding. The
 * first constructor scans the root once with mapBindings, using viewsWithIds to put each view in a
 * fixed slot. The second constructor hands those slots to the superclass and marks the binding
 * dirty. No variables or observable fields are bound, so executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChoiceDialogBinding extends PickerDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor calls
   * invalidateAll, which narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    includes = null;
    // Maps each view ID to its slot in the bindings array; this table fills slots 1 to 11, and the
    // 12 slots given to mapBindings leave slot 0 for the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.dorrivo.notes.R.id.title, 1);
    viewsWithIds.put(com.dorrivo.notes.R.id.firstChoice, 2);
    viewsWithIds.put(com.dorrivo.notes.R.id.firstChoiceTitle, 3);
    viewsWithIds.put(com.dorrivo.notes.R.id.secondChoice, 4);
    viewsWithIds.put(com.dorrivo.notes.R.id.secondChoiceTitle, 5);
    viewsWithIds.put(com.dorrivo.notes.R.id.thirdChoice, 6);
    viewsWithIds.put(com.dorrivo.notes.R.id.thirdChoiceTitle, 7);
    viewsWithIds.put(com.dorrivo.notes.R.id.line, 8);
    viewsWithIds.put(com.dorrivo.notes.R.id.cancel, 9);
    viewsWithIds.put(com.dorrivo.notes.R.id.funcLine, 10);
    viewsWithIds.put(com.dorrivo.notes.R.id.sure, 11);
  }

  public ChoiceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }

  public ChoiceDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers must match viewsWithIds: for example, bindings[9] is the view with ID cancel
    // and bindings[11] the one with ID sure, each cast to the type the superclass expects.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[10], (android.view.View) bindings[8], (net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[11], (net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1]);
    this.containView.setTag(null);
    // Records this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // The flag is set before requestRebind, so the scheduled executeBindings sees work to do;
    // until it runs, hasPendingBindings reports true.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means work is pending, whichever bits are set.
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
    // There are no observable fields, so a field change never causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view values are set here.
      mDirtyFlags = 0;
    }
  }
}
