/*
 * Data-binding base for the fragment_todo layout, holding two draggable image views, a root
 * ConstraintLayout, the nested SearchRootBinding, a status bar view, a sliding tab layout and a
 * ViewPager. The class is abstract, so callers get instances only through its static inflate and
 * bind methods. Those methods pass ViewDataBinding the fragment_todo layout id, and
 * ViewDataBinding picks the concrete binding for it. The overloads without a component argument
 * use DataBindingUtil's default component.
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

public abstract class TodoFragmentBinding extends ViewDataBinding {

  @NonNull
  public final DraggableImageView buildFile;

  @NonNull
  public final DraggableImageView buildPlan;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SearchRootBinding searchRoot;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The first three arguments go to ViewDataBinding; _localFieldCount is the number of observable
   * variables the binding tracks.
   */
  public TodoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggableImageView buildFile, DraggableImageView buildPlan, ConstraintLayout root,
      SearchRootBinding searchRoot, View statusBar, CustomSlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildFile = buildFile;
    this.buildPlan = buildPlan;
    this.rootLayout = root;
    this.searchRoot = searchRoot;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding inflate methods, attaching is left to inflateInternal, which
    // receives attachToRoot directly.
    return ViewDataBinding.<TodoFragmentBinding>inflateInternal(inflater, R.layout.fragment_todo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached root.
    return ViewDataBinding.<TodoFragmentBinding>inflateInternal(inflater, R.layout.fragment_todo, null, false, component);
  }

  public static TodoFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; it is matched to the view
    // using the fragment_todo layout id.
    return (TodoFragmentBinding)bind(component, view, R.layout.fragment_todo);
  }
}
