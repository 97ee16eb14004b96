package app.clock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import bk.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;
import com.dorrivo.notes.view.clock.vm.ClockTemplateDataVM;

import java.util.List;

import md.EmptyViewHelper;

import ud.TemplateAdapter;

import uj.GridSpacingBuilder;

import app.ui2.CollectionUtils;

import app.databinding.FragmentClockTemplateDataBinding;

public class ClockTemplateDataFragment extends BaseFragment<ClockTemplateDataVM, FragmentClockTemplateDataBinding> {
    public TemplateAdapter adapter;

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
        // Two-column grid of templates.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingBuilder(context)
                .spacingHorizontal(R.dimen.dp_10)
                .spacingVertical(R.dimen.dp_8));
        adapter = new TemplateAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        // The empty view text is set once here, and updateList only toggles its visibility.
        EmptyViewHelper.show(context, binding.emptyLayout.emptyView,
                getString(R.string.current_have_not_current_category_module));
    }

    @Override
    public void observeData() {
        viewModel.templatesLiveData.observe(this, this::updateList);
    }

    private void updateList(List list) {
        // Each emission replaces the whole list. A null or empty list shows the empty view
        // instead.
        adapter.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            adapter.addAll(list);
            binding.emptyLayout.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public final void onItemClick(View view, int index) {
        // The index comes from the adapter's click callback, so it refers to the current list.
        ClockCreateActivity.launchWithTemplate(context, adapter.getItem(index));
    }

    @Override
    public Class<ClockTemplateDataVM> getViewModelClass() {
        return ClockTemplateDataVM.class;
    }
}
