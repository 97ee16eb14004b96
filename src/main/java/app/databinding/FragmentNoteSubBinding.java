/*
 * Declares the data-binding view holder for the fragment_note_sub layout: a note RecyclerView
 * inside a refresh layout, a sort label and icon, a total-count label, a divider and an inner
 * ConstraintLayout. The class is abstract, and instances come from the static inflate and bind
 * methods. These hand the layout id and a binding component to ViewDataBinding. The overloads
 * without a component use DataBindingUtil's default component, while the deprecated ones take one
 * from the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

public abstract class FragmentNoteSubBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView totalCount;

  /**
   * Only stores the views it is given, and the rcv argument becomes recyclerView. The component,
   * root view and local field count go to the ViewDataBinding constructor unchanged.
   */
  public FragmentNoteSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RecyclerView rcv, CustomSmartRefreshLayout refreshLayout, ConstraintLayout root,
      TextView sort, ImageView sortIcon, TextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.recyclerView = rcv;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.sort = sort;
    this.sortIcon = sortIcon;
    this.totalCount = totalCount;
  }

  @NonNull
  public static FragmentNoteSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNoteSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoteSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates fragment_note_sub through data binding with the given component and
    // returns the binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note_sub, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentNoteSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note_sub, null, false, _bindingComponent);
  }

  public static FragmentNoteSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of fragment_note_sub, the layout
    // id passed here.
    return (FragmentNoteSubBinding)ViewDataBinding.bind(component, view, R.layout.fragment_note_sub);
  }
}
