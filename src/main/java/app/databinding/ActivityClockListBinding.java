/*
 * Declares the abstract data-binding holder for the activity_clock_list layout, exposing its
 * draggable image, root constraint layout, sliding tab bar, included toolbar binding and view
 * pager as fields. Every static factory ends in one of two ViewDataBinding entry points:
 * inflateInternal for fresh inflation, or bind for an existing view. The layout id is fixed, so
 * callers only supply the inflater or the view.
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

public abstract class ActivityClockListBinding extends ViewDataBinding {
  @NonNull
  public final DraggableImageView draggableImage;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor forwards the binding component, root view and local field count to
   * ViewDataBinding and stores the already-resolved child views; the parameter createNew becomes
   * draggableImage and toolbarRoot becomes toolbar.
   */
  public ActivityClockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggableImageView createNew, ConstraintLayout root, CustomSlidingTabLayout tabLayout,
      LayoutToolbarBinding toolbarRoot, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draggableImage = createNew;
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbar = toolbarRoot;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates with no parent and no
    // attachment, through the deprecated two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClockListBinding>inflateInternal(inflater, R.layout.activity_clock_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the inflated
    // root gets no layout params from a container.
    return ViewDataBinding.<ActivityClockListBinding>inflateInternal(inflater, R.layout.activity_clock_list, null, false, component);
  }

  public static ActivityClockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_clock_list, because
    // ViewDataBinding.bind picks the binding class from that layout id.
    return (ActivityClockListBinding)ViewDataBinding.bind(component, view, R.layout.activity_clock_list);
  }
}
