/*
 * Drives a mixed accounting list of a histogram header, date section headers, bill entries and a
 * no-data placeholder. AccountingTypeResolver turns each object into view types 0 to 3, and
 * convert dispatches on those types. Tapping an entry opens a detail popup, while the histogram's
 * two tabs switch the shared HistogramItem between expense and income and report the change
 * through InfoChangeListener. The bar width comes from viewChartType, so setChartType must run
 * before the histogram row is bound or rebound. deleteItem removes an entry, and its date header
 * when that header would be left empty, then appends a placeholder when only the histogram
 * remains.
 */
package accounting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.widget.chart.HistogramView;

import java.util.List;

import app.bill.BillSectionItem;
import accounting.model.HistogramItem;

import app.model2.PlaceholderItem;
import app.todo.item.BudgetStyler;
import app.todo.item.EmptyViewHelper;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import androidx.core.content.ContextCompat;

import popup.AccountingDetailPopup;

public class AccountingAdapter extends SimpleRecyclerAdapter<Object> {
    /**
     * Selects the histogram bar layout in bindHistogram; values 0 to 3 are handled, and any other
     * value leaves the bar width as it was.
     */
    public int viewChartType;

    /**
     * Created on the first entry tap and reused afterwards; dismissPopup does nothing until it
     * exists.
     */
    public AccountingDetailPopup tipPopup;
    /**
     * May stay null; both tab handlers check it before reporting a type change.
     */
    public InfoChangeListener infoListener;

    public AccountingAdapter(Context context) {
        super(context, new AccountingTypeResolver());

        // Every row tap goes through onRowClick, which ignores any row that is not a bill entry.
        setOnItemClickListener((v, position) -> {
            onRowClick(context, v, position);
        });
    }


    public void setOnChangeInfoListener(InfoChangeListener onChangeInfoListener) {
        this.infoListener = onChangeInfoListener;
    }

    private void onRowClick(Context context, View v, int position) {
        // Taps arriving too fast under this tag are dropped, so a double tap cannot open the popup
        // twice.
        if (ClickUtils.isFastClickByTag("click item")) {
            return;
        }
        Object data = this.data.get(position);
        if (data instanceof BillItemCombination) {
            // Inside an Activity the popup is anchored to the window's decor view; otherwise the
            // tapped row itself is the anchor.
            if (context instanceof Activity) {
                showPopup(((Activity) context).getWindow().getDecorView(), (BillItemCombination) data);
            } else {
                showPopup(v, (BillItemCombination) data);
            }
        }
    }

    private void showPopup(View v, BillItemCombination data) {
        if (tipPopup == null) {
            tipPopup = new AccountingDetailPopup(context);
        }
        tipPopup.bindBillItem(v, data);
    }

    @Override
    public void bindPayloads(
            int viewType,
            ViewHelper holder,
            Object data,
            List<Object> payloads) {
        // With a payload, only the histogram row (type 0) is rebound; other row types ignore
        // partial updates.
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }
        if (viewType == 0) {
            bindHistogram(holder, (HistogramItem) data);
        }
    }

    public void setChartType(int chartType) {
        this.viewChartType = chartType;
    }

    @Override
    public void convert(int viewType, ViewHelper holder, Object data) {
        if (viewType == 0) {
            bindHistogram(holder, (HistogramItem) data);
        } else if (viewType == 1) {
            BudgetStyler.bindSection(holder, (BillSectionItem) data);
        } else if (viewType == 2) {
            // The placeholder row shows the no-data message with margins from the dp_40 and dp_20
            // dimensions, and its root is then forced visible.
            EmptyViewHelper.bindNoDataWithMargins(context, holder.findView(R.id.root),
                    context.getString(R.string.current_not_data),
                    R.dimen.dp_40,
                    R.dimen.dp_20);
            holder.setVisible(R.id.root, true);
        } else {
            bindCombination(holder, (BillItemCombination) data);
        }
    }

    private void bindCombination(ViewHelper holder, BillItemCombination data) {
        // Top padding is 15dp when the row above is a date header (type 1) and 12dp otherwise, so
        // the first entry under a date sits lower.
        if (getItemViewType(holder.index - 1) ==
                1) {
            holder.setPaddingTop(R.id.root, context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_15));
        } else {
            holder.setPaddingTop(R.id.root, context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_12));
        }

        // Bottom padding grows to 30dp for the last row of the list, or for the last entry before
        // the next date header, which separates date groups; other entries get 12dp.
        if (holder.index == this.data.size() - 1 ||
                getItemViewType(holder.index + 1) ==
                        1) {
            holder.setPaddingBottom(R.id.root, context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_30));
        } else {
            holder.setPaddingBottom(R.id.root, context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_12));
        }

        BudgetStyler.bindItem(context, holder, data);
        // The ledger label shows the entry's bill book name and is made visible on every bind.
        holder.setText(R.id.ledger, data.getBillBookName())
                .setVisible(R.id.ledger, true)
        ;
    }

    public final void bindHistogram(ViewHelper holder, HistogramItem data) {
        bindTabs(holder, data);
        HistogramView histogramView = (HistogramView) holder.findView(R.id.histogramView);

        // Reset first because only case 1 turns the centre axis on, and a recycled view would
        // otherwise keep it.
        histogramView.setJustDrawCenterAxisX(false);
        // Example: chart type 1 draws only the centre X axis with 4dp bars, type 2 uses 15dp bars,
        // and types 0 and 3 both use 7dp.
        switch (viewChartType) {
            case 0:
                histogramView.setHistogramWidth(context.getResources()
                        .getDimensionPixelSize(R.dimen.dp_7));
                break;

            case 1:
                histogramView.setJustDrawCenterAxisX(true);
                histogramView.setHistogramWidth(context.getResources()
                        .getDimensionPixelSize(R.dimen.dp_4));
                break;

            case 2:
                histogramView.setHistogramWidth(context.getResources()
                        .getDimensionPixelSize(R.dimen.dp_15));
                break;

            case 3:
                histogramView.setHistogramWidth(context.getResources()
                        .getDimensionPixelSize(R.dimen.dp_7));
                break;
        }
        histogramView.setHideTopAxisY(true);
        histogramView.setAxisInfo(data.axisInfo);
        // Bars are set from the item's values with the animation argument 6, after the axis info
        // they are drawn against.
        histogramView.setBarDataAnimated(data.values, 6);

        // 支出
        holder.setOnClick(R.id.tabFirst, (v) -> {
            onPayTabClick(data, v);
        });
        // 收入
        holder.setOnClick(R.id.tabSecond, (v) -> {
            onIncomeTabClick(data, v);
        });
    }

    public final void onPayTabClick(HistogramItem data, View v) {
        if (ClickUtils.isFastClickByTag("changePayOrIncome")) {
            return;
        }
        // The item changes and the listener is told only when the tab actually switches, so
        // tapping the tab already selected does nothing. Both tab handlers share the same throttle
        // tag.
        if (!data.isPay) {
            data.isPay = true;
            if (null != infoListener) {
                infoListener.onTypeChanged(true);
            }
        }
    }

    public final void onIncomeTabClick(HistogramItem data, View v) {
        if (ClickUtils.isFastClickByTag("changePayOrIncome")) {
            return;
        }
        // Mirrors the pay handler: only a real switch from expense to income clears isPay and
        // notifies the listener with false.
        if (data.isPay) {
            data.isPay = false;
            if (null != infoListener) {
                infoListener.onTypeChanged(false);
            }
        }
    }

    public void dismissPopup() {
        if (null != tipPopup) {
            // Resources are refreshed before the popup is dismissed.
            tipPopup.refreshResources();
            tipPopup.dismiss();
        }
    }

    public final void bindTabs(ViewHelper holder, HistogramItem data) {
        // The title and both tab styles follow isPay: the selected tab gets the filled green shape
        // with white text, and the other gets a transparent background with green text.
        holder.setText(R.id.title, data.isPay ?
                context.getString(R.string.pay_histogram) :
                context.getString(R.string.income_histogram)
        );
        TextView payTab = (TextView) holder.findView(R.id.tabFirst);
        TextView incomeTab = (TextView) holder.findView(R.id.tabSecond);

        if (data.isPay) {
            payTab.setBackgroundResource(R.drawable.shape_57b37f_90);
            incomeTab.setBackgroundResource(R.color.transparent);

            payTab.setTextColor(ContextCompat.getColor(context, R.color.white));
            incomeTab.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
        } else {
            payTab.setBackgroundResource(R.color.transparent);
            incomeTab.setBackgroundResource(R.drawable.shape_57b37f_90);

            payTab.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
            incomeTab.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }


    public void deleteItem(BillItemEntity entity) {
        // deletedSize counts the rows to remove and reqPosition is the first of them; -1 means
        // nothing matched.
        int deletedSize = 0;
        int reqPosition = -1;
        for (int index = 0; index < this.data.size(); index++) {
            Object data = this.data.get(index);
            if (data instanceof BillSectionItem
                    && ((BillSectionItem) data).date.equals(entity.getRecordTimeDate())) {
                // 该日期下仍有其他账目时只更新合计，否则日期行一并删除
                if (index < this.data.size() - 2 &&
                        !(this.data.get(index + 2) instanceof BillSectionItem)) {
                    // Example: with rows [histogram, header, A, B], deleting A finds the header at
                    // 1 and B at index 3. A's money is subtracted from the header's pay or income
                    // total and the header is redrawn.
                    if (entity.isPay()) {
                        ((BillSectionItem) data).pay -= entity.getMoney();
                    } else {
                        ((BillSectionItem) data).income -= entity.getMoney();
                    }
                    notifyItemChanged(index);
                } else {
                    // Example: with rows [histogram, header, A, header2], deleting A finds another
                    // header at 3, so the header is marked for removal with deletedSize 1 and
                    // reqPosition 1. The same happens when the header is second to last.
                    deletedSize += 1;
                    reqPosition = index;
                }
            }
            if (data instanceof BillItemEntity
                    && ((BillItemEntity) data).getId().equals(entity.getId())) {
                deletedSize += 1;
                // Keeps the header's position when the header goes too, so the removal starts
                // there; the loop stops at the first id match.
                reqPosition = reqPosition == -1 ? index : reqPosition;
                break;
            }
        }
        if (reqPosition != -1) {
            // removeRange gets the first row and the count gathered above.
            removeRange(reqPosition, deletedSize);
            // With no rows left, or only the histogram, a placeholder is appended so the no-data
            // row (type 2) appears.
            if (data.isEmpty() || (data.size() == 1 && data.get(0) instanceof HistogramItem)) {
                add(new PlaceholderItem());
            }
        }
    }

    /**
     * Receives true when the expense tab becomes selected and false for income.
     */
    public interface InfoChangeListener {
        void onTypeChanged(boolean currentIsPay);
    }
}
