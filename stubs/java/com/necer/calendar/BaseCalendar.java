/*
 * Stand-in for NCalendar's com.necer.calendar.BaseCalendar (io.github.yannecer:ncalendar, the
 * month/week calendar views, is served by no registry): a pager with one page per month or week
 * between a start and an end date (1901-01-01 to 2099-12-31 unless set), the checked dates (one per
 * page in SINGLE_DEFAULT_CHECKED, several in MULTIPLE), the painter that draws the pages (an
 * InnerPainter unless set), and the
 * listeners told when the shown page or the checked dates change. The app's calendar screens and
 * calendar/ (the first commit's copy of NCalendar's pager adapters and page helper) use it.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.necer.enumeration.CalendarBuild;
import com.necer.enumeration.CalendarType;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.enumeration.MultipleCountModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.CalendarAdapter;
import com.necer.painter.CalendarBackground;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;
import com.necer.view.CalendarView;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseCalendar extends ViewPager {

    private static final LocalDate FIRST_DATE = new LocalDate(1901, 1, 1);
    private static final LocalDate LAST_DATE = new LocalDate(2099, 12, 31);

    protected LocalDate startDate = FIRST_DATE;
    protected LocalDate endDate = LAST_DATE;
    protected LocalDate initializeDate = new LocalDate();
    /** A joda-time day of the week, DateTimeConstants.SUNDAY or MONDAY. */
    protected int firstDayOfWeek = DateTimeConstants.SUNDAY;
    protected boolean allMonthSixLine;
    protected CalendarBuild calendarBuild = CalendarBuild.DRAW;
    protected CalendarPainter calendarPainter;
    protected CalendarAdapter calendarAdapter;
    protected CalendarBackground calendarBackground;
    protected final List<LocalDate> checkedDates = new ArrayList<>();

    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private MultipleCountModel multipleCountModel;
    private int multipleCount;
    private DateChangeBehavior dateChangeBehavior = DateChangeBehavior.INITIALIZE;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;
    /** Told first on every page or check change; EmuiCalendar keeps its month and week calendars alike with it. */
    OnMWDateChangeListener onMWDateChangeListener;
    private int calendarPagerSize;
    private int calendarCurrIndex;

    interface OnMWDateChangeListener {
        void onMwDateChange(BaseCalendar calendar, LocalDate pivotDate, List<LocalDate> totalCheckedDates);
    }

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        // The AttributeSet goes only to ViewPager, unlike NCalendar, which reads its calendar XML
        // attributes here, such as the first day of the week and whether every month shows six
        // lines; in this stub they keep the values given on the fields.
        super(context, attributeSet);
        calendarPainter = new InnerPainter(context);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                post(() -> showPage(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    dateChangeBehavior = DateChangeBehavior.PAGE;
                }
            }
        });
        initAdapter();
    }

    /** The number of pages from the page of startDate to the page of endDate. */
    protected abstract int getTwoDateCount(LocalDate startDate, LocalDate endDate, int firstDayOfWeek);

    /** The date count pages after localDate (before it when count is negative). */
    protected abstract LocalDate getIntervalDate(LocalDate localDate, int count);

    protected abstract CalendarType getCalendarType();

    private void initAdapter() {
        if (startDate.isAfter(endDate)) {
            throw new IllegalArgumentException("start date " + startDate + " is after end date " + endDate);
        }
        if (startDate.isBefore(FIRST_DATE) || endDate.isAfter(LAST_DATE)) {
            throw new IllegalArgumentException("the dates must lie between " + FIRST_DATE + " and " + LAST_DATE);
        }
        initializeDate = getAvailableDate(initializeDate);
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.clear();
            checkedDates.add(initializeDate);
        }
        calendarPagerSize = getTwoDateCount(startDate, endDate, firstDayOfWeek) + 1;
        calendarCurrIndex = getTwoDateCount(startDate, initializeDate, firstDayOfWeek);
        setAdapter(new PageAdapter());
        setCurrentItem(calendarCurrIndex);
    }

    /** Sets the interval of usable dates, both yyyy-MM-dd, and rebuilds the pages. */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = new LocalDate(startFormatDate);
        endDate = new LocalDate(endFormatDate);
        initAdapter();
    }

    /** The date the page of the given position was built from. */
    protected LocalDate getPageInitialDate(int position) {
        return getIntervalDate(initializeDate, position - calendarCurrIndex);
    }

    /** A page was selected: in SINGLE_DEFAULT_CHECKED a turned page checks the date that matches the last checked one. */
    private void showPage(int position) {
        LocalDate pageDate = getPageInitialDate(position);
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && dateChangeBehavior == DateChangeBehavior.PAGE) {
            LocalDate lastDate = checkedDates.isEmpty() ? pageDate : checkedDates.get(0);
            LocalDate date = getIntervalDate(lastDate, getTwoDateCount(lastDate, pageDate, firstDayOfWeek));
            checkedDates.clear();
            checkedDates.add(getAvailableDate(date));
        }
        notifyCalendar();
        callBack(pageDate);
    }

    private void callBack(LocalDate pageDate) {
        List<LocalDate> pageDates = getPageDates(pageDate);
        List<LocalDate> pageCheckedDates = getPageCheckedDates(pageDate, pageDates);
        LocalDate yearMonthDate;
        if (getCalendarType() == CalendarType.MONTH) {
            yearMonthDate = pageDate;
        } else {
            yearMonthDate = pageCheckedDates.isEmpty() ? pageDates.get(pageDates.size() / 2) : pageCheckedDates.get(0);
        }
        if (onMWDateChangeListener != null) {
            onMWDateChangeListener.onMwDateChange(this, getPivotDate(pageDate, pageDates, pageCheckedDates), getTotalCheckedDateList());
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (checkModel != CheckModel.MULTIPLE && onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, yearMonthDate.getYear(), yearMonthDate.getMonthOfYear(),
                    pageCheckedDates.isEmpty() ? null : pageCheckedDates.get(0), dateChangeBehavior);
        }
        if (checkModel == CheckModel.MULTIPLE && onCalendarMultipleChangedListener != null) {
            onCalendarMultipleChangedListener.onCalendarChange(this, yearMonthDate.getYear(), yearMonthDate.getMonthOfYear(),
                    pageCheckedDates, getTotalCheckedDateList(), dateChangeBehavior);
        }
    }

    private List<LocalDate> getPageDates(LocalDate pageDate) {
        return getCalendarType() == CalendarType.MONTH
                ? CalendarUtil.getMonthCalendar(pageDate, firstDayOfWeek, allMonthSixLine)
                : CalendarUtil.getWeekCalendar(pageDate, firstDayOfWeek);
    }

    /** The checked dates of the page's own month or week, in date order. */
    private List<LocalDate> getPageCheckedDates(LocalDate pageDate, List<LocalDate> pageDates) {
        List<LocalDate> dates = new ArrayList<>();
        for (LocalDate date : pageDates) {
            if (checkedDates.contains(date)
                    && (getCalendarType() == CalendarType.WEEK || CalendarUtil.isEqualsMonth(date, pageDate))) {
                dates.add(date);
            }
        }
        return dates;
    }

    /** The page's first checked date, else today when the page shows it, else the page's first date. */
    private LocalDate getPivotDate(LocalDate pageDate, List<LocalDate> pageDates, List<LocalDate> pageCheckedDates) {
        if (!pageCheckedDates.isEmpty()) {
            return pageCheckedDates.get(0);
        }
        LocalDate today = new LocalDate();
        if (getCalendarType() == CalendarType.MONTH) {
            return CalendarUtil.isEqualsMonth(today, pageDate) ? today : pageDate.withDayOfMonth(1);
        }
        return pageDates.contains(today) ? today : pageDates.get(0);
    }

    /** Checks (or, in MULTIPLE, toggles) the date when isCheck, and turns to its page. A date outside the interval is ignored. */
    void jump(LocalDate localDate, boolean isCheck, DateChangeBehavior behavior) {
        dateChangeBehavior = behavior;
        if (!isAvailable(localDate)) {
            return;
        }
        if (isCheck) {
            if (checkModel == CheckModel.MULTIPLE) {
                if (checkedDates.contains(localDate)) {
                    checkedDates.remove(localDate);
                } else {
                    if (multipleCountModel == MultipleCountModel.FULL_CLEAR && checkedDates.size() >= multipleCount) {
                        checkedDates.clear();
                    }
                    checkedDates.add(localDate);
                }
            } else {
                checkedDates.clear();
                checkedDates.add(localDate);
            }
        }
        int index = getTwoDateCount(startDate, localDate, firstDayOfWeek);
        if (index == getCurrentItem()) {
            showPage(index);
        } else {
            setCurrentItem(index, Math.abs(index - getCurrentItem()) == 1);
        }
    }

    /** Replaces the checked dates with those of the other calendar of an EmuiCalendar. */
    void exchangeCheckedDateList(List<LocalDate> dates) {
        checkedDates.clear();
        checkedDates.addAll(dates);
        notifyCalendar();
    }

    public void onClickCurrentMonthOrWeekDate(LocalDate localDate) {
        jump(localDate, true, DateChangeBehavior.CLICK);
    }

    public void onClickLastMonthDate(LocalDate localDate) {
        jump(localDate, true, DateChangeBehavior.CLICK_PAGE);
    }

    public void onClickNextMonthDate(LocalDate localDate) {
        jump(localDate, true, DateChangeBehavior.CLICK_PAGE);
    }

    /** Checks the date, given as yyyy-MM-dd, and turns to its page. */
    public void jumpDate(String formatDate) {
        jump(new LocalDate(formatDate), true, DateChangeBehavior.API);
    }

    public void toToday() {
        jump(new LocalDate(), true, DateChangeBehavior.API);
    }

    public void toNextPager() {
        dateChangeBehavior = DateChangeBehavior.PAGE;
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void toLastPager() {
        dateChangeBehavior = DateChangeBehavior.PAGE;
        setCurrentItem(getCurrentItem() - 1, true);
    }

    /** SINGLE_DEFAULT_CHECKED starts with the initialize date checked, MULTIPLE with none. */
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        checkedDates.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.add(initializeDate);
        }
        notifyCalendar();
    }

    /** Switches to MULTIPLE with at most multipleCount checked dates; FULL_CLEAR unchecks all when one more is checked. */
    public void setMultipleCount(int multipleCount, MultipleCountModel multipleCountModel) {
        this.checkModel = CheckModel.MULTIPLE;
        this.multipleCount = multipleCount;
        this.multipleCountModel = multipleCountModel;
    }

    /** Replaces the checked dates (yyyy-MM-dd) of a MULTIPLE calendar. */
    public void setCheckedDates(List<String> dateList) {
        if (checkModel != CheckModel.MULTIPLE) {
            throw new IllegalStateException("checked dates can only be set in CheckModel.MULTIPLE");
        }
        if (multipleCountModel != null && dateList.size() > multipleCount) {
            throw new IllegalArgumentException("more checked dates than the multiple count " + multipleCount);
        }
        List<LocalDate> dates = new ArrayList<>();
        for (String date : dateList) {
            dates.add(new LocalDate(date));
        }
        checkedDates.clear();
        checkedDates.addAll(dates);
        notifyCalendar();
    }

    /** Redraws the pages. */
    public void notifyCalendar() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarBuild = CalendarBuild.DRAW;
        this.calendarPainter = calendarPainter;
        notifyCalendar();
    }

    /** The painter that draws the dates; an InnerPainter until one is set. */
    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener onCalendarMultipleChangedListener) {
        this.onCalendarMultipleChangedListener = onCalendarMultipleChangedListener;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public boolean isAllMonthSixLine() {
        return allMonthSixLine;
    }

    /** The checked dates, as a read-only view that follows later checks. */
    public List<LocalDate> getTotalCheckedDateList() {
        return Collections.unmodifiableList(checkedDates);
    }

    public boolean isAvailable(LocalDate localDate) {
        return !localDate.isBefore(startDate) && !localDate.isAfter(endDate);
    }

    private LocalDate getAvailableDate(LocalDate localDate) {
        if (localDate.isBefore(startDate)) {
            return startDate;
        }
        return localDate.isAfter(endDate) ? endDate : localDate;
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    public CalendarBackground getCalendarBackground() {
        return calendarBackground;
    }

    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    public int getCalendarPagerSize() {
        return calendarPagerSize;
    }

    public int getCalendarCurrIndex() {
        return calendarCurrIndex;
    }

    public CalendarBuild getCalendarBuild() {
        return calendarBuild;
    }

    /** One drawn page per month or week, tagged with its position. */
    private final class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return calendarPagerSize;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = new CalendarView(getContext(), BaseCalendar.this, getPageInitialDate(position), getCalendarType());
            page.setTag(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
