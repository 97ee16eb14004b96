/*
 * Gives typed access to the views of the popup_create_time layout: a month calendar, two date-time
 * pickers, a picker for the remind section, and the text, icon and line views around them. A
 * caller gets an instance through inflate, which builds the view tree and hands its root to bind,
 * or calls bind directly on a tree built elsewhere. bind looks up each required child by resource
 * id and stops at the first one that is absent, throwing with that id's resource name. An instance
 * is therefore only built when all child views were found, and it holds nothing but final view
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.necer.calendar.MonthCalendar;
import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;
import net.evmedor.androidbaseconfig.widget.pickerview.date_time.DateTimePickerView;

public final class PopupCreateTimeBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final MonthCalendar calendar;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ConstraintLayout containView;

    @NonNull
    public final TextView curDate;

    @NonNull
    public final TextView endTime;

    /**
     * The start and end pickers are separate views of the same type; this class sets up no link
     * between them.
     */
    @NonNull
    public final DateTimePickerView endTimePicker;

    @NonNull
    public final TextView fri;

    @NonNull
    public final TextView mon;

    @NonNull
    public final ImageView nextMonth;

    @NonNull
    public final ImageView nextYear;

    @NonNull
    public final ImageView preMonth;

    @NonNull
    public final ImageView preYear;

    @NonNull
    public final TextView rate;

    @NonNull
    public final ImageView rateIcon;

    @NonNull
    public final TextView remind;

    @NonNull
    public final TextView remindCancel;

    @NonNull
    public final View remindChooseLine;

    @NonNull
    public final View remindHorizontalLine;

    @NonNull
    public final ImageView remindIcon;

    @NonNull
    public final PickerView remindPicker;

    @NonNull
    public final ConstraintLayout remindRoot;

    @NonNull
    public final TextView remindSure;

    @NonNull
    public final TextView sat;

    /**
     * A ConstraintLayout Group shows or hides the views it references together, so setting its
     * visibility changes all of them at once.
     */
    @NonNull
    public final Group secondTimePickerGroup;

    @NonNull
    public final TextView singleTime;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final DateTimePickerView startTimePicker;

    @NonNull
    public final View subBackground;

    @NonNull
    public final TextView sun;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView thur;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView timeCancel;

    @NonNull
    public final View timeChoooseLine;

    @NonNull
    public final View timeHorizontalLine;

    @NonNull
    public final ImageView timeIcon;

    @NonNull
    public final TextView timePeriod;

    @NonNull
    public final TextView timePeriodTip;

    @NonNull
    public final ConstraintLayout timeRoot;

    @NonNull
    public final TextView timeSure;

    /**
     * A Guideline only positions other views inside a ConstraintLayout and is not drawn; it is
     * held here like any other child.
     */
    @NonNull
    public final Guideline timeVerticalGuideLine;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tue;

    @NonNull
    public final TextView wed;

    @NonNull
    public final TextView wholeDay;

    /**
     * Only stores each argument in its field, with no lookups or checks, so building an instance
     * directly skips the missing-view check that bind performs.
     */
    public PopupCreateTimeBinding(@NonNull RelativeLayout rootView, @NonNull View background,
            @NonNull View bottomLine, @NonNull MonthCalendar calendar, @NonNull TextView cancel,
            @NonNull ConstraintLayout containView, @NonNull TextView curDate,
            @NonNull TextView endTime, @NonNull DateTimePickerView endTimePicker,
            @NonNull TextView fri, @NonNull TextView mon, @NonNull ImageView nextMonth,
            @NonNull ImageView nextYear, @NonNull ImageView preMonth, @NonNull ImageView preYear,
            @NonNull TextView rate, @NonNull ImageView rateIcon, @NonNull TextView remind,
            @NonNull TextView remindCancel, @NonNull View remindChooseLine,
            @NonNull View remindHorizontalLine, @NonNull ImageView remindIcon,
            @NonNull PickerView remindPicker, @NonNull ConstraintLayout remindRoot,
            @NonNull TextView remindSure, @NonNull TextView sat,
            @NonNull Group secondTimePickerGroup, @NonNull TextView singleTime,
            @NonNull TextView startTime, @NonNull DateTimePickerView startTimePicker,
            @NonNull View subBackground, @NonNull TextView sun, @NonNull TextView sure,
            @NonNull TextView thur, @NonNull TextView time, @NonNull TextView timeCancel,
            @NonNull View timeChoooseLine, @NonNull View timeHorizontalLine,
            @NonNull ImageView timeIcon, @NonNull TextView timePeriod,
            @NonNull TextView timePeriodTip, @NonNull ConstraintLayout timeRoot,
            @NonNull TextView timeSure, @NonNull Guideline timeVerticalGuideLine,
            @NonNull View topLine, @NonNull TextView tue, @NonNull TextView wed,
            @NonNull TextView wholeDay) {
        this.rootView = rootView;
        this.background = background;
        this.bottomLine = bottomLine;
        this.calendar = calendar;
        this.cancel = cancel;
        this.containView = containView;
        this.curDate = curDate;
        this.endTime = endTime;
        this.endTimePicker = endTimePicker;
        this.fri = fri;
        this.mon = mon;
        this.nextMonth = nextMonth;
        this.nextYear = nextYear;
        this.preMonth = preMonth;
        this.preYear = preYear;
        this.rate = rate;
        this.rateIcon = rateIcon;
        this.remind = remind;
        this.remindCancel = remindCancel;
        this.remindChooseLine = remindChooseLine;
        this.remindHorizontalLine = remindHorizontalLine;
        this.remindIcon = remindIcon;
        this.remindPicker = remindPicker;
        this.remindRoot = remindRoot;
        this.remindSure = remindSure;
        this.sat = sat;
        this.secondTimePickerGroup = secondTimePickerGroup;
        this.singleTime = singleTime;
        this.startTime = startTime;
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
        this.timePeriod = timePeriod;
        this.timePeriodTip = timePeriodTip;
        this.timeRoot = timeRoot;
        this.timeSure = timeSure;
        this.timeVerticalGuideLine = timeVerticalGuideLine;
        this.topLine = topLine;
        this.tue = tue;
        this.wed = wed;
        this.wholeDay = wholeDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCreateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCreateTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when the caller asked to attach:
        // LayoutInflater.inflate returns the parent instead of the new view when it attaches, and
        // bind needs the new root. Passing parent still lets it generate layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.popup_create_time, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true, parent must not be
        // null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a view is missing the exception is thrown while
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Builds the binding from an existing tree; every child field is required, so this either
     * returns a fully populated instance or throws.
     */
    @NonNull
    public static PopupCreateTimeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the exception can name the missing view.
        int id;
        // The labeled block is the single failure exit: any break jumps past the return to the
        // error code below, with id still set to the view that was not found. Lookups run in field
        // order, so only the first absent view is reported and the later ones are never searched.
        missingId: {
            id = R.id.background;
            // findChildViewById searches the views beneath rootView and returns null when nothing
            // matches; a null result is the only failure this method checks.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            // Example: if background exists but bottomLine does not, id now holds R.id.bottomLine,
            // the break fires, the message names that resource, and calendar and the rest are
            // never looked up.
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.calendar;
            // The lookup is generic, so its target type comes from the variable; if the found view
            // has another class, this assignment throws ClassCastException instead of taking the
            // missing-id path.
            MonthCalendar calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.containView;
            ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
            if (containView == null) {
                break missingId;
            }

            id = R.id.curDate;
            TextView curDate = ViewBindings.findChildViewById(rootView, id);
            if (curDate == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.endTimePicker;
            DateTimePickerView endTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (endTimePicker == null) {
                break missingId;
            }

            id = R.id.fri;
            TextView fri = ViewBindings.findChildViewById(rootView, id);
            if (fri == null) {
                break missingId;
            }

            id = R.id.mon;
            TextView mon = ViewBindings.findChildViewById(rootView, id);
            if (mon == null) {
                break missingId;
            }

            id = R.id.nextMonth;
            ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
            if (nextMonth == null) {
                break missingId;
            }

            id = R.id.nextYear;
            ImageView nextYear = ViewBindings.findChildViewById(rootView, id);
            if (nextYear == null) {
                break missingId;
            }

            id = R.id.preMonth;
            ImageView preMonth = ViewBindings.findChildViewById(rootView, id);
            if (preMonth == null) {
                break missingId;
            }

            id = R.id.preYear;
            ImageView preYear = ViewBindings.findChildViewById(rootView, id);
            if (preYear == null) {
                break missingId;
            }

            id = R.id.rate;
            TextView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.rateIcon;
            ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
            if (rateIcon == null) {
                break missingId;
            }

            id = R.id.remind;
            TextView remind = ViewBindings.findChildViewById(rootView, id);
            if (remind == null) {
                break missingId;
            }

            id = R.id.remindCancel;
            TextView remindCancel = ViewBindings.findChildViewById(rootView, id);
            if (remindCancel == null) {
                break missingId;
            }

            id = R.id.remindChooseLine;
            View remindChooseLine = ViewBindings.findChildViewById(rootView, id);
            if (remindChooseLine == null) {
                break missingId;
            }

            id = R.id.remindHorizontalLine;
            View remindHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (remindHorizontalLine == null) {
                break missingId;
            }

            id = R.id.remindIcon;
            ImageView remindIcon = ViewBindings.findChildViewById(rootView, id);
            if (remindIcon == null) {
                break missingId;
            }

            id = R.id.remindPicker;
            PickerView remindPicker = ViewBindings.findChildViewById(rootView, id);
            if (remindPicker == null) {
                break missingId;
            }

            id = R.id.remindRoot;
            ConstraintLayout remindRoot = ViewBindings.findChildViewById(rootView, id);
            if (remindRoot == null) {
                break missingId;
            }

            id = R.id.remindSure;
            TextView remindSure = ViewBindings.findChildViewById(rootView, id);
            if (remindSure == null) {
                break missingId;
            }

            id = R.id.sat;
            TextView sat = ViewBindings.findChildViewById(rootView, id);
            if (sat == null) {
                break missingId;
            }

            id = R.id.secondTimePickerGroup;
            // The Group is found like any child view; the views it references are resolved by
            // ConstraintLayout, not in this method.
            Group secondTimePickerGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondTimePickerGroup == null) {
                break missingId;
            }

            id = R.id.singleTime;
            TextView singleTime = ViewBindings.findChildViewById(rootView, id);
            if (singleTime == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.startTimePicker;
            DateTimePickerView startTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (startTimePicker == null) {
                break missingId;
            }

            id = R.id.subBackground;
            View subBackground = ViewBindings.findChildViewById(rootView, id);
            if (subBackground == null) {
                break missingId;
            }

            id = R.id.sun;
            TextView sun = ViewBindings.findChildViewById(rootView, id);
            if (sun == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.thur;
            TextView thur = ViewBindings.findChildViewById(rootView, id);
            if (thur == null) {
                break missingId;
            }

            // Uses the fully qualified R class, the same one imported above, so the id comes from
            // the same table as every other lookup.
            id = com.dorrivo.notes.R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.timeCancel;
            TextView timeCancel = ViewBindings.findChildViewById(rootView, id);
            if (timeCancel == null) {
                break missingId;
            }

            id = R.id.timeChoooseLine;
            View timeChoooseLine = ViewBindings.findChildViewById(rootView, id);
            if (timeChoooseLine == null) {
                break missingId;
            }

            id = R.id.timeHorizontalLine;
            View timeHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (timeHorizontalLine == null) {
                break missingId;
            }

            id = R.id.timeIcon;
            ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
            if (timeIcon == null) {
                break missingId;
            }

            id = R.id.timePeriod;
            TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
            if (timePeriod == null) {
                break missingId;
            }

            id = R.id.timePeriodTip;
            TextView timePeriodTip = ViewBindings.findChildViewById(rootView, id);
            if (timePeriodTip == null) {
                break missingId;
            }

            id = R.id.timeRoot;
            ConstraintLayout timeRoot = ViewBindings.findChildViewById(rootView, id);
            if (timeRoot == null) {
                break missingId;
            }

            id = R.id.timeSure;
            TextView timeSure = ViewBindings.findChildViewById(rootView, id);
            if (timeSure == null) {
                break missingId;
            }

            id = R.id.timeVerticalGuideLine;
            // The Guideline is required like a drawn view; leaving it out of the layout fails the
            // whole bind.
            Guideline timeVerticalGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (timeVerticalGuideLine == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tue;
            TextView tue = ViewBindings.findChildViewById(rootView, id);
            if (tue == null) {
                break missingId;
            }

            id = R.id.wed;
            TextView wed = ViewBindings.findChildViewById(rootView, id);
            if (wed == null) {
                break missingId;
            }

            // This is the last of the 47 lookups; passing its check means every child field is
            // non-null.
            id = R.id.wholeDay;
            TextView wholeDay = ViewBindings.findChildViewById(rootView, id);
            if (wholeDay == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. Several arguments share a type (View,
            // TextView, ImageView), so the order must match the constructor's parameters exactly,
            // or a swap would compile and put views in the wrong fields. The cast of rootView
            // throws ClassCastException if the layout root is not a RelativeLayout.
            return new PopupCreateTimeBinding((RelativeLayout) rootView, background, bottomLine,
                    calendar, cancel, containView, curDate, endTime, endTimePicker, fri, mon,
                    nextMonth, nextYear, preMonth, preYear, rate, rateIcon, remind, remindCancel,
                    remindChooseLine, remindHorizontalLine, remindIcon, remindPicker, remindRoot,
                    remindSure, sat, secondTimePickerGroup, singleTime, startTime, startTimePicker,
                    subBackground, sun, sure, thur, time, timeCancel, timeChoooseLine,
                    timeHorizontalLine, timeIcon, timePeriod, timePeriodTip, timeRoot, timeSure,
                    timeVerticalGuideLine, topLine, tue, wed, wholeDay);
        }
        // Only reachable through a break; id still holds the failed resource, and getResourceName
        // turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is fixed text followed by that resource name; nothing is returned on this
        // path, and no partial binding is left behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
