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

/**
 * The class name and the layout name differ: the layout is R.layout.fragment_mine. Both inflate
 * forms and bind use that constant, and it must match the cast to this type.
 */
public abstract class HomeMenuBindingBase extends ViewDataBinding {
  @h.o0_2
  public final TextView accounting;

  @h.o0_2
  public final ImageView accountingIcon;

  @h.o0_2
  public final TextView calendar;

  @h.o0_2
  public final ImageView calendarIcon;

  @h.o0_2
  public final TextView clock;

  @h.o0_2
  public final ImageView clockIcon;

  @h.o0_2
  public final View firstFuncLine;

  /**
   * groupRecommend and groupVip are ConstraintLayout Groups, so changing a group's visibility
   * changes every view it references.
   */
  @h.o0_2
  public final Group groupRecommend;

  @h.o0_2
  public final Group groupVip;

  @h.o0_2
  public final ImageView headImg;

  @h.o0_2
  public final TextView logout;

  @h.o0_2
  public final TextView name;

  @h.o0_2
  public final TextView note;

  @h.o0_2
  public final ImageView noteIcon;

  @h.o0_2
  public final RecyclerView rcv;

  @h.o0_2
  public final RecyclerView rcvRecommend;

  @h.o0_2
  public final TextView recommendMore;

  @h.o0_2
  public final TextView recommendTitle;

  @h.o0_2
  public final TextView resource;

  @h.o0_2
  public final ImageView resourceIcon;

  @h.o0_2
  public final ConstraintLayout root;

  @h.o0_2
  public final View secondFuncLine;

  @h.o0_2
  public final TextView template;

  @h.o0_2
  public final ImageView templateIcon;

  @h.o0_2
  public final TextView tip;

  @h.o0_2
  public final ImageView tipArrow;

  @h.o0_2
  public final TextView todo;

  @h.o0_2
  public final ImageView todoIcon;

  @h.o0_2
  public final View vipBg;

  @h.o0_2
  public final ImageView vipIcon;

  @h.o0_2
  public final TextView vipOpen;

  @h.o0_2
  public final TextView vipTime;

  @h.o0_2
  public final TextView vipTitle;

  /**
   * All 33 views are positional and many share a type. A swapped TextView or ImageView argument
   * still compiles and silently binds the wrong view, so keep the order identical to the field
   * list.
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

  @h.o0_2
  public static HomeMenuBindingBase inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, v1.j_2.i());
  }

  /**
   * Inflates with no parent and never attaches.
   */
  @h.o0_2
  public static HomeMenuBindingBase inflate(@h.o0_2 LayoutInflater inflater) {
    return inflate(inflater, v1.j_2.i());
  }

  /**
   * Deprecated, but the non-deprecated overloads above still call it, so it stays as long as they
   * do.
   */
  @h.o0_2
  @Deprecated
  public static HomeMenuBindingBase inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 Object component) {
    return (HomeMenuBindingBase) ViewDataBinding.R(inflater, R.layout.fragment_mine, null, false, component);
  }

  @h.o0_2
  @Deprecated
  public static HomeMenuBindingBase inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup root, boolean attachToRoot, @h.q0_2 Object component) {
    return (HomeMenuBindingBase) ViewDataBinding.R(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * view must be the root of a fragment_mine layout.
   */
  public static HomeMenuBindingBase bind(@h.o0_2 View view) {
    return bind(view, v1.j_2.i());
  }

  @Deprecated
  public static HomeMenuBindingBase bind(@h.o0_2 View view, @h.q0_2 Object component) {
    return (HomeMenuBindingBase) ViewDataBinding.h(component, view, R.layout.fragment_mine);
  }
}
