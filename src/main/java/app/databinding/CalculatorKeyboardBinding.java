/*
 * Concrete data binding for the calculator keyboard screen, built on top of
 * CreateAccountingActivityBinding. The static table assigns each view id a slot in the array that
 * mapBindings fills from the inflated tree, and the constructor hands those slots to the
 * superclass in that constructor's parameter order. The two includes in slots 1 and 2 are wrapped
 * in their own bindings only when present. The binding has no variables or observed fields, so its
 * only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.CalculateTextView;

public class CalculatorKeyboardBinding extends CreateAccountingActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No IncludedLayouts are registered; the toolbar and empty-state includes are found as plain
    // views through the id table and bound manually in the constructor.
    sIncludes = null;
    // Each id maps to its index in the bindings array. Slot 0 is reserved for the root, so ids run
    // from 1 to 33 and the array needs 34 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarRoot, 1);
    sViewsWithIds.put(R.id.noDataRoot, 2);
    sViewsWithIds.put(R.id.rcv, 3);
    sViewsWithIds.put(R.id.shadowLine, 4);
    sViewsWithIds.put(R.id.calculateRoot, 5);
    sViewsWithIds.put(R.id.money, 6);
    sViewsWithIds.put(R.id.inputDescription, 7);
    sViewsWithIds.put(R.id.inputLine, 8);
    sViewsWithIds.put(com.dorrivo.notes.R.id.time, 9);
    sViewsWithIds.put(R.id.ledger, 10);
    sViewsWithIds.put(R.id.imageAdd, 11);
    sViewsWithIds.put(com.dorrivo.notes.R.id.image, 12);
    sViewsWithIds.put(R.id.imageStartBarrier, 13);
    sViewsWithIds.put(R.id.imageTopBarrier, 14);
    sViewsWithIds.put(R.id.imageLine, 15);
    sViewsWithIds.put(R.id.keyboard1, 16);
    sViewsWithIds.put(R.id.keyboard2, 17);
    sViewsWithIds.put(R.id.keyboard3, 18);
    sViewsWithIds.put(R.id.keyboardDel, 19);
    sViewsWithIds.put(R.id.keyboard4, 20);
    sViewsWithIds.put(R.id.keyboard5, 21);
    sViewsWithIds.put(R.id.keyboard6, 22);
    sViewsWithIds.put(R.id.keyboard7, 23);
    sViewsWithIds.put(R.id.keyboard8, 24);
    sViewsWithIds.put(R.id.keyboard9, 25);
    sViewsWithIds.put(R.id.keyboardAgain, 26);
    sViewsWithIds.put(R.id.keyboard0, 27);
    sViewsWithIds.put(R.id.keyboardPoint, 28);
    sViewsWithIds.put(R.id.keyboardAdd, 29);
    sViewsWithIds.put(R.id.keyboardMinus, 30);
    sViewsWithIds.put(R.id.keyboardMultiply, 31);
    sViewsWithIds.put(R.id.keyboardDivision, 32);
    sViewsWithIds.put(R.id.keyboardSave, 33);
  }

  public CalculatorKeyboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 34 passed here must stay one more than the highest slot in sViewsWithIds, or mapBindings
    // has no room for the last view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  public CalculatorKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields. The casts below follow the superclass parameter order, not slot
    // order: slot 5, calculateRoot, comes first, and slot 0, the root itself, comes near the end.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[12]
        , (TextView) bindings[11]
        , (View) bindings[15]
        , (Barrier) bindings[13]
        , (Barrier) bindings[14]
        , (EditText) bindings[7]
        , (View) bindings[8]
        , (TextView) bindings[27]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[29]
        , (TextView) bindings[26]
        , (ImageView) bindings[19]
        , (TextView) bindings[32]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (TextView) bindings[28]
        , (TextView) bindings[33]
        , (TextView) bindings[10]
        , (CalculateTextView) bindings[6]
        , (bindings[2] != null ? NoDataBinding.bind((View) bindings[2]) : null)
        , (RecyclerView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[4]
        , (TextView) bindings[9]
        , (bindings[1] != null ? LayoutToolbarChoiceBinding.bind((View) bindings[1]) : null)
        );
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    // Ends construction with the flags set and a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because no variable or field can set any other; this replaces the
        // all-ones initial value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings next clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted, although nothing is stored, since this binding
    // holds no variable fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing bound from expressions, executing only resets the dirty state, so
    // hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
