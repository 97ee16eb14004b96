/*
 * Shows one bill book's budgets in a four-page pager, one BudgetFragment per period index 0 to 3
 * under week, month, season and year titles, with a toolbar action that opens the category screen
 * for the same book. start and startWithIndex put the book and a starting page into the intent;
 * initView reads them, reuses or creates the fragments and picks the page. The current page is
 * saved in onSaveInstanceState and read back in onCreate.
 */
package com.dorrivo.notes.view.accounting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;

import accounting2.BudgetFragment;

import app.databinding.AccountingBudgetActivityBinding;

import java.util.ArrayList;
import java.util.List;

import pager.ViewPagerHelper;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import adapter.ClockPagerAdapter;

import androidx.core.content.ContextCompat;

import app.ui2.ClickUtils;
import app.ui2.FragmentFinder;

public class AccountingBudgetActivity extends BaseMVCActivity<AccountingBudgetActivityBinding> {

    public static final String SAVE_INDEX_KEY = "saveIndex";

    /**
     * Page restored from saved state; initView treats 0 as unset.
     */
    public int currentIndex;

    /**
     * Read from the intent in initView, then passed to every fragment and to the category screen.
     */
    public BillBookEntity billBook;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Opens the category screen for this book unless ClickUtils.isFastClick flags the tap on this
     * view id.
     */
    private void onCategoryClicked(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        AccountingCategoryActivity.start(this, billBook);
    }

    public static void start(Context context, BillBookEntity billBook) {
        startWithIndex(context, billBook, 0);
    }

    /**
     * index picks the first page shown, 0 to 3; 0 leaves the pager on its first page.
     */
    public static void startWithIndex(Context context, BillBookEntity billBook, int index) {
        Intent intent = new Intent(context, AccountingBudgetActivity.class);
        intent.putExtra("billBook", billBook);
        intent.putExtra("index", index);
        BaseMVCActivity.launchIntent(context, intent);
    }


    @Override
    public void bindClickListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> onBackClicked(v));
        binding.toolbarRoot.tvFunc.setOnClickListener(v -> onCategoryClicked(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(SAVE_INDEX_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no binding there is no pager to read, so nothing is saved and onCreate later gets
        // the Bundle default of 0.
        if (binding != null) {
            outState.putInt(SAVE_INDEX_KEY, binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounting_budget;
    }

    @Override
    public void initView() {
        binding.toolbarRoot.title.setText(R.string.budget_manager);
        binding.toolbarRoot.tvFunc.setText(R.string.bill_category_manger);
        binding.toolbarRoot.tvFunc.setVisibility(View.VISIBLE);
        binding.toolbarRoot.tvFunc.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_12), 0,
                getResources().getDimensionPixelSize(R.dimen.dp_12), 0);
        binding.toolbarRoot.tvFunc.setTextSize(14);
        binding.toolbarRoot.tvFunc.setTextColor(ContextCompat.getColor(this, R.color.color_252525));

        billBook = getIntent().getParcelableExtra("billBook");
        int initIndex = getIntent().getIntExtra("index", 0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        String[] listTitle = {getString(R.string.budget_week), getString(R.string.budget_month),
                getString(R.string.budget_season), getString(R.string.budget_year)};
        List<Fragment> fragmentList = new ArrayList<>();
        // Reuse fragments already restored by the FragmentManager
        BudgetFragment weekFragment = (BudgetFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 0);
        // Looking each position up first hands restored fragments to the adapter instead of second
        // copies; the cast assumes each position holds a BudgetFragment.
        if (weekFragment == null) {
            weekFragment = BudgetFragment.newInstance(billBook, 0);
        }
        fragmentList.add(weekFragment);
        BudgetFragment monthFragment = (BudgetFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 1);
        if (monthFragment == null) {
            monthFragment = BudgetFragment.newInstance(billBook, 1);
        }
        fragmentList.add(monthFragment);
        BudgetFragment seasonFragment = (BudgetFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 2);
        if (seasonFragment == null) {
            seasonFragment = BudgetFragment.newInstance(billBook, 2);
        }
        fragmentList.add(seasonFragment);
        BudgetFragment yearFragment = (BudgetFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 3);
        if (yearFragment == null) {
            yearFragment = BudgetFragment.newInstance(billBook, 3);
        }
        fragmentList.add(yearFragment);
        ClockPagerAdapter fragmentPagerAdapter = new ClockPagerAdapter(fragmentManager, fragmentList, listTitle);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        ViewPagerHelper.setup(this, binding.viewPager);

        binding.tabLayout.setTabSelectDrawableId(R.drawable.shape_57b37f_90);
        binding.tabLayout.setTabUnSelectDrawableId(R.drawable.shape_f4f4f4_90);
        binding.tabLayout.setTabMarginLeft(getResources().getDimensionPixelSize(R.dimen.dp_8));
        binding.tabLayout.setViewPager(binding.viewPager);

        // A non-zero restored page wins over the intent: saved 2 with intent 3 shows page 2, while
        // saved 0 with intent 3 shows page 3.
        if (currentIndex != 0) {
            binding.viewPager.setCurrentItem(currentIndex);
        } else if (initIndex != 0) {
            binding.viewPager.setCurrentItem(initIndex);
        }
    }
}
