/*
 * Holds typed references to the views of the activity_pic_select_to_scan layout: an image view, a
 * ViewPager, two text views, a check box and a RelativeLayout. It also offers factories that
 * create or attach the binding. The one- and three-argument inflate methods add the default
 * component and delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal.
 * bind(View) delegates in the same way to ViewDataBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityPicSelectToScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final TextView indicatorCount;

  @NonNull
  public final CheckBox picSelectToScanChoice;

  @NonNull
  public final TextView picSelectToScanSure;

  @NonNull
  public final RelativeLayout toolbarRootView;

  /**
   * Arguments are assigned by position, and imagePagerPager lands in the field imagePager. The two
   * TextViews share a type, so swapping them still compiles but wires each field to the other
   * view.
   */
  public ActivityPicSelectToScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ViewPager imagePagerPager, TextView indicatorCount,
      CheckBox picSelectToScanChoice, TextView picSelectToScanSure,
      RelativeLayout toolbarRootView) {
    // Only the binding component, root view and local field count go to ViewDataBinding. The six
    // views are kept solely in the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imagePager = imagePagerPager;
    this.indicatorCount = indicatorCount;
    this.picSelectToScanChoice = picSelectToScanChoice;
    this.picSelectToScanSure = picSelectToScanSure;
    this.toolbarRootView = toolbarRootView;
  }

  @NonNull
  public static ActivityPicSelectToScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent() and creates the view without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPicSelectToScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicSelectToScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding for the given layout id. The cast assumes that id
    // resolves to this binding class.
    return (ActivityPicSelectToScanBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_pic_select_to_scan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityPicSelectToScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityPicSelectToScanBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_pic_select_to_scan, null, false, bindingComponent);
  }

  public static ActivityPicSelectToScanBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view inflated from activity_pic_select_to_scan. It uses
    // DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicSelectToScanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityPicSelectToScanBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.activity_pic_select_to_scan);
  }
}
