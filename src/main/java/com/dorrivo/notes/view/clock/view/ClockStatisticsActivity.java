/*
 * Three StatisticsFragment pages, for TYPE_WEEK, TYPE_MONTH and TYPE_YEAR, sit in a ViewPager
 * whose tabs are three plain TextViews rather than a tab strip. Tapping a tab moves the pager, and
 * the page-change listener calls selectTab, so the highlight follows both taps and swipes. Indexes
 * 0, 1 and 2 mean week, month and year everywhere: in types, in the tab listeners and in
 * selectTab's array.
 */
package com.dorrivo.notes.view.clock.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.clock.vm.ClockStatisticsVM;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import adapter.ClockPagerAdapter;
import app.clock.StatisticsFragment;
import app.databinding.ActivityClockStatisticsBinding;
import app.ui2.FragmentFinder;
import pager.ViewPagerHelper;

/**
 * Clock-in statistics over a week, a month or a year, one page each, chosen by the three tabs.
 */
public class ClockStatisticsActivity extends BaseFragmentActivity<ClockStatisticsVM, ActivityClockStatisticsBinding> {

    public static void start(Context context) {
        BaseMVCActivity.launch(context, ClockStatisticsActivity.class);
    }

    @Override
    public Class<ClockStatisticsVM> getViewModelClass() {
        return ClockStatisticsVM.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_statistics;
    }

    @Override
    public void initViews() {
        binding.toolbarRoot.title.setText(R.string.clock_statistics_title);
        binding.weekTab.setText(R.string.week);
        binding.monthTab.setText(R.string.base_month);
        binding.yearTab.setText(R.string.base_year);
        int[] types = {StatisticsFragment.TYPE_WEEK, StatisticsFragment.TYPE_MONTH, StatisticsFragment.TYPE_YEAR};
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // Pages the FragmentManager has already restored are reused, so the adapter's list
            // matches the pages it shows after recreation.
            Fragment page = FragmentFinder.findFragment(fm, R.id.viewPager, i);
            fragments.add(page != null ? page : StatisticsFragment.newInstance(types[i]));
        }
        // No titles are passed because the TextView tabs carry the labels.
        binding.viewPager.setAdapter(new ClockPagerAdapter(fm, fragments, null));
        ViewPagerHelper.setup(this, binding.viewPager);
        // Called once here because the listener reacts only to later page changes; it highlights
        // the page shown at start, which may be a restored one.
        selectTab(binding.viewPager.getCurrentItem());
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> finish());
        // setCurrentItem fires onPageSelected when the page actually changes, and that recolours
        // the tabs.
        binding.weekTab.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.monthTab.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        binding.yearTab.setOnClickListener(v -> binding.viewPager.setCurrentItem(2));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    private void selectTab(int position) {
        // The array order must match the page order: position 0 is the week tab.
        TextView[] tabs = {binding.weekTab, binding.monthTab, binding.yearTab};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == position;
            // The selected tab gets the filled drawable and white text; the others get a
            // transparent background and R.color.color_57b37f text.
            tabs[i].setBackgroundResource(selected ? R.drawable.shape_57b37f_90 : R.color.transparent);
            tabs[i].setTextColor(ContextCompat.getColor(this, selected ? R.color.white : R.color.color_57b37f));
        }
    }
}
