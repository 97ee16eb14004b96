package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import h.o0_2;
import h.q0_2;

/**
 * Binding for the fragment_search_todo layout: three tab labels, a divider line, a result count
 * and a view pager.
 */
public abstract class FragmentSearchTodoBinding extends ViewDataBinding {
  @o0_2
  public final View line;

  /**
   * This field is a view from the layout that is named root; it is separate from the root view
   * passed to the superclass as _root.
   */
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final TextView searchCount;

  @o0_2
  public final TextView tabLabel;

  @o0_2
  public final TextView tabList;

  @o0_2
  public final TextView tabThree;

  @o0_2
  public final ViewPager viewPager;

  public FragmentSearchTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ConstraintLayout root, TextView searchCount, TextView tabLabel, TextView tabList,
      TextView tabThree, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.root = root;
    this.searchCount = searchCount;
    this.tabLabel = tabLabel;
    this.tabList = tabList;
    this.tabThree = tabThree;
    this.viewPager = viewPager;
  }

  @o0_2
  public static FragmentSearchTodoBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from v1.j_2.i() and creates the view without a parent.
    return inflate(inflater, v1.j_2.i());
  }

  @o0_2
  public static FragmentSearchTodoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  @o0_2
  @Deprecated
  public static FragmentSearchTodoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    // The cast holds only because this layout resource is the one this class is bound to.
    return (FragmentSearchTodoBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_search_todo, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static FragmentSearchTodoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (FragmentSearchTodoBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_search_todo, null, false, bindingComponent);
  }

  public static FragmentSearchTodoBinding bind(@o0_2 View view) {
    // Binds a view that has already been inflated from this layout, using the default binding
    // component.
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static FragmentSearchTodoBinding bind(@o0_2 View view, @q0_2 Object bindingComponent) {
    // The view must come from fragment_search_todo; the layout id is passed so the matching
    // binding is built.
    return (FragmentSearchTodoBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.fragment_search_todo);
  }
}
