/*
 * Shows the clock templates of one category as a two-column grid and opens the create screen for a
 * tapped template. The view model's templatesLiveData feeds updateList, which replaces the adapter
 * contents and toggles the no-data view. The adapter is created in initViews and must exist before
 * updateList or bindListeners run, since both use it directly.
 */
package app.clock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;
import com.dorrivo.notes.view.clock.vm.ClockTemplateDataVM;

import java.util.List;

import app.todo.item.EmptyViewHelper;

import app.clock2.ClockTemplateAdapter;

import decoration.GridSpacingBuilder;

import app.ui2.CollectionUtils;

import app.databinding.FragmentClockTemplateDataBinding;

public class ClockTemplateDataFragment extends BaseFragment<ClockTemplateDataVM, FragmentClockTemplateDataBinding> {
    public ClockTemplateAdapter adapter;

    /**
     * Packs the category into the fragment arguments under the "categoryId" key.
     */
    public static ClockTemplateDataFragment newInstance(int category) {
        ClockTemplateDataFragment fragment = new ClockTemplateDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_template_data;
    }

    @Override
    public void initViews() {
        // Two columns, with horizontal and vertical gaps taken from dimension resources by the
        // spacing decoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingBuilder(context)
                .setHorizontalSpacing(R.dimen.dp_10)
                .setVerticalSpacing(R.dimen.dp_8));
        adapter = new ClockTemplateAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        // Only binds the message text; whether the empty view is shown is decided later in
        // updateList.
        EmptyViewHelper.bindNoDataMessage(context, binding.noDataRoot.root,
                getString(R.string.current_have_not_current_category_module));
    }

    @Override
    public void observeData() {
        viewModel.templatesLiveData.observe(this, this::updateList);
    }

    /**
     * Clearing first makes each emission replace the grid rather than append to it; an empty list
     * leaves the grid empty and shows the no-data view.
     */
    private void updateList(List list) {
        adapter.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            adapter.addAll(list);
            binding.noDataRoot.root.setVisibility(View.GONE);
        } else {
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public final void onItemClick(View view, int index) {
        // The index comes from the adapter's click callback, so it addresses the adapter's current
        // item list.
        ClockCreateActivity.startByTemplate(context, adapter.getItem(index));
    }

    @Override
    public Class<ClockTemplateDataVM> getViewModelClass() {
        return ClockTemplateDataVM.class;
    }
}
