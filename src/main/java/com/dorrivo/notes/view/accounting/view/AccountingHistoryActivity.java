/*
 * Shows bill history in a four-page pager, one AccountingHistoryFragment per period index 0 to 3
 * under week, month, season and year titles, with a toolbar icon that opens the statistics screen.
 * Each page shown sends its own analytics event: a page-change listener forwards the new position
 * to trackPageStatistics, and initView sends the first page's event itself. The open page is kept
 * across recreation, and destroying the activity clears the shared AppState.primaryBillBook.
 */
package com.dorrivo.notes.view.accounting.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import accounting2.AccountingHistoryFragment;

import app.core.AppState;

import app.databinding.AccountingHistoryBinding;

import app.repository.Analytics;

import java.util.ArrayList;
import java.util.List;

import pager.ViewPagerHelper;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import adapter.ClockPagerAdapter;

import app.ui2.ClickUtils;
import app.ui2.FragmentFinder;

public class AccountingHistoryActivity extends BaseMVCActivity<AccountingHistoryBinding> {
    public static final String SAVE_INDEX_KEY = "saveIndex";

    /**
     * Restored page; 0 means nothing was saved or the first page was open.
     */
    public int currentIndex;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Opens statistics unless ClickUtils.isFastClick flags the tap on this view id.
     */
    private void onStatisticsClicked(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        AccountingStatisticsActivity.start(this);
    }

    public static void start(Context context) {
        BaseMVCActivity.launchActivity(context, AccountingHistoryActivity.class);
    }

    @Override
    public void bindClickListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> onBackClicked(v));
        binding.toolbarRoot.ivMenu.setOnClickListener(v -> onStatisticsClicked(v));
        // Only onPageSelected does anything; it fires when the selected page changes, such as
        // after a swipe to another page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                notifyPageSelected(AccountingHistoryActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static entry used by the listener; it only forwards the position to the activity's tracking
     * method.
     */
    public static void notifyPageSelected(AccountingHistoryActivity activity, int position) {
        activity.trackPageStatistics(position);
    }

    /**
     * Maps pages 0 to 3 to four fixed analytics events; any other position records nothing.
     */
    public final void trackPageStatistics(int position) {
        switch (position) {
            case 0:
                Analytics.getInstance().trackEvent("afe46a89-c57b-4688-abc7-d7d97eba2eab");
                break;
            case 1:
                Analytics.getInstance().trackEvent("4bd70b1e-36b8-4991-ba40-0ae453da36b5");
                break;
            case 2:
                Analytics.getInstance().trackEvent("68e4de33-4188-4b2c-9443-6f1499b02994");
                break;
            case 3:
                Analytics.getInstance().trackEvent("21be70a5-d060-45cb-bf85-c86b0552d293");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(SAVE_INDEX_KEY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AppState.primaryBillBook is static state shared outside this screen; it is set to null
        // whenever this activity is destroyed, so any later reader sees null.
        AppState.primaryBillBook = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no binding nothing is saved, and the restored index falls back to the Bundle
        // default of 0.
        if (binding != null) {
            outState.putInt(SAVE_INDEX_KEY, binding.viewPager.getCurrentItem());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_accounting_history;
    }

    @Override
    public void initView() {
        binding.toolbarRoot.title.setText(R.string.history_bill);
        binding.toolbarRoot.ivMenu.setImageResource(R.drawable.icon_statistics);
        binding.toolbarRoot.ivMenu.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_11), 0,
                getResources().getDimensionPixelSize(R.dimen.dp_11), 0);
        binding.toolbarRoot.ivMenu.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        String[] listTitle = {getString(R.string.bill_week), getString(R.string.bill_month),
                getString(R.string.bill_season), getString(R.string.bill_year)};
        List<Fragment> fragmentList = new ArrayList<>();
        // Reuse fragments already restored by the FragmentManager
        AccountingHistoryFragment weekFragment = (AccountingHistoryFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 0);
        // Restored fragments are reused per position; new ones take only the period index, no bill
        // book.
        if (weekFragment == null) {
            weekFragment = AccountingHistoryFragment.newInstance(0);
        }
        fragmentList.add(weekFragment);
        AccountingHistoryFragment monthFragment = (AccountingHistoryFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 1);
        if (monthFragment == null) {
            monthFragment = AccountingHistoryFragment.newInstance(1);
        }
        fragmentList.add(monthFragment);
        AccountingHistoryFragment seasonFragment = (AccountingHistoryFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 2);
        if (seasonFragment == null) {
            seasonFragment = AccountingHistoryFragment.newInstance(2);
        }
        fragmentList.add(seasonFragment);
        AccountingHistoryFragment yearFragment = (AccountingHistoryFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 3);
        if (yearFragment == null) {
            yearFragment = AccountingHistoryFragment.newInstance(3);
        }
        fragmentList.add(yearFragment);
        ClockPagerAdapter fragmentPagerAdapter = new ClockPagerAdapter(fragmentManager, fragmentList, listTitle);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        ViewPagerHelper.setup(this, binding.viewPager);

        binding.tabLayout.setTabSelectDrawableId(R.drawable.shape_57b37f_90);
        binding.tabLayout.setTabUnSelectDrawableId(R.drawable.shape_f4f4f4_90);
        binding.tabLayout.setTabMarginLeft(getResources().getDimensionPixelSize(R.dimen.dp_8));
        binding.tabLayout.setViewPager(binding.viewPager);

        // Opening on page 0 is no page change, so no onPageSelected fires for it and its event is
        // sent directly; a non-zero restored page is selected with setCurrentItem instead.
        if (currentIndex != 0) {
            binding.viewPager.setCurrentItem(currentIndex);
        } else {
            trackPageStatistics(0);
        }
    }
}
