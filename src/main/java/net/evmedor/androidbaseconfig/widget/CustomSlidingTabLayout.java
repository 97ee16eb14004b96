/*
 * Keeps a row of TextView tabs in step with a ViewPager. setViewPager listens for page changes and
 * builds one tab per adapter page; the page listener, buildTabs and every setter end in
 * updateTabStyles, which restyles all tabs from currentTab and the style fields. onDraw paints the
 * underline for currentTab, and a tap changes currentTab only through the pager's page listener.
 */
package net.evmedor.androidbaseconfig.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import net.evmedor.androidbaseconfig.R;

/**
 * A scrolling strip of tabs over a ViewPager: one tab per page, titled with the page title.
 * Tapping a tab turns the pager to its page and turning the pager selects its tab. The selected
 * tab is drawn with the select drawable (and white text) when one is set, otherwise in green with
 * a line under it; tabs can carry an icon per state, beside or above the title.
 */
public class CustomSlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyed by tab position; each value is {unselected icon id, selected icon id}.
     */
    private final SparseArray<int[]> tabIcons = new SparseArray<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Index of the selected tab; styling and the underline both read it, and getChildAt returns
     * null for an index past the last tab, which skips the underline.
     */
    private int currentTab;
    private int tabSelectDrawableId;
    private int tabUnSelectDrawableId;
    private int tabMarginLeft;
    private float textSize = 15;
    private float unSelectTextSize = 15;
    private int textBold;
    private boolean showTitleWithDrawableLeft;

    public CustomSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab row stretch to the full width when the tabs are narrower, so weighted tabs
        // can share the spare space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; without this the underline would never be drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_57b37f));
    }

    /**
     * The pager's adapter must already be set: the tabs are built here once from its count and
     * titles, and nothing rebuilds them later.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabStyles();
                scrollToCurrentTab();
            }
        });
        currentTab = viewPager.getCurrentItem();
        buildTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab);
        }
        updateTabStyles();
    }

    /**
     * Changing the pager's item fires onPageSelected, which restyles and scrolls; the listener
     * hears onTabSelect for a new page and onTabReselect when the tapped tab is already current.
     */
    private void onTabClick(int position) {
        if (viewPager == null) return;
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (listener != null) listener.onTabSelect(position);
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void updateTabStyles() {
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        // Pill mode: any select or unselect drawable makes tabs wrap their content; otherwise each
        // tab gets weight 1 and the full height, so tabs share the spare width.
        boolean pills = tabSelectDrawableId != 0 || tabUnSelectDrawableId != 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            LinearLayout.LayoutParams lp = pills
                    ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            lp.leftMargin = tabMarginLeft;
            tab.setLayoutParams(lp);
            // Pills get a third of the horizontal padding above and below; for example 45 px
            // horizontal gives 15 px vertical, by integer division.
            tab.setPadding(padding, pills ? padding / 3 : 0, padding, pills ? padding / 3 : 0);
            int drawableId = selected ? tabSelectDrawableId : tabUnSelectDrawableId;
            if (drawableId != 0) {
                tab.setBackgroundResource(drawableId);
            } else {
                tab.setBackground(null);
            }
            // Selected: white over a select drawable, else the indicator's green; unselected: the
            // grey color.
            int color = selected ? (tabSelectDrawableId != 0 ? R.color.white : R.color.color_57b37f) : R.color.color_999999;
            tab.setTextColor(ContextCompat.getColor(getContext(), color));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSize : unSelectTextSize);
            // Trace: textBold 1 makes only the selected tab bold, 2 all tabs, 0 or any other value
            // none.
            tab.setTypeface(Typeface.DEFAULT, textBold == 2 || (textBold == 1 && selected) ? Typeface.BOLD : Typeface.NORMAL);
            int[] icons = tabIcons.get(i);
            if (icons != null) {
                // Icons go left of the title or above it, per showTitleWithDrawableLeft, with a
                // third of the padding between icon and title.
                int icon = selected ? icons[1] : icons[0];
                tab.setCompoundDrawablePadding(padding / 3);
                if (showTitleWithDrawableLeft) {
                    tab.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                } else {
                    tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                }
            }
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centers the tab: with the tab at left 600, width 200 and the view 1000 wide, it
            // scrolls to 600 - 400 = 200; negative targets for early tabs are clamped by
            // smoothScrollTo.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // No underline when there are no tabs or when a select drawable is set.
        if (tab == null || tabSelectDrawableId != 0) return;
        int height = getResources().getDimensionPixelSize(R.dimen.dp_2);
        // Spans the tab's text area, between its left and right padding, along the bottom dp_2 of
        // the view; tab coordinates are container coordinates, which match the scrolled canvas.
        canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - height,
                tab.getRight() - tab.getPaddingRight(), getHeight(), indicatorPaint);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each setter restyles at once, so styles may be set before or after setViewPager.
     */
    public void setTabSelectDrawableId(int drawableId) {
        this.tabSelectDrawableId = drawableId;
        updateTabStyles();
    }

    public void setTabUnSelectDrawableId(int drawableId) {
        this.tabUnSelectDrawableId = drawableId;
        updateTabStyles();
    }

    public void setTabMarginLeft(int px) {
        this.tabMarginLeft = px;
        updateTabStyles();
    }

    /** Icons of tab position: unselected and selected. */
    public void setTabIcon(int position, int unSelectIconId, int selectIconId) {
        tabIcons.put(position, new int[]{unSelectIconId, selectIconId});
        updateTabStyles();
    }

    /** True puts the icons left of the titles, false above them. */
    public void setShowTitleWithDrawableLeft(boolean drawableLeft) {
        this.showTitleWithDrawableLeft = drawableLeft;
        updateTabStyles();
    }

    /** Title size of the selected tab, in sp. */
    public void setTextsize(float sp) {
        this.textSize = sp;
        updateTabStyles();
    }

    /** Title size of the other tabs, in sp. */
    public void setUnSelectTextSize(float sp) {
        this.unSelectTextSize = sp;
        updateTabStyles();
    }

    /** 0 no bold title, 1 the selected title bold, 2 every title bold. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }
}
