/*
 * Data binding built on ActivityPersonalInfoBinding for a layout with sixteen id'd views: a
 * toolbar include, an ImageView, and TextViews, several in pairs such as nickname and
 * nicknameContent. mapBindings fills seventeen slots, slot 0 for the ConstraintLayout root and
 * slots 1 to 16 in the order listed in sViewsWithIds. The long constructor casts and reorders them
 * for the superclass. No variables exist, so mDirtyFlags only signals whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserInfoBinding extends ActivityPersonalInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.dorrivo.notes.R.id.toolbarRoot, 1);
    sViewsWithIds.put(com.dorrivo.notes.R.id.headImg, 2);
    sViewsWithIds.put(com.dorrivo.notes.R.id.name, 3);
    sViewsWithIds.put(com.dorrivo.notes.R.id.head, 4);
    sViewsWithIds.put(com.dorrivo.notes.R.id.changeHead, 5);
    sViewsWithIds.put(com.dorrivo.notes.R.id.nickname, 6);
    sViewsWithIds.put(com.dorrivo.notes.R.id.nicknameContent, 7);
    sViewsWithIds.put(com.dorrivo.notes.R.id.phone, 8);
    sViewsWithIds.put(com.dorrivo.notes.R.id.phoneContent, 9);
    sViewsWithIds.put(com.dorrivo.notes.R.id.wechat, 10);
    sViewsWithIds.put(com.dorrivo.notes.R.id.wechatContent, 11);
    sViewsWithIds.put(com.dorrivo.notes.R.id.qq, 12);
    sViewsWithIds.put(com.dorrivo.notes.R.id.qqContent, 13);
    sViewsWithIds.put(com.dorrivo.notes.R.id.changePsw, 14);
    sViewsWithIds.put(com.dorrivo.notes.R.id.changePswContent, 15);
    sViewsWithIds.put(com.dorrivo.notes.R.id.unregister, 16);
  }

  public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen is the sixteen mapped ids plus the root in slot 0; adding a view to sViewsWithIds
    // means raising this count and extending the cast list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public UserInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order is the superclass's, not slot order: changeHead from slot 5 comes first,
    // wechat and wechatContent from slots 10 and 11 come last, and the root from slot 0 and the
    // toolbar binding from slot 1 sit just before them.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , bindings[1] != null ? LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.root.setTag(null);
    setRootTag(root);
    // Lowers mDirtyFlags from all ones to 1 and requests a rebind, so hasPendingBindings stays
    // true until executeBindings runs.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
