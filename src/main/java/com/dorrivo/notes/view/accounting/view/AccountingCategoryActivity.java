/*
 * Manages one bill book's categories in a two-page pager: page 0 is a CategoryListFragment built
 * with true under the pay title, page 1 one built with false under the income title. The book
 * arrives through start and reaches both fragments, and the add button asks the fragment on screen
 * to refresh. The open page survives recreation through the saved-state bundle.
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

import accounting2.CategoryListFragment;

import app.databinding.ActivityAccountingCategoryBinding;

import app.repository.Analytics;

import java.util.ArrayList;
import java.util.List;

import pager.ViewPagerHelper;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import adapter.ClockPagerAdapter;

import app.ui2.ClickUtils;
import app.ui2.FragmentFinder;

public class AccountingCategoryActivity extends BaseMVCActivity<ActivityAccountingCategoryBinding> {

    public static final String SAVE_INDEX_KEY = "saveIndex";

    /**
     * Restored page; 0 means nothing was saved or the first page was open.
     */
    public int currentIndex;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Finds the fragment at the pager's current position; if none is found there or it is another
     * type, the tap does nothing.
     */
    private void onAddClicked(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        Fragment fragment = FragmentFinder.findFragment(getSupportFragmentManager(), R.id.viewPager, binding.viewPager.getCurrentItem());
        if (fragment instanceof CategoryListFragment) {
            ((CategoryListFragment) fragment).refreshCategories();
        }
    }

    public static void start(Context context, BillBookEntity billBook) {
        Intent intent = new Intent(context, AccountingCategoryActivity.class);
        intent.putExtra("billBook", billBook);
        BaseMVCActivity.launchIntent(context, intent);
    }

    @Override
    public void bindClickListeners() {
        binding.toolbarRoot.back.setOnClickListener(v ->
                onBackClicked(v));
        binding.addNew.setOnClickListener(v ->
                onAddClicked(v));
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
        // Without a binding nothing is saved, so the restored index falls back to 0.
        if (binding != null) {
            outState.putInt(SAVE_INDEX_KEY, binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounting_category;
    }

    @Override
    public void initView() {
        binding.toolbarRoot.title.setText(R.string.bill_category_manger);
        // Sends a fixed analytics event each time the view is set up.
        Analytics.getInstance().trackEvent("a2c6e8cf-7dde-418d-afb7-f7d93b62e337");
        BillBookEntity billBook = getIntent().getParcelableExtra("billBook");

        FragmentManager fragmentManager = getSupportFragmentManager();
        String[] listTitle = {getString(R.string.pay), getString(R.string.income)};
        List<Fragment> fragmentList = new ArrayList<>();
        // Reuse fragments already restored by the FragmentManager
        CategoryListFragment payFragment = (CategoryListFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 0);
        // A fragment is created only where the FragmentManager restored none, using the book read
        // from the intent above.
        if (payFragment == null) {
            payFragment = CategoryListFragment.newInstance(billBook, true);
        }
        fragmentList.add(payFragment);
        CategoryListFragment incomeFragment = (CategoryListFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, 1);
        if (incomeFragment == null) {
            incomeFragment = CategoryListFragment.newInstance(billBook, false);
        }
        fragmentList.add(incomeFragment);
        ClockPagerAdapter fragmentPagerAdapter = new ClockPagerAdapter(fragmentManager, fragmentList, listTitle);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        ViewPagerHelper.setup(this, binding.viewPager);

        binding.tabLayout.setTabSelectDrawableId(R.drawable.shape_57b37f_90);
        binding.tabLayout.setTabUnSelectDrawableId(R.drawable.shape_f4f4f4_90);
        binding.tabLayout.setTabMarginLeft(getResources().getDimensionPixelSize(R.dimen.dp_11));
        binding.tabLayout.setViewPager(binding.viewPager);

        // No starting page comes in the intent, so only a non-zero restored page moves the pager.
        if (currentIndex != 0) {
            binding.viewPager.setCurrentItem(currentIndex);
        }
    }
}
