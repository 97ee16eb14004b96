/*
 * Abstract data-binding holder for the activity_my_resource layout. It keeps final references to a
 * tab layout, a view pager, the included toolbar, a status-bar view and several delete-related
 * views, all handed in by a concrete subclass constructor. The static inflate and bind factories
 * route through ViewDataBinding with R.layout.activity_my_resource. The overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public abstract class ActivityMyResourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final View deleteBottomLine;

  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteSelAll;

  @NonNull
  public final ImageView deleteSelAllIcon;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  /**
   * toolbarRoot is a binding object for the included toolbar, not a raw View, so the toolbar's
   * child views are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are positional, so a subclass must pass views in exactly this order; the fields are
   * assigned without null checks, so the NonNull markers depend on the caller.
   */
  public ActivityMyResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, View deleteBottomLine, Group deleteGroup, ImageView deleteIcon,
      TextView deleteSelAll, ImageView deleteSelAllIcon, View statusBar,
      CustomSlidingTabLayout tabLayout, LayoutToolbarBinding toolbarRoot, ViewPager viewPager) {
    // _localFieldCount goes to ViewDataBinding unchanged, which uses it for tracking observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.deleteBottomLine = deleteBottomLine;
    this.deleteGroup = deleteGroup;
    this.deleteIcon = deleteIcon;
    this.deleteSelAll = deleteSelAll;
    this.deleteSelAllIcon = deleteSelAllIcon;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.toolbarRoot = toolbarRoot;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy, which the caller must
    // add to a window itself.
    return ViewDataBinding.<ActivityMyResourceBinding>inflateInternal(inflater, R.layout.activity_my_resource, null, false, component);
  }

  @NonNull
  public static ActivityMyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyResourceBinding>inflateInternal(inflater, R.layout.activity_my_resource, root, attachToRoot, component);
  }

  public static ActivityMyResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic ViewDataBinding lookup is cast to this type, so the view must come
    // from activity_my_resource.
    return (ActivityMyResourceBinding)bind(component, view, R.layout.activity_my_resource);
  }
}
