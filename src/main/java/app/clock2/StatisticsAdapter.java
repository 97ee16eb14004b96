/*
 * Drives a statistics screen that mixes week, month and year summary cards, clock record rows,
 * clock progress rows and a no-data placeholder. StatisticsTypeResolver picks the view type and
 * layout, and convert sends each type to its own binder. Each summary card reuses a nested
 * RecyclerView and its adapter across binds. The card's UploadPayload keeps the selected index in
 * total and the tab state in enabled, so these choices survive rebinding. Tab taps post per-period
 * bus events, and revoking a record goes through a confirm dialog and ClockRecordRepository before
 * the row is removed. setSelectedDate feeds the year, month and day used by the month calendar and
 * the week list.
 */
package app.clock2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.ClockRecordRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordCombination;
import com.dorrivo.notes.db.entity.ClockRecordEntity;
import com.dorrivo.notes.widget.calendar.statistics.StatisticsCalendarView;
import com.dorrivo.notes.widget.chart.HistogramView;

import app.notes.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

import app.todo.item.EmptyViewHelper;

import net.evmedor.androidbaseconfig.decoration.LinearItemDecoration;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import androidx.core.content.ContextCompat;

import app.ui2.ClickUtils;
import app.ui2.EventBusUtils;
import app.ui2.CollectionUtils;

import app.popup.MessagePopup;
import app.model3.UploadPayload;
import app.image.ImageLoader;

/**
 * file: app.clock2.StatisticsAdapter
 */
public class StatisticsAdapter extends SimpleRecyclerAdapter<Object> {

    /**
     * These three fields are set only by setSelectedDate and stay 0 until a date has been parsed.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Only stored and returned through the accessors below; nothing else in this adapter reads it.
     */
    private int adapterType;
    /**
     * The revoke confirmation popup, created on first use and reused for every later revoke.
     */
    private MessagePopup deleteDialog;

    public StatisticsAdapter(Context context) {
        super(context, new StatisticsTypeResolver());
    }

    /**
     * Run through rcv.post so the scroll happens after the nested list has laid out its new data.
     */
    private static void scrollMonthListToSelected(RecyclerView rcv, UploadPayload title) {
        rcv.scrollToPosition(title.total);
    }

    private static void onMonthSelected(StatisticsMonthYearAdapter adapter, UploadPayload title,
                                        StatisticsCalendarView calendar, View view, int pos) {
        // Only a real change of selection updates total and the calendar; tapping the selected
        // month again does nothing.
        if (adapter.selectItem(pos)) {
            title.total = pos;
            calendar.setData(title.folders.get(pos).files);
        }
    }

    private static void scrollYearListToSelected(RecyclerView rcv, UploadPayload title) {
        rcv.scrollToPosition(title.total);
    }

    private static void onYearSelected(StatisticsMonthYearAdapter2 adapter, UploadPayload title,
                                       HistogramView histogram, View view, int pos) {
        // As in the month case, the histogram reloads with animation only when updateSelection
        // reports a new selection.
        if (adapter.updateSelection(pos)) {
            title.total = pos;
            histogram.setDataWithAnim(title.items.get(pos).files);
        }
    }

    /**
     * When isCheckRecord is true the record tab gets the filled green shape and white text, and
     * the detail tab turns transparent with green text; when false the styles are swapped.
     */
    private void updateTabStyle(TextView tvTabRecord, TextView tvTabDetail, boolean isCheckRecord) {
        if (isCheckRecord) {
            tvTabRecord.setBackgroundResource(R.drawable.shape_57b37f_90);
            tvTabRecord.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvTabDetail.setBackgroundResource(R.color.transparent);
            tvTabDetail.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
        } else {
            tvTabRecord.setBackgroundResource(R.color.transparent);
            tvTabRecord.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
            tvTabDetail.setBackgroundResource(R.drawable.shape_57b37f_90);
            tvTabDetail.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    private void convertClockItem(ViewHelper helper, ClockEntity item) {
        helper.setPadding(R.id.root, context.getResources().getDimensionPixelSize(R.dimen.dp_10),
                context.getResources().getDimensionPixelSize(R.dimen.dp_13),
                context.getResources().getDimensionPixelSize(R.dimen.dp_12),
                context.getResources().getDimensionPixelSize(R.dimen.dp_11));
        ImageLoader.loadUrlWithPlaceholder(context, helper.findView(R.id.icon), item.getIconFilePath(context), R.drawable.icon_daka);
        helper.setText(R.id.title, item.getTitle())
                .setVisible(R.id.foreverOrStartDateTime, false)
                .setVisible(R.id.percent, true)
                .setVisible(R.id.progress, true)
                .setTextResource(R.id.status, R.string.had_clock)
                .setText(R.id.clockDay, context.getString(R.string._day, item.getHadClockDay()))
                .setTextColorResource(R.id.percent, R.color.color_57b37f)
                .setProgressDrawable(R.id.progress, R.drawable.progress_f4f4f4_57b37f);

        // The ratio is used only when both counts are positive; ratioPermille gets total first,
        // then completed.
        int total = item.getTotalClockInNum();
        int completed = item.getHadClockTotalCount();
        // For example, total 20 and completed 5 show the formatted permille of that pair and a bar
        // at 5 of 20.
        if (total > 0 && completed > 0) {
            helper.setText(R.id.percent, MoneyUtils.formatPermille(MoneyUtils.ratioPermille(total, completed)))
                    .setProgressAndMax(R.id.progress, completed, total);
        } else {
            // With a zero on either side, the text is fixed at 0% and the bar max is 100, so the
            // bar never gets a zero max.
            helper.setText(R.id.percent, "0%").setProgressAndMax(R.id.progress, 0, 100);
        }
    }

    /**
     * The month card shows either the data group or the empty space, based on whether folders has
     * any entries.
     */
    private void convertMonthStatistics(ViewHelper helper, UploadPayload statisticsTitle) {
        helper.setVisible(R.id.groupData, CollectionUtils.isNotEmpty(statisticsTitle.folders))
                .setVisible(R.id.emptySpace, CollectionUtils.isEmpty(statisticsTitle.folders));

        // 日历
        StatisticsCalendarView calendar = helper.findView(R.id.calendar);
        calendar.setMonth(selectedYear, selectedMonth);
        if (CollectionUtils.isNotEmpty(statisticsTitle.folders)) {
            // A stored index can be out of range after the folder list shrinks; for example, total
            // 5 with 3 folders resets to 0 before get.
            if (statisticsTitle.total >= statisticsTitle.folders.size()) {
                statisticsTitle.total = 0;
            }
            calendar.setData(statisticsTitle.folders.get(statisticsTitle.total).files);
        }

        // 列表
        RecyclerView rcv = helper.findView(R.id.situationRcv);
        // A null layout manager marks the first bind of this view, so the item decoration is added
        // only once and does not stack on each rebind.
        if (rcv.getLayoutManager() == null) {
            rcv.setLayoutManager(new LinearLayoutManager(context));
            rcv.addItemDecoration(new LinearItemDecoration.Builder(context)
                    .colorRes(R.color.transparent).sizeRes(R.dimen.dp_5).build());
        }
        // The cast assumes this nested list only ever holds a StatisticsMonthYearAdapter, which
        // holds because only this method sets its adapter.
        StatisticsMonthYearAdapter adapter = (rcv.getAdapter() == null) ?
                new StatisticsMonthYearAdapter(context) : (StatisticsMonthYearAdapter) rcv.getAdapter();
        if (rcv.getAdapter() == null) {
            rcv.setAdapter(adapter);
        }
        adapter.setData(statisticsTitle.folders);
        // selectItem notifies only when the index actually changes, so rebinding with the same
        // total causes no extra redraw.
        adapter.selectItem(statisticsTitle.total);
        rcv.post(() -> scrollMonthListToSelected(rcv, statisticsTitle));
        // The listener is replaced on each bind so it captures the payload and calendar of the
        // current bind.
        adapter.setOnItemClickListener((v, i) -> onMonthSelected(adapter, statisticsTitle, calendar, v, i));

        // tab
        TextView tabRecord = helper.findView(R.id.tabRecord);
        TextView tabDetail = helper.findView(R.id.tabDetail);
        // The stored enabled flag restores which tab looked selected before the view was recycled.
        updateTabStyle(tabRecord, tabDetail, statisticsTitle.enabled);
        helper.setOnClick(R.id.tabRecord, v -> onMonthTabClicked(statisticsTitle, tabRecord, tabDetail, v))
                .setOnClick(R.id.tabDetail, v -> onMonthDetailTabClicked(statisticsTitle, tabRecord, tabDetail, v));
    }

    /**
     * The time text turns dashes into slashes and cuts everything from the last colon on. The
     * original string is indexed, which still lines up because each one-character swap keeps the
     * length. The create time must contain a colon, or substring gets index -1.
     */
    private void convertRecordCombination(ViewHelper helper, ClockRecordCombination item) {
        helper.setStartMargin(R.id.root, context.getResources().getDimensionPixelSize(R.dimen.dp_10))
                .setEndMargin(R.id.root, context.getResources().getDimensionPixelSize(R.dimen.dp_10))
                .setInvisible(R.id.topLine, helper.index != 1)
                .setText(R.id.time, item.getCreateTime().replace("-", "/")
                        .substring(0, item.getCreateTime().lastIndexOf(":")))
                .setTextResource(R.id.status, R.string.clock_success)
                .setText(R.id.title, item.getTitle())
                .setInvisible(R.id.revoke, item.enableRevoke());
        ImageLoader.loadUrlWithPlaceholder(context, helper.findView(R.id.icon),
                item.getIconFilePath(context), R.drawable.icon_daka);
        // A click handler is attached only when enableRevoke() is true and cleared otherwise, so a
        // recycled view drops a stale handler.
        helper.setOnClick(R.id.revoke, item.enableRevoke() ? v -> onRevokeClicked(helper, item, v) : null);
    }

    /**
     * Unlike the month and year cards, the week card keeps no selection and adds no item
     * decoration; its nested adapter gets the selected date before the folder data.
     */
    private void convertWeekStatistics(ViewHelper helper, UploadPayload statisticsTitle) {
        helper.setVisible(R.id.groupData, CollectionUtils.isNotEmpty(statisticsTitle.folders))
                .setVisible(R.id.emptySpace, CollectionUtils.isEmpty(statisticsTitle.folders));
        RecyclerView rcv = helper.findView(R.id.situationRcv);
        if (rcv.getLayoutManager() == null) {
            rcv.setLayoutManager(new LinearLayoutManager(context));
        }
        StatisticsWeekAdapter adapter = (rcv.getAdapter() == null) ?
                new StatisticsWeekAdapter(context) : (StatisticsWeekAdapter) rcv.getAdapter();
        if (rcv.getAdapter() == null) {
            rcv.setAdapter(adapter);
        }
        // The date must be set before setData so the week rows bind against the current selection.
        adapter.setDate(selectedYear, selectedMonth, selectedDay);
        adapter.setData(statisticsTitle.folders);

        TextView tabRecord = helper.findView(R.id.tabRecord);
        TextView tabDetail = helper.findView(R.id.tabDetail);
        updateTabStyle(tabRecord, tabDetail, statisticsTitle.enabled);
        helper.setOnClick(R.id.tabRecord, v -> onWeekTabClicked(statisticsTitle, tabRecord, tabDetail, v))
                .setOnClick(R.id.tabDetail, v -> onWeekDetailTabClicked(statisticsTitle, tabRecord, tabDetail, v));
    }

    private void convertYearStatistics(ViewHelper helper, UploadPayload statisticsTitle) {
        helper.setVisible(R.id.groupData, CollectionUtils.isNotEmpty(statisticsTitle.items))
                .setVisible(R.id.emptySpace, CollectionUtils.isEmpty(statisticsTitle.items));

        // The histogram always has 12 month labels on the x axis and 25, 50, 75 and 100 on the y
        // axis; only the bar data changes per selected item.
        HistogramView histogram = (HistogramView) (helper.findView(R.id.histogramView));
        List<String> xAxis = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            xAxis.add(String.valueOf(i));
        }
        List<Float> yAxis = new ArrayList<>();
        yAxis.add(25F);
        yAxis.add(50F);
        yAxis.add(75F);
        yAxis.add(100F);
        histogram.setAxisLabels(xAxis, yAxis, context.getString(R.string.month_2),
                context.getString(R.string.percent_));
        if (CollectionUtils.isNotEmpty(statisticsTitle.items)) {
            // The same out-of-range reset as the month card, applied to items instead of folders.
            if (statisticsTitle.total >= statisticsTitle.items.size()) {
                statisticsTitle.total = 0;
            }
            histogram.setDataWithAnim(statisticsTitle.items.get(statisticsTitle.total).files);
        }

        RecyclerView rcv = helper.findView(R.id.situationRcv);
        if (rcv.getLayoutManager() == null) {
            rcv.setLayoutManager(new LinearLayoutManager(context));
            rcv.addItemDecoration(new LinearItemDecoration.Builder(context)
                    .colorRes(R.color.transparent).sizeRes(R.dimen.dp_5).build());
        }
        // The cast assumes only this method ever sets this nested list's adapter, so it is always
        // a StatisticsMonthYearAdapter2.
        StatisticsMonthYearAdapter2 adapter = (rcv.getAdapter() == null) ?
                new StatisticsMonthYearAdapter2(context) : (StatisticsMonthYearAdapter2) rcv.getAdapter();
        if (rcv.getAdapter() == null) {
            rcv.setAdapter(adapter);
        }
        adapter.setData(statisticsTitle.items);
        adapter.updateSelection(statisticsTitle.total);
        // Deferred for the same reason as the month list: the scroll must run after the new data
        // is laid out.
        rcv.post(() -> scrollYearListToSelected(rcv, statisticsTitle));
        adapter.setOnItemClickListener((v, i) -> onYearSelected(adapter, statisticsTitle, histogram, v, i));

        TextView tabRecord = helper.findView(R.id.tabRecord);
        TextView tabDetail = helper.findView(R.id.tabDetail);
        updateTabStyle(tabRecord, tabDetail, statisticsTitle.enabled);
        helper.setOnClick(R.id.tabRecord, v -> onYearTabClicked(statisticsTitle, tabRecord, tabDetail, v))
                .setOnClick(R.id.tabDetail, v -> onYearDetailTabClicked(statisticsTitle, tabRecord, tabDetail, v));
    }

    @Override
    public void convert(int viewType, ViewHelper helper, Object item) {
        // The cases match the types returned by StatisticsTypeResolver; type -1 and any other
        // value match no case, so such rows get no binding.
        switch (viewType) {
            case 1:
                convertMonthStatistics(helper, (UploadPayload) item);
                break;
            case 0:
                convertWeekStatistics(helper, (UploadPayload) item);
                break;
            case 2:
                convertYearStatistics(helper, (UploadPayload) item);
                break;
            case 3:
                convertRecordCombination(helper, (ClockRecordCombination) item);
                break;
            case 4:
                convertClockItem(helper, (ClockEntity) item);
                break;
            case 5:
                // The placeholder view is filled with the no-data text and 20dp margins, then
                // forced visible.
                EmptyViewHelper.bindNoDataWithMargins(context, helper.findView(R.id.root),
                        context.getString(R.string.current_not_data), R.dimen.dp_20, R.dimen.dp_20);
                helper.setVisible(R.id.root, true);
                break;
        }
    }

    /**
     * Payload updates always end in a full convert, so a partial notify redraws the whole row.
     */
    @Override
    public void bindPayloads(int viewType, ViewHelper helper, Object item, List<Object> payloads) {
        super.bindPayloads(viewType, helper, item, payloads);
        convert(viewType, helper, item);
    }

    /**
     * All six tab handlers share the tag "tab", so a fast tap on any tab blocks taps on every
     * other tab until the repeat window ends.
     */
    private void onMonthTabClicked(UploadPayload item, TextView tabRecord, TextView tabDetail, View v) {
        if (ClickUtils.isRepeatTag("tab")) {
            return;
        }
        // Setting the flag on the payload lets the next bind restore the same tab look.
        item.enabled = true;
        updateTabStyle(tabRecord, tabDetail, true);
        EventBusUtils.postEvent("CLOCK_STATISTICS_MONTH_CHANGE_CONTENT", true);
    }

    private void onMonthDetailTabClicked(UploadPayload item, TextView tabRecord, TextView tabDetail, View v) {
        if (ClickUtils.isRepeatTag("tab")) {
            return;
        }
        item.enabled = false;
        updateTabStyle(tabRecord, tabDetail, false);
        EventBusUtils.postEvent("CLOCK_STATISTICS_MONTH_CHANGE_CONTENT", false);
    }

    private void onWeekTabClicked(UploadPayload item, TextView tabRecord, TextView tabDetail, View v) {
        if (ClickUtils.isRepeatTag("tab")) {
            return;
        }
        item.enabled = true;
        updateTabStyle(tabRecord, tabDetail, true);
        EventBusUtils.postEvent("CLOCK_STATISTICS_WEEK_CHANGE_CONTENT", true);
    }

    private void onWeekDetailTabClicked(UploadPayload item, TextView tabRecord, TextView tabDetail, View v) {
        if (ClickUtils.isRepeatTag("tab")) {
            return;
        }
        item.enabled = false;
        updateTabStyle(tabRecord, tabDetail, false);
        EventBusUtils.postEvent("CLOCK_STATISTICS_WEEK_CHANGE_CONTENT", false);
    }

    private void onYearTabClicked(UploadPayload item, TextView tabRecord, TextView tabDetail, View v) {
        if (ClickUtils.isRepeatTag("tab")) {
            return;
        }
        item.enabled = true;
        updateTabStyle(tabRecord, tabDetail, true);
        EventBusUtils.postEvent("CLOCK_STATISTICS_YEAR_CHANGE_CONTENT", true);
    }

    private void onYearDetailTabClicked(UploadPayload item, TextView tabRecord, TextView tabDetail, View v) {
        if (ClickUtils.isRepeatTag("tab")) {
            return;
        }
        item.enabled = false;
        updateTabStyle(tabRecord, tabDetail, false);
        EventBusUtils.postEvent("CLOCK_STATISTICS_YEAR_CHANGE_CONTENT", false);
    }

    private void onRevokeClicked(ViewHelper helper, ClockRecordCombination item, View v) {
        // Repeated taps on the same view id are ignored so only one dialog opens.
        if (ClickUtils.isRepeatId(v.getId())) {
            return;
        }
        // The position is the helper's index at tap time; onRevokeSuccess later removes the row at
        // that index.
        showRevokeDialog(helper.rootView, helper.index, item);
    }

    /**
     * Only a positive result removes the row and closes the dialog; zero or less leaves both
     * unchanged.
     */
    private void onRevokeSuccess(int index, Integer integer) throws Throwable {
        if (integer > 0) {
            removeAt(index);
            deleteDialog.dismiss();
        }
    }

    private void revokeRecord(ClockRecordEntity record, int index, View v) {
        // The confirm button is debounced by its own view id, which stops a double tap from
        // sending two deletes.
        if (ClickUtils.isRepeatId(v.getId())) {
            return;
        }
        ClockRecordRepository.getInstance()
                .deleteClockRecord(record.getCid(), record, integer -> onRevokeSuccess(index, integer));
    }

    private void showRevokeDialog(View rootView, int position, ClockRecordEntity item) {
        if (deleteDialog == null) {
            deleteDialog = new MessagePopup(context);
            // The message is set only when the popup is created; the listener is replaced on every
            // show so it targets the tapped record.
            deleteDialog.setMessage(context.getString(R.string.quash_clock_will_effect_statistics));
        }
        deleteDialog.setOnSureClickListener(v -> revokeRecord(item, position, v));
        deleteDialog.showAt(rootView);
    }

    public void setSelectedDate(String selectedDate) {
        // Slashes become dashes, and the first three parts are read as year, month and day.
        String[] array = selectedDate.replace("/", "-").split("-");
        // Only NumberFormatException is caught. Fields parsed before a failing part keep their new
        // values, and the rest keep their old ones. A string with fewer than three parts is not
        // caught here.
        try {
            selectedYear = Integer.parseInt(array[0]);
            selectedMonth = Integer.parseInt(array[1]);
            selectedDay = Integer.parseInt(array[2]);

        } catch (NumberFormatException ignored) {
        }
    }

    public void setAdapterType(int type) {
        this.adapterType = type;
    }

    public int getAdapterType() {
        return adapterType;
    }

}
