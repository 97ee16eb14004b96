/*
 * Keeps the last page number shown and asks the view model for pages by number. Every answer
 * arrives through orderResult, and onOrders uses the page number in the answer to decide whether
 * to replace or extend the list. Refresh always asks for page 1, so a successful refresh replaces
 * the list.
 */
package order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.mine.vm.VipOrderListVM;

import adapter.VipOrderAdapter;
import app.core.VipTipHelper;
import app.databinding.VipOrderListFragmentBinding;
import base.BaseFragment;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.VipOrderRes;

/**
 * One page of the VIP order list: the user's orders of one status (argument "type", empty for
 * all), newest first, loaded page by page; pull down reloads from the first page.
 */
public class VipOrderFragment extends BaseFragment<VipOrderListVM, VipOrderListFragmentBinding> {

    public static final int PAGE_SIZE = 20;

    public VipOrderAdapter adapter;
    /**
     * page holds the page number the last answer reported, not the one requested; load more asks
     * for page + 1.
     */
    public int page = 1;

    public static VipOrderFragment newInstance(String type) {
        VipOrderFragment fragment = new VipOrderFragment();
        Bundle args = new Bundle();
        args.putString(VipOrderListVM.TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_order_list;
    }

    @Override
    public Class<VipOrderListVM> getViewModelClass() {
        return VipOrderListVM.class;
    }

    public final String getType() {
        Bundle args = getArguments();
        // Both a missing argument bundle and a missing type fall back to STATUS_ALL.
        return args == null ? VipOrderListVM.STATUS_ALL : args.getString(VipOrderListVM.TYPE_KEY, VipOrderListVM.STATUS_ALL);
    }

    @Override
    public void initView() {
        adapter = new VipOrderAdapter(context, R.layout.item_vip_order_list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.noDataRoot.messageText.setText(R.string.current_have_no_order);
        // Load more stays off until an answer reports a total above its page, so a pull-up cannot
        // request a later page first.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> load(page + 1));
    }

    @Override
    public void observeViewModel() {
        viewModel.orderResult.observe(getViewLifecycleOwner(), this::onOrders);
    }

    @Override
    public void initData() {
        load(1);
    }

    public final void load(int pageIndex) {
        viewModel.loadOrders(pageIndex, PAGE_SIZE, getType());
    }

    private void onOrders(ResponseResult result) {
        // Both indicators are stopped first, whichever request this answers and even on failure.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (result.getCode() == 1 && result.getData() != null) {
            VipOrderRes res = (VipOrderRes) result.getData();
            int resPage = parse(res.page, 1);
            // A page of 1, or a page that cannot be read, replaces the list. Later pages are
            // appended, and a null list on a later page changes nothing.
            if (resPage <= 1) {
                adapter.setData(res.list);
            } else if (res.list != null) {
                adapter.addAll(res.list);
            }
            page = resPage;
            // With page "2" and totalPage "5", load more stays on and the next pull asks for page
            // 3. A total that cannot be read counts as 0 and turns load more off.
            binding.refreshLayout.setEnableLoadMore(resPage < parse(res.totalPage, 0));
        } else {
            // On failure the page and the list are kept, so the next load more asks for the same
            // page again.
            VipTipHelper.showErrorTip(result.getCode(), result.getMsg());
        }
        // Runs on both success and failure, so a failed first load shows the empty message.
        binding.noDataRoot.getRoot().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Any exception, including NumberFormatException for null or non-numeric text, returns the
     * fallback.
     */
    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
