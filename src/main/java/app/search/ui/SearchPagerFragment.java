/*
 * Shows one search category as an inner pager of SearchResultFragment pages with clickable text
 * tabs above it: two pages for most types and three when the type argument is 2. The type argument
 * picks which result type each page loads, and for types 2 and 3 it also relabels the tabs.
 * applySearch forwards a query to every result page held in the inherited fragments map; if that
 * map is null, the text is kept in searchContent for initView to pass into new pages. The count
 * line shows the current page's item count. It is refreshed on page change and on each
 * REFRESH_SEARCH_COUNT bus event, which result pages post after their lists change.
 */
package app.search.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import base.TabLayoutBindingBase;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pager.ViewPagerHelper;

import adapter.PicFragmentAdapter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import androidx.core.content.ContextCompat;

import app.ui2.EventBusUtils;
import app.ui2.FragmentFinder;

import app.databinding.FragmentSearchTodoBinding;

public class SearchPagerFragment extends TabLayoutBindingBase<FragmentSearchTodoBinding> {

    /**
     * Match the type values 0 to 3 that SearchFragment passes to newInstance for its four pages.
     */
    public static final int TAB_TODO = 0;
    public static final int TAB_NOTE = 1;
    public static final int TAB_CLOCK = 2;
    public static final int TAB_BILL = 3;

    /**
     * Bundle key for the inner pager's current item, written in onSaveInstanceState and read in
     * onCreate.
     */
    public static final String KEY_SAVE_INDEX = "saveIndex";

    /**
     * Gives the tab at position the filled background with white text and the other two a
     * transparent background with accent-colored text; a position other than 0, 1 or 2 changes
     * nothing.
     */
    private void updateTabStyles(int position) {
        if (position == 0) {
            binding.tabList.setBackgroundResource(R.drawable.shape_57b37f_90);
            binding.tabList.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.tabLabel.setBackgroundResource(R.color.transparent);
            binding.tabLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
            binding.tabThree.setBackgroundResource(R.color.transparent);
            binding.tabThree.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
        } else if (position == 1) {
            binding.tabList.setBackgroundResource(R.color.transparent);
            binding.tabList.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
            binding.tabLabel.setBackgroundResource(R.drawable.shape_57b37f_90);
            binding.tabLabel.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.tabThree.setBackgroundResource(R.color.transparent);
            binding.tabThree.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
        } else if (position == 2) {
            binding.tabList.setBackgroundResource(R.color.transparent);
            binding.tabList.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
            binding.tabLabel.setBackgroundResource(R.color.transparent);
            binding.tabLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
            binding.tabThree.setBackgroundResource(R.drawable.shape_57b37f_90);
            binding.tabThree.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    /**
     * Tab clicks only move the pager; tab styling and the count follow through onPageSelected.
     */
    private void onFirstTabClick(View view) {
        binding.viewPager.setCurrentItem(0);
    }

    private void onSecondTabClick(View view) {
        binding.viewPager.setCurrentItem(1);
    }

    private void onThirdTabClick(View view) {
        binding.viewPager.setCurrentItem(2);
    }

    /**
     * type 0 to 3 decides in initView which SearchResultFragment types the pages load.
     */
    public static SearchPagerFragment newInstance(int type) {
        SearchPagerFragment fragment = new SearchPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public void bindListeners() {
        binding.tabList.setOnClickListener(this::onFirstTabClick);
        binding.tabLabel.setOnClickListener(this::onSecondTabClick);
        binding.tabThree.setOnClickListener(this::onThirdTabClick);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tabs, then shows the newly selected page's count, which is 0 while
                // that page's adapter is not yet built.
                updateTabStyles(position);
                binding.searchCount.setText(getString(R.string.total_search_result_count_, ((SearchResultFragment) fragments.get(position)).getItemCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each result page stores the text and, once its adapter exists, runs the search itself.
     */
    public void applySearch(String content) {
        if (fragments != null) {
            for (int i = 0 ; i < fragments.size() ; i++) {
                ((SearchResultFragment) fragments.get(i)).applySearch(content);
            }
        } else {
            // Kept for initView, which passes it to any result page it creates.
            this.searchContent = content;
        }
    }

    /**
     * Restored in onCreate; initView applies it only when nonzero, since page 0 is already the
     * pager's default.
     */
    public int currentTab;

    public String searchContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_SAVE_INDEX);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration made in initView.
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With a null binding nothing is stored, and currentTab restores as 0.
        if(binding != null) {
            outState.putInt(KEY_SAVE_INDEX, binding.viewPager.getCurrentItem());
        }
    }

    /**
     * Any result page can post this tag, so each post makes this fragment re-read the count of
     * whichever page is current, not the page that posted.
     */
    @Subscribe(
            tags = {
                    @Tag("REFRESH_SEARCH_COUNT")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void refreshSearchCount(Object event) {
        binding.searchCount.setText(getString(R.string.total_search_result_count_, ((SearchResultFragment) fragments.get(this.binding.viewPager.getCurrentItem())).getItemCount()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_todo;
    }

    @Override
    public void initView() {
        // Registers with the bus so refreshSearchCount receives REFRESH_SEARCH_COUNT; onDestroy
        // unregisters.
        EventBusUtils.registerSafely(this);

        // A missing argument falls back to type 0.
        int type = getArguments() == null ? 0 : getArguments().getInt("type", 0);

        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragmentList = new ArrayList<>();

        // A page already held after recreation is reused; otherwise types 0 to 3 make the first
        // page TYPE_TODO, TYPE_NOTE, TYPE_CLOCK_DOING or TYPE_BILL_LABEL, carrying any stored
        // searchContent.
        SearchResultFragment f1 = (SearchResultFragment) FragmentFinder.findFragment(fm, R.id.viewPager, 0);
        if (f1 == null) {
            if (type == 0)
                f1 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_TODO, searchContent);
            else if (type == 1)
                f1 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_NOTE, searchContent);
            else if (type == 2)
                f1 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_CLOCK_DOING, searchContent);
            else if (type == 3) {
                // Runs only when a new page is created, so after recreation with a reused page the
                // tab keeps its layout text.
                binding.tabList.setText(R.string.category);
                f1 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_BILL_LABEL, searchContent);
            }
        }
        fragments.put(0, f1);
        fragmentList.add(f1);

        // For the second page, types 0 to 3 map to TYPE_TODO_LABEL, TYPE_NOTE_LABEL,
        // TYPE_CLOCK_NOT_STARTED or TYPE_BILL.
        SearchResultFragment f2 = (SearchResultFragment) FragmentFinder.findFragment(fm, R.id.viewPager, 1);
        if (f2 == null) {
            if (type == 0)
                f2 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_TODO_LABEL, searchContent);
            else if (type == 1)
                f2 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_NOTE_LABEL, searchContent);
            else if (type == 2)
                f2 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_CLOCK_NOT_STARTED, searchContent);
            else if (type == 3) {
                binding.tabLabel.setText(R.string.remark);
                f2 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_BILL, searchContent);
            }
        }
        fragments.put(1, f2);
        fragmentList.add(f2);

        // Only type 2 gets the third tab and page. All three tabs are relabelled and given a zero
        // start margin and a fixed width from dp_54 before the TYPE_CLOCK_FINISHED page is added.
        if (type == 2) {
            binding.tabThree.setVisibility(View.VISIBLE);

            binding.tabList.setText(R.string.doing);
            binding.tabLabel.setText(R.string.have_not_start);
            binding.tabThree.setText(R.string.had_finished);

            ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) binding.tabList.getLayoutParams();
            lp1.setMarginStart(0);
            lp1.width = getResources().getDimensionPixelSize(R.dimen.dp_54);
            binding.tabList.setLayoutParams(lp1);

            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) binding.tabLabel.getLayoutParams();
            lp2.setMarginStart(0);
            lp2.width = getResources().getDimensionPixelSize(R.dimen.dp_54);
            binding.tabLabel.setLayoutParams(lp2);

            ViewGroup.MarginLayoutParams lp3 = (ViewGroup.MarginLayoutParams) binding.tabThree.getLayoutParams();
            lp3.setMarginStart(0);
            lp3.width = getResources().getDimensionPixelSize(R.dimen.dp_54);
            binding.tabThree.setLayoutParams(lp3);

            SearchResultFragment f3 = (SearchResultFragment) FragmentFinder.findFragment(fm, R.id.viewPager, 2);
            if (f3 == null) {
                f3 = SearchResultFragment.newInstance(SearchResultFragment.TYPE_CLOCK_FINISHED, searchContent);
            }
            fragments.put(2, f3);
            fragmentList.add(f3);
        }

        // The page order in fragmentList matches the fragments keys, so pager position i reads
        // fragments.get(i).
        binding.viewPager.setAdapter(new PicFragmentAdapter(fm, fragmentList));
        ViewPagerHelper.setup(activity, binding.viewPager);

        // Starts at 0 until a result page posts REFRESH_SEARCH_COUNT.
        binding.searchCount.setText(getString(R.string.total_search_result_count_, 0));

        // Restores the saved page and applies its tab styling directly as well as through the page
        // listener.
        if (currentTab != 0) {
            binding.viewPager.setCurrentItem(currentTab);
            updateTabStyles(currentTab);
        }
    }
}
