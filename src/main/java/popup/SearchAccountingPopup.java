/*
 * Shows a bottom filter sheet for searching bills. A header item at position 0 holds date and
 * money bounds, and once bill books load it is followed by choice sections for bill books and for
 * income or pay. Selections live in BillFilterAdapter. Confirming checks the header bounds,
 * reports everything to SearchFilterListener and saves the selection. Closing the sheet any other
 * way restores the last saved selection, through the confirmed flag checked on dismiss.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.SheetBindingBase;
import app.repository.BillBookRepository;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;

import java.util.ArrayList;
import java.util.List;

import app.popup2.BaseBottomDialog;

import model.FilterHeaderItem;
import model.CategoryChoiceItem;

public class SearchAccountingPopup extends BaseBottomDialog {

    public SheetBindingBase binding;
    /**
     * Set just before the confirm path dismisses and cleared on every dismiss, so only a confirmed
     * close keeps the edits.
     */
    public boolean confirmed ;
    public BillFilterAdapter adapter;
    public SearchAccountingPopup.SearchFilterListener filterListener;

    public SearchAccountingPopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View root = View.inflate(context, R.layout.popup_search_accounting, null);

        binding = SheetBindingBase.bind(root);
        setContentView(root);
        backgroundView = binding.background;
        containView = binding.containView;

        bindContainView(containView);
        binding.iconClose.setOnClickListener(this::onCancelClicked);
        adapter = new BillFilterAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int type = adapter.getItemViewType(i);
                // items of view type 2 are laid out three in a row, all others fill the row
                return type != 2 ? 3 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        FilterHeaderItem currentFilterHeaderItem = new FilterHeaderItem();
        // The header must stay at index 0, because onConfirmClicked reads the bounds from
        // adapter.getItem(0).
        adapter.add(currentFilterHeaderItem);

        binding.reset.setOnClickListener(this::onResetClicked);
        binding.sure.setOnClickListener(this::onConfirmClicked);
        BillBookRepository.getInstance().getAllBooks(this::onBillBooksLoaded);
        setOnDismissListener(this::onPopupDismissed);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onResetClicked(View view) {
        if (clickGuard.isFastClick(view.getId())) return;

        adapter.resetFilter();
    }

    private void onConfirmClicked(View view){
        if (clickGuard.isFastClick(view.getId())) return;

        if (filterListener != null) {
            Object item = adapter.getItem(0);
            if (item instanceof FilterHeaderItem) {
                FilterHeaderItem condition = (FilterHeaderItem) item;
                //检查时间
                if (!TextUtils.isEmpty(condition.minDate) && !TextUtils.isEmpty(condition.maxDate)) {
                    // Dates are compared as strings, which orders them correctly only when both
                    // share one fixed-width, largest-unit-first format.
                    if (condition.minDate.compareTo(condition.maxDate) > 0) {
                        ToastUtil.postShortResToast(context, R.string.start_time_can_not_over_end_time);
                        return;
                    }
                }
                //检查金额
                if (condition.maxMoney > 0 && condition.minMoney > condition.maxMoney) {
                    ToastUtil.postShortResToast(context, R.string.min_money_can_not_over_max_money);
                    return;
                }
                filterListener.onSelected(condition, adapter.getSelectedBillBookIds(), adapter.getSelectedType(), adapter.getSelectedIncomeIds(), adapter.getSelectedPayIds());
            }
        }
        // Also reached with no listener or no header, so the selection is still saved and the
        // sheet closed.
        adapter.saveSelection();
        confirmed = true;
        dismiss();
    }

    /**
     * Any close other than confirm puts back the selection saved at the last confirm.
     */
    private void onPopupDismissed(){
        if (!confirmed) {
            adapter.restoreSelection();
        }
        confirmed = false;
    }

    public final void onBillBooksLoaded(List<BillBookEntity> list) throws Throwable{
        // If CollectionUtils reports the list empty, nothing is added, so neither the bill book
        // nor the income-or-pay section appears.
        if (CollectionUtils.isNotEmpty(list)) {
            List<Object> data = new ArrayList<>();
            // Plain strings act as section titles. CategoryChoiceItem's first argument is 0 for
            // bill book entries and 1 for type entries, and each group begins with an all entry.
            data.add(context.getString(R.string.bill_book));
            data.add(new CategoryChoiceItem(0, "ID_BILL_BOOK_ALL", context.getString(R.string.all)));
            for (BillBookEntity book : list) {
                data.add(new CategoryChoiceItem(0, book.getId(), book.getName()));
            }
            data.add(context.getString(R.string.income_or_pay));
            data.add(new CategoryChoiceItem(1, "ID_CATEGORY_TYPE_ALL", context.getString(R.string.all)));
            data.add(new CategoryChoiceItem(1, "ID_CATEGORY_TYPE_INCOME", context.getString(R.string.income)));
            data.add(new CategoryChoiceItem(1, "ID_CATEGORY_TYPE_PAY", context.getString(R.string.pay)));
            adapter.addAll(data);
            adapter.queryCategories();
        }
    }

    public void setOnSelectedListener(SearchFilterListener listener){
        filterListener = listener;
    }

    public interface SearchFilterListener {
        void onSelected(FilterHeaderItem condition, List<String> billTypeIds, int filterType, List<String> incomeIds, List<String> payIds);
    }
}
