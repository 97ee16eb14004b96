package todo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragment;

import model.BottomChoiceItem;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.view.todo.vm.TodoSubVM;

import app.databinding.TodoSubBinding;

import java.util.ArrayList;
import java.util.List;

import adapter.ClockPagerAdapter;

import app.popup.TopChoosePopup;

import app.repository.Analytics;

import app.ui2.EventBusUtils;
import app.ui2.FragmentFinder;

import pager.ViewPagerHelper;

public class TodoSubFragment extends BaseFragment<TodoSubVM, TodoSubBinding> {

    /**
     * Index into titles: 0 is time, 1 is title, 2 is priority.
     */
    public int selectedSort = 0;
    public List<String> titles;
    public TopChoosePopup categoryPopup;
    /**
     * Parallel to the pages: optBits.get(i) is the filter of page i, and it is also the key used
     * to read that page's order.
     */
    public List<CategoryManager.OptBit> optBits;
    // 防止销毁重建时缓存的 viewpager index 和显示的不一致
    public int savedIndex;

    private void onSwitchClick(View view) {
        showSortPopup();
    }

    public static final String INDEX_KEY = "index";

    public static TodoSubFragment newInstance(int type) {
        TodoSubFragment todoSubFragment = new TodoSubFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        todoSubFragment.setArguments(args);
        return todoSubFragment;
    }

    private void showSortPopup() {
        // The popup is created only once; each item's value is its index in titles, which lets
        // onPopupItemSelected compare it with selectedSort.
        Analytics.getInstance().onEvent("ac9ba065-68a4-4101-97be-ca7b94429778");
        if (categoryPopup == null) {
            categoryPopup = new TopChoosePopup(context);

            List<BottomChoiceItem> items = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                BottomChoiceItem item = new BottomChoiceItem();
                item.setValue(i);
                item.setText(titles.get(i));
                items.add(item);
            }
            categoryPopup.setData(items);
            categoryPopup.setOnSelectListener(this::onPopupItemSelected);
            categoryPopup.setOnDismissListener(this::onPopupDismiss);

            // Covers the area from the divider down to the bottom, bar included; with a root of
            // 2000 px, a divider bottom of 300, a line of 2 and a bar of 150 the height is 1852.
            // It is measured only at creation.
            int height = binding.rootLayout.getHeight() - binding.lineView.getBottom() + getResources().getDimensionPixelSize(R.dimen.line_size) +
                    getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.bottom_bar_height);
            categoryPopup.setHeight(height);
        }

        categoryPopup.selectPosition(selectedSort);

        // Tapping while the popup is open closes it; otherwise the icon turns to 0° before
        // showing, and onPopupDismiss turns it back to 180°.
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        } else {
            binding.orderIconView.setRotation(0);
            categoryPopup.showSmart(binding.rootLayout, binding.lineView);
        }
    }

    @Override
    public void observeData() {
    }

    @Override
    public void setListeners() {
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 logs no event; only positions 0, 2 and 3 do.
                if (position == 0) {
                    Analytics.getInstance().onEvent("e7f8cac3-8f78-4e54-b252-f256e35f97a3");
                } else if (position == 2) {
                    Analytics.getInstance().onEvent("e7fcee41-2ef8-47dd-9e11-a18a0630332f");
                } else if (position == 3) {
                    Analytics.getInstance().onEvent("a6b4cdd6-409e-486c-bf6d-33cac8b3b4ba");
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        View.OnClickListener listener = this::onSwitchClick;
        binding.orderText.setOnClickListener(listener);
        binding.orderIconView.setOnClickListener(listener);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page keeps its own sort order, so the label is refreshed from the newly
                // selected page rather than kept from the previous one.
                Fragment f = fragments.get(position);
                if (f instanceof TodoFragment) {
                    TodoFragment pageFragment = (TodoFragment) f;
                    selectedSort = pageFragment.getOrder(optBits.get(position));
                    binding.orderText.setText(titles.get(selectedSort));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public Class<TodoSubVM> getViewModelClass() {
        return TodoSubVM.class;
    }

    public int getCurrentItem() {
        // Returns 0 when no view exists.
        return binding != null ? binding.viewPager.getCurrentItem() : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo_sub;
    }

    @Override
    public void onViewDetached(boolean isConfigurationChanged) {
        super.onViewDetached(isConfigurationChanged);

        // On a configuration change the popup is dismissed and dropped so that the next tap
        // rebuilds it with the new layout's measured height.
        if (isConfigurationChanged && categoryPopup != null) {
            if (categoryPopup.isShowing()) {
                categoryPopup.dismiss();
            }

            categoryPopup = null;
        }
    }

    @Override
    public void initView() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.todo_time));
        titles.add(getString(R.string.todo_title));
        titles.add(getString(R.string.todo_priority));
        binding.orderText.setText(titles.get(selectedSort));

        EventBusUtils.registerSafely(this);

        // A missing arguments bundle is treated as type 0.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");

        //0:正在进行，1：已完成，2：已放弃，3：已过期
        String[] ts;
        if (type == 0) {
            // For type 0 "all" is the first tab; for the other types it is the last, matching the
            // order of optBits below.
            ts = new String[]{getString(R.string.all), getString(R.string.today), getString(R.string.tomorrow), getString(R.string.future_seven_day)};
        } else {
            ts = new String[]{getString(R.string.current_week), getString(R.string.pre_week), getString(R.string.current_month), getString(R.string.all)};
        }

        optBits = new ArrayList<>();
        switch (type) {
            case 0:
                optBits.add(CategoryManager.OptBit.BIT_TODO_ALL);
                optBits.add(CategoryManager.OptBit.BIT_TODO_TODAY);
                optBits.add(CategoryManager.OptBit.BIT_TODO_TOMORROW);
                optBits.add(CategoryManager.OptBit.BIT_TODO_SEVEN);
                break;
            case 1:
                optBits.add(CategoryManager.OptBit.BIT_COMPLETE_CUR_WEEK);
                optBits.add(CategoryManager.OptBit.BIT_COMPLETE_PRE_WEEK);
                optBits.add(CategoryManager.OptBit.BIT_COMPLETE_CUR_MONTH);
                optBits.add(CategoryManager.OptBit.BIT_COMPLETE_ALL);
                break;
            case 2:
                optBits.add(CategoryManager.OptBit.BIT_ABANDON_CUR_WEEK);
                optBits.add(CategoryManager.OptBit.BIT_ABANDON_PRE_WEEK);
                optBits.add(CategoryManager.OptBit.BIT_ABANDON_CUR_MONTH);
                optBits.add(CategoryManager.OptBit.BIT_ABANDON_ALL);
                break;
            case 3:
                optBits.add(CategoryManager.OptBit.BIT_EXPIRED_CUR_WEEK);
                optBits.add(CategoryManager.OptBit.BIT_EXPIRED_PRE_WEEK);
                optBits.add(CategoryManager.OptBit.BIT_EXPIRED_CUR_MONTH);
                optBits.add(CategoryManager.OptBit.BIT_EXPIRED_ALL);
                break;
        }

        List<Fragment> fragmentList = new ArrayList<>();
        FragmentManager fragmentManager = getChildFragmentManager();
        for (int index = 0; index < optBits.size(); index++) {
            // Reuses a page fragment that the child FragmentManager restored for this pager slot,
            // so recreation does not add a second copy; a new one is created only when none is
            // found.
            TodoFragment fragment = (TodoFragment) FragmentFinder.findFragment(fragmentManager, R.id.viewPager, index);
            if (fragment == null) {
                fragment = TodoFragment.newInstance(optBits.get(index));
            }
            fragmentList.add(fragment);
            fragments.put(index, fragment);
        }
        ClockPagerAdapter pagerAdapter = new ClockPagerAdapter(fragmentManager, fragmentList, ts);
        binding.viewPager.setAdapter(pagerAdapter);
        ViewPagerHelper.setup(context, binding.viewPager);
        binding.tabLayout.setViewPager(binding.viewPager);

        // The label starts from page 0's own order, and onPageSelected updates it when
        // setCurrentItem moves to another page.
        int index = selectedSort = ((TodoFragment) fragments.get(0)).getOrder(optBits.get(0));
        binding.orderText.setText(titles.get(index));

        // A restored index of 0 cannot be told apart from no saved state, so it falls through to
        // the default page.
        if (savedIndex != 0) {
            binding.viewPager.setCurrentItem(savedIndex);
        } else if (type == 0) {
            // 默认停在“今天”
            binding.viewPager.setCurrentItem(1);
        }
    }

    /**
     * Choosing the current sort again changes nothing but still closes the popup. A new choice
     * logs an event for values 1 and 2 only and applies the order to the current page alone; the
     * other pages keep theirs.
     */
    public final void onPopupItemSelected(BottomChoiceItem item) {
        if (selectedSort != item.getValue()) {
            if (item.getValue() == 1) {
                Analytics.getInstance().onEvent("1c449db5-1b36-4a2d-a703-1e38a08f7fd1");
            } else if (item.getValue() == 2) {
                Analytics.getInstance().onEvent("53883848-1be4-4e68-96a4-297ecba6ca0c");
            }
            selectedSort = item.getValue();
            binding.orderText.setText(item.getText());

            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment instanceof TodoFragment) {
                TodoFragment pageFragment = (TodoFragment) fragment;
                pageFragment.setOrder(selectedSort);
            }
        }

        categoryPopup.dismiss();
    }

    public final void onPopupDismiss() {
        if (binding != null) {
            binding.orderIconView.setRotation(180);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved page index is read here, so it is already set when initView positions the
        // pager.
        if (savedInstanceState != null) {
            savedIndex = savedInstanceState.getInt(INDEX_KEY);
        }
    }

    @Override
    public void onDestroy() {
        if (categoryPopup != null) {
            categoryPopup.dismiss();
        }
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a view there is no pager position to save.
        if (binding != null) {
            outState.putInt(INDEX_KEY, binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the current page is refreshed, and only when this fragment is visible to the user.
        if (getUserVisibleHint()) {
            TodoFragment pageFragment = (TodoFragment) fragments.get(binding.viewPager.getCurrentItem());
            pageFragment.refreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view exists, hence the binding check before reaching
        // the current page.
        if (isVisibleToUser && binding != null) {
            TodoFragment pageFragment = (TodoFragment) fragments.get(binding.viewPager.getCurrentItem());
            pageFragment.refreshData();
        }
    }
}
