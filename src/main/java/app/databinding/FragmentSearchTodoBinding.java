/*
 * Holds the views of the fragment_search_todo layout: a divider View, a ConstraintLayout, four
 * text views and a ViewPager. It offers static factories that inflate the layout or bind to an
 * existing view of it. The no-component overloads fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding with this layout's id and cast
 * the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSearchTodoBinding extends ViewDataBinding {
  /**
   * A plain View, so only generic View operations apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final TextView tabLabel;

  @NonNull
  public final TextView tabList;

  @NonNull
  public final TextView tabThree;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored in the order given. The four TextViews are interchangeable by type, so a
   * subclass that swaps two of them still compiles but wires the wrong views.
   */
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

  @NonNull
  public static FragmentSearchTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() and creates the view without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. With attachToRoot true, the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentSearchTodoBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_search_todo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent with attachToRoot false, so the returned view is not attached anywhere.
    return (FragmentSearchTodoBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_search_todo, null, false, bindingComponent);
  }

  public static FragmentSearchTodoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTodoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the fragment_search_todo id maps to this binding class.
    return (FragmentSearchTodoBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.fragment_search_todo);
  }
}
