/*
 * Shows one bill book's income and expense records for a week, month, quarter or year window, with
 * a histogram row and a budget summary. initData reads the period type, picks the primary bill
 * book, builds the adapter and requests the budget. Each onResume calls loadRecords, which snaps
 * startDate to the period's first day, derives endDate and asks the view model for the records.
 * The combinations observer (showBillItems) totals pay and income on a background thread, rebuilds
 * the chart and posts the list on the main thread. Arrows, pickers and event-bus messages all
 * change startDate or billBook and then call loadRecords again.
 */
package accounting2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.BillBookRepository;

import base.BaseFragment;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.view.accounting.vm.AccountingHistoryVM;
import com.dorrivo.notes.widget.dialog.DatePickerDialog;
import com.dorrivo.notes.widget.dialog.PickerDialog;
import com.dorrivo.notes.widget.dialog.WeekPickerDialog;

import picker.PickerItem;
import picker.PickerTextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.todo.item.BudgetStyler;

import accounting.AccountingAdapter;

import app.popup.BottomSingleCheckPopup;

import app.core.AppState;

import app.databinding.FragmentAccountingHistoryBinding;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;

import app.model2.PlaceholderItem;

import app.notes.MoneyUtils;

import task.BackgroundTask;
import task.TaskExecutor;

import accounting.model.HistogramItem;

import record.RecordBuilder;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import androidx.core.content.ContextCompat;

import model.BottomChoiceItem;

/**
 * 账单历史Fragment
 */
public class AccountingHistoryFragment extends BaseFragment<AccountingHistoryVM, FragmentAccountingHistoryBinding> {
    /**
     * Period bounds as slash-separated date strings. loadRecords rewrites both from startDate, so
     * callers only need to set startDate to any day inside the wanted period.
     */
    public String startDate;        // 年/月/日
    public String endDate;        // 年/月/日

    /**
     * Sums of getMoney over the loaded records, shown through MoneyUtils.formatCents. They are
     * written on background threads in showBillItems and deleteItem and read on the main thread in
     * updateSummary.
     */
    public long payTotal;
    public long incomeTotal;
    public AccountingAdapter adapter;
    public BottomSingleCheckPopup ledgerDialog;
    public WeekPickerDialog weekPickerDialog;
    public DatePickerDialog datePickerDialog;
    public PickerDialog seasonPickerDialog;
    /**
     * Period kinds. The value chooses the branch in loadRecords and is also passed to
     * RecordBuilder, the adapter's chart type and loadBudget.
     */
    public static final int TYPE_WEEK = 0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_SEASON = 2;
    public static final int TYPE_YEAR = 3;
    public int type = TYPE_WEEK;
    public BillBookEntity billBook;
    public BillBudgetEntity budget;
    /**
     * Needs the view binding to exist. Calls that come in rapid succession under the "getData" key
     * are dropped, so a second trigger right after a first does nothing.
     */
    private void loadRecords() {
        if (null == binding) {
            return;
        }
        if (fastClickChecker.isFastClick("getData")) {
            return;
        }
        switch (type) {
            case TYPE_YEAR: {
                // Only the year part is read. If it does not parse, year stays 0. Example:
                // "2024-05-17" becomes "2024/01/01" to "2024/12/31".
                String[] dateSplit = startDate.replace("-", "/").split("/");
                int year = 0;
                try {
                    year = Integer.parseInt(dateSplit[0]);
                } catch (NumberFormatException e) {
                }
                startDate = year + "/01/01";
                endDate = year + "/12/31";
                binding.currentDate.setText(String.format(Locale.getDefault(), "%d年", year));
                break;
            }
            case TYPE_SEASON: {
                String[] dateSplit = startDate.replace("-", "/").split("/");
                int year = 0;
                int month = 0;
                int endMonth = 0;
                int day = 0;
                try {
                    year = Integer.parseInt(dateSplit[0]);
                    month = Integer.parseInt(dateSplit[1]);
                    // Finds the zero-based quarter from the month. For month 5, floor(5/3)=1 and
                    // 5%3≠0, so the quarter is 1 and the range is months 4..6. For month 6, floor
                    // gives 2, then 6%3==0 lowers it to 1, giving months 4..6 again. For month 12,
                    // 4 is lowered to 3, giving months 10..12.
                    int quarter = (int) Math.floor(month / 3.0f);
                    if (month % 3 == 0) {
                        quarter--;
                    }
                    month = quarter * 3 + 1;
                    endMonth = month + 2;
                    // The window ends on the last day of the quarter's third month.
                    day = DateUtils.getDaysInMonth(year, endMonth);
                } catch (NumberFormatException e) {
                }
                // Quarter label for the heading. A start month that matches no case, such as 0
                // after a parse failure, keeps the first label.
                String quarter = "一";
                switch (month) {
                    case 1:
                        quarter = "一";
                        break;
                    case 4:
                        quarter = "二";
                        break;
                    case 7:
                        quarter = "三";
                        break;
                    case 10:
                        quarter = "四";
                        break;
                }
                // Locale.US keeps ASCII digits, so the next loadRecords can parse these strings
                // back.
                startDate = String.format(Locale.US, "%d/%02d/%02d", year, month, 1);
                endDate = String.format(Locale.US, "%d/%02d/%02d", year, endMonth, day);
                binding.currentDate.setText(getString(R.string._year_season_month_month, year, quarter, month, endMonth));
                break;
            }
            case TYPE_MONTH: {
                // Month window from the first day to DateUtils.getDaysInMonth. Example:
                // "2024/02/10" becomes "2024/02/01" to the last day of February.
                String[] dateSplit = startDate.replace("-", "/").split("/");
                int year = 0;
                int month = 0;
                int day = 0;
                try {
                    year = Integer.parseInt(dateSplit[0]);
                    month = Integer.parseInt(dateSplit[1]);
                    day = DateUtils.getDaysInMonth(year, month);
                } catch (NumberFormatException e) {
                }
                startDate = String.format(Locale.US, "%d/%02d/%02d", year, month, 1);
                endDate = String.format(Locale.US, "%d/%02d/%02d", year, month, day);
                binding.currentDate.setText(String.format(Locale.getDefault(), "%d/%02d", year, month));

                break;
            }
            case TYPE_WEEK: {    // 周
                // Uses the first and seventh entries of the week list as the bounds, so the list
                // must hold at least seven dates.
                List<String> weekDates = DateUtils.getWeekDates(startDate);
                startDate = weekDates.get(0);
                endDate = weekDates.get(6);
                binding.currentDate.setText(String.format("%s - %s", startDate, endDate));
                break;
            }
        }
        // The histogram row is added only once, when the list is empty, and is built with null
        // records so the chart has axes before any data arrives. updateAdapterItems and
        // showBillItems rely on position 0 being this HistogramItem.
        if (adapter.getItemCount() == 0) {
            HistogramItem section = new HistogramItem();
            section.isPay = true;
            Object[] data = RecordBuilder.build(type, true, startDate, endDate, null);
            section.axisInfo = (List) data[0];
            section.values = (List) data[1];
            adapter.add(section);
        }
        // Asynchronous. The result reaches showBillItems through the combinations observer.
        viewModel.loadCombinations(billBook.getId(), startDate, endDate);
    }

    private void onPrevClick(View v) {
        if (fastClickChecker.isFastClick("chang date")) {
            return;
        }
        // Steps one day before the current start, and loadRecords snaps that day to the previous
        // period. Example: a March window starting "2024/03/01" moves to a day in February, giving
        // the February window.
        startDate = DateUtils.addDays(startDate, -1);
        loadRecords();
    }

    private void onNextClick(View v) {
        if (fastClickChecker.isFastClick("chang date")) {
            return;
        }
        // The day after endDate lies in the next period, which loadRecords then normalizes.
        startDate = DateUtils.addDays(endDate, 1);
        loadRecords();
    }

    private void onDateLabelClick(View v) {
        if (fastClickChecker.isFastClick(v.getId())) {
            return;
        }
        // Month and year share one date picker. showDatePicker toggles its month column by type.
        switch (type) {
            case TYPE_WEEK:
                showWeekPicker();
                break;
            case TYPE_MONTH:
            case TYPE_YEAR:
                showDatePicker();
                break;
            case TYPE_SEASON:
                showSeasonPicker();
                break;
        }
    }

    private void onLedgerClick(View v) {
        showLedgerPicker();
    }

    public static AccountingHistoryFragment newInstance(int type) {
        final AccountingHistoryFragment fragment = new AccountingHistoryFragment();
        Bundle bundle = new Bundle();
        // Read back under the same key in initData. A missing value falls back to 0 (TYPE_WEEK).
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateSummary() {
        // Does nothing until the first budget arrives through onBudgetChanged.
        if (null == budget) {
            return;
        }
        // BudgetStyler fills the progress views from the budget total and payTotal. Its boolean
        // result picks white text when true and dark text otherwise.
        if (BudgetStyler.updateBudgetView(
                binding.totalPercent,
                binding.totalProgress,
                binding.progressOver,
                binding.totalComplete,
                true,
                budget.getBudgetTotal(),
                payTotal
        )) {
            binding.totalPercent.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.totalComplete.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            binding.totalPercent.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
            binding.totalComplete.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
        binding.pay.setText(MoneyUtils.formatCents(payTotal));
        binding.income.setText(MoneyUtils.formatCents(incomeTotal));
        binding.balance.setText(MoneyUtils.formatCents(incomeTotal - payTotal));
        // Day count for the average. A week always counts 7, the other periods come from DateUtils
        // for startDate's month, quarter or year.
        int days = switch (type) {
            case TYPE_MONTH -> DateUtils.getDaysInMonthOf(startDate);
            case TYPE_SEASON -> DateUtils.getDaysInQuarterOf(startDate);
            case TYPE_YEAR -> DateUtils.getDaysInYearOf(startDate);
            default -> 7;
        };
        // Average pay per day, with divisor days×100. For a 30-day month the divisor is 3000.
        binding.avgPay.setText(MoneyUtils.formatAmount(MoneyUtils.ratioOf(payTotal, (long) days * 100L)));
    }

    private void showDatePicker() {
        // Created once and reused. The day column stays hidden because both month and year
        // selection only need coarser fields.
        if (null == datePickerDialog) {
            datePickerDialog = new DatePickerDialog(context);
            datePickerDialog.setDayVisible(false);
            datePickerDialog.setOnDateSelectedListener(this::onDatePicked);
        }
        if (type == TYPE_MONTH) {
            datePickerDialog.setMonthVisible(true);
            datePickerDialog.setDialogTitle(getString(R.string.choose_month));
        } else {
            datePickerDialog.setMonthVisible(false);
            datePickerDialog.setDialogTitle(getString(R.string.choose_year));
        }
        datePickerDialog.setCurDate(startDate);
        datePickerDialog.show();
    }

    private void showLedgerPicker() {
        // Created lazily together with its selection listener. The listener reads billBook when an
        // item is tapped, so it always compares against the current book.
        if (null == ledgerDialog) {
            ledgerDialog = new BottomSingleCheckPopup(context);
            ledgerDialog.setTitleText(getString(R.string.choose_bill_book));
            ledgerDialog.hideLineAndCancel();
            ledgerDialog.setOnItemSelectListener(new BottomSingleCheckPopup.SimpleItemSelectListener() {
                @Override
                public void onItemSelected(BottomChoiceItem bottomChoose) {
                    // Picking the book already shown just closes the popup without a reload.
                    if (bottomChoose.getStrId().equals(billBook.getId())) {
                        ledgerDialog.dismiss();
                        return;
                    }
                    // Looks the book up, makes it the app-wide primary book, then broadcasts it.
                    // changeLedger handles that event and reloads this screen.
                    BillBookRepository.getInstance().getBookById(bottomChoose.getStrId(), bookEntities -> {
                        if (CollectionUtils.isNotEmpty(bookEntities)) {
                            AppState.primaryBillBook = bookEntities.get(0);
                            ledgerDialog.dismiss();
                            EventBusUtils.postEvent("ACCOUNTING_HISTORY_CHANGE_LEDGER", AppState.primaryBillBook);
                        }
                    });
                }
            });
        }
        // The book list is fetched on every open, so books added elsewhere appear.
        // onLedgerListLoaded fills and shows the popup.
        BillBookRepository.getInstance().getAllBooks(this::onLedgerListLoaded);
    }

    private void showSeasonPicker() {
        if (null == seasonPickerDialog) {
            seasonPickerDialog = new PickerDialog(context);
            seasonPickerDialog.setUnits(getString(R.string.base_year), "");
            seasonPickerDialog.setTitle(getString(R.string.choose_season));
            seasonPickerDialog.setColumnWidth(1, getResources().getDimensionPixelSize(R.dimen.dp_181));
            seasonPickerDialog.setOnConfirmListener(this::onSeasonPicked);

            List<PickerItem> yearItemList = new ArrayList<>();
            // Years 1970 through 2099 inclusive form the first wheel. The second wheel holds four
            // quarter labels.
            for (int i = 1970; i <= 2099; i++) {
                PickerTextItem textItem = new PickerTextItem(String.valueOf(i));
                yearItemList.add(textItem);
            }
            List<PickerItem> seasonList = new ArrayList<>();
            seasonList.add(new PickerTextItem(getString(R.string.first_season_month_rang)));
            seasonList.add(new PickerTextItem(getString(R.string.second_season_rang)));
            seasonList.add(new PickerTextItem(getString(R.string.third_season_rang)));
            seasonList.add(new PickerTextItem(getString(R.string.forth_season_rang)));
            seasonPickerDialog.setData(yearItemList, seasonList);
        }
        // Recovers year and quarter by splitting the heading text set in loadRecords on the year
        // unit string. This needs the TYPE_SEASON heading, so yearSeason[1] exists.
        String[] yearSeason = binding.currentDate.getText().toString().replace(" ", "").split(getString(R.string.base_year));
        seasonPickerDialog.selectChoices(yearSeason[0], yearSeason[1]);
        seasonPickerDialog.show();
    }

    private void showWeekPicker() {
        if (null == weekPickerDialog) {
            weekPickerDialog = new WeekPickerDialog(context);
            weekPickerDialog.setOnWeekSelectedListener(this::onWeekPicked);
        }
        weekPickerDialog.setSelectedDate(startDate);
        weekPickerDialog.show();
    }

    @Override
    public void observeViewModel() {
        // Budget updates go to onBudgetChanged and loaded records go to showBillItems.
        viewModel.budget.observe(this, this::onBudgetChanged);
        viewModel.combinations.observe(this, this::showBillItems);
    }

    @Override
    public void initListeners() {
        binding.dateArrowLeft.setOnClickListener(this::onPrevClick);
        binding.dateArrowRight.setOnClickListener(this::onNextClick);
        binding.currentDate.setOnClickListener(this::onDateLabelClick);
        // The ledger name and its icon share one listener and open the same popup.
        View.OnClickListener onLedgerClick = this::onLedgerClick;
        binding.ledger.setOnClickListener(onLedgerClick);
        binding.ledgerIcon.setOnClickListener(onLedgerClick);
        // Adapter-side changes only rebuild the chart from the records already loaded, without a
        // new query.
        adapter.setOnChangeInfoListener(this::reloadEntries);
    }

    @Override
    public Class<AccountingHistoryVM> getViewModelClass() {
        return AccountingHistoryVM.class;
    }

    /**
     * Delivered on the main thread after a ledger switch in showLedgerPicker. The budget and
     * records are both reloaded for the new book.
     */
    @Subscribe(tags = {@Tag("ACCOUNTING_HISTORY_CHANGE_LEDGER")}, thread = EventThread.MAIN_THREAD)
    public void changeLedger(BillBookEntity bookEntity) {
        billBook = bookEntity;
        binding.ledger.setText(bookEntity.getName());
        viewModel.loadBudget(billBook.getId(), type);
        loadRecords();
    }

    @Subscribe(tags = {@Tag("ACCOUNTING_DELETE_ITEM")}, thread = EventThread.MAIN_THREAD)
    public void deleteItem(BillItemEntity item) {
        // Ignores the event unless the list is populated, records are loaded and the item belongs
        // to the current book.
        if (null == adapter || adapter.getItemCount() <= 0) {
            return;
        }
        List<BillItemCombination> items = viewModel.combinations.getValue();
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (!item.getBillBookId().equals(billBook.getId())) {
            return;
        }
        // Plain string comparison after normalizing '-' to '/'. It only orders dates correctly
        // when both sides use the same zero-padded year/month/day layout.
        if (item.getRecordTimeDate().replace("-", "/").compareTo(startDate) >= 0 && item.getRecordTimeDate().replace("-", "/").compareTo(endDate) <= 0) {
            TaskExecutor.getInstance().execute(new BackgroundTask() {
                @Override
                public void run() {
                    if (item.isPay()) {
                        // Subtracts the deleted amount, clamped so a total never drops below 0.
                        payTotal = Math.max(0, payTotal - item.getMoney());
                    } else {
                        incomeTotal = Math.max(0, incomeTotal - item.getMoney());
                    }
                    // Removes the first record with a matching id from the view model's list in
                    // place. The break stops iteration right after the removal.
                    for (BillItemEntity entity : items) {
                        if (entity.getId().equals(item.getId())) {
                            items.remove(entity);
                            break;
                        }
                    }
                    updateAdapterItems(items);
                    // The summary and row removal touch views, so they run back on the main thread
                    // after the chart data is rebuilt.
                    TaskExecutor.getInstance().runOnMainThread(() -> {
                        updateSummary();
                        adapter.deleteItem(item);
                    });
                }
            });
        }
    }

    /**
     * Recomputes the totals from scratch on a background thread, so a reload replaces them instead
     * of adding to them.
     */
    public final void showBillItems(final List<BillItemCombination> items) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                payTotal = 0;
                incomeTotal = 0;
                if (CollectionUtils.isNotEmpty(items)) {
                    for (BillItemCombination itemEntity : items) {
                        // Each record is stamped with the current book name before the list is
                        // built.
                        itemEntity.setBillBookName(billBook.getName());
                        if (itemEntity.isPay()) {
                            payTotal = payTotal + itemEntity.getMoney();
                        } else {
                            incomeTotal = incomeTotal + itemEntity.getMoney();
                        }
                    }
                }
                updateAdapterItems(items);
                List<Object> resultItems = BudgetStyler.buildItemList(items);
                TaskExecutor.getInstance().runOnMainThread(() -> {
                    updateSummary();
                    // The new list keeps the existing histogram row at position 0. It follows with
                    // the grouped entries from BudgetStyler.buildItemList, or a single
                    // PlaceholderItem when there are none.
                    List<Object> list = new ArrayList<>();
                    list.add(adapter.getItem(0));
                    if (CollectionUtils.isNotEmpty(resultItems)) {
                        list.addAll(resultItems);
                    } else {
                        list.add(new PlaceholderItem());
                    }
                    adapter.setData(list);
                });
            }
        });
    }

    /**
     * The budget may be null. updateSummary then returns early until a non-null value arrives.
     */
    public final void onBudgetChanged(BillBudgetEntity budgetEntity) {
        budget = budgetEntity;
        updateSummary();
    }

    public final void notifyAdapter() {
        // The "refresh" payload asks the adapter for a partial rebind of the histogram row only.
        adapter.notifyItemChanged(0, "refresh");
    }

    /**
     * Rebuilds the chart from the records currently held by the view model, off the main thread.
     */
    public final void reloadEntries(boolean reloadData) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                updateAdapterItems(viewModel.combinations.getValue());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this fragment after destruction. Any open
        // dialogs and adapter popups are dismissed.
        EventBusUtils.unregisterSafely(this);
        if (null != ledgerDialog) {
            ledgerDialog.dismiss();
        }
        if (null != weekPickerDialog) {
            weekPickerDialog.dismiss();
        }
        if (null != datePickerDialog) {
            datePickerDialog.dismiss();
        }
        if (null != seasonPickerDialog) {
            seasonPickerDialog.dismiss();
        }
        if (null != adapter) {
            adapter.dismissPopup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records reload every time the fragment resumes. This is the first load after initData.
        loadRecords();
    }

    /**
     * The picked day is not used. The month start or January 1 is enough, because loadRecords
     * fills in the rest of the window.
     */
    public final void onDatePicked(int year, int month, int day) {
        if (type == TYPE_MONTH) {
            startDate = String.format(Locale.getDefault(), "%d/%02d/%02d", year, month, 1);
        } else {
            startDate = String.format(Locale.getDefault(), "%d/%02d/%02d", year, 1, 1);
        }
        loadRecords();
    }

    public final void onLedgerListLoaded(List<BillBookEntity> bookEntities) throws Throwable {
        if (CollectionUtils.isNotEmpty(bookEntities)) {
            List<BottomChoiceItem> items = new ArrayList<>();
            for (int i = 0; i < bookEntities.size(); i++) {
                BottomChoiceItem item = new BottomChoiceItem();
                // The book id is the item key, which selectById matches below. An empty result
                // keeps whatever items the popup already had.
                item.setKey(bookEntities.get(i).getId());
                item.setIconRes(R.drawable.icon_ledger);
                item.setName(bookEntities.get(i).getName());
                items.add(item);
            }
            ledgerDialog.setData(items);
        }
        ledgerDialog.selectById(billBook.getId());
        ledgerDialog.showAtBottom(binding.root);
    }

    /**
     * Only the year and quarter wheels are read. The third picker item is not used.
     */
    public final void onSeasonPicked(PickerItem yearItem, PickerItem seasonItem, PickerItem pickerItem1) {
        if (null == yearItem || null == seasonItem) {
            return;
        }
        String seasonStr = seasonItem.getText();
        // Takes the number between the season text and the month-unit text in the picked label as
        // the quarter's start month. loadRecords then snaps to that quarter.
        int month = Integer.parseInt(seasonStr.substring(seasonStr.indexOf(getString(R.string.season)) + getString(R.string.season).length(), seasonStr.indexOf(getString(R.string.base_month))));
        startDate = String.format(Locale.getDefault(), "%s/%02d/%02d", yearItem.getText(), month, 1);
        loadRecords();
    }

    public final void onWeekPicked(String startDate) {
        // Any date in the chosen week works, because loadRecords expands it to the full week.
        this.startDate = startDate;
        loadRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accounting_history;
    }

    /**
     * Changes the histogram row's fields in place, keeping whatever isPay the row already holds.
     * It can run off the main thread, so the redraw is posted to the main thread.
     */
    public final void updateAdapterItems(List<BillItemCombination> items) {
        HistogramItem section = (HistogramItem) adapter.getItem(0);
        Object[] data = RecordBuilder.build(type, section.isPay, startDate, endDate, items);
        section.axisInfo = (List) data[0];
        section.values = (List) data[1];
        TaskExecutor.getInstance().runOnMainThread(this::notifyAdapter);
    }

    @Override
    public void initData() {
        // Registers on the event bus first, so ledger and delete events are received for the whole
        // lifetime up to onDestroy.
        EventBusUtils.registerSafely(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        billBook = AppState.getPrimaryBillBook();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AccountingAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        adapter.setChartType(type);
        // Starting from today makes the first window the current period. Only the budget is
        // requested here, and records follow in onResume.
        startDate = DateUtils.getTodayDate();
        binding.ledger.setText(billBook.getName());
        viewModel.loadBudget(billBook.getId(), type);
    }

}
