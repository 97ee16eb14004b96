/*
 * Lays items out in one horizontal row and enlarges the items near the start by up to scale, a
 * value from 1 to 2, so the current item looks bigger than the rest. scrollOffset holds the scroll
 * state: scrollHorizontallyBy clamps it between -maxScroll and 0, then calls layoutItems, which
 * rebuilds every visible view from that offset. The item size is measured once, from item 0, on
 * the first layout. layoutItems also picks selectedPosition and notifies the selection listeners
 * when it changes. sideSpace is derived from scale only at that first measurement, so setScale
 * belongs before the first layout.
 */
package net.evmedor.androidbaseconfig.widget.layout_manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持广告图缩放的 LayoutManager
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The scroll distance, 0 or below: at -stride * n, item n sits at startOffset.
     */
    public int scrollOffset;
    public int startOffset;// 起始偏移 用来居中
    public int itemSpacing; // item间距
    public int childHeight;
    public int childWidth;
    /**
     * Extra width taken by the enlarged item, (scale - 1) * childWidth: a width of 400 at scale
     * 1.5 gives 200.
     */
    public int sideSpace;// 滚动时候侧边的item可以被看到的空间
    /**
     * The largest value of -scrollOffset, stride * (itemCount - 1), at which the last item reaches
     * the start.
     */
    public int maxScroll;// 滚动流动的最大距离
    public float scale = 1.0f; //设定的广告图放大比例,满足 1-2之间
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * The recycler from the latest layout or scroll pass, reused when scrollHorizontallyBy gets
     * none.
     */
    public RecyclerView.Recycler recycler;
    public List<SelectionListener> selectionListeners = new ArrayList<>();
    public ScrollListener scrollListener;

    /**
     * 添加选中的监听
     */
    public void addSelectionListener(SelectionListener listener) {
        if (listener != null)
            selectionListeners.add(listener);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setScale(float scale) {
        // Values outside the range are clamped: 2.5 becomes 2 and 0.8 becomes 1.
        if (scale < 1)
            this.scale = 1;
        else if (scale > 2)
            this.scale = 2;
        else
            this.scale = scale;
    }

    public void setPositionOffset(int position) {
        // Needs childWidth to be measured first and takes effect at the next layout: position 3
        // with width 300 and spacing 20 gives -960.
        scrollOffset = -position * (childWidth + itemSpacing);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 相对于当前的能看到的page来说，他的偏移量是多少
     */
    public int getOffsetInItem() {
        // Before the first measurement the stride is 0, and dividing by it would throw.
        if (childWidth == 0)
            return 0;
        // 表示滚动完成后，中心值应该是当前的page,所以逻辑是不一样的
        if (selectedPosition == Math.abs(scrollOffset / (childWidth + itemSpacing)))
            return scrollOffset % (childWidth + itemSpacing);
        // Otherwise the remainder is shifted one stride into the next item's range: with stride
        // 320, scrollOffset -400 and selected item 2, -400 % 320 is -80, and adding 320 gives 240.
        return (scrollOffset % (childWidth + itemSpacing)) + childWidth + itemSpacing;
    }

    public int getItemStride() {
        return childWidth + itemSpacing;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view goes back to the recycler and the sizes stay unmeasured.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        this.recycler = recycler;
        //获取每个item大小
        if (childWidth == 0 || childHeight == 0) {
            //我们拿一个View来做测量
            View view = recycler.getViewForPosition(0);
            // Every item is assumed to be the same size as item 0.
            measureChildWithMargins(view, 0, 0);
            childWidth = getDecoratedMeasuredWidth(view);
            childHeight = getDecoratedMeasuredHeight(view);
            sideSpace = (int) ((scale - 1) * childWidth);
        }
        maxScroll = (childWidth + itemSpacing) * (getItemCount() - 1);
        // Clamps after the item count shrinks, so the offset never points past the last item.
        if (scrollOffset < -maxScroll)
            scrollOffset = -maxScroll;
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);//先将之前的布局全部移除
        // 除去放大所占空间后的可用宽度
        int totalSpaceWidth = getWidth() - sideSpace;
        //可以完全显示出的item
        int visibleItemNum = totalSpaceWidth / (childWidth + itemSpacing) + 2;
        //当前可见的第一个item位置
        int itemPosition = Math.abs((scrollOffset + startOffset) / (childWidth + itemSpacing));
        //第一个item的左边界
        int left = scrollOffset + (childWidth + itemSpacing) * itemPosition + startOffset;

        // scaleNum caps at two the items whose scale is blended between 1 and scale: the item
        // leaving the start and the one arriving there. Each blending branch uses up one.
        int scaleNum = 2;
        for (int itemIndex = 0, start = 0, lastStride = 0; itemIndex < visibleItemNum; itemIndex++) {
            // Stops at the end of the data when fewer items remain than visibleItemNum.
            if (itemIndex + itemPosition >= getItemCount()) {
                break;
            }
            View view = recycler.getViewForPosition(itemIndex + itemPosition);
            float scale;
            int curPosition = itemIndex + itemPosition;
            //计算缩放倍数
            if (left == 0) {
                // When the first item's left edge is exactly 0, only that item is fully enlarged.
                scale = itemIndex == 0 ? this.scale : 1;
            } else if (scaleNum <= 0) {
                scale = 1;
            } else if (itemIndex == 0 && Math.abs(left) + startOffset < childWidth + itemSpacing) {
                // Shrinks from scale toward 1 as the first item moves away: with scale 1.5, stride
                // 320, left -160 and startOffset 0, the result is 1 + (1 - 0.5) * 0.5 = 1.25.
                scale = 1 + (1 - (float) Math.abs(left - startOffset) / (childWidth + itemSpacing)) * (this.scale - 1);
                --scaleNum;
            } else if (itemIndex == 1) {
                if (scaleNum == 2) {
                    if (Math.abs(left) + startOffset >= childWidth + itemSpacing) {
                        scale = 1 + (1 - (float) ((Math.abs(left) + startOffset) - (childWidth) - itemSpacing) / (childWidth + itemSpacing)) * (this.scale - 1);
                    } else {
                        scale = 1 + (1 - (float) (Math.abs(left) + startOffset) / (childWidth + itemSpacing)) * (this.scale - 1);
                    }
                    --scaleNum;
                } else {
                    // left stays the first item's edge for the whole loop, so this item grows as
                    // the first one leaves: the same example gives 1 + 0.5 * 0.5 = 1.25.
                    scale = 1 + (float) Math.abs(left - startOffset) / (childWidth + itemSpacing) * (this.scale - 1);
                    --scaleNum;
                }
            } else if (itemIndex == 2) {
                scale = 1 + (float) ((Math.abs(left) + startOffset) - (childWidth) - itemSpacing) / (childWidth + itemSpacing) * (this.scale - 1);
                --scaleNum;
            } else {
                scale = 1;
            }

            // A top-left pivot makes the scaling grow right and down from the laid-out position.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setScaleX(scale);
            view.setScaleY(scale);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            //左右滑动的排布，右边依次追加
            start += lastStride;
            lastStride = (int) (childWidth * scale) + itemSpacing;
            int itemLeft = left + start;
            // The view is laid out at its unscaled width, and scaleX widens what is drawn.
            int right = itemLeft + childWidth;
            // The view is laid out at childHeight and scaled from its top, so all drawn bottoms
            // line up at childHeight * scale. Example: height 200 and max scale 1.5 give bottom
            // 300, and an unscaled item gets top 100.
            int top = (int) (childHeight * this.scale - (int) (childHeight * scale));
            int bottom = top + childHeight;
            layoutDecorated(view, itemLeft, top, right, bottom);
            // This clamp only affects the selection test below, because the view is already scaled
            // with the unclamped value.
            if (scale < 1)
                scale = 1;
            else if (scale > this.scale)
                scale = this.scale;

            // scale 可能会动态的由1-MAXSCALE，所以需要在scale的时候就算下一次selection是否为需要的
            if (scale != 1 && this.scale != 1 && this.scale - scale <= (this.scale - 1) * 0.5 // 这个是缩小的情况下
                    || (childWidth == getWidth() && ((itemLeft >= (0) && itemLeft <= getWidth() / 2) || (itemLeft + childWidth) > (getWidth() / 2) && itemLeft + childWidth <= getWidth()))) {

                // An item is selected when it is at least halfway enlarged (with scale 1.5, that
                // means 1.25 or more). A full-width item is also selected when its left edge lies
                // in the left half or its right edge in the right half. A later qualifying item in
                // the same pass overwrites an earlier one, and the listeners run only when the
                // position changes.
                int oldPosition = selectedPosition;
                selectedPosition = curPosition;
                if (oldPosition != selectedPosition && CollectionUtils.isNotEmpty(selectionListeners))
                    for (SelectionListener selectionListener : selectionListeners)
                        selectionListener.onItemSelected(selectedPosition);
            }


        }

        // 回收本次布局中没有再用到的view
        List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
        // Views scrapped at the start of the pass but not reused are removed and recycled. The
        // loop runs from the end so that entries leaving the scrap list do not shift the ones
        // still to visit.
        for (int i = scrapList.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = scrapList.get(i);
            removeView(holder.itemView);
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //dx:手指对屏幕产生的位移，左划正，右划负
        if (state != null && state.getItemCount() == 0) {
            // Returning dx unchanged reports the whole scroll as consumed while nothing moves.
            return dx;
        }
        if (recycler != null)
            this.recycler = recycler;
        // The offset is clamped at both ends and the distance actually applied is returned, which
        // lets RecyclerView detect the edge: scrollOffset -100 with dx -300 gives dx -100 and an
        // offset of 0.
        if (scrollOffset - dx > 0) {
            dx = scrollOffset;
            scrollOffset = 0;
        } else if (scrollOffset - dx < -maxScroll) {
            dx = scrollOffset + maxScroll;
            scrollOffset = -maxScroll;
        } else {
            scrollOffset -= dx;
        }

        if (scrollListener != null && recycler != null) {
            // The listener receives the clamped dx.
            scrollListener.onScrolled(dx);
        }
        // Every visible item is laid out again at the new offset instead of the existing views
        // being shifted.
        layoutItems(this.recycler);
        return dx;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls by the distance from the current offset to the target item's offset: position 2,
        // stride 320 and offset -160 give 480 pixels.
        recyclerView.smoothScrollBy((childWidth + itemSpacing) * position + scrollOffset, 0);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface SelectionListener {
        void onItemSelected(int position);

        void onPageSelected(int position);
    }

    public interface ScrollListener {
        void onScrolled(int dx);

        void onScrollChanged(boolean top, int scrollOffset);
    }
}
