/*
 * Gives typed access to the views of the activity_pic_select layout for data binding, and builds
 * instances either by inflating that layout or by attaching to a view that was already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those
 * calls create the library's concrete subclass, which passes the located views into the
 * constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads that take
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.HeightLimitRecyclerView;

/**
 * Abstract, so instances come only from the static factories. The concrete subclass behind them
 * fills each final field exactly once through the constructor.
 */
public abstract class ActivityPicSelectBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout bottomRoot;

  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final HeightLimitRecyclerView picBucketRcv;

  @NonNull
  public final TextView picBucketSelector;

  @NonNull
  public final ProgressBar picSelectProgress;

  @NonNull
  public final RecyclerView picSelectorRcv;

  @NonNull
  public final View popupWindowBg;

  @NonNull
  public final TextView preview;

  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The remaining arguments are matched by position, so a caller must keep the declared
   * order.
   */
  public ActivityPicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomRoot, NoDataBinding noDataRoot, HeightLimitRecyclerView picBucketRcv,
      TextView picBucketSelector, ProgressBar picSelectProgress, RecyclerView picSelectorRcv,
      View popupWindowBg, TextView preview, LayoutToolbarBinding toolbarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRoot = bottomRoot;
    this.noDataRoot = noDataRoot;
    this.picBucketRcv = picBucketRcv;
    this.picBucketSelector = picBucketSelector;
    this.picSelectProgress = picSelectProgress;
    this.picSelectorRcv = picSelectorRcv;
    this.popupWindowBg = popupWindowBg;
    this.preview = preview;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static ActivityPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pic_select, null, false, component);
  }

  @NonNull
  public static ActivityPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and when attachToRoot is true the view is
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pic_select, root, attachToRoot, component);
  }

  public static ActivityPicSelectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view's layout tag. The cast throws
    // ClassCastException if the resulting binding is of another type.
    return (ActivityPicSelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_pic_select);
  }
}
