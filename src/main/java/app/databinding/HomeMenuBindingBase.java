/*
 * Declares the views of the fragment_mine layout as fixed, non-null fields and creates bindings
 * for that layout through the data binding library. A concrete subclass calls the constructor with
 * every view already found, in the parameter order shown. The constructor hands the binding
 * component, root and observable-field count to ViewDataBinding, then stores the views. The
 * overloads without a component supply the default one and forward to the deprecated overloads.
 * Those call inflateInternal or ViewDataBinding.bind with fragment_mine and cast the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

public abstract class HomeMenuBindingBase extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView accounting;

  @androidx.annotation.NonNull
  public final ImageView accountingIcon;

  @androidx.annotation.NonNull
  public final TextView calendar;

  @androidx.annotation.NonNull
  public final ImageView calendarIcon;

  @androidx.annotation.NonNull
  public final TextView clock;

  @androidx.annotation.NonNull
  public final ImageView clockIcon;

  @androidx.annotation.NonNull
  public final View firstFuncLine;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call can show or hide a whole set of views.
   */
  @androidx.annotation.NonNull
  public final Group groupRecommend;

  /**
   * A second Group; its visibility likewise carries over to all of its referenced views.
   */
  @androidx.annotation.NonNull
  public final Group groupVip;

  @androidx.annotation.NonNull
  public final ImageView headImg;

  @androidx.annotation.NonNull
  public final TextView logout;

  @androidx.annotation.NonNull
  public final TextView name;

  @androidx.annotation.NonNull
  public final TextView note;

  @androidx.annotation.NonNull
  public final ImageView noteIcon;

  /**
   * One of two lists in the layout, rcvRecommend being the other; each needs its own adapter and
   * layout manager to show items.
   */
  @androidx.annotation.NonNull
  public final RecyclerView rcv;

  @androidx.annotation.NonNull
  public final RecyclerView rcvRecommend;

  @androidx.annotation.NonNull
  public final TextView recommendMore;

  @androidx.annotation.NonNull
  public final TextView recommendTitle;

  @androidx.annotation.NonNull
  public final TextView resource;

  @androidx.annotation.NonNull
  public final ImageView resourceIcon;

  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final View secondFuncLine;

  @androidx.annotation.NonNull
  public final TextView template;

  @androidx.annotation.NonNull
  public final ImageView templateIcon;

  @androidx.annotation.NonNull
  public final TextView tip;

  @androidx.annotation.NonNull
  public final ImageView tipArrow;

  @androidx.annotation.NonNull
  public final TextView todo;

  @androidx.annotation.NonNull
  public final ImageView todoIcon;

  @androidx.annotation.NonNull
  public final View vipBg;

  @androidx.annotation.NonNull
  public final ImageView vipIcon;

  @androidx.annotation.NonNull
  public final TextView vipOpen;

  @androidx.annotation.NonNull
  public final TextView vipTime;

  @androidx.annotation.NonNull
  public final TextView vipTitle;

  /**
   * Arguments map to fields by position, and many share a type. A subclass that swaps two
   * TextViews or ImageViews still compiles but wires the wrong view.
   */
  public HomeMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accounting, ImageView accountingIcon, TextView calendar, ImageView calendarIcon,
      TextView clock, ImageView clockIcon, View firstFuncLine, Group groupRecommend,
      Group groupVip, ImageView headImg, TextView logout, TextView name, TextView note,
      ImageView noteIcon, RecyclerView rcv, RecyclerView rcvRecommend, TextView recommendMore,
      TextView recommendTitle, TextView resource, ImageView resourceIcon, ConstraintLayout root,
      View secondFuncLine, TextView template, ImageView templateIcon, TextView tip,
      ImageView tipArrow, TextView todo, ImageView todoIcon, View vipBg, ImageView vipIcon,
      TextView vipOpen, TextView vipTime, TextView vipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accounting = accounting;
    this.accountingIcon = accountingIcon;
    this.calendar = calendar;
    this.calendarIcon = calendarIcon;
    this.clock = clock;
    this.clockIcon = clockIcon;
    this.firstFuncLine = firstFuncLine;
    this.groupRecommend = groupRecommend;
    this.groupVip = groupVip;
    this.headImg = headImg;
    this.logout = logout;
    this.name = name;
    this.note = note;
    this.noteIcon = noteIcon;
    this.rcv = rcv;
    this.rcvRecommend = rcvRecommend;
    this.recommendMore = recommendMore;
    this.recommendTitle = recommendTitle;
    this.resource = resource;
    this.resourceIcon = resourceIcon;
    this.root = root;
    this.secondFuncLine = secondFuncLine;
    this.template = template;
    this.templateIcon = templateIcon;
    this.tip = tip;
    this.tipArrow = tipArrow;
    this.todo = todo;
    this.todoIcon = todoIcon;
    this.vipBg = vipBg;
    this.vipIcon = vipIcon;
    this.vipOpen = vipOpen;
    this.vipTime = vipTime;
    this.vipTitle = vipTitle;
  }

  /**
   * Passing root with attachToRoot false lets root supply layout parameters without adding the
   * view to it.
   */
  @androidx.annotation.NonNull
  public static HomeMenuBindingBase inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the view tree with no parent and leaves it unattached.
   */
  @androidx.annotation.NonNull
  public static HomeMenuBindingBase inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and false for attaching, so the result stands alone
   * until the caller adds it somewhere.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static HomeMenuBindingBase inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (HomeMenuBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The cast assumes the library returns a subclass of this type for fragment_mine.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static HomeMenuBindingBase inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (HomeMenuBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Attaches a binding to a view tree already built from fragment_mine instead of inflating again.
   */
  public static HomeMenuBindingBase bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to this type succeeds only if the library's binding for fragment_mine is a subclass
   * of it.
   */
  @Deprecated
  public static HomeMenuBindingBase bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (HomeMenuBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_mine);
  }
}
