/*
 * Concrete data binding for a page layout with a view pager, a back image and a number text,
 * extending PicShowActivityBinding. The static table assigns those ids slots 1 to 3 in the array
 * that mapBindings fills, and the root lands in slot 0. The constructor passes the three views to
 * the superclass and keeps the root in its own field. As in the other data bindings here, there
 * are no variables, so only the mDirtyFlags cycle of set, check and clear remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.view_pager.MyViewPager;

public class ViewPagerLayoutBinding extends PicShowActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No IncludedLayouts are tracked; the layout's views are found only through the id table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root, so the three ids take slots 1 to 3, and mapBindings is
    // asked for 4 slots.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.number, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ViewPagerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 must cover the highest slot, 3, plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives back, number and viewPager in that order, which is slots 2, 3 and 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (MyViewPager) bindings[1]
        );
    // The superclass constructor takes no root view, so slot 0 is kept here; the cast needs the
    // root to be a ConstraintLayout.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit, since there is nothing else to track.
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
      // Any variable id is reported as set, though no variable field exists to receive it.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Executing only clears the flags, because no expression updates any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
