/*
 * Gives typed access to the views of the clock fragment layout, among them a week calendar, a tab
 * layout, a view pager and a nested binding for the search bar. The overloads without a component
 * look up the default one and forward. Only the deprecated overloads call into ViewDataBinding to
 * inflate or bind the fragment layout. All fields are final and set once in the constructor, so
 * the binding cannot later be pointed at other views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.necer.calendar.WeekCalendar;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;
import net.evmedor.androidbaseconfig.widget.DraggableImageView;

public abstract class ClockFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final WeekCalendar calendar;

  @NonNull
  public final View calendarLine;

  @NonNull
  public final DraggableImageView createNew;

  @NonNull
  public final ImageView list;

  @NonNull
  public final View listBg;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Unlike the other fields, this is the binding of an included layout, so the search bar's own
   * views are reached through it rather than directly.
   */
  @NonNull
  public final SearchRootBinding searchRoot;

  @NonNull
  public final ImageView statistics;

  @NonNull
  public final View statisticsBg;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final TextView today;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout week;

  /**
   * After the three superclass values, the parameters follow the alphabetical field order. Callers
   * must keep that order, because several neighbours share a type such as ImageView or View, and a
   * swapped call would still compile.
   */
  public ClockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, WeekCalendar calendar, View calendarLine, DraggableImageView createNew,
      ImageView list, View listBg, ConstraintLayout root, SearchRootBinding searchRoot,
      ImageView statistics, View statisticsBg, View statusBar, CustomSlidingTabLayout tabLayout,
      TextView today, ViewPager viewPager, LinearLayout week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.calendar = calendar;
    this.calendarLine = calendarLine;
    this.createNew = createNew;
    this.list = list;
    this.listBg = listBg;
    this.root = root;
    this.searchRoot = searchRoot;
    this.statistics = statistics;
    this.statisticsBg = statisticsBg;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.today = today;
    this.viewPager = viewPager;
    this.week = week;
  }

  @NonNull
  public static ClockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_clock, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ClockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.fragment_clock, root, attachToRoot, component);
  }

  public static ClockFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (ClockFragmentBinding)bind(component, view, com.dorrivo.notes.R.layout.fragment_clock);
  }
}
