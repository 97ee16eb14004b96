/*
 * Supplies a ViewPager with calendar pages. Each position is turned into a date by a subclass's
 * getDate, and into a view type by getCalendarType. The constructor copies the start date, page
 * count and current index from the calendar once. Later changes to the calendar are not seen until
 * a new adapter is built. instantiateItem returns the page view itself as the key, which is what
 * isViewFromObject and destroyItem depend on.
 */
package calendar.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarBuild;
import com.necer.enumeration.CalendarType;
import com.necer.view.CalendarView;
import com.necer.view.CalendarView2;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.LocalDate;

public abstract class CalendarPagerAdapter extends PagerAdapter {

    public Context context;
    public BaseCalendar calendar;
    public LocalDate initializeDate;
    /**
     * Returned by getCount, so the pager can never have more pages than the calendar reported at
     * construction.
     */
    public int pagerSize;
    /**
     * The position that maps to initializeDate. getDate measures every other position as an offset
     * from it.
     */
    public int currentIndex;

    public CalendarPagerAdapter(Context context, BaseCalendar calendar) {
        this.context = context;
        this.calendar = calendar;
        // Copied once, so getDate keeps using these values even if the calendar's own values
        // change later.
        initializeDate = calendar.getInitializeDate();
        pagerSize = calendar.getCalendarPagerSize();
        currentIndex = calendar.getCalendarCurrIndex();
    }

    // Number of pages the pager holds.
    @Override
    public int getCount() {
        return pagerSize;
    }


    // Whether the given page view belongs to the given item object.
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    // Builds the calendar page for the given position and adds it to the container.
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Subclasses compute the date from the offset position minus currentIndex. When position
        // equals currentIndex, the date is initializeDate.
        LocalDate date = getDate(position);
        View calendarView;
        // A DRAW build uses CalendarView, and every other build value falls through to
        // CalendarView2.
        if (calendar.getCalendarBuild() == CalendarBuild.DRAW) {
            calendarView = new CalendarView(context, calendar, date, getCalendarType());
        } else {
            calendarView = new CalendarView2(context, calendar, date, getCalendarType());
        }
        // The tag is the boxed Integer position, so a live page can be found with
        // container.findViewWithTag(position).
        calendarView.setTag(position);
        container.addView(calendarView);
        // The view itself is the item key, which is why isViewFromObject compares by identity.
        return calendarView;
    }

    // Removes a discarded page from the container.
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The cast is valid because instantiateItem only ever returns a View.
        container.removeView((View) object);
    }

    public BaseCalendar getCalendar() {
        return calendar;
    }

    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Must return the date for the page at position, relative to getCurrentIndex() and
     * getInitializeDate().
     */
    public abstract LocalDate getDate(int position);

    public abstract CalendarType getCalendarType();
}
