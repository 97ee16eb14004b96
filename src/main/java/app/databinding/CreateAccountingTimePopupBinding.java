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
 * View-binding holder for the popup used to pick a date and time: a month calendar, weekday
 * headers, navigation arrows and a time picker.
 */
public final class CreateAccountingTimePopupBinding implements e4.b_2 {
  @h.o0_2
  public final RelativeLayout rootView;

  @h.o0_2
  public final View background;

  @h.o0_2
  public final View bottomLine;

  @h.o0_2
  public final View bottomTimeBg;

  @h.o0_2
  public final MonthCalendar calendar;

  @h.o0_2
  public final TextView cancel;

  @h.o0_2
  public final ConstraintLayout containView;

  @h.o0_2
  public final TextView curDate;

  @h.o0_2
  public final TextView fri;

  @h.o0_2
  public final TextView mon;

  @h.o0_2
  public final ImageView nextMonth;

  @h.o0_2
  public final ImageView nextYear;

  @h.o0_2
  public final ImageView preMonth;

  @h.o0_2
  public final ImageView preYear;

  @h.o0_2
  public final TextView sat;

  @h.o0_2
  public final DateTimePickerView startTimePicker;

  @h.o0_2
  public final View subBackground;

  @h.o0_2
  public final TextView sun;

  @h.o0_2
  public final TextView sure;

  @h.o0_2
  public final TextView thur;

  @h.o0_2
  public final TextView time;

  @h.o0_2
  public final TextView timeCancel;

  @h.o0_2
  public final View timeChoooseLine;

  @h.o0_2
  public final View timeHorizontalLine;

  @h.o0_2
  public final ImageView timeIcon;

  @h.o0_2
  public final TextView timePeriodTip;

  @h.o0_2
  public final ConstraintLayout timeRoot;

  @h.o0_2
  public final TextView timeSure;

  @h.o0_2
  public final Guideline timeVerticalGuideLine;

  @h.o0_2
  public final View topLine;

  @h.o0_2
  public final TextView tue;

  @h.o0_2
  public final TextView wed;

  public CreateAccountingTimePopupBinding(@h.o0_2 RelativeLayout rootView,
      @h.o0_2 View background, @h.o0_2 View bottomLine, @h.o0_2 View bottomTimeBg,
      @h.o0_2 MonthCalendar calendar, @h.o0_2 TextView cancel,
      @h.o0_2 ConstraintLayout containView, @h.o0_2 TextView curDate, @h.o0_2 TextView fri,
      @h.o0_2 TextView mon, @h.o0_2 ImageView nextMonth, @h.o0_2 ImageView nextYear,
      @h.o0_2 ImageView preMonth, @h.o0_2 ImageView preYear, @h.o0_2 TextView sat,
      @h.o0_2 DateTimePickerView startTimePicker, @h.o0_2 View subBackground, @h.o0_2 TextView sun,
      @h.o0_2 TextView sure, @h.o0_2 TextView thur, @h.o0_2 TextView time,
      @h.o0_2 TextView timeCancel, @h.o0_2 View timeChoooseLine, @h.o0_2 View timeHorizontalLine,
      @h.o0_2 ImageView timeIcon, @h.o0_2 TextView timePeriodTip,
      @h.o0_2 ConstraintLayout timeRoot, @h.o0_2 TextView timeSure,
      @h.o0_2 Guideline timeVerticalGuideLine, @h.o0_2 View topLine, @h.o0_2 TextView tue,
      @h.o0_2 TextView wed) {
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

  @Override
  @h.o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @h.o0_2
  public static CreateAccountingTimePopupBinding inflate(@h.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.o0_2
  public static CreateAccountingTimePopupBinding inflate(@h.o0_2 LayoutInflater inflater,
      @h.q0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached to keep the parent's layout params; it is attached only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.popup_create_accounting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view is required; one absent id makes the bind fail.
   */
  @h.o0_2
  public static CreateAccountingTimePopupBinding bind(@h.o0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow the constructor's argument order; the first null exits the block with that
    // view's id still in id.
    missingId: {
      id = R.id.background;
      View background = e4.c_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = e4.c_2.a(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottomTimeBg;
      View bottomTimeBg = e4.c_2.a(rootView, id);
      if (bottomTimeBg == null) {
        break missingId;
      }

      id = R.id.calendar;
      MonthCalendar calendar = e4.c_2.a(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = e4.c_2.a(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = e4.c_2.a(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.curDate;
      TextView curDate = e4.c_2.a(rootView, id);
      if (curDate == null) {
        break missingId;
      }

      id = R.id.fri;
      TextView fri = e4.c_2.a(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = e4.c_2.a(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = e4.c_2.a(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.nextYear;
      ImageView nextYear = e4.c_2.a(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.preMonth;
      ImageView preMonth = e4.c_2.a(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.preYear;
      ImageView preYear = e4.c_2.a(rootView, id);
      if (preYear == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = e4.c_2.a(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      DateTimePickerView startTimePicker = e4.c_2.a(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.subBackground;
      View subBackground = e4.c_2.a(rootView, id);
      if (subBackground == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = e4.c_2.a(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = e4.c_2.a(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.thur;
      TextView thur = e4.c_2.a(rootView, id);
      if (thur == null) {
        break missingId;
      }

      // This id is taken from androidx.media.R instead of the app's R, so the layout must use that
      // same id resource for the lookup to succeed.
      id = androidx.media.R.id.time;
      TextView time = e4.c_2.a(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeCancel;
      TextView timeCancel = e4.c_2.a(rootView, id);
      if (timeCancel == null) {
        break missingId;
      }

      id = R.id.timeChoooseLine;
      View timeChoooseLine = e4.c_2.a(rootView, id);
      if (timeChoooseLine == null) {
        break missingId;
      }

      id = R.id.timeHorizontalLine;
      View timeHorizontalLine = e4.c_2.a(rootView, id);
      if (timeHorizontalLine == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = e4.c_2.a(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timePeriodTip;
      TextView timePeriodTip = e4.c_2.a(rootView, id);
      if (timePeriodTip == null) {
        break missingId;
      }

      id = R.id.timeRoot;
      ConstraintLayout timeRoot = e4.c_2.a(rootView, id);
      if (timeRoot == null) {
        break missingId;
      }

      id = R.id.timeSure;
      TextView timeSure = e4.c_2.a(rootView, id);
      if (timeSure == null) {
        break missingId;
      }

      id = R.id.timeVerticalGuideLine;
      Guideline timeVerticalGuideLine = e4.c_2.a(rootView, id);
      if (timeVerticalGuideLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = e4.c_2.a(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = e4.c_2.a(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = e4.c_2.a(rootView, id);
      if (wed == null) {
        break missingId;
      }

      // The root cast assumes popup_create_accounting_time has a RelativeLayout at its top level.
      return new CreateAccountingTimePopupBinding((RelativeLayout) rootView, background, bottomLine,
          bottomTimeBg, calendar, cancel, containView, curDate, fri, mon, nextMonth, nextYear,
          preMonth, preYear, sat, startTimePicker, subBackground, sun, sure, thur, time, timeCancel,
          timeChoooseLine, timeHorizontalLine, timeIcon, timePeriodTip, timeRoot, timeSure,
          timeVerticalGuideLine, topLine, tue, wed);
    }
    // Resolves the numeric id to its resource name so that the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
