/*
 * Concrete binding built on FragmentUnregisterReasonBinding for a layout with thirteen id'd views
 * and no variables. The short constructor has mapBindings collect the root and the views listed in
 * sViewsWithIds into a 14-slot array, and the long constructor casts each slot to its widget type
 * and hands it to the superclass. A single long of dirty bits drives the cycle: construction
 * leaves it at 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FeedbackBinding2 extends FragmentUnregisterReasonBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
   * thirteen ids take slots 1 to 13, which is why mapBindings is given a size of 14.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.dorrivo.notes.R.id.chooseReason, 1);
    sViewsWithIds.put(com.dorrivo.notes.R.id.ll_content, 2);
    sViewsWithIds.put(com.dorrivo.notes.R.id.rcv_chooseReason, 3);
    sViewsWithIds.put(com.dorrivo.notes.R.id.lev_error, 4);
    sViewsWithIds.put(com.dorrivo.notes.R.id.otherReason, 5);
    sViewsWithIds.put(com.dorrivo.notes.R.id.cl_edit_text, 6);
    sViewsWithIds.put(com.dorrivo.notes.R.id.inputReason, 7);
    sViewsWithIds.put(com.dorrivo.notes.R.id.inputReasonLength, 8);
    sViewsWithIds.put(com.dorrivo.notes.R.id.contact, 9);
    sViewsWithIds.put(com.dorrivo.notes.R.id.inputContact, 10);
    sViewsWithIds.put(com.dorrivo.notes.R.id.img, 11);
    sViewsWithIds.put(com.dorrivo.notes.R.id.imgRcv, 12);
    sViewsWithIds.put(com.dorrivo.notes.R.id.nextStep, 13);
  }

  public FeedbackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public FeedbackBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order: chooseReason
    // from slot 1 comes first while cl_edit_text from slot 6 is second. The zero is the local
    // field count, since no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.EditText) bindings[10]
        , (net.evmedor.androidbaseconfig.widget.edittext.CanScrollEditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.dorrivo.notes.widget.LoadErrorView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.root.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones, dropping it to 1 and
    // queueing a rebind.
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
    // With no variables or expressions to apply, a rebind only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
