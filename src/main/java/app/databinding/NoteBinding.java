/*
 * Declares the data-binding type for the note fragment's layout. It holds two draggable image
 * views, a nested search binding, a status-bar view, a sliding tab layout and a ViewPager. Every
 * inflate overload ends in the four-argument inflate, which calls ViewDataBinding.inflateInternal
 * with fragment_note. Every bind overload ends in ViewDataBinding.bind with the same layout, so
 * the library picks the concrete subclass. Callers get an abstract NoteBinding and use its fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;
import net.evmedor.androidbaseconfig.widget.DraggableImageView;

public abstract class NoteBinding extends ViewDataBinding {
  @NonNull
  public final DraggableImageView buildFileView;

  @NonNull
  public final DraggableImageView buildPlanView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SearchRootBinding searchRoot;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public NoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggableImageView buildFile, DraggableImageView buildPlan,
      ConstraintLayout root, SearchRootBinding searchRoot, View statusBar,
      CustomSlidingTabLayout tabLayout, ViewPager viewPager) {
    // The binding component, root and local field count must reach ViewDataBinding first, since it
    // manages observation and pending bindings. The fields below only store the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.buildFileView = buildFile;
    this.buildPlanView = buildPlan;
    this.rootLayout = root;
    // searchRoot is a binding, not a view, so the search layout's children are reached through its
    // own fields.
    this.searchRoot = searchRoot;
    this.statusBarView = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent may be null when no default component was set, which the Object-typed
    // overload accepts.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the returned root is detached until the caller
    // places it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes callers without a custom component to the same four-argument path using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that DataBindingUtil maps to fragment_note, which is a concrete subclass
    // of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  public static NoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_note. Otherwise the library
    // returns a different binding type or none.
    return (NoteBinding)ViewDataBinding.bind(component, view, R.layout.fragment_note);
  }
}
