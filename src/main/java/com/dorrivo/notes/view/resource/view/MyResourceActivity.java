/*
 * Shows the user's resources on four pager pages (photo, video, audio, other) and offers a manage
 * mode in which items on the visible page can be selected and deleted. initViews builds or reuses
 * the page fragments, chooses the starting page and registers for bus events. The click listeners
 * then send manage, select-all and delete actions to the fragment at currentPosition. Selection
 * counts arrive through the RESOURCE_DELETE_SEL_COUNT event and set the select-all label, the
 * select-all icon and whether delete is enabled. When opened through launchChooseMode, the pages
 * are built in choose mode and the manage action is not shown.
 */
package com.dorrivo.notes.view.resource.view;

import adapter.ClockPagerAdapter;

import app.databinding.ActivityMyResourceBinding;

import pager.ViewPagerHelper;

import app.repository.Analytics;

import app.resource.fragment.ResourceFragment;

import app.ui2.EventBusUtils;
import app.ui2.FragmentFinder;
import app.ui2.ThemeConfig;
import app.ui2.ViewThemeApplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import rxbus.Subscribe;
import rxbus.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ResourceDeleteCount;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

/**
 * 我的资源
 */
public class MyResourceActivity extends BaseMVCActivity<ActivityMyResourceBinding> {

    /**
     * Page index that the manage, select-all and delete actions act on. It is set from the pager
     * in initViews, then changes in onPageSelected, and is saved under KEY_SAVE_INDEX.
     */
    public int currentPosition; // pager选中位置
    /**
     * Intent extra read in initViews: when true, the fragments are created in choose mode and the
     * manage button stays hidden.
     */
    public static final String KEY_IS_CHOOSE_MODE = "isChooseMode"; // 是否是选中模式
    /**
     * Intent extra giving the page to open on; initViews ignores it when it is 0 or out of range,
     * or when a saved page applies.
     */
    public static final String KEY_POSITION = "position";

    /**
     * Bundle key under which onSaveInstanceState stores currentPosition and onPrepareCreate reads
     * it back into savedIndex.
     */
    public static final String KEY_SAVE_INDEX = "saveIndex";
    /**
     * Filled in onPrepareCreate, which runs before initViews, so a restored page takes priority
     * over the KEY_POSITION extra.
     */
    public int savedIndex; // 选中位置 重启app专用

    /**
     * 正常状态
     */
    public static void launch(Context context) {
        startPageClass(context, MyResourceActivity.class);
    }

    /**
     * 选择模式
     *
     * @param selPosition 选择位置
     */
    public static void launchChooseMode(Activity context, int selPosition) {
        Intent intent = new Intent(context, MyResourceActivity.class);
        intent.putExtra(KEY_IS_CHOOSE_MODE, true);
        intent.putExtra(KEY_POSITION, selPosition);
        // The caller gets the result under request code 200.
        startPageForResult(context, intent, 200);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_resource;
    }

    @Override
    public void onUISizeChanged(boolean isOnCreate) {
        super.onUISizeChanged(isOnCreate);
        ViewThemeApplier.setViewHeightWithFallback(this,binding.statusBar, ThemeConfig.getStatusBarHeight());
    }

    @Override
    public void onPrepareCreate(@Nullable Bundle savedInstanceState) {
        super.onPrepareCreate(savedInstanceState);
        transparentStatusBar = true;
        if (savedInstanceState != null) {
            // Bundle.getInt returns 0 when the key is absent, and initViews treats 0 as no saved
            // page.
            savedIndex = savedInstanceState.getInt(KEY_SAVE_INDEX);
        }
    }

    @Override
    public void initViews() {
        Analytics.getInstance().trackEvent("8D486E53-8FE1-4018-8827-1A0B72539359");

        binding.toolbarRoot.title.setText(R.string.my_resource_library);
        boolean isChooseMode = getIntent().getBooleanExtra(KEY_IS_CHOOSE_MODE, false);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // The manage action is offered only in normal mode, so choose mode has no delete UI entry
        // point.
        if (!isChooseMode) {
            binding.toolbarRoot.tvFunc.setText(R.string.manager); // 管理
            binding.toolbarRoot.tvFunc.setVisibility(View.VISIBLE);
        }

        // tabLayout
        FragmentManager fragmentManager = getSupportFragmentManager();
        String[] titles = new String[]{getString(R.string.photo), getString(R.string.video), getString(R.string.audio), getString(R.string.other)};
        List<Fragment> fragments = new ArrayList<>();
        // 图片
        ResourceFragment fragment1 = (ResourceFragment) FragmentFinder.findFragment(fragmentManager,R.id.viewPager, 0);
        // Fragments the FragmentManager restored after recreation are reused, so the pager does
        // not hold a second copy. List order 0 to 3 must match the titles array and the tab icons;
        // the type strings are the values ResourceVM checks.
        fragments.add(fragment1 != null ? fragment1 : ResourceFragment.newInstance("image", isChooseMode));
        // 视频
        ResourceFragment fragment2 = (ResourceFragment) FragmentFinder.findFragment(fragmentManager,R.id.viewPager, 1);
        fragments.add(fragment2 != null ? fragment2 : ResourceFragment.newInstance("video", isChooseMode));
        // 音频
        ResourceFragment fragment3 = (ResourceFragment) FragmentFinder.findFragment(fragmentManager,R.id.viewPager, 2);
        fragments.add(fragment3 != null ? fragment3 : ResourceFragment.newInstance("audio", isChooseMode));
        // 其他
        ResourceFragment fragment4 = (ResourceFragment) FragmentFinder.findFragment(fragmentManager,R.id.viewPager, 3);
        fragments.add(fragment4 != null ? fragment4 : ResourceFragment.newInstance("file", isChooseMode));
        binding.viewPager.setAdapter(new ClockPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ViewPagerHelper.setup(this, binding.viewPager);
        binding.tabLayout.setShowTitleWithDrawableLeft(true);
        binding.tabLayout.setTabSelectDrawableId(R.drawable.shape_57b37f_90);
        binding.tabLayout.setTabUnSelectDrawableId(R.drawable.shape_f3f3f3_90);
        binding.tabLayout.setTabMarginLeft(getResources().getDimensionPixelSize(R.dimen.dp_6));
        binding.tabLayout.setTabIcon(0, R.drawable.icon_picture_nor, R.drawable.icon_picture_sel);
        binding.tabLayout.setTabIcon(1, R.drawable.icon_video_nor, R.drawable.icon_video_sel);
        binding.tabLayout.setTabIcon(2, R.drawable.icon_audio_nor, R.drawable.icon_audio_sel);
        binding.tabLayout.setTabIcon(3, R.drawable.icon_file, R.drawable.icon_file_sel);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Worked case: savedIndex 2 with position 3 opens page 2. A value of 0 needs no call
        // because page 0 is the default, and out-of-range values are ignored.
        if (savedIndex > 0 && savedIndex < fragments.size()) {// 重启app
            binding.viewPager.setCurrentItem(savedIndex);
        } else if (position > 0 && position < fragments.size()) {
            binding.viewPager.setCurrentItem(position);
        }
        // Synced after any setCurrentItem, because the manage, select-all and delete handlers look
        // up their fragment by this index.
        currentPosition = binding.viewPager.getCurrentItem();

        // Registered only after the binding and pager are set up, because deleteSelCount writes to
        // the delete bar views.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void initListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 如果是删除状态，取消删除
                if (binding.deleteGroup.getVisibility() == View.VISIBLE) {
                    // Simulates a tap on the toolbar button so that onManagerClick leaves manage
                    // mode. It runs before currentPosition is updated, so the page being left is
                    // the one taken out of delete state, and the counts reset to 0 of 0.
                    binding.toolbarRoot.tvFunc.performClick();
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        binding.toolbarRoot.tvFunc.setOnClickListener(this::onManagerClick);

        // The text and its icon share one handler, and likewise for delete below, so either one
        // triggers the action.
        View.OnClickListener listener1 = this::onSelectAllClick;
        binding.deleteSelAll.setOnClickListener(listener1);
        binding.deleteSelAllIcon.setOnClickListener(listener1);

        View.OnClickListener listener2 = this::onDeleteClick;
        binding.delete.setOnClickListener(listener2);
        binding.deleteIcon.setOnClickListener(listener2);
    }

    /**
     * 返回事件
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 管理事件
     */
    private void onManagerClick(View v) {
        // The fragment is found by pager id and page index; the instanceof checks below also skip
        // the case where none is found.
        Fragment fragment = FragmentFinder.findFragment(getSupportFragmentManager(), R.id.viewPager, currentPosition);
        // The visibility of deleteGroup serves as the manage-mode flag: GONE means off, and any
        // other value takes the exit branch.
        if (binding.deleteGroup.getVisibility() == View.GONE) {
            binding.deleteGroup.setVisibility(View.VISIBLE);
            binding.toolbarRoot.tvFunc.setText(R.string.cancel_manager);
            if (fragment instanceof ResourceFragment) {
                ((ResourceFragment) fragment).setDeleteState(true);
            }
        } else {
            binding.deleteGroup.setVisibility(View.GONE);
            binding.toolbarRoot.tvFunc.setText(R.string.manager);
            if (fragment instanceof ResourceFragment) {
                ((ResourceFragment) fragment).setDeleteState(false);
            }
            // Sending a 0 of 0 count through deleteSelCount clears isSelectAllState, shows 0/0 and
            // disables delete, so the next manage session starts from nothing selected.
            ResourceDeleteCount resourceDeleteCount = new ResourceDeleteCount();
            resourceDeleteCount.deleteCount = 0;
            resourceDeleteCount.totalCount = 0;
            deleteSelCount(resourceDeleteCount);
        }
    }

    /**
     * 全选/反选
     */
    public boolean isSelectAllState; // true当前状态是全选
    private void onSelectAllClick(View v) {
        Fragment fragment = FragmentFinder.findFragment(getSupportFragmentManager(), R.id.viewPager, currentPosition);
        if (fragment instanceof ResourceFragment) {
            // Toggled only when a fragment is found. deleteSelCount later recomputes this field
            // from the counts it receives, replacing the toggled value.
            isSelectAllState = !isSelectAllState;
            ((ResourceFragment) fragment).selectAll(isSelectAllState);
        }
    }

    /**
     * 删除
     */
    private void onDeleteClick(View v) {
        Fragment fragment = FragmentFinder.findFragment(getSupportFragmentManager(), R.id.viewPager, currentPosition);
        // Clicking delete only asks the fragment to show its popups; no removal happens in this
        // activity.
        if (fragment instanceof ResourceFragment) {
            ((ResourceFragment) fragment).initPopups();
        }
    }

    @Subscribe(tags = {
            @Tag("RESOURCE_DELETE_SEL_COUNT")
    }, thread = EventThread.MAIN_THREAD)
    public void deleteSelCount(ResourceDeleteCount deleteCount) {
        // Examples: 5 of 5 gives true, 3 of 5 gives false, and 0 of 0 gives false, so an empty
        // page never appears fully selected.
        isSelectAllState = deleteCount.totalCount != 0 && deleteCount.deleteCount == deleteCount.totalCount; // 全部选中时为全选状态
        binding.deleteSelAll.setText(getString(R.string.select_all_, deleteCount.deleteCount, deleteCount.totalCount));
        binding.deleteSelAllIcon.setImageResource(isSelectAllState ? R.drawable.icon_resource_select_2 : R.drawable.icon_resource_unselect_2);
        // With no item selected, the delete text and icon are greyed out and disabled; otherwise
        // both are enabled with the active color and image.
        if (deleteCount.deleteCount == 0) {
            binding.delete.setTextColor(ContextCompat.getColor(context,R.color.color_cdcdcd));
            binding.delete.setEnabled(false);
            binding.deleteIcon.setEnabled(false);
            binding.deleteIcon.setImageResource(R.drawable.icon_clean_resource);
        } else {
            binding.delete.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
            binding.delete.setEnabled(true);
            binding.deleteIcon.setEnabled(true);
            binding.deleteIcon.setImageResource(R.drawable.icon_clean_resource_s);
        }

    }
    @Override
    public void onDestroy() {
        // Unregisters before super so that bus events no longer reach this activity while it is
        // torn down.
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible page only when the binding exists; onPrepareCreate restores it into
        // savedIndex.
        if (binding != null) {
            outState.putInt(KEY_SAVE_INDEX,currentPosition);
        }
    }

    @Subscribe(tags = {
            @Tag("PUBLISH_SUCCESS")
    }, thread = EventThread.MAIN_THREAD)
    public void publishSuccess(Boolean refresh) {
        // Closes the screen on any PUBLISH_SUCCESS event, whatever the Boolean value.
        finish();
    }
}
