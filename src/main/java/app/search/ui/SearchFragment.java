/*
 * Hosts a search box above a four-page pager whose pages are SearchPagerFragment instances of
 * types 0 to 3, and sends a submitted query to all of them. initView must run before any search,
 * because it fills the inherited fragments map with the four pages, reusing pages the child
 * FragmentManager already holds after recreation. The keyboard search action trims the input and
 * rejects empty text with a toast. Otherwise it logs an analytics event chosen by fromPage, pushes
 * the query to every page and hides the keyboard. The selected page is saved under KEY_SAVE_INDEX
 * and restored in initView.
 */
package app.search.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.repository.Analytics;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.main.vm.SearchVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pager.ViewPagerHelper;

import net.evmedor.androidbaseconfig.BaseApplication;

import adapter.ClockPagerAdapter;

import app.ui2.AppManager;
import app.ui2.FragmentFinder;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

import app.databinding.SearchFragmentBinding;

public class SearchFragment extends BaseFragment<SearchVM, SearchFragmentBinding> {

    /**
     * Bundle key for the pager's current item, written in onSaveInstanceState and read back in
     * onCreate.
     */
    public static final String KEY_SAVE_INDEX = "saveIndex";
    public static final String KEY_FROM_PAGE = "fromPage";

    /**
     * Read from the arguments in initView, 0 when there are none; here it only selects which
     * analytics event a search logs.
     */
    public int fromPage;

    private void onBackClick(View view) {
        // Finishes the whole hosting activity, not just this fragment.
        activity.finish();
    }

    private void onClearClick(View view) {
        binding.searchInput.setText("");
        // Shows the keyboard on the emptied field.
        AppManager.showKeyboard(binding.searchInput);
    }

    /**
     * Returns true only for the search action, which consumes it; other editor actions return
     * false so the default handling still runs.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // 当按了搜索之后关闭软键盘
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // Trimming makes input of only spaces count as empty, so it gets the toast instead of
            // a search.
            String input = binding.searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.please_input_search_content);
            } else {
                // Default event id, kept when fromPage is 0 or any value outside 1 to 4; each of
                // cases 1 to 4 replaces it.
                String clickId = "389bec86-1d23-4359-90ec-3594ed155e84";
                switch (fromPage) {
                    case 1:
                        clickId = "e1e7a651-e095-491c-a248-5962e6af2631";
                        break;
                    case 2:
                        clickId = "f6dd9cdc-f241-48d6-a1dc-98928ef41799";
                        break;
                    case 3:
                        clickId = "021466d9-d9b6-4a43-b77e-b2e8d0e33422";
                        break;
                    case 4:
                        clickId = "be150b6e-0c7b-4d28-938f-46e620d00998";
                        break;
                }
                Analytics.getInstance().trackEvent(clickId);

                // Relies on initView having put pages under keys 0 to 3; each page forwards the
                // text to its result pages or keeps it for later.
                for (int i = 0; i < fragments.size() ; i++ ) {
                    ((SearchPagerFragment) fragments.get(i)).applySearch(input);
                }

                // The keyboard is hidden only after a real search; on empty input it stays open.
                AppManager.hideKeyboard(view);
            }
            return true;
        }
        return false;
    }

    /**
     * index is the page to open first; initView reads it as -1 only when there are no arguments at
     * all.
     */
    public static SearchFragment newInstance(int fromPage, int index) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM_PAGE, fromPage);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public void bindListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.clearInputButton.setOnClickListener(this::onClearClick);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only when the text has non-space characters, e.g. "  "
                // keeps it hidden.
                if (!binding.searchInput.getText().toString().trim().isEmpty()) {
                    binding.clearInputButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearInputButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchInput.setOnEditorActionListener(this::onSearchAction);
    }

    @Override
    public Class<SearchVM> getViewModelClass() {
        return SearchVM.class;
    }

    /**
     * Zero both when nothing was saved and when page 0 was saved; initView treats zero as no saved
     * page and falls back to the index argument.
     */
    public int savedIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            savedIndex = savedInstanceState.getInt(KEY_SAVE_INDEX);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With a null binding nothing is stored, so the restored savedIndex reads 0.
        if(binding != null) {
            outState.putInt(KEY_SAVE_INDEX, binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView() {

        // Sizes the status bar placeholder view to the device's status bar height.
        ViewGroup.LayoutParams lp = binding.statusBar.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight(activity);
        binding.statusBar.setLayoutParams(lp);

        fromPage = getArguments() != null ? getArguments().getInt(KEY_FROM_PAGE) : 0;
        // If arguments exist but lack "index", getInt returns 0, so page 0 is selected and the
        // keyboard shown.
        int index = getArguments() != null ? getArguments().getInt("index") : -1;
        FragmentManager fm = getChildFragmentManager();
        String[] tabs = {getString(R.string.todo), getString(R.string.note_1), getString(R.string.clock), getString(R.string.bill)};

        List<Fragment> pics = new ArrayList<>();
        // FragmentFinder looks for a page the FragmentManager already holds for this pager id and
        // position, so recreation reuses it; only when none exists is a new page of type 0 made.
        // The same pattern follows for positions 1 to 3.
        SearchPagerFragment f1 = (SearchPagerFragment) FragmentFinder.findFragment(fm, R.id.viewPager, 0);
        if(f1 == null) {
            f1 = SearchPagerFragment.newInstance(0);
        }
        pics.add(f1);
        fragments.put(0, f1);

        SearchPagerFragment f2 = (SearchPagerFragment) FragmentFinder.findFragment(fm, R.id.viewPager, 1);
        if(f2 == null) {
            f2 = SearchPagerFragment.newInstance(1);
        }
        pics.add(f2);
        fragments.put(1, f2);

        SearchPagerFragment f3 = (SearchPagerFragment) FragmentFinder.findFragment(fm, R.id.viewPager, 2);
        if(f3 == null) {
            f3 = SearchPagerFragment.newInstance(2);
        }
        pics.add(f3);
        fragments.put(2, f3);

        SearchPagerFragment f4 = (SearchPagerFragment) FragmentFinder.findFragment(fm, R.id.viewPager, 3);
        if(f4 == null) {
            f4 = SearchPagerFragment.newInstance(3);
        }
        pics.add(f4);
        fragments.put(3, f4);


        // pics and tabs are in the same order, so page i is titled tabs[i].
        binding.viewPager.setAdapter(new ClockPagerAdapter(fm, pics, tabs));

        ViewPagerHelper.setup(activity, binding.viewPager);

        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setTextsize(17);
        binding.tabLayout.setUnSelectTextSize(15);
        binding.tabLayout.setTextBold(1);

        // A restored page wins over the argument, and only the argument path opens the keyboard.
        // For example, savedIndex 2 selects page 2 with no keyboard, while savedIndex 0 with index
        // 1 selects page 1 and shows the keyboard.
        if(savedIndex != 0) {
            binding.viewPager.setCurrentItem(savedIndex);
        } else if(index >= 0) {
            binding.viewPager.setCurrentItem(index);

            AppManager.showKeyboard(binding.searchInput);
        }
    }
}
