/*
 * Shows one bill book's spending budget for a week, month, quarter or year, and lets the user step
 * through or pick the period and edit the budget total. The arguments set by newInstance give the
 * period type and the bill book. initView then loads the budget through the view model. Each
 * onResume or date change runs refreshView, which widens startDate to the whole period, works out
 * the remaining day count and asks the view model for category data in that range. Three observed
 * values drive the screen: the budget entity, the total spent and the category list;
 * updateBudgetProgress combines the first two with dayCount. Money is held as long cents
 * throughout.
 */
package accounting2;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.Analytics;
import app.repository.BillBudgetRepository;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.view.accounting.vm.AccountingBudgetVM;
import com.dorrivo.notes.widget.CalculateTextView;
import com.dorrivo.notes.widget.dialog.DatePickerDialog;
import com.dorrivo.notes.widget.dialog.InputDialog;
import com.dorrivo.notes.widget.dialog.PickerDialog;
import com.dorrivo.notes.widget.dialog.WeekPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.notes.MoneyUtils;

import accounting.BudgetCategoryAdapter;

import app.ui2.DateUtils;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import app.databinding.FragmentAccountingBudgetBinding;

import picker.PickerItem;
import picker.PickerTextItem;

import app.todo.item.BudgetStyler;
import app.todo.item.EmptyViewHelper;

/**
 * Must be built through newInstance so that getArguments carries the "type" and "billBook" values
 * that initView reads.
 */
public class BudgetFragment extends BaseFragment<AccountingBudgetVM, FragmentAccountingBudgetBinding> {


    /**
     * Each dialog is created on first use and then reused; onDestroy dismisses whichever ones
     * exist.
     */
    public WeekPickerDialog weekPickerDialog;
    public DatePickerDialog datePickerDialog;
    public PickerDialog seasonPickerDialog;
    public InputDialog inputDialog;

    public BudgetCategoryAdapter adapter;

    /**
     * Comes from the arguments; its id keys both the budget load and every category load.
     */
    public BillBookEntity billBook;
    /**
     * Set by the budget observer; onBudgetInputConfirmed writes into it, so a budget must have
     * arrived before the user confirms an amount.
     */
    public BillBudgetEntity budget;

    /**
     * Captured once in initView and compared as a string with startDate and endDate.
     */
    public String today;
    /**
     * Held as year/month/day with slashes and a zero-padded month and day, e.g. 2024/04/01;
     * refreshView rewrites both so they span the whole shown period.
     */
    public String startDate, endDate;

    public int type;
    /**
     * Days left in the shown period counting today, 0 for a past period or the full length for a
     * future one; the remaining budget is spread over it.
     */
    public int dayCount;

    /**
     * Values of type; they choose the labels, the picker and the period arithmetic in refreshView.
     */
    public static final int TYPE_WEEK = 0, TYPE_MONTH = 1, TYPE_SEASON = 2, TYPE_YEAR = 3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accounting_budget;
    }

    @Override
    public void initView() {
        // 获取参数
        Bundle bundle = getArguments();
        if (bundle != null){
            // Bundle.getInt falls back to 0 when no type was stored, which is TYPE_WEEK.
            type = bundle.getInt("type");
            billBook = bundle.getParcelable("billBook");
        }

        EmptyViewHelper.bindNoDataWithMargins(context, dataBinding.noDataRoot.root, getString(R.string.current_not_data),
                R.dimen.dp_40, R.dimen.dp_20);

        // 列表
        dataBinding.rcv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BudgetCategoryAdapter(context, type);
        dataBinding.rcv.setAdapter(adapter);

        today = DateUtils.getTodayDate();

        // title
        switch (type) {
            case TYPE_WEEK:
                dataBinding.label.setText(R.string.current_week);
                dataBinding.lastDay.setText(R.string.week_last_time);
                break;
            case TYPE_MONTH:
                dataBinding.label.setText(R.string.current_month);
                dataBinding.lastDay.setText(R.string.month_last_time);
                break;
            case TYPE_SEASON:
                dataBinding.label.setText(R.string.current_season);
                dataBinding.lastDay.setText(R.string.season_last_time);
                break;
            case TYPE_YEAR:
                dataBinding.label.setText(R.string.current_year);
                dataBinding.lastDay.setText(R.string.year_last_time);
                break;
        }
        dataBinding.ledger.setText(billBook.getName());
        // Starting from today makes the first refreshView show the period that contains today.
        startDate = DateUtils.getTodayDate();
        // The result arrives through the budget observer, which calls onBudgetChanged.
        viewModel.loadBudget(billBook.getId(), type);
    }

    @Override
    public Class<AccountingBudgetVM> getViewModelClass() {
        return AccountingBudgetVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.budget.observe(this, this::onBudgetChanged);
        viewModel.totalSpent.observe(this, this::updateBudgetProgress);
        viewModel.categories.observe(this, this::updateBillList);
    }

    @Override
    public void bindListeners() {
        // Both arrows pass the same "chang date" key to the guard, so one guard covers previous
        // and next together.
        dataBinding.dateArrowLeft.setOnClickListener(this::onPrevClick);
        dataBinding.dateArrowRight.setOnClickListener(this::onNextClick);
        dataBinding.currentDate.setOnClickListener(this::onPeriodClick);
        View.OnClickListener budgetListener = this::onBudgetClick;
        dataBinding.bg.setOnClickListener(budgetListener);
        dataBinding.edit.setOnClickListener(budgetListener);
        dataBinding.money.setOnClickListener(budgetListener);
        dataBinding.editIcon.setOnClickListener(budgetListener);
    }

    private void onPrevClick(View v) {
        if (clickGuard.isRepeatCall("chang date")) return;
        // One day before the start falls in the previous period, and refreshView widens it to that
        // period's bounds, e.g. 2024/03/01 becomes 2024/02/29 and then 2024/02/01 to 2024/02/29.
        startDate = DateUtils.addDays(startDate, -1);
        refreshView();
    }

    private void onNextClick(View v) {
        if (clickGuard.isRepeatCall("chang date")) return;
        // Relies on endDate, which is set only after refreshView has run at least once.
        startDate = DateUtils.addDays(endDate, 1);
        refreshView();
    }

    private void onPeriodClick(View v) {
        if (clickGuard.isFastClick(v.getId())) return;
        switch (type) {
            // The month and year types share the date picker, which hides the month column for
            // years.
            case TYPE_MONTH:
            case TYPE_YEAR:
                showDatePicker();
                break;
            case TYPE_SEASON:
                showSeasonPicker();
                break;
            case TYPE_WEEK:
                showWeekPicker();
                break;
        }
    }

    private void onBudgetClick(View v) {
        if (clickGuard.isFastClick(v.getId())) return;
        showBudgetInput();
    }

    public static BudgetFragment newInstance(BillBookEntity billBook, int type) {
        BudgetFragment fragment = new BudgetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("billBook", billBook);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshView() {
        // Returns when the view binding is gone or the guard rejects a repeated "getData" call; in
        // that case no dates or data change.
        if (dataBinding == null || clickGuard.isRepeatCall("getData")) {
            return;
        }
        // Quarter label used if the parse below fails.
        String season = "一";
        switch (type) {
            case TYPE_WEEK: {
                // The seven dates of the week holding startDate; the first and the seventh become
                // the bounds.
                List<String> list = DateUtils.getWeekDates(startDate);
                startDate = list.get(0);
                endDate = list.get(6);
                String[] start = startDate.split("/");
                String[] end = endDate.split("/");
                // Only the start date's month is shown, so a week that crosses a month end shows
                // the start month with both day numbers.
                dataBinding.currentDate.setText(getString(R.string._year_month_day_day, start[0], Integer.parseInt(start[1]),
                        Integer.parseInt(start[2]), Integer.parseInt(end[2])));
                break;
            }
            case TYPE_MONTH: {
                // Accepts '-' or '/' as separator; if parsing fails, year and month stay 0 and the
                // bounds are built from those zeros.
                String[] ss = startDate.replace("-", "/").split("/");
                int year = 0, month = 0;
                int maxDay = 0;
                try {
                    year = Integer.parseInt(ss[0]);
                    month = Integer.parseInt(ss[1]);
                    maxDay = DateUtils.getDaysInMonth(year, month);
                } catch (NumberFormatException ignored) {}
                // Locale.US keeps ASCII digits, so the later string comparisons and splits see the
                // expected layout.
                startDate = String.format(Locale.US, "%d/%02d/%02d", year, month, 1);
                endDate = String.format(Locale.US, "%d/%02d/%02d", year, month, maxDay);
                dataBinding.currentDate.setText(String.format(Locale.getDefault(), "%d/%02d", year, month));
                break;
            }
            case TYPE_SEASON: {
                String[] ss = startDate.replace("-", "/").split("/");
                int year = 0, month = 0, endMonth = 0;
                int maxDay = 0;
                try {
                    year = Integer.parseInt(ss[0]);
                    month = Integer.parseInt(ss[1]);
                    // first and last month of the season containing the month
                    int quarter = month / 3;
                    if (month % 3 == 0) {
                        quarter--;
                    }
                    month = quarter * 3 + 1;
                    endMonth = quarter * 3 + 3;
                    // Picks the quarter's label character from its first month for the display
                    // text.
                    switch (month) {
                        case 1:
                            season = "一";
                            break;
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
                    // Last day of the quarter's final month, e.g. 30 for April to June.
                    maxDay = DateUtils.getDaysInMonth(year, endMonth);
                } catch (NumberFormatException ignored) {}
                startDate = String.format(Locale.US, "%d/%02d/%02d", year, month, 1);
                endDate = String.format(Locale.US, "%d/%02d/%02d",
                        year, endMonth, maxDay);
                dataBinding.currentDate.setText(getString(R.string._year_season_month_month,
                        year, season,
                        month, endMonth));
                break;
            }
            case TYPE_YEAR: {
                // Only the year part matters; the bounds become January 1 and December 31.
                String y = startDate.replace("-", "/").split("/")[0];
                int year = 0;
                try {
                    year = Integer.parseInt(y);
                } catch (NumberFormatException ignored) {}
                startDate = year + "/01/01";
                endDate = year + "/12/31";
                dataBinding.currentDate.setText(getString(R.string._year, year));
                break;
            }
        }

        // A plain string comparison orders these dates correctly only when today uses the same
        // zero-padded slash layout as the bounds written above.
        if (today.compareTo(startDate) >= 0 && today.compareTo(endDate) <= 0) {
            // The +1 counts today itself: if the gap from 2024/03/29 to 2024/03/31 is 2, dayCount
            // is 3.
            dayCount = DateUtils.getDaysBetween(today, endDate) + 1;
            dataBinding.label.setVisibility(View.VISIBLE);
        } else {
            dataBinding.label.setVisibility(View.GONE);
            // A period that is over has no days left, so the daily average shows "--".
            if (today.compareTo(endDate) > 0) {
                dayCount = 0;
                dataBinding.lastAvgMoney.setText("--");
            } else {
                // A future period has not started, so every day of it remains.
                switch (type) {
                    case TYPE_WEEK:
                        dayCount = 7;
                        break;
                    case TYPE_MONTH:
                        dayCount = DateUtils.getDaysInMonthOf(startDate);
                        break;
                    case TYPE_SEASON:
                        dayCount = DateUtils.getDaysInQuarterOf(startDate);
                        break;
                    case TYPE_YEAR:
                        dayCount = DateUtils.getDaysInYearOf(startDate);
                        break;
                }
            }
        }
        dataBinding.lastDayCount.setText(getString(R.string._day, dayCount));
        // The results come back through the categories observer into updateBillList.
        viewModel.loadCategories(billBook.getId(), startDate, endDate);
    }

    public final void onBudgetChanged(BillBudgetEntity budget) {
        // The adapter gets the total before the field is replaced, and the field is what later
        // edits write into.
        adapter.setTotalBudget(budget.getBudgetTotal());
        this.budget = budget;
        dataBinding.money.setText(MoneyUtils.formatCents(budget.getBudgetTotal()));
    }

    public final void updateBillList(List list) {
        // Cleared first so rows from a former date range never mix with the new ones.
        adapter.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            dataBinding.noDataRoot.root.setVisibility(View.GONE);
            adapter.addAll(list);
        } else {
            dataBinding.noDataRoot.root.setVisibility(View.VISIBLE);
        }
    }

    private void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(context);
            // Only the year and month are used, so the day column is hidden.
            datePickerDialog.setDayVisible(false);
            datePickerDialog.setOnDateSelectedListener(this::onDateSelected);
        }
        if (type == TYPE_MONTH) {
            datePickerDialog.setMonthVisible(true);
            datePickerDialog.setDialogTitle(getString(R.string.choose_month));
        } else {
            datePickerDialog.setMonthVisible(false);
            datePickerDialog.setDialogTitle(getString(R.string.choose_year));
        }
        // Opens on the period that is shown now.
        datePickerDialog.setCurDate(startDate);
        datePickerDialog.show();
    }

    public final void onDateSelected(int year, int month, int day) {
        if (type == TYPE_MONTH) {
            // Any chosen date becomes the first of its month or year; refreshView then works out
            // the end.
            startDate = String.format(Locale.getDefault(), "%d/%02d/%02d", year, month, 1);
        } else {
            startDate = String.format(Locale.getDefault(), "%d/%02d/%02d", year, 1, 1);
        }
        refreshView();
    }

    public final void showSeasonPicker() {
        if (seasonPickerDialog == null) {
            seasonPickerDialog = new PickerDialog(context);
            seasonPickerDialog.setUnits(getString(R.string.base_year), "");
            seasonPickerDialog.setTitle(getString(R.string.choose_season));
            seasonPickerDialog.setColumnWidth(1, getResources().getDimensionPixelSize(R.dimen.dp_181));
            seasonPickerDialog.setOnConfirmListener(this::onSeasonSelected);
            List<PickerItem> list = new ArrayList<>();
            // The year column runs from 1970 to 2099 and is built only once, with the dialog.
            for (int i = 1970; i <= 2099; i++) {
                list.add(new PickerTextItem(String.valueOf(i)));
            }
            List<PickerItem> list2 = new ArrayList<>();
            list2.add(new PickerTextItem(getString(R.string.first_season_month_rang)));
            list2.add(new PickerTextItem(getString(R.string.second_season_rang)));
            list2.add(new PickerTextItem(getString(R.string.third_season_rang)));
            list2.add(new PickerTextItem(getString(R.string.forth_season_rang)));
            seasonPickerDialog.setData(list, list2);
        }
        // Reads back the label that refreshView wrote for the season case: spaces are removed and
        // the text is split on the base_year string, giving the year first and the quarter text
        // second. ys[1] exists only if that string appears in the label.
        String season = dataBinding.currentDate.getText().toString().replace(" ", "");
        String[] ys = season.split(getString(R.string.base_year));
        seasonPickerDialog.selectChoices(ys[0], ys[1]);
        seasonPickerDialog.show();
    }

    public final void onSeasonSelected(PickerItem first, PickerItem second, PickerItem third) {
        if (first != null && second != null) {
            String s = second.getText();
            // The quarter's first month is the number between the season word and the month word
            // in the chosen row's text; that span must hold only digits for parseInt.
            int sIndex = s.indexOf(getString(R.string.season)) + getString(R.string.season).length();
            int eIndex = s.indexOf(getString(R.string.base_month));
            int selectMonth = Integer.parseInt(s.substring(sIndex, eIndex));
            // The first column holds the year text, so the result is the first day of the
            // quarter's first month.
            startDate = String.format(Locale.getDefault(), "%s/%02d/%02d", first.getText(),
                    selectMonth, 1);
            refreshView();
        }
    }

    public final void showWeekPicker() {
        if (weekPickerDialog == null) {
            weekPickerDialog = new WeekPickerDialog(context);
            weekPickerDialog.setOnWeekSelectedListener(this::onWeekSelected);
        }
        // Opens on the week being shown.
        weekPickerDialog.setSelectedDate(startDate);
        weekPickerDialog.show();
    }

    public final void onWeekSelected(String date) {
        // Any day of the chosen week will do, because refreshView widens it to the whole week.
        this.startDate = date;
        refreshView();
    }

    private void showBudgetInput() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(context);
            inputDialog.setTitleAndHint(getString(R.string.budget_money),
                    getString(R.string.please_input_budget_money));
            inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputDialog.setOnInputListener(this::onBudgetInputConfirmed);
        }
        // A zero budget opens with an empty field, so the user types a fresh amount instead of
        // editing "0.00".
        if (dataBinding.money.getText().toString().equals("0.00")) {
            inputDialog.setInputText("");
        } else {
            inputDialog.setInputText(dataBinding.money.getText().toString());
        }
        inputDialog.show();
    }

    public final void onBudgetInputConfirmed(String money) {
        // Turns the decimal text into cents, e.g. "12.34" times 100 gives 1234.
        Long l = MoneyUtils.multiplyAmount(money, 100L).longValue();
        long longValue = l;
        // The cap is 9999999999 cents. Above it, the field is reset to the cap and a toast is
        // shown, the dialog stays open and nothing is saved.
        if (longValue > 9999999999L) {
            inputDialog.setInputText(MoneyUtils.formatCents(9999999999L));
            ToastUtil.postShortToast(context, CalculateTextView.overMaxMessage);
            return;
        }
        budget.setBudgetTotal(longValue);

        // onBudgetSaved runs as the callback once the repository has finished the update.
        BillBudgetRepository.getInstance().updateBudget(budget, this::onBudgetSaved);
    }

    /**
     * The Integer result is not used. The screen and adapter are refreshed from the saved budget,
     * then progress is worked out again from the latest totalSpent value, if any, so the remaining
     * and average amounts follow the new total.
     */
    public final void onBudgetSaved(Integer unused) throws Throwable {
        Analytics.getInstance().logEvent("9ac597bb-5129-4ffd-acdc-81e9988b96c8");
        adapter.setTotalBudget(budget.getBudgetTotal());
        dataBinding.money.setText(MoneyUtils.formatCents(budget.getBudgetTotal()));
        inputDialog.dismiss();
        adapter.checkTotalBudget();
        Long total = viewModel.totalSpent.getValue();
        if (total != null) {
            updateBudgetProgress(total);
        }
    }

    /**
     * spends is in cents, like the budget total.
     */
    public final void updateBudgetProgress(long spends) {
        dataBinding.hadUsedMoney.setText(MoneyUtils.formatCents(spends));

        if (budget != null && budget.getBudgetTotal() > 0) {
            // The remaining amount never goes below zero: a total of 50000 with spends of 62000
            // shows 0, not -12000.
            long remain = Math.max(0, budget.getBudgetTotal() - spends);
            dataBinding.lastBudgetMoney.setText(MoneyUtils.formatCents(remain));
            if (dayCount > 0) {
                // Multiplying dayCount by 100 turns cents into whole units within the daily share,
                // e.g. 30000 remaining over 10 days divides by 1000, giving 30. When dayCount is 0
                // this is skipped and the "--" from refreshView stays.
                dataBinding.lastAvgMoney.setText(MoneyUtils.formatAmount(MoneyUtils.ratioOf(remain, dayCount * 100L)));
            }
        } else {
            // With no budget, or a zero one, nothing remains and no average can be shown.
            dataBinding.lastBudgetMoney.setText(R.string.zero_point_zero);
            dataBinding.lastAvgMoney.setText("--");
        }

        // A missing budget is passed as a total of 0.
        BudgetStyler.updateBudgetView(dataBinding.percent,
                dataBinding.progress,
                dataBinding.progressOver,
                dataBinding.lastBudgetProgressTitle,
                true,
                budget != null ? budget.getBudgetTotal() : 0,
                spends);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter may hold dialogs of its own, so they are dismissed along with this
            // fragment's.
            adapter.dismissDialogs();
        }
        if (weekPickerDialog != null) {
            weekPickerDialog.dismiss();
        }
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }
        if (seasonPickerDialog != null) {
            seasonPickerDialog.dismiss();
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume from the kept startDate, so the user comes back to the same period
        // with fresh data.
        refreshView();
    }
}
