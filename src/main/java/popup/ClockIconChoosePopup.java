/*
 * Shows clock icons in tabbed pages, one per category plus a leading "all" page, and returns the
 * icon selected on the visible page. Loading is chained: categories load first, then all icons.
 * Only after both loads does buildTabs create each page's RecyclerView and ClockIconAdapter and
 * the pager adapter, so pagerAdapter is unset until then. Each page keeps its own selection, and
 * the sure button reads it from the page currently shown.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.repository.ClockIconCategoryRepository;
import app.repository.ClockIconRepository;
import app.ui.TipListAdapter;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockIconCategoryEntity;
import com.dorrivo.notes.db.entity.ClockIconEntity;

import java.util.ArrayList;
import java.util.List;

import pager.ViewPagerHelper;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

import pager.IconPagerAdapter;

import decoration.GridSpacingBuilder;

import app.popup2.BaseBottomDialog;

public class ClockIconChoosePopup extends BaseBottomDialog {

    public ViewPager viewPager;

    public OnIconChooseListener onChooseListener;
    public IconPagerAdapter pagerAdapter;

    public ClockIconChoosePopup(Context context) {
        super(context);
        initChooseViews();
    }

    private void initChooseViews() {
        View view = View.inflate(context, R.layout.popup_icon_choose, null);
        setContentView(view);
        containView = view.findViewById(R.id.containView);
        background = view.findViewById(R.id.background);
        CustomSlidingTabLayout tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        view.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.sure).setOnClickListener(this::onSureClick);
        ClockIconCategoryRepository.getInstance().loadAll(list -> loadCategories(tabLayout, list));
        addDismissView(containView);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSureClick(View view) {
        if (clickGuard.isFastClick(view.getId())) {
            return;
        }
        if (onChooseListener == null) {
            return;
        }
        // Only the current page's adapter is consulted, so a selection made on another tab is
        // ignored.
        int index = viewPager.getCurrentItem();
        View pageView = pagerAdapter.getPageView(index);
        if (pageView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) pageView;
            ClockIconAdapter adapter = (ClockIconAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                ClockIconEntity entity = adapter.getSelectedItem();
                // An empty page has no selected item, and then the popup simply stays open.
                if (entity != null) {
                    onChooseListener.onChoose(entity);
                    dismiss();
                }
            }

        }
    }

    public final void buildTabs(List<ClockIconCategoryEntity> list, CustomSlidingTabLayout tabLayout, List<ClockIconEntity> allIconList) throws Throwable {
        ClockIconCategoryEntity categoryEntity = new ClockIconCategoryEntity();
        // The "all" entry uses id -1 and is inserted at index 0 of the passed list, so the
        // all-icons page is always the first tab.
        categoryEntity.setId(-1);
        categoryEntity.setName(context.getString(R.string.all));
        list.add(0, categoryEntity);
        List<View> views = new ArrayList<>();
        String[] titles = new String[list.size()];
        for (int index = 0; index < list.size(); index++) {
            ClockIconCategoryEntity entity = list.get(index);
            titles[index] = entity.getName();
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutParams(new ViewPager.LayoutParams());
            // A new adapter per page keeps selections independent between tabs.
            TipListAdapter<ClockIconEntity, ViewHelper> adapter = new ClockIconAdapter(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            recyclerView.addItemDecoration(new GridSpacingBuilder(context).
                    setDividerColor(R.color.transparent).setSpacingRes(R.dimen.dp_12));
            recyclerView.setAdapter(adapter);
            if (CollectionUtils.isNotEmpty(allIconList)) {
                // The first page gets the full icon list; every other page gets only icons whose
                // category id equals that page's category id.
                if (index == 0) {
                    adapter.setData(allIconList);
                } else {
                    for (ClockIconEntity entity1 : allIconList) {
                        if (entity.getId() == entity1.getCategoryId()) {
                            adapter.add(entity1);
                        }
                    }
                }
            }
            views.add(recyclerView);
        }
        pagerAdapter = new IconPagerAdapter(views, titles);
        viewPager.setAdapter(pagerAdapter);
        // The context is cast to Activity, so the popup must be built with an Activity context.
        ViewPagerHelper.setup((Activity) context, viewPager);
        tabLayout.setTabSelectDrawableId(R.drawable.shape_57b37f_90);
        tabLayout.setTabUnSelectDrawableId(R.drawable.shape_f4f4f4_90);
        tabLayout.setTabMarginLeft(context.getResources().getDimensionPixelSize(R.dimen.dp_8));
        tabLayout.setViewPager(viewPager);
    }

    public final void loadCategories(CustomSlidingTabLayout tabLayout, List<ClockIconCategoryEntity> list) throws Throwable {
        // A null category list becomes an empty one, so the "all" page is still built.
        List<ClockIconCategoryEntity> finalList = list == null ? new ArrayList<>() : list;
        // Icons are requested only after categories arrive, so buildTabs receives both lists
        // together.
        ClockIconRepository.getInstance().loadAll(iconList -> buildTabs(finalList, tabLayout, iconList));
    }

    public void setOnChooseListener(OnIconChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnIconChooseListener {
        void onChoose(ClockIconEntity entity);
    }
}
