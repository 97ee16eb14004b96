/*
 * Renders category statistics as a title row with a trend line and a ring chart, followed by
 * category rows showing each category's share of total pay or income, or else a no-data row. View
 * types come from StatisticsTypeProvider. The title row's two tab pairs flip isPay and isPercent
 * on the shared StatisticsItem, notify changeInfoListener, and request a payload update that
 * restyles only tabs and titles. Tapping a category opens CategoryStatisticsActivity with bookId,
 * the date range and percentIsPay, so setBookId and setDateRange should be called before rows are
 * tapped.
 */
package accounting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.accounting.view.CategoryStatisticsActivity;
import com.dorrivo.notes.widget.chart.RingChartView;
import com.dorrivo.notes.widget.chart.WaveView;

import app.image.ImageLoader;
import app.notes.MoneyUtils;
import app.statistics.StatisticsItem;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;
import androidx.core.content.ContextCompat;
import app.todo.item.EmptyViewHelper;

import java.util.List;
import java.util.Locale;

public class CategoryStatisticsAdapter extends SimpleRecyclerAdapter<Object> {
    /**
     * Payload string matched by bindPayloads to redraw only the title row's tab states and titles.
     */
    public static final String refreshTabStatePayload = "PAYLOAD_REFRESH_TAB_STATE";

    /**
     * Totals in cents that serve as the denominator for category shares; percentIsPay picks which
     * one is used.
     */
    public long totalPay;
    public long totalIncome;
    /**
     * When 1, the wave view draws only the centre X axis.
     */
    public int chartType;

    public String bookId;
    public String startDate;
    public String endDate;
    /**
     * Copied from the title item's isPercent each time the title is bound, and read by
     * bindCategory and by category clicks.
     */
    public boolean percentIsPay;

    public interface ChangeInfoListener {
        void onPayChanged(boolean isPay);

        void onPercentChanged(boolean isPay);
    }

    public ChangeInfoListener changeInfoListener;

    public CategoryStatisticsAdapter(Context context) {
        super(context, new StatisticsTypeProvider());

        setOnItemClickListener((view, position) -> onItemClick(context, view, position));
    }

    private void onItemClick(Context context, View view, int position) {
        if (this.helper.isFastClick("click item")) {
            return;
        }

        Object o = data.get(position);
        if (o instanceof BillUserCategoryEntity) {
            // Only category rows navigate; the title and no-data rows are ignored.
            CategoryStatisticsActivity.start(context, bookId, (BillUserCategoryEntity) o, percentIsPay, startDate, endDate);
        }
    }

    public final void bindCategory(ViewHelper helper, BillUserCategoryEntity item) {
        ImageLoader.loadUrlWithPlaceholder(context, helper.findView(R.id.icon), item.getIconFilePath(context), R.drawable.icon_category_moren);

        // The result is read as hundredths of a percent on a 0–10000 bar. Example: 1234 shows
        // 12.34%, while 1200 drops the decimals and shows 12%.
        int ratioMillimeter = MoneyUtils.ratioPermilleDigits(percentIsPay ? totalPay : totalIncome, item.getUseMoney(), 2);

        helper.setText(R.id.name, item.getName()).setProgressAndMax(R.id.progress, ratioMillimeter, 10000)
                .setText(R.id.money, MoneyUtils.formatCents(item.getUseMoney()));
        if (ratioMillimeter % 100 == 0) {
            helper.setText(R.id.percent, String.format(Locale.getDefault(), "%d%%", ratioMillimeter / 100));
        } else {
            helper.setText(R.id.percent, String.format(Locale.getDefault(), "%.02f%%", ratioMillimeter / 100f));
        }
    }

    public final void bindTitle(ViewHelper helper, StatisticsItem item) {
        // Category rows bound after this use the new value; the percent tab handlers change only
        // item.isPercent.
        percentIsPay = item.isPercent;

        updateTabs(helper.findView(R.id.tabFirst), helper.findView(R.id.tabSecond), item.isPay);

        updateTabs(helper.findView(R.id.tabFirstPercent), helper.findView(R.id.tabSecondPercent), item.isPercent);

        helper.setText(R.id.title, item.isPay ? context.getString(R.string.pay_chart) : context.getString(R.string.income_chart));
        helper.setText(R.id.titlePercent, item.isPercent ? context.getString(R.string.each_pay_category_percent) : context.getString(R.string.each_income_category_percent));

        bindWaveView(helper, item);
        bindRingChart(helper, item);

        helper.setOnClick(R.id.tabFirst, view -> selectPayTab(item, helper, view))
                .setOnClick(R.id.tabSecond, view -> selectIncomeTab(item, helper, view));
        helper.setOnClick(R.id.tabFirstPercent, view -> selectPayPercentTab(item, helper, view))
                .setOnClick(R.id.tabSecondPercent, view -> selectIncomePercentTab(item, helper, view));
    }

    public final void bindRingChart(ViewHelper helper, StatisticsItem titleInfo) {
        RingChartView ringChart = helper.findView(R.id.ringChart);

        // Cleared first so that rebinding the title does not add a second set of slices.
        ringChart.clearBeans();

        TextView total = helper.findView(R.id.total);
        TextView info = helper.findView(R.id.info);

        ringChart.addBeans(titleInfo.beans);

        // The total text comes from the chart's own sum of the beans just added.
        total.setText(MoneyUtils.formatAmount(ringChart.getTotalValue()));
        info.setText(titleInfo.isPay ? context.getString(R.string.pay) : context.getString(R.string.income));
    }

    public final void bindWaveView(ViewHelper helper, StatisticsItem titleInfo) {
        WaveView waveView = helper.findView(R.id.waveView);

        // Reset before configuring so that a rebind starts from an empty chart; the line and the
        // gradient fill beneath it both come from the same values.
        waveView.reset();
        waveView.setJustDrawCenterAxisX(chartType == 1);
        waveView.setHideTopAxisY(true);
        // Seven X coordinates, labelled from xLabels.
        waveView.setCoordinates(7, titleInfo.xLabels);
        waveView.addLineWave(Color.parseColor("#57b37f"), titleInfo.values);
        waveView.addGradientCoverWave(Color.parseColor("#6657b37f"), Color.parseColor("#1a57b37f"), titleInfo.values);
    }

    public final void selectPayTab(StatisticsItem item, ViewHelper helper, View view) {
        // The pay and income tabs share one fast-click key, so a quick tap on the other tab is
        // also ignored. The four select methods differ only in which flag, key and listener call
        // they use. Tapping the tab that is already active changes nothing.
        if (this.helper.isFastClick("changePayOrIncome")) {
            return;
        }

        if (!item.isPay) {
            item.isPay = true;
            if (changeInfoListener != null) {
                changeInfoListener.onPayChanged(true);
            }

            notifyItemChanged(helper.index, refreshTabStatePayload);
        }
    }

    public final void selectIncomeTab(StatisticsItem item, ViewHelper helper, View view) {
        if (this.helper.isFastClick("changePayOrIncome")) {
            return;
        }

        if (item.isPay) {
            item.isPay = false;
            if (changeInfoListener != null) {
                changeInfoListener.onPayChanged(false);
            }

            notifyItemChanged(helper.index, refreshTabStatePayload);
        }
    }

    public final void selectPayPercentTab(StatisticsItem item, ViewHelper helper, View view) {
        if (this.helper.isFastClick("changePayOrIncomePercent")) {
            return;
        }

        if (!item.isPercent) {
            item.isPercent = true;
            if (changeInfoListener != null) {
                changeInfoListener.onPercentChanged(true);
            }

            notifyItemChanged(helper.index, refreshTabStatePayload);
        }
    }

    public final void selectIncomePercentTab(StatisticsItem item, ViewHelper helper, View view) {
        if (this.helper.isFastClick("changePayOrIncomePercent")) {
            return;
        }

        if (item.isPercent) {
            item.isPercent = false;
            if (changeInfoListener != null) {
                changeInfoListener.onPercentChanged(false);
            }

            notifyItemChanged(helper.index, refreshTabStatePayload);
        }
    }

    /**
     * True gives the first tab the filled shape and white text; false gives that style to the
     * second tab.
     */
    public final void updateTabs(TextView tabFirst, TextView tabSecond, boolean isPayFirst) {
        if (isPayFirst) {
            tabFirst.setBackgroundResource(R.drawable.shape_57b37f_90);
            tabSecond.setBackgroundResource(R.color.transparent);

            tabFirst.setTextColor(ContextCompat.getColor(context, R.color.white));
            tabSecond.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
        } else {
            tabFirst.setBackgroundResource(R.color.transparent);
            tabSecond.setBackgroundResource(R.drawable.shape_57b37f_90);

            tabFirst.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
            tabSecond.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setDateRange(String start, String end) {
        startDate = start;
        endDate = end;
    }

    public void setTotals(long totalPay, long totalIncome) {
        this.totalPay = totalPay;
        this.totalIncome = totalIncome;
    }

    public void setChangeInfoListener(ChangeInfoListener onChangeInfoListener) {
        changeInfoListener = onChangeInfoListener;
    }

    public void setChartType(int type) {
        chartType = type;
    }

    @Override
    public void convert(int holderId, ViewHelper helper, Object data) {
        // Holder ids follow StatisticsTypeProvider: 0 is the title, 1 the no-data row, and
        // anything else a category.
        if (holderId == 0) {
            bindTitle(helper, (StatisticsItem) data);
        } else if (holderId == 1) {
            EmptyViewHelper.bindNoDataWithMargins(context, helper.findView(R.id.root),
                    context.getString(R.string.current_not_data), R.dimen.dp_40, R.dimen.dp_20);
            helper.setVisible(R.id.root, true);
        } else {
            bindCategory(helper, (BillUserCategoryEntity) data);
        }
    }

    @Override
    public void bindPayloads(int holderId, ViewHelper helper, Object item, List<Object> payloads) {
        // An empty payload list does nothing here.
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }

        for (Object payload : payloads) {
            // Only the title row reacts, and only to refreshTabStatePayload; charts and category
            // rows are left as they are.
            if (holderId == 0 && String.valueOf(payload).equals(refreshTabStatePayload)) {
                updateTabs(helper.findView(R.id.tabFirst), helper.findView(R.id.tabSecond), ((StatisticsItem) item).isPay);

                helper.setText(R.id.title, ((StatisticsItem) item).isPay ? context.getString(R.string.pay_chart) : context.getString(R.string.income_chart));

                updateTabs(helper.findView(R.id.tabFirstPercent), helper.findView(R.id.tabSecondPercent), ((StatisticsItem) item).isPercent);

                helper.setText(R.id.titlePercent, ((StatisticsItem) item).isPercent ? context.getString(R.string.each_pay_category_percent) : context.getString(R.string.each_income_category_percent));
            }
        }
    }
}
