/*
 * Concrete binding for FragmentAccountingStatisticsBinding. A static table assigns nineteen view
 * ids to array slots 1 to 19. mapBindings fills a twenty-slot array from the root's view tree, and
 * the second constructor passes those views to the superclass before tagging the root. A single
 * dirty flag records whether a binding pass is pending, and that pass only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatisticsBinding extends FragmentAccountingStatisticsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers decide where each view lands in the array that the constructor reads back by
   * index.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.dorrivo.notes.R.id.dateArrowLeft, 1);
    sViewsWithIds.put(com.dorrivo.notes.R.id.currentDate, 2);
    sViewsWithIds.put(com.dorrivo.notes.R.id.dateArrowRight, 3);
    sViewsWithIds.put(com.dorrivo.notes.R.id.ledgerIcon, 4);
    sViewsWithIds.put(com.dorrivo.notes.R.id.ledger, 5);
    sViewsWithIds.put(com.dorrivo.notes.R.id.totalProgress, 6);
    sViewsWithIds.put(com.dorrivo.notes.R.id.progressOver, 7);
    sViewsWithIds.put(com.dorrivo.notes.R.id.totalPercent, 8);
    sViewsWithIds.put(com.dorrivo.notes.R.id.totalComplete, 9);
    sViewsWithIds.put(com.dorrivo.notes.R.id.payTitle, 10);
    sViewsWithIds.put(com.dorrivo.notes.R.id.incomeTitle, 11);
    sViewsWithIds.put(com.dorrivo.notes.R.id.pay, 12);
    sViewsWithIds.put(com.dorrivo.notes.R.id.income, 13);
    sViewsWithIds.put(com.dorrivo.notes.R.id.avgPayTitle, 14);
    sViewsWithIds.put(com.dorrivo.notes.R.id.avgPay, 15);
    sViewsWithIds.put(com.dorrivo.notes.R.id.balanceTitle, 16);
    sViewsWithIds.put(com.dorrivo.notes.R.id.balance, 17);
    sViewsWithIds.put(com.dorrivo.notes.R.id.bottomSpace, 18);
    sViewsWithIds.put(com.dorrivo.notes.R.id.rcv, 19);
  }

  /**
   * Holds -1 until construction finishes; invalidateAll then sets it to 1, executeBindings resets
   * it to 0, and hasPendingBindings reports any nonzero value.
   */
  public long mDirtyFlags = -1L;

  public StatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots: the root at index 0 plus the ids mapped to 1 through 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public StatisticsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so the indices jump around: avgPay from
    // slot 15 comes first and the view from slot 6 comes last. A view whose type differs from its
    // cast fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (com.dorrivo.notes.widget.CircleProgressView) bindings[6]
        );
    // This class declares no root field, so this is the inherited one; its tag is cleared before
    // setRootTag records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks the library to schedule a rebind right after construction.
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
        // Only resets the flag; no view is updated during a binding pass.
        mDirtyFlags = 0;
    }
  }
}
