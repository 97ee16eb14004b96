/*
 * Binds the popup layout for choosing an accounting time to a view-binding object that holds its
 * RelativeLayout root plus 31 typed child views: a MonthCalendar, a DateTimePickerView,
 * ImageViews, TextViews, ConstraintLayouts, a Guideline and plain Views. inflate builds the view
 * tree and passes it to bind. bind looks up each child by id, stops at the first one not found,
 * and otherwise calls the constructor, which only stores the references. Callers then read the
 * public final fields; nothing here listens to the views or keeps any other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.necer.calendar.MonthCalendar;
import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.pickerview.date_time.DateTimePickerView;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the views
 * of the one tree it was bound to, and a new tree needs a new instance.
 */
public final class CreateAccountingTimePopupBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the popup layout; bind casts the passed view to RelativeLayout, so the layout's top
   * element must be one.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final View background;

  @androidx.annotation.NonNull
  public final View bottomLine;

  @androidx.annotation.NonNull
  public final View bottomTimeBg;

  /**
   * bind assigns the lookup result straight to this type, so an element with id calendar of
   * another class fails with ClassCastException at that assignment.
   */
  @androidx.annotation.NonNull
  public final MonthCalendar calendar;

  @androidx.annotation.NonNull
  public final TextView cancel;

  @androidx.annotation.NonNull
  public final ConstraintLayout containView;

  @androidx.annotation.NonNull
  public final TextView curDate;

  /**
   * The weekday TextViews fri, mon, sat, sun, thur, tue and wed are separate fields of the same
   * type, and bind fills them in alphabetical id order, not in weekday order.
   */
  @androidx.annotation.NonNull
  public final TextView fri;

  @androidx.annotation.NonNull
  public final TextView mon;

  @androidx.annotation.NonNull
  public final ImageView nextMonth;

  @androidx.annotation.NonNull
  public final ImageView nextYear;

  @androidx.annotation.NonNull
  public final ImageView preMonth;

  @androidx.annotation.NonNull
  public final ImageView preYear;

  @androidx.annotation.NonNull
  public final TextView sat;

  /**
   * No method here configures the picker or reads its value; the binding only exposes the
   * reference.
   */
  @androidx.annotation.NonNull
  public final DateTimePickerView startTimePicker;

  @androidx.annotation.NonNull
  public final View subBackground;

  @androidx.annotation.NonNull
  public final TextView sun;

  @androidx.annotation.NonNull
  public final TextView sure;

  @androidx.annotation.NonNull
  public final TextView thur;

  @androidx.annotation.NonNull
  public final TextView time;

  @androidx.annotation.NonNull
  public final TextView timeCancel;

  @androidx.annotation.NonNull
  public final View timeChoooseLine;

  @androidx.annotation.NonNull
  public final View timeHorizontalLine;

  @androidx.annotation.NonNull
  public final ImageView timeIcon;

  @androidx.annotation.NonNull
  public final TextView timePeriodTip;

  @androidx.annotation.NonNull
  public final ConstraintLayout timeRoot;

  @androidx.annotation.NonNull
  public final TextView timeSure;

  /**
   * A Guideline is still a View, so it is found by id like the others even though it draws
   * nothing.
   */
  @androidx.annotation.NonNull
  public final Guideline timeVerticalGuideLine;

  @androidx.annotation.NonNull
  public final View topLine;

  @androidx.annotation.NonNull
  public final TextView tue;

  @androidx.annotation.NonNull
  public final TextView wed;

  /**
   * The parameters are positional, and many share a type (View, TextView, ImageView), so the
   * compiler cannot catch two swapped arguments. The order must match the new call at the end of
   * bind; passing mon before fri, for example, would silently store each view in the other's
   * field.
   */
  public CreateAccountingTimePopupBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View background, @androidx.annotation.NonNull View bottomLine, @androidx.annotation.NonNull View bottomTimeBg,
      @androidx.annotation.NonNull MonthCalendar calendar, @androidx.annotation.NonNull TextView cancel,
      @androidx.annotation.NonNull ConstraintLayout containView, @androidx.annotation.NonNull TextView curDate, @androidx.annotation.NonNull TextView fri,
      @androidx.annotation.NonNull TextView mon, @androidx.annotation.NonNull ImageView nextMonth, @androidx.annotation.NonNull ImageView nextYear,
      @androidx.annotation.NonNull ImageView preMonth, @androidx.annotation.NonNull ImageView preYear, @androidx.annotation.NonNull TextView sat,
      @androidx.annotation.NonNull DateTimePickerView startTimePicker, @androidx.annotation.NonNull View subBackground, @androidx.annotation.NonNull TextView sun,
      @androidx.annotation.NonNull TextView sure, @androidx.annotation.NonNull TextView thur, @androidx.annotation.NonNull TextView time,
      @androidx.annotation.NonNull TextView timeCancel, @androidx.annotation.NonNull View timeChoooseLine, @androidx.annotation.NonNull View timeHorizontalLine,
      @androidx.annotation.NonNull ImageView timeIcon, @androidx.annotation.NonNull TextView timePeriodTip,
      @androidx.annotation.NonNull ConstraintLayout timeRoot, @androidx.annotation.NonNull TextView timeSure,
      @androidx.annotation.NonNull Guideline timeVerticalGuideLine, @androidx.annotation.NonNull View topLine, @androidx.annotation.NonNull TextView tue,
      @androidx.annotation.NonNull TextView wed) {
    // These assignments only store references and change no view, so building a binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.background = background;
    this.bottomLine = bottomLine;
    this.bottomTimeBg = bottomTimeBg;
    this.calendar = calendar;
    this.cancel = cancel;
    this.containView = containView;
    this.curDate = curDate;
    this.fri = fri;
    this.mon = mon;
    this.nextMonth = nextMonth;
    this.nextYear = nextYear;
    this.preMonth = preMonth;
    this.preYear = preYear;
    this.sat = sat;
    this.startTimePicker = startTimePicker;
    this.subBackground = subBackground;
    this.sun = sun;
    this.sure = sure;
    this.thur = thur;
    this.time = time;
    this.timeCancel = timeCancel;
    this.timeChoooseLine = timeChoooseLine;
    this.timeHorizontalLine = timeHorizontalLine;
    this.timeIcon = timeIcon;
    this.timePeriodTip = timePeriodTip;
    this.timeRoot = timeRoot;
    this.timeSure = timeSure;
    this.timeVerticalGuideLine = timeVerticalGuideLine;
    this.topLine = topLine;
    this.tue = tue;
    this.wed = wed;
  }

  /**
   * Meets the ViewBinding contract and narrows the return type to RelativeLayout, so callers need
   * no cast.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CreateAccountingTimePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root has no parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CreateAccountingTimePopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind receives the layout root
    // itself. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_create_accounting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in alphabetical order of id name, from background to wed, and only the first
   * missing view in that order is reported. For example, with both calendar and wed absent, the
   * message names calendar.
   */
  @androidx.annotation.NonNull
  public static CreateAccountingTimePopupBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is cast to the declared variable type at this assignment, so a wrong view
      // class fails here.
      View background = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottomTimeBg;
      View bottomTimeBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomTimeBg == null) {
        break missingId;
      }

      id = R.id.calendar;
      MonthCalendar calendar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.curDate;
      TextView curDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (curDate == null) {
        break missingId;
      }

      id = R.id.fri;
      TextView fri = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.nextYear;
      ImageView nextYear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.preMonth;
      ImageView preMonth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.preYear;
      ImageView preYear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (preYear == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      DateTimePickerView startTimePicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.subBackground;
      View subBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subBackground == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.thur;
      TextView thur = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thur == null) {
        break missingId;
      }

      // This id is written with the fully qualified name of the same R class that is imported, so
      // the lookup behaves like the others.
      id = com.dorrivo.notes.R.id.time;
      TextView time = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeCancel;
      TextView timeCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeCancel == null) {
        break missingId;
      }

      id = R.id.timeChoooseLine;
      View timeChoooseLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeChoooseLine == null) {
        break missingId;
      }

      id = R.id.timeHorizontalLine;
      View timeHorizontalLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeHorizontalLine == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timePeriodTip;
      TextView timePeriodTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timePeriodTip == null) {
        break missingId;
      }

      id = R.id.timeRoot;
      ConstraintLayout timeRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeRoot == null) {
        break missingId;
      }

      id = R.id.timeSure;
      TextView timeSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeSure == null) {
        break missingId;
      }

      id = R.id.timeVerticalGuideLine;
      Guideline timeVerticalGuideLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeVerticalGuideLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is some other type.
      return new CreateAccountingTimePopupBinding((RelativeLayout) rootView, background, bottomLine,
          bottomTimeBg, calendar, cancel, containView, curDate, fri, mon, nextMonth, nextYear,
          preMonth, preYear, sat, startTimePicker, subBackground, sun, sure, thur, time, timeCancel,
          timeChoooseLine, timeHorizontalLine, timeIcon, timePeriodTip, timeRoot, timeSure,
          timeVerticalGuideLine, topLine, tue, wed);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form; for a
    // missing wed the message ends in :id/wed instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
