/*
 * Shows bookkeeping statistics for one bill book over a week, month, quarter or year, with a
 * per-period chart, per-category totals and a budget summary. refreshData turns startDate into the
 * period's first and last day and starts a chain of view-model loads. The chain runs budget, then
 * categories, then combinations, with each observer starting the next load. buildStatistics fills
 * the chart and the category list on a background thread, then hands the result to the adapter and
 * to updateSummary on the main thread. The date arrows, the pickers and the ledger event bus all
 * change startDate or currentBook and then call refreshData.
 */
package accounting2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import accounting.CategoryStatisticsAdapter;

import base.BaseFragment;
import app.todo.item.BudgetStyler;
import model.StatisticsCategory;
import app.statistics.StatisticsItem;
import model.BottomChoiceItem;
import androidx.core.content.ContextCompat;
import app.core.AppState;
import app.databinding.FragmentAccountingStatisticsBinding;
import app.model2.PlaceholderItem;
import app.notes.MoneyUtils;
import picker.PickerItem;
import picker.PickerTextItem;
import app.popup.BottomSingleCheckPopup;
import app.repository.BillBookRepository;
import task.BackgroundTask;
import task.TaskExecutor;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.Logger;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.accounting.vm.AccountingStatisticsVM;
import com.dorrivo.notes.widget.dialog.DatePickerDialog;
import com.dorrivo.notes.widget.dialog.PickerDialog;
import com.dorrivo.notes.widget.dialog.WeekPickerDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AccountingStatisticsFragment extends BaseFragment<AccountingStatisticsVM, FragmentAccountingStatisticsBinding> {

    /**
     * Item 0 is always the chart StatisticsItem, which refreshData adds when the adapter is empty.
     * It is followed by either the sorted categories or a placeholder.
     */
    public CategoryStatisticsAdapter adapter;

    /**
     * Anchor date for the shown period. refreshData rewrites it to the period's first day, in
     * slash-separated year/month/day form.
     */
    public String startDate;
    /**
     * Last day of the shown period. It is only computed by refreshData and is null until that
     * first runs.
     */
    public String endDate;

    public BottomSingleCheckPopup bookDialog;
    public WeekPickerDialog weekPickerDialog;
    public DatePickerDialog datePickerDialog;
    public PickerDialog pickerDialog;
    public static final int TYPE_WEEK = 0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_SEASON = 2;
    public static final int TYPE_YEAR = 3;

    /**
     * Comes from the "type" argument set by newInstance and picks one of the four TYPE_ constants.
     * It decides the date range, the chart labels and the divisor for the daily average.
     */
    public int statisticsType = TYPE_WEEK;
    /**
     * Last budget delivered by the view model. A null value makes refreshData fetch it even when
     * force is false.
     */
    public BillBudgetEntity budget;

    /**
     * Sums over every record in the range, whatever the pay/percent toggles say. Both are written
     * on the background thread and read on the main thread in updateSummary.
     */
    public long totalExpense;
    public long totalIncome;

    public BillBookEntity currentBook;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_accounting_statistics;
    }

    @Override
    public void initViews() {
        // Registers for the bus so that changeLedger receives ledger switches made from the book
        // picker. onDestroy unregisters it.
        EventBusUtils.registerSafely(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            statisticsType = bundle.getInt("type");
        }
        // Starts from the book currently held in AppState. Later switches come through
        // changeLedger.
        currentBook = AppState.getSecondaryBillBook();
        binding.rcv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CategoryStatisticsAdapter(context);
        binding.rcv.setAdapter(adapter);
        adapter.setChartType(statisticsType);
        adapter.setBookId(currentBook.getId());
        // Only an anchor date. refreshData, first called from onResume, widens it to the full
        // period.
        startDate = DateUtils.getTodayDate();
        binding.ledger.setText(currentBook.getName());
    }

    @Override
    public void observeData() {
        // Each observer starts the next load: a budget triggers loadCategories, categories trigger
        // loadCombinations, and combinations are turned into the chart. A single refreshData
        // therefore ends in one buildStatistics run.
        viewModel.budget.observe(this, this::onBudgetChanged);
        viewModel.categories.observe(this, this::onRecordListChanged);
        viewModel.combinations.observe(this, this::buildStatistics);
    }

    /**
     * Stores the budget before loading categories, so it is set by the time buildStatistics and
     * updateSummary run for this load.
     */
    private void onBudgetChanged(BillBudgetEntity budget) {
        this.budget = budget;
        viewModel.loadCategories(currentBook.getId());
    }

    /**
     * Ignores the delivered list, because buildStatistics reads viewModel.categories directly. It
     * only moves the chain on to the records inside the current startDate to endDate range.
     */
    private void onRecordListChanged(List<BillUserCategoryEntity> items) {
        viewModel.loadCombinations(currentBook.getId(), startDate, endDate);
    }

    @Override
    public void bindListeners() {
        // Toggling pay or percent in the chart rebuilds the statistics from the combinations
        // already loaded, without another query. It does nothing if no records have arrived yet.
        adapter.setChangeInfoListener(new CategoryStatisticsAdapter.ChangeInfoListener() {
            @Override
            public void onPayChanged(boolean isPay) {
                if (viewModel.combinations.getValue() == null) return;
                buildStatistics(viewModel.combinations.getValue());
            }

            @Override
            public void onPercentChanged(boolean isPercent) {
                if (viewModel.combinations.getValue() == null) return;
                buildStatistics(viewModel.combinations.getValue());
            }
        });
        binding.dateArrowLeft.setOnClickListener(this::onPrevDateClick);
        binding.dateArrowRight.setOnClickListener(this::onNextDateClick);
        binding.currentDate.setOnClickListener(this::onDateLabelClick);
        View.OnClickListener selectBook = this::onBookClick;
        binding.ledger.setOnClickListener(selectBook);
        binding.ledgerIcon.setOnClickListener(selectBook);
    }

    @Override
    public Class<AccountingStatisticsVM> getViewModelClass() {
        return AccountingStatisticsVM.class;
    }

    /**
     * Bus handler for the event posted by the book picker, delivered on the main thread. force is
     * true so the new book's budget is fetched instead of keeping the old one.
     */
    @Subscribe(tags = {
            @Tag("ACCOUNTING_STATISTICS_CHANGE_LEDGER")
    }, thread = EventThread.MAIN_THREAD)
    public void changeLedger(BillBookEntity billBook) {
        currentBook = billBook;
        adapter.setBookId(currentBook.getId());
        binding.ledger.setText(currentBook.getName());
        refreshData(true);
    }

    /**
     * Normalises startDate and endDate for statisticsType, updates the date label and ensures the
     * chart item exists. It then loads the budget (when forced or none is cached) or goes straight
     * to categories.
     */
    public final void refreshData(boolean force) {
        // The binding can be gone when this is reached through onResume or a bus event after the
        // view is released.
        if (this.binding == null) return;
        // Calls repeated within the click checker's window under the "getData" key are dropped,
        // including one that comes straight after another refresh.
        if (clickChecker.isFastClick("getData")) return;
        Logger.info("statistics get data: " + this);
        boolean getBudget = force || budget == null;
        switch (statisticsType) {
            case TYPE_WEEK:
                // The week containing startDate. Its first and last entries become the range, so
                // any day in a week maps to the same seven-day span.
                List<String> dates = DateUtils.getWeekDates(startDate);
                startDate = dates.get(0);
                endDate = dates.get(6);
                binding.currentDate.setText(String.format("%s - %s", startDate, endDate));
                break;
            case TYPE_MONTH:
                // Accepts either dash or slash separators. A year Y, month 5, day 17 anchor gives
                // Y/05/01 to Y/05/<days in that month>. On a parse failure the fields stay 0.
                String[] datesInMonth = startDate.replace("-", "/").split("/");
                int yearInMonth = 0;
                int monthInMonth = 0;
                int dayInMonth = 0;
                try {
                    yearInMonth = Integer.parseInt(datesInMonth[0]);
                    monthInMonth = Integer.parseInt(datesInMonth[1]);
                    dayInMonth = DateUtils.getDaysInMonth(yearInMonth, monthInMonth);
                } catch (NumberFormatException ignored) {}
                startDate = String.format(
                        Locale.US,
                        "%d/%02d/%02d",
                        yearInMonth,
                        monthInMonth,
                        1
                );
                endDate = String.format(
                        Locale.US,
                        "%d/%02d/%02d",
                        yearInMonth,
                        monthInMonth,
                        dayInMonth
                );
                binding.currentDate.setText(String.format(Locale.getDefault(), "%d/%02d", yearInMonth, monthInMonth));
                break;
            case TYPE_SEASON:
                // Finds the quarter holding the anchor month and spans its three whole months.
                String[] datesInSeason = startDate.replace("-", "/").split("/");
                int year = 0;
                int startMonthOfSeason = 0;
                int endMonthOfSeason = 0;
                int dayOfMonth = 0;
                String season = "一";
                try {
                    year = Integer.parseInt(datesInSeason[0]);
                    startMonthOfSeason = Integer.parseInt(datesInSeason[1]);
                    // Round the month down to the first month of its quarter
                    int oSeason = startMonthOfSeason / 3 + (startMonthOfSeason % 3 == 0 ? -1 : 0);
                    // Trace: month 5 gives 5/3 = 1 with no adjustment, so months 4 to 6. Month 6
                    // gives 6/3 - 1 = 1, also months 4 to 6. Month 3 gives 0, so months 1 to 3.
                    // Month 12 gives 3, so months 10 to 12.
                    startMonthOfSeason = oSeason * 3 + 1;
                    endMonthOfSeason = oSeason * 3 + 3;
                    // The default label value covers the first quarter, so only start months 4, 7
                    // and 10 need a case.
                    switch (startMonthOfSeason) {
                        case 4:
                            season = "二";
                            break;
                        case 7:
                            season = "三";
                            break;
                        case 10:
                            season = "四";
                            break;
                    }
                    // The quarter ends on the last day of its third month, for example the 30th
                    // when the end month has 30 days.
                    dayOfMonth = DateUtils.getDaysInMonth(year, endMonthOfSeason);
                } catch (NumberFormatException ignored) {}
                startDate = String.format(
                        Locale.US,
                        "%d/%02d/%02d",
                        year,
                        startMonthOfSeason,
                        1
                );
                endDate = String.format(
                        Locale.US,
                        "%d/%02d/%02d",
                        year,
                        endMonthOfSeason,
                        dayOfMonth
                );
                binding.currentDate.setText(getString(R.string._year_season_month_month, year, season, startMonthOfSeason, endMonthOfSeason));
                break;
            case TYPE_YEAR:
                String[] datesInYear = startDate.replace("-", "/").split("/");
                int yearInYear = 0;
                try {
                    yearInYear = Integer.parseInt(datesInYear[0]);
                } catch (NumberFormatException ignored) {}
                // The whole calendar year, from January 1 to December 31 of the parsed year.
                startDate = yearInYear + "/01/01";
                endDate = yearInYear + "/12/31";
                binding.currentDate.setText(getString(R.string._year, yearInYear));
                break;
        }
        adapter.setDateRange(startDate, endDate);
        // Seeds the chart item so buildStatistics can always read adapter item 0. The chart starts
        // with pay and percent on and empty data until the first build.
        if (adapter.getItemCount() == 0) {
            StatisticsItem item = new StatisticsItem();
            item.isPay = true;
            item.isPercent = true;
            item.xLabels = new String[]{};
            item.values = new BigDecimal[]{};
            item.beans = new ArrayList<>();
            adapter.add(item);
        }
        // A forced refresh or a missing budget restarts the chain at the budget. Otherwise it
        // starts at categories and keeps the cached budget.
        if (getBudget) viewModel.loadBudget(currentBook.getId(), statisticsType);
        else viewModel.loadCategories(currentBook.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery and closes any picker still open, since all of them were created with
        // this fragment's context.
        EventBusUtils.unregisterSafely(this);
        if (bookDialog != null) {
            bookDialog.dismiss();
        }
        if (weekPickerDialog != null) {
            weekPickerDialog.dismiss();
        }
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Not forced, so the cached budget is reused unless a ledger change forced a reload
        // earlier.
        refreshData(false);
    }

    /**
     * Builds the chart series and category list off the main thread and publishes them together on
     * the main thread. All four period types need startDate to be the first day of the period, as
     * refreshData leaves it.
     */
    private void buildStatistics(List<BillItemCombination> records) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                // Relies on refreshData having placed the chart StatisticsItem first. Its isPay
                // and isPercent flags pick which records feed the chart and the categories.
                StatisticsItem chartItem = (StatisticsItem) adapter.getItem(0);
                String[] labels;
                BigDecimal[] amounts;
                // Only used for quarters, to turn a record's month into a 0 to 2 index. It stays 1
                // otherwise.
                int startMonth = 1;
                switch (statisticsType) {
                    case TYPE_MONTH:
                        int dayOfMonth = DateUtils.getDaysInMonthOf(startDate);
                        int month = DateUtils.getMonthOf(startDate);
                        // One slot per day, labelled month-day. A 30-day month gives 30 labels and
                        // 30 amounts.
                        labels = new String[dayOfMonth];
                        amounts = new BigDecimal[dayOfMonth];
                        for (int i = 1; i <= dayOfMonth; ++i) {
                            labels[i - 1] = String.format(Locale.getDefault(), "%d-%d", month, i);
                        }
                        break;
                    case TYPE_SEASON:
                        // Three slots for the quarter's months, with labels counting up from its
                        // first month.
                        labels = new String[3];
                        amounts = new BigDecimal[3];
                        startMonth = DateUtils.getMonthOf(startDate);
                        labels[0] = startMonth + getString(R.string.base_month);
                        labels[1] = (startMonth + 1) + getString(R.string.base_month);
                        labels[2] = (startMonth + 2) + getString(R.string.base_month);
                        break;
                    case TYPE_YEAR:
                        labels = new String[12];
                        amounts = new BigDecimal[12];
                        for (int i = 1; i <= 12; ++i) {
                            labels[i - 1] = i + getString(R.string.base_month);
                        }
                        break;
                    case TYPE_WEEK:
                        // Seven slots labelled Monday to Sunday and indexed by days since
                        // startDate, the first of the seven dates from getWeekDates.
                        labels = new String[7];
                        amounts = new BigDecimal[7];
                        labels[0] = getString(R.string.monday);
                        labels[1] = getString(R.string.tuesday);
                        labels[2] = getString(R.string.wednesday);
                        labels[3] = getString(R.string.thursday);
                        labels[4] = getString(R.string.friday);
                        labels[5] = getString(R.string.saturday);
                        labels[6] = getString(R.string.sunday);
                        break;
                    default:
                        // An unknown type gives empty arrays, so the chart loop below is skipped
                        // for every record.
                        labels = new String[]{};
                        amounts = new BigDecimal[]{};
                }
                List<StatisticsCategory> statisticsCategories = new ArrayList<>();
                // Copies the loaded categories so an empty or null list can be detected. That case
                // gets a PlaceholderItem instead of category rows.
                List<BillUserCategoryEntity> categories = viewModel.categories.getValue();
                List<BillUserCategoryEntity> categoryList = new ArrayList<>();
                if (categories != null) {
                    categoryList.addAll(categories);
                }
                Map<String, StatisticsCategory> categoryMap = new HashMap<>();
                Map<String, BillUserCategoryEntity> categoryEntityMap = new HashMap<>();
                List<BillUserCategoryEntity> ordered = new ArrayList<>();
                List<Object> items = new ArrayList<>();
                items.add(chartItem);
                if (CollectionUtils.isNotEmpty(categoryList)) {
                    for (BillUserCategoryEntity category : categoryList) {
                        // Resets each category's running total, since the same entities are reused
                        // on every rebuild.
                        category.setUseMoney(0);
                        if (chartItem.isPercent != (category.getType() == 0)) continue;
                        StatisticsCategory statisticsCategory = new StatisticsCategory(category.getName());
                        statisticsCategories.add(statisticsCategory);
                        // Both maps are keyed by category name, and records are matched by their
                        // category name. Two categories with the same name keep only the last one
                        // in the maps.
                        categoryMap.put(statisticsCategory.name, statisticsCategory);
                        ordered.add(category);
                        categoryEntityMap.put(category.getName(), category);
                    }
                } else {
                    items.add(new PlaceholderItem());
                }
                // Reset on each build because the fields carry over from the previous run.
                totalExpense = 0;
                totalIncome = 0;
                for (BillItemCombination record : records) {
                    // Stamps every record with the current book's name before it is used.
                    record.setBillBookName(currentBook.getName());
                    if (record.isPay()) {
                        totalExpense += record.getMoney();
                    } else {
                        totalIncome += record.getMoney();
                    }
                    // Chart slots start as null. MoneyUtils.sumAmounts adds each record's money
                    // scaled by ratioOf with 100 into its slot. A slot with no matching records
                    // stays null.
                    if (labels.length > 0) {
                        if (chartItem.isPay == record.isPay()) {
                            switch (statisticsType) {
                                case TYPE_WEEK:
                                case TYPE_MONTH:
                                    // Day offset from the period's first day. In a week, a record
                                    // on the third day lands in amounts[2].
                                    int day = DateUtils.getDaysBetween(startDate, record.getRecordTime());
                                    amounts[day] = MoneyUtils.sumAmounts(
                                            amounts[day],
                                            MoneyUtils.ratioOf(record.getMoney(), 100)
                                    );
                                    break;
                                case TYPE_YEAR:
                                case TYPE_SEASON:
                                    int month = DateUtils.getMonthOf(record.getRecordTimeDate());
                                    int index;
                                    // Quarters index from the quarter's first month, so month 8 in
                                    // a quarter starting at 7 gives 1. Years index month 1 at 0.
                                    if (statisticsType == TYPE_SEASON) index = month - startMonth;
                                    else index = month - 1;
                                    amounts[index] = MoneyUtils.sumAmounts(
                                            amounts[index],
                                            MoneyUtils.ratioOf(record.getMoney(), 100)
                                    );
                            }
                        }
                    }
                    if (chartItem.isPercent != record.isPay()) continue;
                    if (!categoryMap.isEmpty()) {
                        StatisticsCategory category = categoryMap.get(record.getBillCategoryName());
                        if (category != null) {
                            // The display-side total per category uses the same scaled amount as
                            // the chart.
                            category.amount = MoneyUtils.sumAmounts(category.amount, MoneyUtils.ratioOf(record.getMoney(), 100));
                        }
                    }
                    if (!categoryEntityMap.isEmpty()) {
                        BillUserCategoryEntity category = categoryEntityMap.get(record.getBillCategoryName());
                        if (category != null) {
                            // The entity keeps the raw, unscaled money. This is the value the list
                            // is sorted by below.
                            category.setUseMoney(category.getUseMoney() + record.getMoney());
                        }
                    }
                }
                // Both totals cover every record in range, while the chart and categories only
                // cover the side picked by the toggles.
                adapter.setTotals(totalExpense, totalIncome);
                chartItem.xLabels = labels;
                chartItem.values = amounts;
                chartItem.beans = statisticsCategories;
                if (!ordered.isEmpty()) {
                    // Highest spend first. Equal amounts fall back to ascending creation time so
                    // the order stays stable between rebuilds.
                    Collections.sort(ordered, (obj1, obj2) -> {
                        if (obj1.getUseMoney() == obj2.getUseMoney()) {
                            return obj1.getCreateTime().compareTo(obj2.getCreateTime());
                        }
                        return obj1.getUseMoney() > obj2.getUseMoney() ? -1 : 1;
                    });
                    items.addAll(ordered);
                }
                // The adapter and the views may only be touched on the main thread, so the new
                // list and the summary are applied together there.
                TaskExecutor.getInstance().runOnMainThread(() -> {
                    adapter.setData(items);
                    updateSummary();
                });
            }
        });
    }

    private void onPrevDateClick(View v) {
        if (clickChecker.isFastClick("chang date")) return;
        // One day before the current period's first day falls in the previous period, which
        // refreshData then expands to its full range.
        startDate = DateUtils.addDays(startDate, -1);
        refreshData(false);
    }

    private void onNextDateClick(View v) {
        if (clickChecker.isFastClick("chang date")) return;
        // The day after endDate is the first day of the next period, so this moves forward one
        // whole period.
        startDate = DateUtils.addDays(endDate, 1);
        refreshData(false);
    }

    private void onDateLabelClick(View v) {
        // Keyed by the clicked view's id, so it does not share a window with the arrow buttons.
        if (clickChecker.isFastClick(v.getId())) return;
        switch (statisticsType) {
            case TYPE_WEEK:
                showWeekPicker();
                break;
            case TYPE_MONTH:
            // Months and years share the date picker. showDatePicker hides or shows the month
            // column by type.
            case TYPE_YEAR:
                showDatePicker();
                break;
            case TYPE_SEASON:
                showSeasonPicker();
                break;
        }
    }

    private void onBookClick(View v) {
        showBookPicker();
    }

    /**
     * The picked day is ignored. A month pick anchors on its first day, and a year pick anchors on
     * January 1.
     */
    public final void onDatePicked(int year, int month, final int dayOfMonth) {
        startDate = statisticsType == TYPE_MONTH ?
                String.format(Locale.getDefault(), "%d/%02d/%02d", year, month, 1) :
                String.format(Locale.getDefault(), "%d/%02d/%02d", year, 1, 1);
        refreshData(false);
    }

    /**
     * Reads the quarter's first month from the chosen row's text, between the season marker string
     * and the first base_month marker, and anchors startDate on day 1 of it. A missing year or row
     * ends it with no change.
     */
    public final void onSeasonPicked(PickerItem year, PickerItem seasonAndMonth, PickerItem i) {
        if (year == null || seasonAndMonth == null) return;
        String seasonText = seasonAndMonth.getText();
        seasonText = seasonText.substring(
                seasonText.indexOf(getString(R.string.season)) + getString(R.string.season).length(),
                seasonText.indexOf(getString(R.string.base_month))
        );
        // Throws NumberFormatException if the text between the markers is not a plain number.
        int month = Integer.parseInt(seasonText);
        startDate = String.format(
                Locale.getDefault(),
                "%s/%02d/%02d",
                year.getText(),
                month,
                1
        );
        refreshData(false);
    }

    public final void onWeekPicked(String date) {
        // Any day of the week is enough, since refreshData expands it to the whole week.
        startDate = date;
        refreshData(false);
    }

    /**
     * Fills the popup with one choice per book, keyed by book id, then marks the current book and
     * shows it. An empty list leaves the popup with its previous data.
     */
    private void onBookListLoaded(List<BillBookEntity> books) throws Throwable {
        if (CollectionUtils.isNotEmpty(books)) {
            List<BottomChoiceItem> items = new ArrayList<>();
            for (int i = 0; i < books.size(); ++i) {
                BottomChoiceItem item = new BottomChoiceItem();
                item.setKey(books.get(i).getId());
                item.setIconRes(R.drawable.icon_ledger);
                item.setText(books.get(i).getName());
                items.add(item);
            }
            bookDialog.setData(items);
        }
        bookDialog.selectById(currentBook.getId());
        bookDialog.showAt(binding.root);
    }

    /**
     * The type stored here is read back by initViews as statisticsType and should be one of the
     * TYPE_ constants.
     */
    public static AccountingStatisticsFragment newInstance(int type) {
        AccountingStatisticsFragment fragment = new AccountingStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs budget to be set, which the budget-first load chain does before any build finishes.
     * BudgetStyler reports whether spending passed the budget, and the label colours switch to
     * white when it has.
     */
    private void updateSummary() {
        boolean isOver = BudgetStyler.updateBudgetView(
                binding.totalPercent,
                binding.totalProgress,
                binding.progressOver,
                binding.totalComplete,
                true,
                budget.getBudgetTotal(),
                totalExpense
        );
        if (isOver) {
            binding.totalPercent.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.totalComplete.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            binding.totalPercent.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
            binding.totalComplete.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
        binding.pay.setText(MoneyUtils.formatCents(totalExpense));
        binding.income.setText(MoneyUtils.formatCents(totalIncome));
        binding.balance.setText(MoneyUtils.formatCents(totalIncome - totalExpense));
        // Days in the period, used to get a daily average. A week uses 7, so a totalExpense of
        // 7000 is passed to ratioOf with 700.
        int totalDays = 7;
        if (statisticsType == TYPE_MONTH) {
            totalDays = DateUtils.getDaysInMonthOf(startDate);
        } else if (statisticsType == TYPE_SEASON) {
            totalDays = DateUtils.getDaysInQuarterOf(startDate);
        } else if (statisticsType == TYPE_YEAR) {
            totalDays = DateUtils.getDaysInYearOf(startDate);
        }
        binding.avgPay.setText(MoneyUtils.formatAmount(MoneyUtils.ratioOf(totalExpense, 100L * totalDays)));
    }

    /**
     * Creates the popup once and keeps it. Each call fetches all books again, and onBookListLoaded
     * shows the popup when they arrive.
     */
    private void showBookPicker() {
        if (bookDialog == null) {
            bookDialog = new BottomSingleCheckPopup(context);
            bookDialog.setTitleText(getString(R.string.choose_bill_book));
            bookDialog.hideLineAndCancel();
            bookDialog.setOnItemSelectListener(new BottomSingleCheckPopup.SimpleItemSelectListener() {
                @Override
                public void onItemSelected(BottomChoiceItem item) {
                    // Picking the book already shown only closes the popup. Any other pick is
                    // looked up by id first.
                    if (item.getStrId().equals(currentBook.getId())) {
                        bookDialog.dismiss();
                    } else {
                        BillBookRepository.getInstance().getBookById(item.getStrId(), this::onBookSelected);
                    }
                }
                private void onBookSelected(List<BillBookEntity> books) throws Throwable {
                    if (CollectionUtils.isNotEmpty(books)) {
                        // 【重要】更改次账本
                        AppState.secondaryBillBook = books.get(0);
                        bookDialog.dismiss();
                        // The switch reaches this fragment through changeLedger rather than a
                        // direct call, so every registered subscriber on this tag gets the same
                        // book.
                        EventBusUtils.postEvent(
                                "ACCOUNTING_STATISTICS_CHANGE_LEDGER",
                                AppState.secondaryBillBook
                        );
                    }
                }
            });
        }
        BillBookRepository.getInstance().getAllBooks(this::onBookListLoaded);
    }

    private void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(context);
            // The day column is always hidden. The month column is set on each show, because one
            // dialog serves both month and year modes.
            datePickerDialog.setDayVisible(false);
            datePickerDialog.setOnDateSelectedListener(this::onDatePicked);
        }
        if (statisticsType == TYPE_MONTH) {
            datePickerDialog.setMonthVisible(true);
            datePickerDialog.setDialogTitle(getString(R.string.choose_month));
        } else {
            datePickerDialog.setMonthVisible(false);
            datePickerDialog.setDialogTitle(getString(R.string.choose_year));
        }
        // Opens on the current period's first day.
        datePickerDialog.setCurDate(startDate);
        datePickerDialog.show();
    }

    private void showSeasonPicker() {
        if (pickerDialog == null) {
            pickerDialog = new PickerDialog(context);
            // The year column runs from 1970 to 2099. The second column holds the four quarter
            // labels that onSeasonPicked parses for the start month.
            pickerDialog.setUnits(getString(R.string.base_year), "");
            pickerDialog.setTitle(getString(R.string.choose_season));
            pickerDialog.setColumnWidth(1, getResources().getDimensionPixelSize(R.dimen.dp_181));
            pickerDialog.setOnConfirmListener(this::onSeasonPicked);
            List<PickerItem> data1 = new ArrayList<>();
            for (int i = 1970; i <= 2099; ++i) {
                data1.add(new PickerTextItem(String.valueOf(i)));
            }
            List<PickerItem> data2 = new ArrayList<>();
            data2.add(new PickerTextItem(getString(R.string.first_season_month_rang)));
            data2.add(new PickerTextItem(getString(R.string.second_season_rang)));
            data2.add(new PickerTextItem(getString(R.string.third_season_rang)));
            data2.add(new PickerTextItem(getString(R.string.forth_season_rang)));
            pickerDialog.setData(data1, data2);
        }
        // Takes the year and quarter choice back out of the label that refreshData wrote, by
        // splitting on the year unit string after removing spaces.
        String curDate = binding.currentDate.getText().toString().replace(" ", "");
        String[] dates = curDate.split(getString(R.string.base_year));
        pickerDialog.selectChoices(dates[0], dates[1]);
        pickerDialog.show();
    }

    private void showWeekPicker() {
        if (weekPickerDialog == null) {
            weekPickerDialog = new WeekPickerDialog(context);
            weekPickerDialog.setOnWeekSelectedListener(this::onWeekPicked);
        }
        // Opens on the current week's first day. The picked date comes back through onWeekPicked.
        weekPickerDialog.setSelectedDate(startDate);
        weekPickerDialog.show();
    }
}
