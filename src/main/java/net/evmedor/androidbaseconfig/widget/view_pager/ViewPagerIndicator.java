/*
 * A horizontal RecyclerView that shows one indicator item per ViewPager page and marks the current
 * page. initView installs the indicator adapter, a horizontal linear layout manager and a spacing
 * decoration. setViewPager then fills the adapter with one placeholder entry per page and forwards
 * each page selection to it. Size and colors pass straight through to the adapter, so how they
 * look depends on that class.
 */
package net.evmedor.androidbaseconfig.widget.view_pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.pager.IndicatorAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.R;
import net.evmedor.androidbaseconfig.decoration.DividerItemDecoration;

/**
 * 描述：页面指示器
 */

public class ViewPagerIndicator extends RecyclerView {

    public IndicatorAdapter adapter;

    public DividerItemDecoration itemDecoration;

    public ViewPagerIndicator(@NonNull Context context) {
        super(context);
        initView();
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Every constructor calls this, so adapter and itemDecoration are set once construction
        // finishes.
        this.adapter = new IndicatorAdapter(getContext());
        setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);

        // The spacing comes from the indicator_decoration dimension, rounded to whole pixels.
        // isLastPosition is passed as the hide-divider test.
        itemDecoration = new DividerItemDecoration.Builder(getContext()).setHideDivider(ViewPagerIndicator::isLastPosition)
                .setDividerSize(getContext().getResources().getDimensionPixelSize(R.dimen.indicator_decoration))
                .build();
        addItemDecoration(itemDecoration);
    }

    /**
     * 避免显示分隔
     */
    public static boolean isLastPosition(int position, RecyclerView parent) {
        // True only for the adapter's final index. For example, with 4 items only position 3
        // matches. With no adapter attached it returns false.
        return parent.getAdapter() != null && position == (parent.getAdapter().getItemCount() - 1);
    }

    /**
     * 避免显示分隔
     */
    public static boolean isLastPositionForDivider(int position, RecyclerView parent) {
        return parent.getAdapter() != null && position == (parent.getAdapter().getItemCount() - 1);
    }

    public void setDividerDecoration(int size) {
        // The old decoration is removed before the new one is added, so two sets of offsets are
        // never applied together.
        this.removeItemDecoration(itemDecoration);
        this.itemDecoration = new DividerItemDecoration.Builder(getContext())
                .setHideDivider(ViewPagerIndicator::isLastPositionForDivider)
                .setDividerSize(size)
                .build();
        this.addItemDecoration(itemDecoration);
    }

    /**
     * These setters only forward to the adapter and trigger no layout or redraw themselves.
     */
    public void setSize(int size) {
        adapter.setIndicatorSize(size);
    }

    public void setSelectColor(int color) {
        adapter.setSelectedColor(color);
    }

    public void setUnSelectColor(int color) {
        adapter.setNormalColor(color);
    }

    public void setViewPager(@NonNull ViewPager viewPager) {

        // A pager without an adapter contributes no entries, but the selection listener is still
        // attached below.
        if (viewPager.getAdapter() != null) {
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                // One empty string is added per page. For example, a three-page pager yields three
                // entries. The page count is read only here.
                datas.add("");
            }
            adapter.addAll(datas);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the settled selection is forwarded and scroll progress is ignored, so the
                // marker jumps between items rather than sliding.
                adapter.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
