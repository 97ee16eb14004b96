/*
 * Builds a three-page pager of ClockListDateFragment pages, one for each entry of types, with the
 * tab title from titles at the same index. Pages the FragmentManager already holds are reused. The
 * back button closes the screen and the floating button opens ClockCreateActivity.
 */
package com.dorrivo.notes.view.clock.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.clock.vm.ClockListDateVM;
import com.dorrivo.notes.view.clock.vm.ClockListVM;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import adapter.ClockPagerAdapter;
import app.clock.ClockListDateFragment;
import app.databinding.ActivityClockListBinding;
import app.ui2.FragmentFinder;
import pager.ViewPagerHelper;

/**
 * The clocks by type: in progress, not started and ended, one page each.
 */
public class ClockListActivity extends BaseFragmentActivity<ClockListVM, ActivityClockListBinding> {

    public static void start(Context context) {
        BaseMVCActivity.launch(context, ClockListActivity.class);
    }

    @Override
    public Class<ClockListVM> getViewModelClass() {
        return ClockListVM.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_list;
    }

    @Override
    public void initViews() {
        binding.toolbar.title.setText(R.string.clock_list_title);
        // types and titles are matched by index, so reordering one means reordering the other.
        int[] types = {ClockListDateVM.TYPE_ALL, ClockListDateVM.TYPE_PENDING, ClockListDateVM.TYPE_COMPLETED};
        String[] titles = {getString(R.string.doing), getString(R.string.have_not_start), getString(R.string.had_finished)};
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // After the activity is recreated, the FragmentManager may already hold page i;
            // reusing it keeps the adapter's list pointing at the pages the manager restored.
            Fragment page = FragmentFinder.findFragment(fm, R.id.viewPager, i);
            fragments.add(page != null ? page : ClockListDateFragment.newInstance(types[i]));
        }
        binding.viewPager.setAdapter(new ClockPagerAdapter(fm, fragments, titles));
        ViewPagerHelper.setup(this, binding.viewPager);
        // Bound after the adapter is set, so the tab strip finds the three pages and their titles.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    public void initListeners() {
        binding.toolbar.back.setOnClickListener(this::onBackClick);
        binding.draggableImage.setOnClickListener(this::onCreateClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCreateClick(View v) {
        // A fast repeated tap opens only one create screen.
        if (clickChecker.isFastClick(v.getId())) return;
        ClockCreateActivity.start(this);
    }
}
