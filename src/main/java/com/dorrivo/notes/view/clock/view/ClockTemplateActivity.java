/*
 * Shows clock templates as swipeable tabs, one tab per category, and closes itself once a clock
 * has been created. The category list from the view model reaches setupTabs through observeData.
 * setupTabs puts a synthetic "all" category with id -1 first, then builds one titled page fragment
 * per category and attaches the pager and the tab strip. The selected tab index is written in
 * onSaveInstanceState and read back in onCreate, so setupTabs can select it again. The activity
 * registers on the event bus in initView and unregisters in onDestroy, and the
 * "CLOCK_CREATE_SUCCESS" tag finishes it.
 */
package com.dorrivo.notes.view.clock.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity;
import com.dorrivo.notes.view.clock.vm.ClockTemplateVM;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.ui2.EventBusUtils;
import app.ui2.FragmentFinder;

import app.databinding.ActivityClockTemplateBinding;

import app.clock.ClockTemplateDataFragment;

import adapter.ClockPagerAdapter;

import pager.ViewPagerHelper;

public class ClockTemplateActivity extends BaseFragmentActivity<ClockTemplateVM, ActivityClockTemplateBinding> {

    /**
     * Tab position restored from saved state; 0 means the default first tab is left selected.
     */
    public int savedTabIndex;
    /**
     * Bundle key under which the current pager position is saved and restored.
     */
    public static final String SAVE_INDEX_KEY = "saveIndex";

    public static void start(Context context) {
        BaseMVCActivity.launch(context, ClockTemplateActivity.class);
    }

    @Override
    public Class<ClockTemplateVM> getViewModelClass() {
        return ClockTemplateVM.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_template;
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initView() {
        binding.toolbarRoot.title.setText(R.string.create_new_clock_by_module);
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void observeData() {
        // Each emission rebuilds the whole tab set, including a new adapter.
        viewModel.categoriesLiveData.observe(this, this::setupTabs);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Example: categories [A, B] give titles ["all", A, B] and pages for category ids -1, A's id
     * and B's id at positions 0, 1 and 2.
     */
    public final void setupTabs(List<ClockTemplateCategoryEntity> categories) {
        // A null list is treated as empty, which leaves only the "all" tab.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // A copy, so the list the view model holds (and hands again to a recreated screen) stays
        // without the "all" tab.
        categories = new ArrayList<>(categories);
        ClockTemplateCategoryEntity allCategory = new ClockTemplateCategoryEntity();
        // ClockTemplateDataVM treats category id -1 as "load every template", so this id must stay
        // in step with that check.
        allCategory.setId(-1);
        allCategory.setName(getString(R.string.all));
        categories.add(0, allCategory);
        // 构建Tab标题和Fragment列表
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        String[] titles = new String[categories.size()];
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {
            titles[i] = categories.get(i).getName();

            // A fragment found for this pager position is reused as it is, so its category comes
            // from its own arguments rather than from categories.get(i); only positions with no
            // fragment get a new one.
            ClockTemplateDataFragment fragment = (ClockTemplateDataFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, i);

            if (fragment == null) {
                fragment = ClockTemplateDataFragment.newInstance(categories.get(i).getId());
            }
            fragments.add(fragment);

        }
        // 初始化ViewPager适配器
        binding.viewPager.setAdapter(new ClockPagerAdapter(fragmentManager, fragments, titles));
        ViewPagerHelper.setup(this, binding.viewPager);
        binding.tabLayout.setViewPager(binding.viewPager);
        //如果不等于0，说明原来选中了也不是第一项，则直接选中当前项
        if (savedTabIndex != 0) {
            // savedTabIndex is not reset here, so every later category emission selects this
            // position again.
            binding.viewPager.setCurrentItem(savedTabIndex);
        }
    }

    /**
     * Delivered on the main thread with a payload that is ignored; ClockCreateVM.postCreateSuccess
     * posts this tag after a clock is saved.
     */
    @Subscribe(tags = {@Tag("CLOCK_CREATE_SUCCESS")}, thread = EventThread.MAIN_THREAD)

    public void createClockSuccess(Object o) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first launch there is no bundle, so savedTabIndex stays 0.
        if (savedInstanceState != null) {
            savedTabIndex = savedInstanceState.getInt(SAVE_INDEX_KEY);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // activity.
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a binding nothing is saved, and the later getInt falls back to 0.
        if (binding != null) {
            outState.putInt(SAVE_INDEX_KEY, binding.viewPager.getCurrentItem());
        }
    }
}
