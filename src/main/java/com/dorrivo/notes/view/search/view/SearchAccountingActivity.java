/*
 * Searches bill records by remark keyword combined with filter criteria picked in a popup, and
 * lists the matches with a result count. The filter choices are kept in fields and passed together
 * with the trimmed keyword to SearchAccountingVM.searchBills on every search. Results come back
 * through viewModel.combinations into showSearchResult. After the first search, onResume repeats
 * it without scrolling, and the REFRESH_SEARCH_COUNT event recomputes the count and the no-data
 * view from the adapter.
 */
package com.dorrivo.notes.view.search.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AtyAccountingSearchBinding;
import app.todo.item.EmptyViewHelper;
import app.repository.Analytics;
import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.view.search.vm.SearchAccountingVM;

import java.util.ArrayList;
import java.util.List;

import accounting.BillItemAdapter;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import popup.SearchAccountingPopup;

import model.FilterHeaderItem;

public class SearchAccountingActivity extends BaseFragmentActivity<SearchAccountingVM, AtyAccountingSearchBinding> {

    public BillItemAdapter adapter;


    public List<String> selectedAccountIds;
    /**
     * Stays -1 until applyFilter supplies a type, and is passed to searchBills unchanged.
     */
    public int selectedType = -1;
    public List<String> selectedCategoryIds;
    public List<String> selectedTagIds;
    /**
     * Both amount bounds and both dates keep their Java defaults (0.0 and null) until a filter is
     * applied.
     */
    public double minAmount;
    public double maxAmount;
    public String startDate;
    public String endDate;
    /**
     * Set by the first search; after that, onResume reruns the search each time the screen
     * returns.
     */
    public boolean hasSearched;
    /**
     * True only for searches the user started, which are the only ones that scroll the list back
     * to the top.
     */
    public boolean searchByClick;
    /**
     * Created lazily on first use and reused afterwards.
     */
    public SearchAccountingPopup filterPopup;

    public static void launch(Context context) {
        BaseMVCActivity.startPageClass(context, SearchAccountingActivity.class);
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        binding.toolbarRoot.searchFunc.setOnClickListener(this::onFilterClick);
        binding.toolbarRoot.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears only when the trimmed text is non-empty, so input made
                // of spaces keeps it hidden.
                if (!binding.toolbarRoot.searchInput.getText().toString().trim().isEmpty()) {
                    binding.toolbarRoot.clearInput.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarRoot.clearInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.toolbarRoot.searchInput.setOnEditorActionListener(this::onEditorAction);
        binding.toolbarRoot.clearInput.setOnClickListener(this::onClearClick);
    }

    @Override
    public Class<SearchAccountingVM> getViewModelClass() {
        return SearchAccountingVM.class;
    }

    @Override
    public void initObservers() {
        viewModel.combinations.observe(this, this::showSearchResult);
    }

    public final void showSearchResult(List combinations) {
        // An empty result clears the adapter and shows the no-data view.
        if (CollectionUtils.isEmpty(combinations)) {
            adapter.clear();
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        } else {
            binding.noDataRoot.root.setVisibility(View.GONE);
            adapter.setData(new ArrayList<>(combinations));
            if (searchByClick) {
                binding.recyclerView.scrollToPosition(0);
            }
        }
        // The count is the size of the result list, which can differ from what the adapter later
        // holds; refreshSearchCount uses the adapter instead.
        binding.searchCount.setText(getString(R.string.total_search_result_count_, combinations.size()));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onClearClick(View v) {
        binding.toolbarRoot.searchInput.setText("");
        // Clearing only empties the field and brings the keyboard back; the last results stay
        // until a new search runs.
        AppManager.showKeyboardAsync(binding.toolbarRoot.searchInput);
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; for other actions, returning false leaves
        // handling to the default.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(true);
            return true;
        }
        return false;
    }

    private void onFilterClick(View v) {
        showFilterPopup();
    }

    public final void applyFilter(FilterHeaderItem filterResult, List<String> accountIds, int type,
                             List<String> categoryIds, List<String> tagIds) {
        minAmount = filterResult.minMoney;
        maxAmount = filterResult.maxMoney;
        startDate = filterResult.minDate;
        endDate = filterResult.maxDate;

        // The lists are created in initViews and their contents replaced here in place, so the
        // same list objects are passed to every search.
        selectedAccountIds.clear();
        selectedAccountIds.addAll(accountIds);
        selectedType = type;
        selectedCategoryIds.clear();
        selectedTagIds.clear();
        selectedCategoryIds.addAll(categoryIds);
        selectedTagIds.addAll(tagIds);
        // Counts as a user search, so the list scrolls to the top when results arrive.
        search(true);
    }

    public final void search(boolean byClick) {
        this.searchByClick = byClick;
        if (byClick) {
            Analytics.getInstance().trackEvent("be150b6e-0c7b-4d28-938f-46e620d00998");
        }
        hasSearched = true;
        AppManager.hideKeyboardAsync(this);
        Analytics.getInstance().trackEvent("be150b6e-0c7b-4d28-938f-46e620d00998");
        // The keyword is trimmed; an empty keyword still runs a search, using only the filter
        // values.
        viewModel.searchBills(binding.toolbarRoot.searchInput.getText().toString().trim(),
                minAmount, maxAmount, startDate, endDate,
                selectedAccountIds, selectedType, selectedCategoryIds, selectedTagIds);
    }

    public final void showFilterPopup() {
        AppManager.hideKeyboardAsync(this);
        // The popup and its listener are set up once, so later openings reuse the same popup
        // instance.
        if (filterPopup == null) {
            filterPopup = new SearchAccountingPopup(context);
            filterPopup.setOnSelectedListener(this::applyFilter);
        }
        filterPopup.showAt(binding.root);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已搜索过则回到页面时重新搜索
        if (hasSearched) {
            search(false);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.aty_search_accounting;
    }

    @Subscribe(tags = {
            @Tag("REFRESH_SEARCH_COUNT"),

    }, thread = EventThread.MAIN_THREAD)
    public void refreshSearchCount(Object data) {
        // Counts what the adapter holds now rather than the last result list.
        binding.searchCount.setText(getString(R.string.total_search_result_count_, adapter.getItemCount()));
        binding.noDataRoot.root.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, because refreshSearchCount needs the
        // adapter and the binding.
        EventBusUtils.registerSafely(this);
        binding.toolbarRoot.searchInput.setHint(R.string.please_input_word_to_search_bill_remark);
        binding.toolbarRoot.searchFunc.setVisibility(View.VISIBLE);

        selectedAccountIds = new ArrayList<>();
        selectedCategoryIds = new ArrayList<>();
        selectedTagIds = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillItemAdapter(this);
        adapter.setShowLedger(true);
        adapter.setShowDate(true);
        // The adapter's own empty view is turned off because this activity switches noDataRoot
        // itself.
        adapter.setAutoShowNoDataUI(false);
        binding.recyclerView.setAdapter(adapter);

        EmptyViewHelper.bindNoDataWithMargins(this, binding.noDataRoot.root, getString(R.string.do_not_search_any_content), R.dimen.dp_155, 0);
        // Before any search the screen shows the no-data view and a count of 0.
        binding.noDataRoot.root.setVisibility(View.VISIBLE);
        binding.searchCount.setText(getString(R.string.total_search_result_count_, 0));
    }
}
