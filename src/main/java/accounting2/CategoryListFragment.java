/*
 * Shows one bill book's categories for either the expense or the income side in a two-column grid,
 * with a no-data view when empty. initData reads the book and side from the arguments, sets up the
 * grid and adapter, and asks the view model for categories. The categories observer refills the
 * adapter. An adapter item-count listener keeps the empty view in sync after later adds or
 * removals.
 */
package accounting2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.view.accounting.vm.AccountingCategoryVM;

import java.util.List;

import accounting.CategoryManagerAdapter;

import decoration.GridSpacingBuilder;

import app.ui2.CollectionUtils;

import app.databinding.FragmentAccountingCategoryBinding;

import app.todo.item.EmptyViewHelper;

/**
 * 账单类型列表
 */
public class CategoryListFragment extends BaseFragment<AccountingCategoryVM, FragmentAccountingCategoryBinding> {
    /**
     * Chosen once from the arguments. It selects the category side passed to the adapter and to
     * loadCategories.
     */
    public boolean isPay;   // 是否为支出页面
    public BillBookEntity billBook;
    public CategoryManagerAdapter adapter;

    private void showCategories(List categories) {
        // Clears first, so each load replaces the list instead of appending to it.
        adapter.clear();
        if (CollectionUtils.isNotEmpty(categories)) {
            binding.noDataRoot.root.setVisibility(View.GONE);
            adapter.addAll(categories);
        } else {
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        }
    }

    public static CategoryListFragment newInstance(BillBookEntity billBook, boolean isPay) {
        final CategoryListFragment fragment = new CategoryListFragment();
        Bundle bundle = new Bundle();
        // Both keys are read back in initData, and billBook must be present because initData
        // dereferences it.
        bundle.putBoolean("isPay", isPay);
        bundle.putParcelable("billBook", billBook);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void observeViewModel() {
        viewModel.categories.observe(this, this::showCategories);
    }

    @Override
    public void initListeners() {
        // Keeps the empty view correct when the adapter's contents change after the initial load.
        adapter.setItemCountChangeListener(this::updateEmptyView);
    }

    @Override
    public Class<AccountingCategoryVM> getViewModelClass() {
        return AccountingCategoryVM.class;
    }

    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        } else {
            binding.noDataRoot.root.setVisibility(View.GONE);
        }
    }

    public void refreshCategories() {
        // Opens the adapter's add dialog. The null check covers calls made before initData has
        // created the adapter.
        if (null != adapter) {
            adapter.showAddDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accounting_category;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            billBook = (BillBookEntity) bundle.getParcelable("billBook");
            isPay = bundle.getBoolean("isPay");
        }
        EmptyViewHelper.bindNoDataWithMargins(context, binding.noDataRoot.root, getString(R.string.current_not_data), R.dimen.dp_40, R.dimen.dp_20);
        binding.rcv.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rcv.addItemDecoration(new GridSpacingBuilder(context)
                .setHorizontalSpacing(R.dimen.dp_9)
                .setVerticalSpacing(R.dimen.dp_9)
                .setDividerColor(R.color.transparent)
        );
        adapter = new CategoryManagerAdapter(context, billBook, isPay);
        binding.rcv.setAdapter(adapter);
        // The view model receives 1 for the income side and 0 for the expense side.
        viewModel.loadCategories(this.billBook.getId(), !isPay ? 1 : 0);
    }
}
