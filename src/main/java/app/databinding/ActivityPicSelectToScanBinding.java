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

import h.o0_2;
import h.q0_2;

/**
 * Binding for the activity_pic_select_to_scan layout: back button, image pager, counter, choice
 * checkbox, confirm text and toolbar.
 */
public abstract class ActivityPicSelectToScanBinding extends ViewDataBinding {
  @o0_2
  public final ImageView back;

  @o0_2
  public final ViewPager imagePager;

  @o0_2
  public final TextView indicatorCount;

  @o0_2
  public final CheckBox picSelectToScanChoice;

  @o0_2
  public final TextView picSelectToScanSure;

  @o0_2
  public final RelativeLayout toolbarRootView;

  public ActivityPicSelectToScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ViewPager imagePagerPager, TextView indicatorCount,
      CheckBox picSelectToScanChoice, TextView picSelectToScanSure,
      RelativeLayout toolbarRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    // The constructor parameter name differs from the field; the field imagePager is what callers
    // use.
    this.imagePager = imagePagerPager;
    this.indicatorCount = indicatorCount;
    this.picSelectToScanChoice = picSelectToScanChoice;
    this.picSelectToScanSure = picSelectToScanSure;
    this.toolbarRootView = toolbarRootView;
  }

  @o0_2
  public static ActivityPicSelectToScanBinding inflate(@o0_2 LayoutInflater inflater) {
    // Uses the default binding component from v1.j_2.i() and creates the view without a parent.
    return inflate(inflater, v1.j_2.i());
  }

  @o0_2
  public static ActivityPicSelectToScanBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  @o0_2
  @Deprecated
  public static ActivityPicSelectToScanBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    // The cast holds only because this layout resource is the one this class is bound to.
    return (ActivityPicSelectToScanBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_pic_select_to_scan, root, attachToRoot, bindingComponent);
  }

  @o0_2
  @Deprecated
  public static ActivityPicSelectToScanBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (ActivityPicSelectToScanBinding)ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.activity_pic_select_to_scan, null, false, bindingComponent);
  }

  public static ActivityPicSelectToScanBinding bind(@o0_2 View view) {
    // Binds a view that has already been inflated from this layout, using the default binding
    // component.
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static ActivityPicSelectToScanBinding bind(@o0_2 View view,
      @q0_2 Object bindingComponent) {
    // The view must come from activity_pic_select_to_scan; the layout id is passed so the matching
    // binding is built.
    return (ActivityPicSelectToScanBinding)ViewDataBinding.bind(bindingComponent, view, com.dorrivo.notes.R.layout.activity_pic_select_to_scan);
  }
}
