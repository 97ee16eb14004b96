/*
 * Shows one or more resources full screen in a swipeable pager with an "n/total" counter and a
 * back button. Each launch method packs a list under "data" with a start "index", plus an optional
 * "curPosition" or "isLocal". initData turns each entry into a PicShowBean and a PicShowFragment.
 * While open, the activity listens on the "PIC_SHOW_CAN_SCROLL" tag to lock paging, and back first
 * leaves a fragment's full-screen mode before closing.
 */
package com.dorrivo.notes.view.pic_show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapter.PicFragmentAdapter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ResourceEntity;

import app.databinding.PicShowActivityBinding;

import picshow.PicShowFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import util.ActivityTracker;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.FragmentFinder;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

public class PicShowActivity extends BaseMVCActivity<PicShowActivityBinding> {

    public ArrayList<ResourceEntity> resourceList;

    /**
     * Null data opens nothing; the single item always starts at index 0.
     */
    public static void launchSingle(Context context, ResourceEntity data) {
        if (data == null) {
            return;
        }
        ArrayList<ResourceEntity> entitys = new ArrayList<>();
        entitys.add(data);

        Intent intent = new Intent(context, PicShowActivity.class);
        intent.putExtra("data", entitys);
        intent.putExtra("index", 0);
        launchActivity(context, intent);
    }

    public static void launchSingleAtPosition(Context context, ResourceEntity data, long curPosition) {
        if (data == null) {
            return;
        }
        ArrayList<ResourceEntity> entitys = new ArrayList<>();
        entitys.add(data);

        Intent intent = new Intent(context, PicShowActivity.class);
        intent.putExtra("data", entitys);
        intent.putExtra("index", 0);
        // initData reads curPosition only when the start index is 0, and passes it to the first
        // fragment's player seek.
        intent.putExtra("curPosition", curPosition);
        launchActivity(context, intent);
    }

    /**
     * An empty or null list opens nothing; index is not checked against the list size here.
     */
    public static void launchList(Context context, ArrayList<ResourceEntity> data, int index) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        Intent intent = new Intent(context, PicShowActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("index", index);
        launchActivity(context, intent);
    }

    public static void launchUrl(Context context, String url) {
        launchUrlWithLocal(context, url, false);
    }

    /**
     * Wraps the url in a new ResourceEntity typed "image", stores the current date-time string as
     * its checksum and leaves the refer name empty. With isLocal true, initData later also uses
     * the url as the file path.
     */
    public static void launchUrlWithLocal(Context context, String url, boolean isLocal) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ResourceEntity resource = new ResourceEntity();
        resource.setMediaType("image");
        resource.setRemoteUrl(url);
        resource.setMd5Checksum(DateUtils.getNowDateTime());
        resource.setReferName("");

        ArrayList<ResourceEntity> entitys = new ArrayList<>();
        entitys.add(resource);

        Intent intent = new Intent(context, PicShowActivity.class);
        intent.putExtra("data", entitys);
        intent.putExtra("index", 0);
        intent.putExtra("isLocal", isLocal);
        launchActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_show;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so canScroll receives PIC_SHOW_CAN_SCROLL
        // events only while this activity exists.
        EventBusUtils.registerSafely(this);

        // Pushes the back button below the status bar, since initParams makes the screen full
        // screen.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.back.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this);
        binding.back.setLayoutParams(layoutParams);

        //根据文件类型 进行显示
        resourceList = (ArrayList<ResourceEntity>) getIntent().getSerializableExtra("data");
        int index = getIntent().getIntExtra("index", 0);

        if (CollectionUtils.isEmpty(resourceList)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.data_error);
            finish();
            return;
        }

        // For local entries the remote url field holds the file path, so it fills both fields;
        // otherwise the entity derives its file path and keeps its remote url.
        boolean isLocal = getIntent().getBooleanExtra("isLocal", false);
        List<Fragment> fragmentList = new ArrayList<>();
        for (ResourceEntity resource : resourceList) {
            PicShowBean pic = new PicShowBean();
            if (isLocal) {
                pic.filePath = resource.getRemoteUrl();
                pic.url = pic.filePath;
            } else {
                pic.filePath = resource.getFilePath(PicShowActivity.this);
                pic.url = resource.getRemoteUrl();
            }
            pic.type = resource.getMediaType();
            fragmentList.add(PicShowFragment.newInstance(pic));
        }

        binding.viewPager.setAdapter(new PicFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The counter is 1-based: index 2 of 5 items shows "3/5".
        binding.number.setText(String.format(Locale.getDefault(), "%d/%d", index + 1, resourceList.size()));

        // A start index above 0 moves the pager. At 0 the pager is already on the first page, and
        // that page's fragment is instead seeked to curPosition, which defaults to 0.
        if (index > 0) {
            binding.viewPager.setCurrentItem(index);
        } else if (!fragmentList.isEmpty()) {
            long curPosition = getIntent().getLongExtra("curPosition", 0);
            ((PicShowFragment) fragmentList.get(0)).seekPlayerTo(curPosition);
        }
    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(this::onBackClick);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Uses the same 1-based format as initData.
                binding.number.setText(String.format(Locale.getDefault(), "%d/%d", (position + 1), resourceList.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initParams(@Nullable Bundle savedInstanceState) {
        fullScreen = true;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Delivered on the main thread; false locks paging and hides the counter, true restores both.
     */
    @Subscribe(tags = {@Tag("PIC_SHOW_CAN_SCROLL")}, thread = EventThread.MAIN_THREAD)
    public void canScroll(Boolean isCanScroll) {
        binding.viewPager.setCanScroll(isCanScroll);
        binding.number.setVisibility((isCanScroll) ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up the fragment of the current page; when it is in full screen, back only unlocks its
     * orientation and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentFinder.findFragment(getSupportFragmentManager(), R.id.viewPager, binding.viewPager.getCurrentItem());
        if (fragment instanceof PicShowFragment) {
            PicShowFragment showFragment = (PicShowFragment) fragment;
            if (showFragment.isFullScreen()) {
                showFragment.unlockOrientation();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this resume to ActivityTracker after the base handling.
        ActivityTracker.trackResume(this);
    }
}
