/*
 * Hosts four AccountingStatisticsFragment pages in a ViewPager, one per type from TYPE_WEEK
 * through TYPE_YEAR, under a matching tab strip. initView builds the pager and tabs. onCreate then
 * restores the selected page from the saved state, which needs the binding to exist by the time
 * super.onCreate returns.
 */
package com.dorrivo.notes.view.accounting.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrivo.notes.R;

import java.util.ArrayList;
import java.util.List;

import accounting2.AccountingStatisticsFragment;
import adapter.ClockPagerAdapter;
import app.databinding.AccountingStatisticsBinding;
import app.ui2.FragmentFinder;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import pager.ViewPagerHelper;

/**
 * Bill statistics of a book by week, month, quarter and year, one tab each.
 */
public class AccountingStatisticsActivity extends BaseMVCActivity<AccountingStatisticsBinding> {

    /**
     * Bundle key under which the selected page index is saved and read back.
     */
    public static final String SAVE_INDEX_KEY = "saveIndex";

    public int currentIndex;

    public static void start(Context context) {
        BaseMVCActivity.launchActivity(context, AccountingStatisticsActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, which selects the first (week) page.
            currentIndex = savedInstanceState.getInt(SAVE_INDEX_KEY);
            binding.viewPager.setCurrentItem(currentIndex);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving is skipped when no binding exists, so no index is stored in that case.
        if (binding != null) {
            outState.putInt(SAVE_INDEX_KEY, binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounting_statistics;
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        binding.toolbarRoot.title.setText(R.string.accounting_statistics);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The loop below adds fragments in ascending type order, the same order as these titles,
        // so each title labels its own page.
        String[] titles = {getString(R.string.bill_week), getString(R.string.bill_month),
                getString(R.string.bill_season), getString(R.string.bill_year)};
        List<Fragment> fragments = new ArrayList<>();
        for (int type = AccountingStatisticsFragment.TYPE_WEEK; type <= AccountingStatisticsFragment.TYPE_YEAR; type++) {
            // After recreation the FragmentManager already holds the restored pages; reusing them,
            // found by pager id and type, avoids a second fragment for the same page. A new
            // instance is made only when none is found.
            Fragment fragment = FragmentFinder.findFragment(fragmentManager, R.id.viewPager, type);
            fragments.add(fragment != null ? fragment : AccountingStatisticsFragment.newInstance(type));
        }
        binding.viewPager.setAdapter(new ClockPagerAdapter(fragmentManager, fragments, titles));
        ViewPagerHelper.setup(this, binding.viewPager);

        // The tab look is set before setViewPager, which builds the tabs from the pager.
        binding.tabLayout.setTabSelectDrawableId(R.drawable.shape_57b37f_90);
        binding.tabLayout.setTabUnSelectDrawableId(R.drawable.shape_f4f4f4_90);
        binding.tabLayout.setTabMarginLeft(getResources().getDimensionPixelSize(R.dimen.dp_8));
        binding.tabLayout.setViewPager(binding.viewPager);
    }
}
