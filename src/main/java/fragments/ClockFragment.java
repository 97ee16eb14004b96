/*
 * Shows a week calendar and two pager pages of one day's clocks, undone and done, and sends
 * toolbar taps to other screens. initViews builds the pages first and keeps them in a list, then
 * calls showDate for today. Every later date change, from the calendar or the today button, goes
 * through showDate, which stores the date, updates the label and has each page load that date. The
 * click handlers share BaseFragment's fast-click check, and the create popup is built on first use
 * and then kept.
 */
package fragments;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;
import com.dorrivo.notes.view.clock.view.ClockListActivity;
import com.dorrivo.notes.view.clock.view.ClockStatisticsActivity;
import com.dorrivo.notes.view.clock.view.ClockTemplateActivity;
import com.dorrivo.notes.view.main.vm.ClockVM;
import com.dorrivo.notes.view.search.view.SearchActivity;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.ClockPagerAdapter;
import app.clock.ClockDataFragment;
import app.databinding.ClockFragmentBinding;
import app.popup.CenterChoosePopup;
import app.ui2.DateUtils;
import app.ui2.FragmentFinder;
import base.BaseFragment;
import model.BottomChoiceItem;
import pager.ViewPagerHelper;

/**
 * The clock-in screen: a week calendar to pick the day, and the day's clocks in two pages, still
 * to do and done. The bar above opens the list of clocks by type, the statistics and the search;
 * the button below creates a clock, blank or from a template.
 */
public class ClockFragment extends BaseFragment<ClockVM, ClockFragmentBinding> {

    /**
     * Filled in initViews in title order, index 0 undone and 1 done, so showDate can hand the date
     * to every page without asking the pager.
     */
    private final List<ClockDataFragment> pages = new ArrayList<>();
    /**
     * The date last passed to showDate, in yyyy/MM/dd form.
     */
    public String date;
    /**
     * Built on the first create tap and reused on later taps.
     */
    public CenterChoosePopup createPopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock;
    }

    @Override
    public Class<ClockVM> getViewModelClass() {
        return ClockVM.class;
    }

    @Override
    public void initViews() {
        binding.searchRoot.searchTip.setText(R.string.please_input_important_word);
        fillWeekNames();
        // The pages are nested in this fragment, so they belong to the child manager and not to
        // the activity's manager.
        FragmentManager fm = getChildFragmentManager();
        String[] titles = {getString(R.string.clock_tab_undone), getString(R.string.clock_tab_done)};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // A page that FragmentFinder already finds at position i is reused, so a recreated
            // screen keeps the pages it restored instead of adding fresh ones beside them.
            ClockDataFragment page = (ClockDataFragment) FragmentFinder.findFragment(fm, R.id.viewPager, i);
            if (page == null) {
                // i == 1 gives the done page and i == 0 the undone page, matching the order of
                // titles.
                page = ClockDataFragment.newInstance(i == 1);
            }
            pages.add(page);
            fragments.add(page);
        }
        binding.viewPager.setAdapter(new ClockPagerAdapter(fm, fragments, titles));
        ViewPagerHelper.setup(context, binding.viewPager);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Has to run after the loop: showDate only reaches the pages already in the list.
        showDate(DateUtils.getTodayDate());
    }

    @Override
    public void bindListeners() {
        binding.back.setOnClickListener(this::onBackClick);
        binding.list.setOnClickListener(this::onListClick);
        binding.statistics.setOnClickListener(this::onStatisticsClick);
        binding.today.setOnClickListener(this::onTodayClick);
        binding.createNew.setOnClickListener(this::onCreateClick);
        binding.searchRoot.container.setOnClickListener(this::onSearchClick);
        binding.calendar.setOnCalendarChangedListener(this::onCalendarChange);
    }

    private void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
        // A null date from the calendar is ignored. Otherwise it is padded to two digits, so month
        // 3 and day 5 become "/03/05". Locale.US keeps the digits ASCII whatever the device
        // language.
        if (localDate != null) {
            showDate(String.format(Locale.US, "%d/%02d/%02d",
                    localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth()));
        }
    }

    /** Shows the clocks of the date (yyyy/MM/dd) on both pages. */
    public void showDate(String date) {
        this.date = date;
        // The label gets the date and its weekday name through the _week string format.
        binding.today.setText(getString(R.string._week, date, DateUtils.getWeekdayName(date)));
        for (ClockDataFragment page : pages) {
            page.loadDate(date);
        }
    }

    private void fillWeekNames() {
        binding.week.removeAllViews();
        // The names array starts on Sunday. When the calendar starts on Monday, each index moves
        // up by one and the modulo wraps it, so i = 6 reads index 7 % 7 = 0 and puts Sunday last.
        boolean mondayFirst = binding.calendar.getFirstDayOfWeek() == DateTimeConstants.MONDAY;
        int[] names = {R.string.base_sun, R.string.base_mon, R.string.base_tues, R.string.base_wed,
                R.string.base_thur, R.string.base_fri, R.string.base_sat};
        for (int i = 0; i < names.length; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(mondayFirst ? i + 1 : i) % names.length]);
            // Width 0 with weight 1 splits the row into seven equal columns.
            binding.week.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void onBackClick(View v) {
        activity.finish();
    }

    private void onTodayClick(View v) {
        // Taps that come too fast on the same view id are dropped, here and in the other handlers.
        if (clickChecker.isFastClick(v.getId())) return;
        // Moves the calendar's selection, then reloads the pages for today.
        binding.calendar.toToday();
        showDate(DateUtils.getTodayDate());
    }

    private void onListClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        ClockListActivity.start(context);
    }

    private void onStatisticsClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        ClockStatisticsActivity.start(context);
    }

    private void onCreateClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        // Ids 0 and 1 are what onCreateChosen reads back to pick the screen.
        if (createPopup == null) {
            createPopup = new CenterChoosePopup(context);
            List<BottomChoiceItem> items = new ArrayList<>();
            BottomChoiceItem blank = new BottomChoiceItem();
            blank.setId(0);
            blank.setTitle(getString(R.string.create_new_clock));
            items.add(blank);
            BottomChoiceItem template = new BottomChoiceItem();
            template.setId(1);
            template.setTitle(getString(R.string.create_new_clock_by_module));
            items.add(template);
            createPopup.setData(items);
            createPopup.setOnSureListener(this::onCreateChosen);
        }
        createPopup.showAt(binding.root);
    }

    private void onCreateChosen(BottomChoiceItem item) {
        createPopup.dismiss();
        // Only id 1 opens the template screen; any other id opens the blank create screen.
        if (item.getId() == 1) {
            ClockTemplateActivity.start(context);
        } else {
            ClockCreateActivity.start(context);
        }
    }

    private void onSearchClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        SearchActivity.launch(context, 3, 2);
    }
}
