/*
 * Lists search results of one kind, chosen by the type argument, in a RecyclerView backed by
 * SearchAdapterManager, with an empty-state view. applySearch stores the query and, once initView
 * has built the adapter, passes it to the adapter and to SearchDataVM. The view model's LiveData
 * results then replace or clear the adapter's items. Each list update posts REFRESH_SEARCH_COUNT,
 * which this fragment uses to toggle the empty view and SearchPagerFragment uses to refresh its
 * count line. The query survives recreation through saved state and is reapplied when the page
 * resumes while visible or becomes visible.
 */
package app.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.core.EventNames;

import base.BaseFragment;

import app.search.SearchAdapterManager;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.view.search.vm.SearchDataVM;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.todo.item.EmptyViewHelper;

import net.evmedor.androidbaseconfig.decoration.LinearItemDecoration;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.databinding.SingleRecyclerBinding;

public class SearchResultFragment extends BaseFragment<SearchDataVM, SingleRecyclerBinding> {

    /**
     * Passed to SearchAdapterManager as its type and used in initView to pick the empty-state
     * text; SearchPagerFragment chooses which one each page gets.
     */
    public static final int TYPE_TODO = 0;
    public static final int TYPE_TODO_LABEL = 1;
    public static final int TYPE_NOTE = 2;
    public static final int TYPE_NOTE_LABEL = 3;
    public static final int TYPE_CLOCK_DOING = 4;
    public static final int TYPE_CLOCK_NOT_STARTED = 5;
    public static final int TYPE_CLOCK_FINISHED = 6;
    public static final int TYPE_BILL = 7;
    public static final int TYPE_BILL_LABEL = 8;

    /**
     * Bundle key for the current query in saved state.
     */
    public static final String SEARCH_CONTENT_KEY = "searchContent";

    /**
     * Null until initView runs; getItemCount and applySearch check for that.
     */
    public SearchAdapterManager adapter;
    /**
     * Set from saved state in onCreate, else from the creation argument in initView, and replaced
     * by each applySearch.
     */
    public String searchContent;

    /**
     * An empty list clears the adapter instead of being set on it.
     */
    private void updateTodoList(List todoList) {
        if (todoList.isEmpty()) {
            adapter.clear();
        } else {
            adapter.setTodos(todoList);
        }

        // Posted after the adapter changes so subscribers read the new count; the EventNames.LOCK
        // payload is ignored by both subscribers.
        RxBus.get().post("REFRESH_SEARCH_COUNT", EventNames.LOCK);
    }

    private void updateNoteList(List notes) {
        if (notes.isEmpty()) {
            adapter.clear();
        } else {
            adapter.setNotes(notes);
        }
        RxBus.get().post("REFRESH_SEARCH_COUNT", EventNames.LOCK);
    }

    public final void updateBillList(List bills) {
        // CollectionUtils.isEmpty is the test here, as in updateClockList, where the to-do and
        // note variants call isEmpty on the list.
        if (CollectionUtils.isEmpty(bills)) {
            adapter.clear();
        } else {
            adapter.setBillItems(bills);
        }
        RxBus.get().post("REFRESH_SEARCH_COUNT", EventNames.LOCK);
    }

    private void updateClockList(List  list) {
        if (CollectionUtils.isEmpty(list)) {
            adapter.clear();
        } else {
            adapter.setClocks(list);
        }
        RxBus.get().post("REFRESH_SEARCH_COUNT", EventNames.LOCK);
    }

    /**
     * Lets a tap on the empty-state view close the keyboard.
     */
    private void hideKeyboardOnClick(View view) {
        AppManager.hideKeyboard(activity);
    }

    public static SearchResultFragment newInstance(int type, String curSearchContent) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("curSearchContent", curSearchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All four result streams are observed whatever the type. To-do and note results follow the
     * binding's lifecycle owner, while bill and clock results follow the fragment; nothing is
     * observed when the binding has no lifecycle owner.
     */
    @Override
    public void observeViewModel() {
        if (null != binding.getLifecycleOwner()) {
            viewModel.todoResults.observe(binding.getLifecycleOwner(), todoList -> updateTodoList(todoList));
            viewModel.noteResults.observe(binding.getLifecycleOwner(), noteList -> updateNoteList(noteList));
            viewModel.billResults.observe(SearchResultFragment.this, billList -> updateBillList(billList));
            viewModel.clockResults.observe(SearchResultFragment.this, clockList -> updateClockList(clockList));
        }
    }

    @Override
    public void bindListeners() {
        binding.rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppManager.hideKeyboard(activity);
                }
            }
        });

        binding.noDataRoot.root.setOnClickListener(this::hideKeyboardOnClick);
    }

    @Override
    public Class<SearchDataVM> getViewModelClass() {
        return SearchDataVM.class;
    }

    /**
     * Returns 0 before initView builds the adapter; SearchPagerFragment reads this for its count
     * line.
     */
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Before the adapter exists only the text is stored, for onResume or setUserVisibleHint to
     * apply later. After that, the adapter gets the text and the view model runs the query, whose
     * results come back through the observers.
     */
    public void applySearch(String content) {
        searchContent = content;
        if (adapter != null) {
            adapter.search(content);
            viewModel.search(searchContent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved text takes priority over the creation argument read in initView.
        if (null != savedInstanceState) {
            searchContent = savedInstanceState.getString(SEARCH_CONTENT_KEY);
        }
    }

    @Override
    public void onDestroy() {
        // adapter is null if initView never ran.
        if (null != adapter) {
            adapter.release();
        }
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies a stored query only while the visible hint is true, so a page whose hint is
        // false waits for setUserVisibleHint(true).
        if (getUserVisibleHint() && !TextUtils.isEmpty(searchContent)) {
            applySearch(searchContent);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SEARCH_CONTENT_KEY, searchContent);
    }

    /**
     * Posts from any page, including sibling pages, make every registered page recheck its own
     * count and show the empty view exactly when that count is 0.
     */
    @Subscribe(
            tags = {
                    @Tag("REFRESH_SEARCH_COUNT")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void refreshSearchCount(Object event) {
        binding.noDataRoot.root.setVisibility((getItemCount() == 0)? View.VISIBLE: View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Skipped while viewModel is null; onResume then applies the query once the page is
        // resumed with a true hint.
        if (isVisibleToUser && viewModel != null && !TextUtils.isEmpty(searchContent)) {
            applySearch(searchContent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_single_rcv;
    }

    @Override
    public void initView() {
        // Registers with the bus for refreshSearchCount; onDestroy unregisters.
        EventBusUtils.registerSafely(this);

        // Without arguments the type stays 0, which is TYPE_TODO.
        int type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        if (TextUtils.isEmpty(searchContent)) {
            // Runs only when no saved text was restored; a missing "curSearchContent" argument
            // yields null.
            searchContent = getArguments() == null ? "" : getArguments().getString("curSearchContent");
        }

        // Built before setAdapter, because createAdapter supplies the RecyclerView adapter.
        adapter = new SearchAdapterManager(activity, type);

        binding.rcv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcv.setAdapter(adapter.createAdapter());

        // Every type sets its own empty-state text with the same margin from dp_155; the three
        // clock types also add a transparent dp_22 spacer with dp_23 margins and a divider after
        // the last item.
        switch (type) {
            case TYPE_TODO:
                EmptyViewHelper.bindNoDataWithMargins(activity, binding.noDataRoot.root, getString(R.string.current_have_no_related_todo_data), R.dimen.dp_155, 0);
                break;
            case TYPE_TODO_LABEL:
                EmptyViewHelper.bindNoDataWithMargins(activity, binding.noDataRoot.root, getString(R.string.current_have_no_related_todo_label_data), R.dimen.dp_155, 0);
                break;
            case TYPE_NOTE:
                EmptyViewHelper.bindNoDataWithMargins(activity, binding.noDataRoot.root, getString(R.string.current_have_no_related_note_data), R.dimen.dp_155, 0);
                break;
            case TYPE_NOTE_LABEL:
                EmptyViewHelper.bindNoDataWithMargins(activity, binding.noDataRoot.root, getString(R.string.current_have_no_related_note_label_data), R.dimen.dp_155, 0);
                break;
            case TYPE_CLOCK_DOING:
            case TYPE_CLOCK_NOT_STARTED:
            case TYPE_CLOCK_FINISHED:
                EmptyViewHelper.bindNoDataWithMargins(activity, binding.noDataRoot.root, getString(R.string.current_have_no_related_clock_data), R.dimen.dp_155, 0);
                binding.rcv.addItemDecoration(new LinearItemDecoration.Builder(activity).showLastDivider().sizeRes(R.dimen.dp_22).colorRes(R.color.transparent).marginRes(R.dimen.dp_23).build());
                break;
            case TYPE_BILL:
                EmptyViewHelper.bindNoDataWithMargins(activity, binding.noDataRoot.root, getString(R.string.current_have_no_related_bill_data), R.dimen.dp_155, 0);
                break;
            case TYPE_BILL_LABEL:
                EmptyViewHelper.bindNoDataWithMargins(activity, binding.noDataRoot.root, getString(R.string.current_have_no_related_bill_label_data), R.dimen.dp_155, 0);
                break;
        }

        // Starts visible and is hidden by the first REFRESH_SEARCH_COUNT after results arrive, if
        // any items exist.
        binding.noDataRoot.root.setVisibility(View.VISIBLE);

    }
}
