/*
 * Shows the bills of the current bill book for one period, with income, expense, balance and
 * remaining-budget figures above a collapsing header. The period is either the calendar month or a
 * span that starts on the book's chosen first day; updateMonthRange turns mYear and mMonth into
 * mStartDate and mEndDate strings (yyyy/MM/dd) and asks the view model for matching records. The
 * view model's book, combinations and budget LiveData call back into onBookChanged, filterBills
 * and onBudgetChanged, and filterBills can narrow the list to one week of the period. mCurrentBook
 * is kept in step with AppState.defaultBillBook, and onResume and onHiddenChanged reload books
 * from that shared value.
 */
package accounting2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;
import app.databinding.FrgAccountingBinding;
import app.notes.MoneyUtils;
import app.popup.BottomSingleCheckPopup;
import app.popup.TopChoosePopup;
import app.repository.Analytics;
import app.repository.BillBookRepository;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.ObjectCache;
import app.ui2.ScreenUtil;
import util.StatusBarUtils;
import app.ui2.ThemeConfig;
import app.ui2.ToastUtil;
import app.ui2.ViewUtil;

import account.SyncManager;
import account.UserManager;

import base.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.view.accounting.view.AccountingBudgetActivity;
import com.dorrivo.notes.view.accounting.view.AccountingHistoryActivity;
import com.dorrivo.notes.view.accounting.view.AccountingStatisticsActivity;
import com.dorrivo.notes.view.accounting.view.CreateAccountingActivity;
import com.dorrivo.notes.view.accounting.view.LedgerListActivity;
import com.dorrivo.notes.view.accounting.view.LedgerManagerActivity;
import com.dorrivo.notes.view.accounting.vm.AccountingVM;
import com.dorrivo.notes.view.search.view.SearchAccountingActivity;
import com.dorrivo.notes.widget.dialog.DatePickerDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model2.PlaceholderItem;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.todo.item.BudgetStyler;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import accounting.BillItemAdapter;
import accounting.DayPickerAdapter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import androidx.core.content.ContextCompat;

import decoration.GridSpacingBuilder;
import decoration.DividerItemDecoration;

import model.BottomChoiceItem;

/**
 * As the pull-to-refresh listener, a pull starts a sync whose callback only ends the refresh
 * animation; list data reaches the fragment through the view model observers.
 */
public class AccountingFragment extends BaseFragment<AccountingVM, FrgAccountingBinding> implements OnRefreshListener {

    // 当前统计区间的起止日期
    public String mStartDate, mEndDate;
    // 选择的时间
    public int mYear, mMonth;

    /**
     * Single adapter for the bill list; refreshList and filterBills clear and refill it, and a
     * PlaceholderItem is added whenever there is nothing to show.
     */
    public BillItemAdapter mListAdapter;

    /**
     * Month-only picker created on first use by showMonthPicker and then reused; onDestroy resets
     * and dismisses it.
     */
    public DatePickerDialog mDatePicker;

    /**
     * Bill book chooser built once in showBookChooser; its rows are replaced each time the book
     * list loads.
     */
    public BottomSingleCheckPopup mBookDialog;

    /**
     * Bundle keys shared by onSaveInstanceState and restoreState; each value is written and read
     * under the same key, so both sides must change together.
     */
    public final String KEY_IS_ACT_MONTH = "SAVE_IS_ACT_MONTH";
    public final String KEY_YEAR = "SAVE_YEAR", KEY_MONTH = "SAVE_MONTH";
    public final String KEY_TAB_CONDITION = "SAVE_TAB_CONDITION";
    public final String KEY_ORDER_TYPE = "SAVE_ORDER_TYPE";

    /**
     * Sort menu shown under the order label; showSortMenu sets its height again before every show
     * because the header scroll offset changes the space below the label.
     */
    public TopChoosePopup mSortPopup;
    /**
     * Passed to loadCombinations as the sort key and saved across recreation; initView relabels
     * the order text only when it is 1.
     */
    public int mOrderType = 0;// 0-时间 1-金额

    /**
     * Both are filled by measureHeaders after layout and stay 0 before that; onOffsetChanged
     * ignores scroll events while either is 0.
     */
    public int mTotalHeight, mBarPinHeight;

    /**
     * Totals in the unit that MoneyUtils.formatCents formats; computeTotals rebuilds them from the
     * loaded list and deleteItem lowers them in place.
     */
    public long mPayTotal, mIncomeTotal;

    /**
     * true shows the real figures in updateSummary and false masks them with asterisks; the value
     * is stored in ObjectCache and read back in initView, with true as the default.
     */
    public boolean mHideMoney = true;

    /**
     * Takes no arguments, so all state comes from field defaults or from restoreState.
     */
    public static AccountingFragment newInstance() {
        AccountingFragment fragment = new AccountingFragment();
        return fragment;
    }

    /**
     * Sets the scrollable spacer to the header background height minus the month label's height
     * and top margin, which is how far the app bar can collapse. Example: a 600px background, an
     * 80px label and a 40px margin give mTotalHeight 480. initView posts this call so the views
     * have been measured first.
     */
    private void measureHeaders() {
        if (binding != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.month.getLayoutParams();
            mTotalHeight = ViewUtil.getViewHeight(binding.topBg) - ViewUtil.getViewHeight(binding.month) - params.topMargin;
            ViewGroup.LayoutParams lp = binding.scrollableSpace.getLayoutParams();
            lp.height = mTotalHeight;
            binding.scrollableSpace.setLayoutParams(lp);
            // The pinned toolbar's height is the band over which onOffsetChanged fades it in.
            mBarPinHeight = ViewUtil.getViewHeight(binding.collapsedPinToolbar);
        }
    }

    /**
     * The click handlers share one pattern: drop a rapid repeat tap on the same view id, then
     * return early when UserManager.checkLogin returns true, and only then act.
     */
    private void onClickMonthPicker(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        showMonthPicker();
    }

    /**
     * Has no rapid-click guard, so each tap flips the flag; the new value is stored before the
     * icon and the figures are redrawn.
     */
    private void onClickToggleMoney(View view) {
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        mHideMoney = !mHideMoney;
        ObjectCache.putObject(activity, "ACCOUNTING_HIDE_SHOW_MONEY_MAIN", mHideMoney);
        binding.hideOrShowInfo.setImageResource(mHideMoney ? R.drawable.login_icon_open_white : R.drawable.login_icon_close_white);
        updateSummary();
    }

    /**
     * Opens the budget screen for the current book with index 1.
     */
    private void onClickBudget(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        AccountingBudgetActivity.startWithIndex(activity, mCurrentBook, 1);
    }

    /**
     * The four week tabs pass a fixed index from 0 to 3 to selectTab; tapping the tab that is
     * already active clears the filter.
     */
    private void onClickTab0(View view) {
        selectTab(0);
    }

    private void onClickTab1(View view) {
        selectTab(1);
    }

    private void onClickTab2(View view) {
        selectTab(2);
    }

    private void onClickTab3(View view) {
        selectTab(3);
    }

    /**
     * Opens the sort menu without a login check.
     */
    private void onClickSort(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        showSortMenu();
    }

    /**
     * Records an analytics event, then opens the entry screen with the value 2.
     */
    private void onClickAddAccounting(View view) {
        if (clickGuard.isRapidClick(view.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        Analytics.getInstance().trackEvent("0cd2693f-5cbc-4675-814c-388b9ac02adc");
        CreateAccountingActivity.startWithIntentFrom(activity, 2);
    }

    /**
     * Search, ledger, history and statistics follow the same pattern: guard, login check, one
     * analytics event, then start the screen.
     */
    private void onClickSearch(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        Analytics.getInstance().trackEvent("c6c691f5-7c8c-4aa0-8e40-1b425fafce09");
        SearchAccountingActivity.launch(activity);
    }

    // 账本管理
    private void onClickLedger(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        Analytics.getInstance().trackEvent("5a992c1c-df48-472a-9f01-eaeba694d88c");
        LedgerListActivity.start(activity);
    }

    private void onClickHistory(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        Analytics.getInstance().trackEvent("bbdc7311-c8af-4d08-991a-ee4104aebe29");
        AccountingHistoryActivity.start(activity);
    }

    private void onClickStatistics(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        Analytics.getInstance().trackEvent("3b7b99b3-a670-4aff-b0a2-90d9149acd5d");
        AccountingStatisticsActivity.start(activity);
    }

    /**
     * The chooser loads all books before it is shown, so it appears only after that query returns.
     */
    private void onClickBookSwitch(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        showBookChooser();
    }

    /**
     * The month and custom tabs throttle under the same key, so a quick switch between them counts
     * as a repeat tap.
     */
    private void onClickMonthTab(View v) {
        if (clickGuard.isRapidTab("tab month")) {
            return;
        }
        setActMonth(true);
    }

    /**
     * A first day of 0 means the book has none yet, so the day dialog opens instead of switching;
     * the dialog's dismiss handler switches to custom mode only if a day was saved.
     */
    private void onClickCustomTab(View v) {
        if (clickGuard.isRapidTab("tab month")) {
            return;
        }
        if (UserManager.getInstance().checkLogin(activity)) {
            return;
        }
        if (mCurrentBook.getInitialDate() == 0) {
            showCustomDayDialog();
        } else {
            setActMonth(false);
        }
    }

    /**
     * Opens the day dialog again so the first day can be changed; this path has no login check.
     */
    private void onClickCustomDay(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        showCustomDayDialog();
    }

    /**
     * Restyles the two tabs, shows or hides the first-day button and records analytics only when
     * the mode actually changes. Entering custom mode for a book with first day 0 opens the day
     * dialog to set one.
     */
    private void setActMonth(boolean act) {
        if (mActMonth != act) {
            this.mActMonth = act;
            if (mActMonth) {
                Analytics.getInstance().trackEvent("35046b8e-5fe9-4e54-b02a-752db079d6a1");
                binding.tabActMonth.setBackgroundResource(R.drawable.shape_57b37f_90);
                binding.tabWorkMonth.setBackgroundResource(R.color.transparent);
                binding.tabActMonth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.tabWorkMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.customFirstDay.setVisibility(View.GONE);
            } else {
                Analytics.getInstance().trackEvent("131ba382-5f74-4311-b13e-b3b590ddfb59");
                binding.tabActMonth.setBackgroundResource(R.color.transparent);
                binding.tabWorkMonth.setBackgroundResource(R.drawable.shape_57b37f_90);
                binding.tabActMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.tabWorkMonth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.customFirstDay.setVisibility(View.VISIBLE);
                if (mCurrentBook.getInitialDate() == 0) {
                    showCustomDayDialog();
                }
            }
        }
        // Runs even when the mode is unchanged, so calling with the current mode still recomputes
        // the period and reloads the list.
        updateMonthRange();
    }

    // 默认一月的起始日期为自然月1号到当月末尾最后一天
    public boolean mActMonth = true;
    /**
     * Saved and restored; initView sets it back to -1 and replays the saved value through
     * selectTab so the tab is highlighted again.
     */
    public int mTabCondition = -1;// -1 0 1 2 3分别表示全部 一二三四周

    /**
     * Toggles a week filter. The previously active tab is always reset to the grey style; a
     * different index then becomes active and highlighted, while the same index sets the filter
     * back to -1. Example: with mTabCondition 2, selectTab(2) leaves -1 and shows all bills, and
     * selectTab(0) highlights the first week.
     */
    public final void selectTab(int condition) {
        TextView view = null;
        switch (mTabCondition) {
        case 0:
            view = binding.tabFirstDate;
            break;
        case 1:
            view = binding.tabSecondDate;
            break;
        case 2:
            view = binding.tabThirdDate;
            break;
        case 3:
            view = binding.tabForthDate;
            break;
        }
        if (view != null) {
            view.setBackgroundResource(R.drawable.shape_f4f4f4_90);
            view.setTextColor(ContextCompat.getColor(activity, R.color.color_818883));
        }

        if (mTabCondition != condition) {
            mTabCondition = condition;
            switch (mTabCondition) {
            case 0:
                view = binding.tabFirstDate;
                break;
            case 1:
                view = binding.tabSecondDate;
                break;
            case 2:
                view = binding.tabThirdDate;
                break;
            case 3:
                view = binding.tabForthDate;
                break;
            }
            if (view != null) {
                view.setBackgroundResource(R.drawable.shape_57b37f_90);
                view.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
        } else {
            mTabCondition = -1;
        }
        // Filters the list already held by the LiveData, so changing the tab does not run a new
        // query.
        filterBills(mViewModel.combinations.getValue());
    }

    /**
     * Cancel and the close icon both dismiss without saving; the dismiss listener then brings the
     * tab mode in line with the stored first day.
     */
    public final void onCustomDialogClose(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        mCustomDayDialog.dismiss();
    }

    /**
     * A value of 1 or more that differs from the book's current day is saved, and the period is
     * recomputed at once so the list reloads with the new start. A value below 1 shows a toast and
     * keeps the dialog open.
     */
    public final void onCustomDaySure(View v) {
        if (clickGuard.isRapidClick(v.getId())) {
            return;
        }
        int day = mDayAdapter.getSelectedValue();
        if (day >= 1) {
            if (mCurrentBook.getInitialDate() != day) {
                mCurrentBook.setInitialDate(day);
                updateMonthRange();
                // 更新账本信息
                BillBookRepository.getInstance().updateBookSilently(mCurrentBook);
            }
        } else {
            ToastUtil.postShortResToast(activity, R.string.please_choose_one_data_to_init);
            return;
        }
        mCustomDayDialog.dismiss();
    }

    /**
     * Runs on every dismiss, including after a save. A book with a first day above 0 ends in
     * custom mode and a book with none falls back to calendar month, so cancelling the dialog for
     * a book with no first day returns to calendar month.
     */
    public final void onCustomDialogDismiss(DialogInterface dialog) {
        if (mCurrentBook.getInitialDate() > 0) {
            if (mActMonth) {
                setActMonth(false);
            }
        } else {
            if (!mActMonth) {
                setActMonth(true);
            }
        }
    }

    /**
     * Fades the pinned toolbar in over the last stretch of the collapse. Fading starts once the
     * scrolled amount reaches mTotalHeight minus twice the pin height, and alpha is 1 minus the
     * remaining visible height divided by the pin height. Example: with total 480 and pin 60,
     * fading starts at 360; at 390 the remainder is 480-60-390=30, so the toolbar alpha is 0.5 and
     * the spacer alpha is 0.5; at 420 the toolbar alpha reaches 1.
     */
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        StringBuilder sb = new StringBuilder();
        sb.append("total height: ")
                .append(mTotalHeight)
                .append(" mBarPinHeight ")
                .append(mBarPinHeight)
                .append(" \ncurrent offset: ")
                .append(verticalOffset);
        if (mTotalHeight == 0 || mBarPinHeight == 0) {
            // 一般在初始化时总高度是0
            return;
        }
        // 折叠遮挡高度
        int count = Math.abs(verticalOffset);
        // Kept so showSortMenu can add it back when sizing the popup.
        mScrollOffset = count;
        if (count >= mTotalHeight - mBarPinHeight * 2) {
            // 当前自定义头部显示的有效高度
            int visibleCount = mTotalHeight - mBarPinHeight - count;
            float alpha = 1 - (float) visibleCount / mBarPinHeight;
            binding.collapsedPinToolbar.setAlpha(alpha);
            binding.scrollableSpace.setAlpha(1 - alpha);
            binding.collapsedPinToolbar.setVisibility(View.VISIBLE);
        } else {
            binding.collapsedPinToolbar.setVisibility(View.INVISIBLE);
            binding.collapsedPinToolbar.setAlpha(0);
            binding.scrollableSpace.setAlpha(1);
        }
    }

    /**
     * The day column is hidden because only year and month matter; the picker opens at mStartDate,
     * which in custom mode is the period's first day.
     */
    private void showMonthPicker() {
        if (mDatePicker == null) {
            mDatePicker = new DatePickerDialog(activity);
            mDatePicker.setDialogTitle(getString(R.string.choose_month));
            mDatePicker.setDayVisible(false);
            mDatePicker.setOnDateSelectedListener((year, monthOfYear, dayOfMonth) -> onMonthPicked(year, monthOfYear, dayOfMonth));
        }
        mDatePicker.setCurDate(mStartDate);
        mDatePicker.show();
    }

    /**
     * The picked day is ignored; only year and month feed updateMonthRange.
     */
    public final void onMonthPicked(int year, int month, int day) {
        this.mYear = year;
        this.mMonth = month;
        updateMonthRange();
    }

    /**
     * Calendar mode is also used while no book is loaded. Custom mode starts on the book's checked
     * first day, clamped to the month's length, and ends the day before that day in the next
     * month. Example: with first day 31 and February 2023, the start is 2023/02/28; March has 31
     * days, so the end is 2023/03/30.
     */
    public final void updateMonthRange() {
        // 自然月或按账本起始日计算统计区间
        if (mActMonth || mCurrentBook == null) {
            // Dates are zero-padded and formatted with Locale.US so that plain string comparison
            // orders them correctly and digits are always ASCII; the label uses the default locale
            // because it is only displayed.
            mStartDate = String.format(Locale.US, "%d/%02d/%02d", mYear, mMonth, 1);
            int currentMonthDays = DateUtils.getDaysInMonth(mYear, mMonth);
            mEndDate = String.format(Locale.US, "%d/%02d/%02d", mYear, mMonth, currentMonthDays);
            binding.month.setText(String.format(Locale.getDefault(), "%d/%02d", mYear, mMonth));
        } else {
            int currentMonthDays = DateUtils.getDaysInMonth(mYear, mMonth);
            if (currentMonthDays >= mCurrentBook.getCheckInitialDate()) {
                mStartDate = String.format(Locale.US, "%d/%02d/%02d", mYear, mMonth, mCurrentBook.getCheckInitialDate());
            } else {
                mStartDate = String.format(Locale.US, "%d/%02d/%02d", mYear, mMonth, currentMonthDays);
            }
            // A first day of 1 makes the custom period the same as the calendar month, so it ends
            // on this month's last day.
            if (mCurrentBook.getCheckInitialDate() == 1) {
                mEndDate = String.format(Locale.US, "%d/%02d/%02d", mYear, mMonth, currentMonthDays);
            } else {
                // December wraps into January of the next year, for example 2023/12 to 2024/01.
                int nextMonth = mMonth == 12 ? 1 : mMonth + 1;
                int nextYear = mMonth == 12 ? mYear + 1 : mYear;
                int nextMonthDays = DateUtils.getDaysInMonth(nextYear, nextMonth);
                // When the next month is too short for the first day, the period ends on that
                // month's second-to-last day. Example: first day 30 in January 2023 gives start
                // 2023/01/30, and since February has 28 days the end is 2023/02/27.
                if (nextMonthDays >= mCurrentBook.getCheckInitialDate()) {
                    mEndDate = String.format(Locale.US, "%d/%02d/%02d", nextYear, nextMonth, mCurrentBook.getCheckInitialDate() - 1);
                } else {
                    mEndDate = String.format(Locale.US, "%d/%02d/%02d", nextYear, nextMonth, nextMonthDays - 1);
                }
            }
            // The label shows the full start-end pair in custom mode but only year/month in
            // calendar mode.
            binding.month.setText(String.format(Locale.getDefault(), "%s-%s", mStartDate, mEndDate));
        }
        // Every change to the period reloads the list here, so callers do not reload it
        // themselves.
        refreshList();
    }

    /**
     * The two options carry types 0 (time) and 1 (amount), matching mOrderType. The height is the
     * root height minus the coordinator's top, plus the current scroll offset, minus the spacer
     * height and the order label's bottom, plus one line and the bottom bar height. A tap while
     * the menu is showing closes it; opening it rotates the arrow, and onSortDismiss turns it
     * back.
     */
    public final void showSortMenu() {
        Analytics.getInstance().trackEvent("ac9ba065-68a4-4101-97be-ca7b94429778");
        if (mSortPopup == null) {
            mSortPopup = new TopChoosePopup(activity);
            List<BottomChoiceItem> temp = new ArrayList<>();
            BottomChoiceItem item = new BottomChoiceItem();
            item.setType(0);
            item.setText(getString(R.string.by_time));
            temp.add(item);
            item = new BottomChoiceItem();
            item.setType(1);
            item.setText(getString(R.string.by_money));
            temp.add(item);
            mSortPopup.setData(temp);
            mSortPopup.setOnSelectListener(item1 -> onSortSelected(item1));
            mSortPopup.setOnDismissListener(() -> onSortDismiss());
        }
        // 每次显示前重新计算弹窗高度
        int maxHeight = binding.root.getHeight() - binding.coordinatorLayout.getTop() + mScrollOffset - binding.scrollableSpace.getHeight()
                - binding.order.getBottom() + getResources().getDimensionPixelSize(R.dimen.line_size)
                + getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.bottom_bar_height);
        mSortPopup.setHeight(maxHeight);
        mSortPopup.selectPosition(mOrderType);
        if (mSortPopup.isShowing()) {
            mSortPopup.dismiss();
        } else {
            binding.orderIcon.setRotation(180f);
            mSortPopup.showSmart(binding.root, binding.order);
        }
    }

    /**
     * Only a change of type relabels the order text and reloads the list; the menu closes either
     * way.
     */
    public final void onSortSelected(BottomChoiceItem item) {
        if (mOrderType != item.getType()) {
            if (item.getType() == 1) {
                Analytics.getInstance().trackEvent("1c449db5-1b36-4a2d-a703-1e38a08f7fd1");
            } else if (item.getType() == 2) {
                Analytics.getInstance().trackEvent("53883848-1be4-4e68-96a4-297ecba6ca0c");
            }
            mOrderType = item.getType();
            binding.order.setText(item.getText());
            refreshList();
        }
        mSortPopup.dismiss();
    }

    /**
     * binding is checked because dismissal can also come from onDestroy.
     */
    public final void onSortDismiss() {
        if (binding != null) {
            binding.orderIcon.setRotation(0f);
        }
    }

    /**
     * Event bus handler for a deleted record. It acts only while the fragment is visible to the
     * user, a book is loaded and the cached list is not empty, and only for a record of the
     * current book whose date falls inside the current period.
     */
    @Subscribe(tags = {@Tag("ACCOUNTING_DELETE_ITEM")}, thread = EventThread.MAIN_THREAD)
    public void deleteItem(BillItemEntity item) {
        if (!getUserVisibleHint()) return;
        if (mCurrentBook == null) return;
        List<BillItemCombination> data = mViewModel.combinations.getValue();
        if (CollectionUtils.isEmpty(data)) return;
        // 是否是当前账本
        if (item.getBillBookId().equals(mCurrentBook.getId())) {
            // 在本页时删除item是否在选中范围
            if (item.getRecordTimeDate().replace("-", "/").compareTo(mStartDate) >= 0
                    && item.getRecordTimeDate().replace("-", "/").compareTo(mEndDate) <= 0) {
                if (item.isPay()) {
                    // The total is floored at 0, so removing more than was counted cannot make it
                    // negative.
                    mPayTotal = Math.max(0, mPayTotal - item.getMoney());
                } else {
                    mIncomeTotal = Math.max(0, mIncomeTotal - item.getMoney());
                }
                updateSummary();
                for (BillItemCombination combination : data) {
                    if (combination.getId().equals(item.getId())) {
                        // The break right after remove ends the for-each loop before its iterator
                        // is used again, which avoids a ConcurrentModificationException; only the
                        // first record with the matching id is removed.
                        data.remove(combination);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads back what onSaveInstanceState wrote; calendar mode defaults to true, and a restored
     * mYear of 0 makes initView fall back to today's date.
     */
    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            mActMonth = savedInstanceState.getBoolean(KEY_IS_ACT_MONTH, true);
            mYear = savedInstanceState.getInt(KEY_YEAR);
            mMonth = savedInstanceState.getInt(KEY_MONTH);
            mTabCondition = savedInstanceState.getInt(KEY_TAB_CONDITION);
            mOrderType = savedInstanceState.getInt(KEY_ORDER_TYPE);
        }
    }

    /**
     * Applies the status bar height again after a configuration change.
     */
    @Override
    public void onConfigChanged(boolean changeByConf) {
        super.onConfigChanged(changeByConf);
        StatusBarUtils.applyStatusBar(activity, binding.statusBar, ThemeConfig.getStatusBarHeight());
    }

    /**
     * Each LiveData drives one handler: budget redraws the summary, combinations refill the list,
     * and book resets the period and reloads.
     */
    @Override
    public void observeViewModel() {
        mViewModel.budget.observe(this, entity -> onBudgetChanged(entity));
        mViewModel.combinations.observe(this, temp -> filterBills(temp));
        mViewModel.book.observe(this, entity -> onBookChanged(entity));
    }

    public final void onBudgetChanged(BillBudgetEntity entity) {
        this.budget = entity;
        updateSummary();
    }

    /**
     * Latest budget of the current book; while it is null, or its total is not above 0, the
     * remaining budget shows zero.
     */
    public BillBudgetEntity budget;

    /**
     * The shared default book is set first so that updateMonthRange uses the new book's first day;
     * then the list (through updateMonthRange) and the budget are reloaded, and the book id is
     * stored per user in ObjectCache. In custom mode a book with first day 0 opens the day dialog.
     */
    public final void onBookChanged(BillBookEntity entity) {
        this.mCurrentBook = entity;
        AppState.defaultBillBook = entity;
        // 更新统计区间
        updateMonthRange();
        if (!mActMonth) {
            if (mCurrentBook.getInitialDate() == 0) {
                showCustomDayDialog();
            }
        }
        binding.ledger.setText(mCurrentBook.getName());
        mViewModel.loadBudget(mCurrentBook.getId());
        // 存储默认书本
        ObjectCache.putObject(activity, UserManager.getInstance().getUserId() + "-ACCOUNTING_DEFAULT_BOOK_ID", mCurrentBook.getId());
    }

    /**
     * Starts from the app-wide default; onResume, onHiddenChanged and both book-change paths keep
     * the two in step.
     */
    public BillBookEntity mCurrentBook = AppState.defaultBillBook;

    /**
     * Ends the pull-to-refresh animation, marked successful or not from the accounting part of the
     * sync result; list data comes through the observers, not through this callback.
     */
    public final void onDataUpdate(SyncManager.TemplateResult result) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh(result.accountingSuccess);
        }
    }

    /**
     * The sort label and its arrow share one listener, so a tap on either opens the same menu.
     */
    @Override
    public void bindListeners() {
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));
        binding.searchRoot.container.setOnClickListener(v -> onClickSearch(v));
        // 账户管理
        binding.accountManagement.setOnClickListener(v -> onClickLedger(v));
        // 记账历史
        binding.historyBill.setOnClickListener(v -> onClickHistory(v));
        // 统计
        binding.statistics.setOnClickListener(v -> onClickStatistics(v));
        binding.ledger.setOnClickListener(v -> onClickBookSwitch(v));
        binding.tabActMonth.setOnClickListener(v -> onClickMonthTab(v));
        binding.tabWorkMonth.setOnClickListener(v -> onClickCustomTab(v));
        binding.customFirstDay.setOnClickListener(v -> onClickCustomDay(v));
        binding.month.setOnClickListener(v -> onClickMonthPicker(v));
        // 显示金额
        binding.hideOrShowInfo.setOnClickListener(v -> onClickToggleMoney(v));
        binding.setBudget.setOnClickListener(v -> onClickBudget(v));
        // 账单筛选
        binding.tabFirstDate.setOnClickListener(v -> onClickTab0(v));
        binding.tabSecondDate.setOnClickListener(v -> onClickTab1(v));
        binding.tabThirdDate.setOnClickListener(v -> onClickTab2(v));
        binding.tabForthDate.setOnClickListener(v -> onClickTab3(v));
        // 排序
        View.OnClickListener sortClick = v -> onClickSort(v);
        binding.order.setOnClickListener(sortClick);
        binding.orderIcon.setOnClickListener(sortClick);
        // 记一笔
        binding.buildAccounting.setOnClickListener(v -> onClickAddAccounting(v));
    }

    /**
     * Requests sync type 6; its callback only finishes the refresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        SyncManager.getInstance().syncType(6, result -> onDataUpdate(result));
    }

    /**
     * Day dialog and its adapter are created on the first show and reused; the adapter holds the
     * strings 0 to 31, so position p is day p.
     */
    public Dialog mCustomDayDialog;
    public DayPickerAdapter mDayAdapter;

    /**
     * Built once as a seven-column grid whose note is shown for days 29 and above; on later shows
     * the note is looked up again through the window's decor view and updated for the book's
     * current day. Every show preselects the book's current first day, so a book with day 0 opens
     * on entry 0, which onDayPicked never selects.
     */
    public final void showCustomDayDialog() {
        if (mCustomDayDialog == null) {
            mCustomDayDialog = new Dialog(activity, androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog);
            View mCustomDayView = View.inflate(activity, R.layout.dialog_accounting_custom_day, null);
            mCustomDayDialog.setContentView(mCustomDayView);
            TextView description = mCustomDayView.findViewById(R.id.description);
            description.setVisibility(mCurrentBook.getInitialDate() >= 29 ? View.VISIBLE : View.GONE);
            mDayAdapter = new DayPickerAdapter(activity);
            RecyclerView rcv = mCustomDayView.findViewById(R.id.rcv);
            rcv.setLayoutManager(new GridLayoutManager(activity, 7));
            rcv.setAdapter(mDayAdapter);
            rcv.addItemDecoration(new GridSpacingBuilder(activity).setDividerColor(R.color.transparent)
                    .setHorizontalSpacing(R.dimen.dp_4)
                    .setVerticalSpacing(R.dimen.dp_6));
            for (int i = 0; i <= 31; i++) {
                mDayAdapter.add(String.valueOf(i));
            }
            // The note view from this inflate is captured by the listener; it stays valid because
            // the dialog and its view are reused.
            mDayAdapter.setOnItemClickListener((view, pos) -> onDayPicked(description, view, pos));
            View.OnClickListener cancelClick = v -> onCustomDialogClose(v);
            mCustomDayView.findViewById(R.id.closeIcon).setOnClickListener(cancelClick);
            mCustomDayView.findViewById(R.id.cancel).setOnClickListener(cancelClick);
            mCustomDayView.findViewById(R.id.sure).setOnClickListener(v -> onCustomDaySure(v));
            Window dialogWindow = mCustomDayDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The dialog is as wide as the screen minus a fixed side space; the window
                // background is removed so only the inflated layout draws.
                lp.width = ScreenUtil.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.dialog_width_space);
                dialogWindow.setAttributes(lp);
                dialogWindow.setBackgroundDrawable(null);
            }
            mCustomDayDialog.setOnDismissListener(dialog -> onCustomDialogDismiss(dialog));
        } else {
            if (mCustomDayDialog.getWindow() != null) {
                TextView description = mCustomDayDialog.getWindow().getDecorView().findViewById(R.id.description);
                description.setVisibility(mCurrentBook.getInitialDate() >= 29 ? View.VISIBLE : View.GONE);
            }
        }
        mDayAdapter.setSelectedPosition(mCurrentBook.getInitialDate());
        mCustomDayDialog.show();
    }

    /**
     * Position 0 is ignored, so day 0 can never be chosen here; any other pick moves the selection
     * and shows the note only for 29 and above.
     */
    public final void onDayPicked(TextView description, View item, int pos) {
        if (pos > 0) {
            mDayAdapter.setSelectedPosition(pos);
            description.setVisibility(pos >= 29 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The popup and its listeners are created once, while each call reloads all books and shows
     * the popup from onLedgersLoaded. The cancel button is relabeled to create a new book and
     * opens ledger management instead.
     */
    public final void showBookChooser() {
        if (mBookDialog == null) {
            mBookDialog = new BottomSingleCheckPopup(activity);
            mBookDialog.setTitleText(getString(R.string.choose_bill_book));
            mBookDialog.setCancelButton(true, getString(R.string.create_new_bill_book));
            mBookDialog.setOnCancelClickListener(() -> onManageLedgers());
            mBookDialog.setOnItemSelectListener(new BottomSingleCheckPopup.SimpleItemSelectListener() {
                @Override
                public void onItemSelected(BottomChoiceItem bottomChoose) {
                    // 选中本账本
                    if (bottomChoose.getStrId().equals(mCurrentBook.getId())) {
                        mBookDialog.dismiss();
                    } else {
                        BillBookRepository.getInstance().getBookById(bottomChoose.getStrId(), bill -> onBookLoaded(bottomChoose, bill));
                    }
                }

                // Sets both mCurrentBook and the shared default to the first result and takes the
                // label from the chosen row. In custom mode the period is rebuilt for the new
                // book's first day, opening the day dialog if it has none; in calendar mode the
                // dates do not depend on the book, so only the list reloads. An empty result
                // changes nothing and leaves the popup open.
                public final void onBookLoaded(BottomChoiceItem bottomChoose, List<BillBookEntity> bill) throws Throwable {
                    if (CollectionUtils.isNotEmpty(bill)) {
                        AppState.defaultBillBook = mCurrentBook = bill.get(0);
                        binding.ledger.setText(bottomChoose.getText());
                        mBookDialog.dismiss();
                        mViewModel.loadBudget(mCurrentBook.getId());
                        if (!mActMonth) {
                            updateMonthRange();
                            // 如果还没设置起始日期 显示设置
                            if (mCurrentBook.getInitialDate() == 0) {
                                showCustomDayDialog();
                            }
                        } else {
                            refreshList();
                        }
                        // 存储默认书本
                        ObjectCache.putObject(activity, UserManager.getInstance().getUserId() + "-ACCOUNTING_DEFAULT_BOOK_ID", mCurrentBook.getId());
                    }
                }
            });
        }
        BillBookRepository.getInstance().getAllBooks(temp -> onLedgersLoaded(temp));

    }

    /**
     * onResume later reloads books from AppState.defaultBillBook when the fragment returns.
     */
    public final void onManageLedgers() {
        // 手动操作账本，首页账本作出更改
        LedgerManagerActivity.startChangeDefault(activity);
        mBookDialog.dismiss();
    }

    /**
     * Each book becomes a row keyed by its id, with the ledger icon and its name. With an empty
     * result the previous rows stay, and the popup is still shown with the current book checked.
     */
    public final void onLedgersLoaded(List<BillBookEntity> temp) throws Throwable {
        if (CollectionUtils.isNotEmpty(temp)) {
            List<BottomChoiceItem> bookEntities = new ArrayList<>();
            for (int i = 0; i < temp.size(); i++) {
                BottomChoiceItem choice = new BottomChoiceItem();
                choice.setKey(temp.get(i).getId());
                choice.setIconRes(R.drawable.icon_ledger);
                choice.setText(temp.get(i).getName());
                bookEntities.add(choice);
            }
            mBookDialog.setData(bookEntities);
        }
        mBookDialog.selectById(mCurrentBook.getId());
        mBookDialog.showAt(binding.root);
    }

    /**
     * Registers for bus events, restores the money toggle and sets up the list and header. Year
     * and month default to today only when nothing was restored.
     */
    @Override
    public void initView() {
        EventBusUtils.registerSafely(this);
        // 显示金额
        mHideMoney = (boolean) ObjectCache.getObjectOrDefault(activity, "ACCOUNTING_HIDE_SHOW_MONEY_MAIN", Boolean.TRUE);
        binding.hideOrShowInfo.setImageResource(mHideMoney ? R.drawable.login_icon_open_white : R.drawable.login_icon_close_white);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        mListAdapter = new BillItemAdapter(activity);
        binding.rcv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rcv.setAdapter(mListAdapter);
        binding.rcv.addItemDecoration(new DividerItemDecoration(binding.rcv));
        // Posted so measureHeaders runs after the header has been laid out and has real heights.
        binding.topBg.post(() -> measureHeaders());
        binding.noCircleView.setRadius(getResources().getDimensionPixelSize(R.dimen.dp_10));
        binding.noCircleView.setCircleCorners(false, true, false, true);
        if (mYear == 0) {
            int[] ymd = DateUtils.getTodayArray();
            mYear = ymd[0];
            mMonth = ymd[1];
        }
        // selectTab only highlights on a change, so the restored tab is cleared to -1 first and
        // then selected again.
        int tempCondition = mTabCondition;
        if (tempCondition != -1) {
            mTabCondition = -1;
            selectTab(tempCondition);
        }
        Analytics.getInstance().trackEvent("35046b8e-5fe9-4e54-b02a-752db079d6a1");
        // setActMonth only restyles on a change, so mActMonth is forced to true first so that
        // setActMonth(false) applies the custom-mode look and computes the custom period.
        if (!mActMonth) {
            // 主动触发一次方法改变view
            mActMonth = true;
            setActMonth(false);
        }
        // Only the label needs restoring; mOrderType itself is already used by the next load.
        if (mOrderType == 1) {
            binding.order.setText(R.string.by_money);
        }
    }

    /**
     * Guests get no query: the cached list is emptied in place, a placeholder is shown and the
     * summary is redrawn. Other users load the current book's records for the period in the chosen
     * order, and the result comes back through the combinations observer to filterBills.
     */
    private void refreshList() {
        if (UserManager.getInstance().isGuest()) {
            // 游客数据
            List<BillItemCombination> data = mViewModel.combinations.getValue();
            if (data != null) {
                data.clear();
            }
            mListAdapter.clear();
            mListAdapter.add(new PlaceholderItem());
            updateSummary();
        } else {
            mViewModel.loadCombinations(mCurrentBook.getId(), mOrderType, mStartDate, mEndDate);
        }
    }

    /**
     * Totals are computed from the whole period before the week filter, so the header figures do
     * not change with the tab. Weeks are seven-day slices counted from mStartDate: days 0-6, 7-13
     * and 14-20, and the fourth runs from day 21 to the period end, so it takes any extra days.
     * Example: a start of 2023/03/01 gives week 2 as 2023/03/08 to 2023/03/14 and week 4 as
     * 2023/03/22 to 2023/03/31.
     */
    public final void filterBills(List<BillItemCombination> data) {
        computeTotals(data);
        mListAdapter.clear();
        if (CollectionUtils.isEmpty(data)) {
            mListAdapter.add(new PlaceholderItem());
            return;
        }
        List<BillItemCombination> temp = new ArrayList<>();
        if (mTabCondition != -1) {
            String startDate, endDate;
            startDate = this.mStartDate;
            endDate = this.mEndDate;
            switch (mTabCondition) {
            case 0://第一周
                startDate = this.mStartDate;
                endDate = DateUtils.addDays(startDate, 6);
                break;
            case 1://第二周
                startDate = DateUtils.addDays(this.mStartDate, 7);
                endDate = DateUtils.addDays(this.mStartDate, 13);
                break;
            case 2://第三周
                startDate = DateUtils.addDays(this.mStartDate, 14);
                endDate = DateUtils.addDays(this.mStartDate, 20);
                break;
            case 3://第四周
                startDate = DateUtils.addDays(this.mStartDate, 21);
                endDate = this.mEndDate;
                break;
            }
            for (BillItemCombination item : data) {
                if (item.getRecordTimeDate().replace("-", "/").compareTo(startDate) >= 0
                        && item.getRecordTimeDate().replace("-", "/").compareTo(endDate) <= 0) {
                    temp.add(item);
                }
            }
        } else {
            temp.addAll(data);
        }
        // An active week with no records shows the placeholder, the same as an empty period.
        if (CollectionUtils.isNotEmpty(temp)) {
            mListAdapter.setData(BudgetStyler.buildItemList(temp));
        } else {
            mListAdapter.add(new PlaceholderItem());
        }
    }

    /**
     * Resets both totals and then adds each record's amount to pay or income according to isPay,
     * also writing the current book's name onto each record. Example: pay records of 1500 and 250
     * and an income record of 10000 give mPayTotal 1750 and mIncomeTotal 10000, and the balance
     * shown is 8250.
     */
    public final void computeTotals(List<BillItemCombination> data) {
        this.mPayTotal = 0;
        this.mIncomeTotal = 0;
        if (CollectionUtils.isNotEmpty(data)) {
            for (BillItemCombination item : data) {
                if (mCurrentBook != null) {
                    item.setBillBookName(mCurrentBook.getName());
                }
                if (item.isPay()) {
                    this.mPayTotal += item.getMoney();
                } else {
                    this.mIncomeTotal += item.getMoney();
                }
            }
        }
        updateSummary();
    }

    // 按照规则更新金额以及预算情况
    private void updateSummary() {
        if (mHideMoney) {
            if (UserManager.getInstance().isGuest()) {
                binding.payMoneyUnit.setVisibility(View.GONE);
                binding.payMoney.setText(R.string.zero_point_zero);
                binding.payMoneyCollapsed.setText(R.string.zero_point_zero);
                binding.incomeMoney.setText(R.string.zero_point_zero);
                binding.incomeMoneyCollapsed.setText(R.string.zero_point_zero);
                binding.balanceMoney.setText(R.string.zero_point_zero);
                binding.lastBudgetMoney.setText(R.string.zero_point_zero);
            } else {
                binding.payMoneyUnit.setVisibility(View.VISIBLE);
                binding.payMoney.setText(MoneyUtils.formatCents(mPayTotal));
                binding.payMoneyCollapsed.setText(MoneyUtils.formatCents(mPayTotal));
                binding.incomeMoney.setText(MoneyUtils.formatCents(mIncomeTotal));
                binding.incomeMoneyCollapsed.setText(MoneyUtils.formatCents(mIncomeTotal));
                binding.balanceMoney.setText(MoneyUtils.formatCents(mIncomeTotal - mPayTotal));
                if (budget != null && budget.getBudgetTotal() > 0) {
                    if (budget.getBudgetTotal() - mPayTotal >= 0) {
                        long remain = budget.getBudgetTotal() - mPayTotal;
                        binding.lastBudgetMoney.setText(MoneyUtils.formatCents(remain));
                    } else {
                        binding.lastBudgetMoney.setText(R.string.zero_point_zero);
                    }
                } else {
                    binding.lastBudgetMoney.setText(R.string.zero_point_zero);
                }

            }
        } else {
            binding.payMoneyUnit.setVisibility(View.GONE);
            binding.payMoney.setText("*********");
            binding.payMoneyCollapsed.setText("*********");
            binding.incomeMoney.setText("********");
            binding.incomeMoneyCollapsed.setText("********");
            binding.balanceMoney.setText("********");
            binding.lastBudgetMoney.setText("********");
        }
        // The progress widgets are updated in all three cases and receive a budget of 0 when none
        // is loaded.
        BudgetStyler.updateBudgetView(binding.percent, binding.progress, binding.progressOver, binding.lastBudgetProgressTitle, mHideMoney, budget != null ? budget.getBudgetTotal() : 0, mPayTotal);
    }

    /**
     * Each time the fragment is shown again it reads the shared default book again and reloads
     * books; the string "not exist" is passed as the id when there is no default.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.mCurrentBook = AppState.defaultBillBook;
            if (mCurrentBook == null) {
                mViewModel.loadBooks("not exist");
            } else {
                mViewModel.loadBooks(mCurrentBook.getId());
            }
        }
    }

    /**
     * Same reload as onHiddenChanged, so a default book changed on another screen is picked up on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.mCurrentBook = AppState.defaultBillBook;
        if (mCurrentBook == null) {
            mViewModel.loadBooks("not exist");
        } else {
            mViewModel.loadBooks(mCurrentBook.getId());
        }
    }

    /**
     * Saves period, mode, week tab and sort order; the book is not saved here because it is read
     * from AppState.defaultBillBook.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_ACT_MONTH, mActMonth);
        outState.putInt(KEY_YEAR, mYear);
        outState.putInt(KEY_MONTH, mMonth);
        outState.putInt(KEY_TAB_CONDITION, mTabCondition);
        outState.putInt(KEY_ORDER_TYPE, mOrderType);
    }

    /**
     * Unregisters from the event bus, releases the adapter and closes the chooser, sort menu and
     * month picker.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregisterSafely(this);
        if (mListAdapter != null) {
            mListAdapter.release();
        }
        if (mBookDialog != null) {
            mBookDialog.dismiss();
        }
        if (mSortPopup != null) {
            mSortPopup.dismiss();
        }
        if (mDatePicker != null) {
            mDatePicker.resetPicker();
            mDatePicker.dismiss();
        }
    }

    /**
     * Absolute collapse offset from onOffsetChanged; 0 until the first scroll event.
     */
    public int mScrollOffset;

    @Override
    public int getLayoutId() {
        return R.layout.frg_accounting;
    }

    @Override
    public Class<AccountingVM> getViewModelClass() {
        return AccountingVM.class;
    }

    /**
     * Event bus handler that reloads books for the current book while the fragment is visible to
     * the user.
     */
    @Subscribe(tags = {@Tag("PULL_ACCOUNTING_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pullBack(Object source) {
        if (!getUserVisibleHint()) return;
        // No default book yet means a placeholder id is passed to loadBooks.
        mViewModel.loadBooks(mCurrentBook == null ? "not exist" : mCurrentBook.getId());
    }

}
