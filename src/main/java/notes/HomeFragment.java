package notes;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import task.BackgroundTask;
import task.TaskExecutor;

import app.repository.Analytics;
import app.repository.NoteManager;

import base.BaseFragment;

import account.CollectQuotaManager;
import account.SyncManager;
import account.UserManager;

import com.hwangjr.rxbus.thread.EventThread;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ClockClick;
import com.dorrivo.notes.common.bus.PushClockBack;
import com.dorrivo.notes.common.bus.PushTodoBack;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.accounting.view.CreateAccountingActivity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.main.vm.HomeVM;
import com.dorrivo.notes.view.search.view.SearchActivity;
import com.dorrivo.notes.widget.dialog.DatePickerDialog;
import com.dorrivo.notes.widget.dialog.InputDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notes.AppNavigator;
import app.notes.MoneyUtils;
import app.notes.NoteDigests;
import app.notes.TodoFilter;

import app.media.FileImporter;
import app.media.MediaFileHelper;

import app.home.HomeDayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import app.model2.DateRecord;
import app.model2.PlaceholderItem;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.functions.Consumer;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.ContentResource;

import app.crypto.DigestUtils;

import org.joda.time.LocalDate;

import app.calendar.ScheduleItemBuilder;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import androidx.core.content.ContextCompat;

import schedule.WorkItem;

import app.ui2.ActivityUtils;
import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.FileHelper;
import app.ui2.IntentUtils;
import app.ui2.KeyboardHeightWatcher;
import app.ui2.Logger;
import app.ui2.ThemeConfig;
import app.ui2.ToastUtil;
import app.ui2.ViewThemeApplier;

import app.core.AppState;
import app.core.VipTipHelper;

import model.BottomChoiceItem;

import app.databinding.FragmentHomeBinding;

import app.popup.BottomSingleCheckPopup;
import app.popup.MessagePopup;

import popup.AudioRecordPopup;
import popup.ClockPopup;
import popup.DayBillPopup;
import popup.TodoPopup;

public class HomeFragment extends BaseFragment<HomeVM, FragmentHomeBinding> implements OnRefreshListener {
    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreState; both sides must
     * use the same four keys.
     */
    public final String SAVE_TIME_TYPE = "SAVE_TIME_TYPE";
    public final String SAVE_TAB_TYPE = "SAVE_TAB_TYPE";
    public final String SAVE_DATE = "SAVE_DATE";
    public final String SAVE_ACCOUNTING_TYPE = "SAVE_ACCOUNTING_TYPE";

    /**
     * Mode read from restored state and applied by initViews through switchViewMode; with no
     * restored state it stays 0, so the day list is shown.
     */
    public int savedTimeType;

    /**
     * Tab read from restored state and applied by initViews through switchTab; when it is 0 the
     * call is a no-op because currentTab already starts at 0.
     */
    public int savedTabType;

    /**
     * Values of viewMode for the calendar layouts; the day list is tested as the literal 0
     * throughout, and -1 means no mode has been applied yet.
     */
    public final int weekMode = 1;
    public final int monthMode = 2;
    //0-todo 1-clock 2-cashAccount
    public int currentTab = 0;
    public int viewMode = -1;//none until initViews switches to the saved mode, which loads the first data

    /**
     * Date in year/month/day form with slashes, built by replacing the dashes of
     * LocalDate.toString; refreshData cuts it at the last slash to show only year/month in month
     * mode.
     */
    public String selectedDate;
    /**
     * Chooses between payments and receipts for every bill query and total; it is restored from
     * state with true as the default.
     */
    public boolean isPayType = true;//收款为false，付款为true
    /**
     * First and last day of the visible week or month, taken from the arrays the calendar views
     * return, with dashes replaced by slashes; range loads and clockClick read them.
     */
    public String startDate;
    public String endDate;
    /**
     * Lists kept only for the week and month calendars, so that a tapped calendar item can be
     * mapped back to its entity; tab and mode switches null them.
     */
    public List<TodoEntity> todoList;
    public List<ClockEntity> clockList;
    public List<BillItemCombination> billItemList;

    /**
     * Set by the push subscribers; a day-list observer applies the push only when pushTime is
     * later than lastRefreshTime, then zeroes it so each push is used once.
     */
    public long pushTime;
    public PushTodoBack pushTodoBack;
    public PushClockBack pushClockBack;
    /**
     * Time of the latest refreshData request, compared with pushTime by the day-list observers.
     */
    public long lastRefreshTime;

    /**
     * Remember whether each calendar was scrolled, so that switching back to that mode restores
     * the end shadow state; onWeekScroll writes monthScrolled and onDayScroll writes weekScrolled.
     */
    public boolean monthScrolled;
    public boolean weekScrolled;

    /**
     * Created in initViews; position 0 holds the DateRecord header, and every observer rebuild
     * keeps that item and replaces only the rows after it.
     */
    public HomeDayAdapter adapter;
    /**
     * Dialogs and popups are created on first use, reused afterwards and dismissed in onDestroy.
     */
    public DatePickerDialog datePicker;
    public TodoPopup todoPopup;
    public ClockPopup clockPopup;
    public DayBillPopup billPopup;
    /**
     * Media action waiting on a permission: 1 for audio recording, 2 for the camera, 0 for none;
     * the permission callbacks resume the action and then reset it.
     */
    public int pendingPermissionAction;

    /**
     * Created in initViews; each import sets its own listener before calling importFile.
     */
    public FileImporter fileHelper;
    public AudioRecordPopup audioRecordPopup;
    public InputDialog inputDialog;
    public MessagePopup audioGiveUp;
    public KeyboardHeightWatcher keyboardHelper;
    /**
     * Supplied by the host through setMainBottomViewHeight and subtracted from the keyboard height
     * when the quick-create bar is lifted above the keyboard.
     */
    public int bottomViewHeight;
    /**
     * Target file for the camera, generated in onPhotoClick and checked again in onActivityResult
     * and in the permission callbacks.
     */
    public String photoPath;
    public BottomSingleCheckPopup priorityDialog;
    public BottomSingleCheckPopup categoryDialog;

    public boolean isTodoMode;
    public String todoId;
    public boolean saving;

    /**
     * Priority id 0 to 3, matching the choice ids in showPriorityDialog; switchInputType resets it
     * to 3 with the grey flag.
     */
    public int priority;
    public String noteId;
    public String parentId;
    /**
     * Text of the latest save, compared with the input so that an unchanged draft is not saved
     * again.
     */
    public String lastContent;

    /**
     * Entity being edited; while it is null the next save creates a new record, otherwise it
     * updates this one.
     */
    public NoteEntity currentNote;
    public TodoEntity currentTodo;

    /**
     * Marks a priority or folder change, so that a save still happens when the text itself equals
     * lastContent.
     */
    public boolean contentChanged;
    /**
     * Autosave machinery owned by scheduleAutoSave and cancelAutoSave; isTimerRunning prevents
     * scheduling twice.
     */
    public Timer timer;
    public TimerTask task;
    public boolean isTimerRunning;
    /**
     * True for 500 ms after startInlineCreate, so that keyboard-closed events while the bar is
     * being re-shown do not save and close it.
     */
    public boolean pendingCreate;
    public boolean pendingSave;

    /**
     * The first resume skips refreshData because initViews already triggered the first load.
     */
    public boolean isFirstResume = true;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * switchTab and switchViewMode return early while this is true, so the tab, the mode and the
     * cached lists behind an open popup are not swapped under it.
     */
    public final boolean isShowingItemPopup() {
        return (todoPopup != null && todoPopup.isShowing()) ||
                (clockPopup != null && clockPopup.isShowing()) ||
                (billPopup != null && billPopup.isShowing());
    }

    public final boolean isTodoTab() {
        return currentTab == 0;
    }

    public final boolean isClockTab() {
        return currentTab == 1;
    }

    public final boolean isBillTab() {
        return currentTab == 2;
    }

    /**
     * Runs with adapter already built, since it registers the header calendar listener on it;
     * initViews creates adapter. The week calendar feeds onWorkItemClick with time bounds, and the
     * month calendar feeds onWeekWorkItemClick without them.
     */
    @Override
    public void bindClickListeners() {
        binding.searchRoot.container.setOnClickListener(view -> onSearchClick(view));
        binding.audioRoot.setOnClickListener(view -> onAudioClick(view));
        binding.photoRoot.setOnClickListener(view -> onPhotoClick(view));
        binding.accountingRoot.setOnClickListener(view -> onAccountingClick(view));
        binding.todoRoot.setOnClickListener(view -> onQuickTodoClick(view));
        binding.noteRoot.setOnClickListener(view -> onQuickNoteClick(view));
        binding.oneDay.setOnClickListener(view -> onDayClick(view));
        binding.oneWeek.setOnClickListener(view -> onWeekClick(view));
        binding.oneMonth.setOnClickListener(view -> onMonthClick(view));
        // One listener is shared by the date text and its arrow, so both open the same picker.
        View.OnClickListener dateListener = view -> onDateLabelClick(view);
        binding.curDate.setOnClickListener(dateListener);
        binding.curDateArrow.setOnClickListener(dateListener);
        binding.tabTodo.setOnClickListener(view -> onTodoTabClick(view));
        binding.tabClock.setOnClickListener(view -> onClockTabClick(view));
        binding.tabAccounting.setOnClickListener(view -> onAccountingTabClick(view));
        binding.accountingPay.setOnClickListener(view -> onPayClick(view));
        binding.accountingReceive.setOnClickListener(view -> onReceiveClick(view));
        adapter.setCalendarListener((calendar, year, month, date, behavior) ->
                onCalendarDateSelected(calendar, year, month, date, behavior));
        binding.weekView.setOnClickWorkItemListener((date, time, nextTime, items, workItem) ->
                onWorkItemClick(date, time, nextTime, items, workItem));
        binding.weekView.setOnScrollListener(scrolled -> onDayScroll(scrolled));
        binding.monthView.setOnClickWorkItemListener((date, items, workItem) ->
                onWeekWorkItemClick(date, items, workItem));
        binding.monthView.setOnScrollListener(scrolled -> onWeekScroll(scrolled));
        binding.quickCreate.flag.setOnClickListener(view -> onPriorityClick(view));
        binding.quickCreate.directory.setOnClickListener(view -> onFolderClick(view));
        binding.quickCreate.complete.setOnClickListener(view -> onSaveClick(view));
        binding.quickCreate.cancel.setOnClickListener(view -> onCancelClick(view));
        binding.permissionOpenVip.setOnClickListener(view -> onPackagesClick(view));
    }

    private void onTodoTabClick(View view) {
        switchTab(0);
    }

    private void onClockTabClick(View view) {
        Analytics.getInstance().logEvent("");
        switchTab(1);
    }

    private void onAccountingTabClick(View view) {
        Analytics.getInstance().logEvent("", "");
        switchTab(2);
    }

    /**
     * A click on the already active side does nothing. Disabling the active button and swapping
     * the two styles keeps the pair in sync, and refreshData(true) reloads bills and totals for
     * the new side.
     */
    private void onPayClick(View view) {
        if (isPayType) {
            return;
        }
        isPayType = true;
        binding.accountingPay.setEnabled(false);
        binding.accountingReceive.setEnabled(true);
        binding.accountingPay.setTextColor(ContextCompat.getColor(activity, R.color.white));
        binding.accountingPay.setBackgroundResource(R.drawable.shape_57b37f_90);
        binding.accountingReceive.setTextColor(ContextCompat.getColor(activity, R.color.color_818883));
        binding.accountingReceive.setBackgroundResource(R.drawable.shape_ededed_90);
        refreshData(true);
    }

    /**
     * Mirror of onPayClick for receipts: it flips isPayType to false, swaps the enabled state and
     * styles, and reloads.
     */
    private void onReceiveClick(View view) {
        if (!isPayType) {
            return;
        }
        isPayType = false;
        binding.accountingPay.setEnabled(true);
        binding.accountingReceive.setEnabled(false);
        binding.accountingPay.setTextColor(ContextCompat.getColor(activity, R.color.color_818883));
        binding.accountingPay.setBackgroundResource(R.drawable.shape_ededed_90);
        binding.accountingReceive.setTextColor(ContextCompat.getColor(activity, R.color.white));
        binding.accountingReceive.setBackgroundResource(R.drawable.shape_57b37f_90);
        refreshData(true);
    }

    /**
     * Selecting the current tab is ignored. currentTab is set before refreshTabViews, which reads
     * it. Each branch nulls the cached lists of the tabs no longer shown, restyles the three tab
     * buttons, dims monthView to 0.5 for clocks and bills, and rebinds header row 0. The visible
     * calendar is then cleared and refreshData(true) loads the new tab.
     */
    private void switchTab(int tabType) {
        if (currentTab != tabType) {
            if (isShowingItemPopup()) {
                Logger.info("isShowingItemPopup");
                return;
            }
            currentTab = tabType;
            adapter.setTabType(tabType);
            binding.weekView.setOnlyShowTitle(isTodoTab());
            binding.monthView.setOnlyShowTitle(isTodoTab());
            refreshTabViews();
            if (isTodoTab()) {
                clockList = null;
                binding.tabTodo.setBackgroundResource(R.drawable.shape_57b37f_90);
                binding.tabClock.setBackgroundResource(R.color.transparent);
                binding.tabAccounting.setBackgroundResource(R.color.transparent);
                binding.tabTodo.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.tabClock.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.tabAccounting.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.monthView.setDisableAlpha(1.0f);
                adapter.notifyItemChanged(0);
            } else if (isClockTab()) {
                todoList = null;
                binding.tabTodo.setBackgroundResource(R.color.transparent);
                binding.tabClock.setBackgroundResource(R.drawable.shape_57b37f_90);
                binding.tabAccounting.setBackgroundResource(R.color.transparent);
                binding.tabTodo.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.tabClock.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.tabAccounting.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.monthView.setDisableAlpha(0.5f);
                adapter.notifyItemChanged(0);
            } else {
                clockList = null;
                todoList = null;
                binding.tabTodo.setBackgroundResource(R.color.transparent);
                binding.tabClock.setBackgroundResource(R.color.transparent);
                binding.tabAccounting.setBackgroundResource(R.drawable.shape_57b37f_90);
                binding.tabTodo.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.tabClock.setTextColor(ContextCompat.getColor(activity, R.color.color_57b37f));
                binding.tabAccounting.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.monthView.setDisableAlpha(0.5f);
                adapter.notifyItemChanged(0);
            }
            // Clearing first keeps items of the previous tab off the calendar until the new data
            // arrives.
            if (viewMode == weekMode) {
                binding.weekView.clearWorks();
            } else if (viewMode == monthMode) {
                binding.monthView.clearWorkList();
            }
            refreshData(true);
        }
    }

    /**
     * Bill summary views are shown only on the bill tab. There, day mode (0) gets a transparent
     * background with no divider, while week and month get the tinted background and the divider.
     * On the other tabs the date line is visible only in day mode.
     */
    public final void refreshTabViews() {
        if (currentTab == 2) {
            binding.groupAccounting.setVisibility(View.VISIBLE);
            binding.dateLine.setVisibility(View.VISIBLE);
            if (viewMode == 0) {//当日
                binding.accountingBg.setBackgroundResource(R.color.transparent);
                binding.accountingLine.setVisibility(View.GONE);
            } else {
                binding.accountingBg.setBackgroundResource(R.color.color_f3fbf4);
                binding.accountingLine.setVisibility(View.VISIBLE);
            }
        } else {
            binding.dateLine.setVisibility(viewMode == 0 ? View.VISIBLE : View.GONE);
            binding.accountingBg.setBackgroundResource(R.color.transparent);
            binding.accountingLine.setVisibility(View.GONE);
            binding.groupAccounting.setVisibility(View.GONE);
        }
    }

    /**
     * Every observer first checks the tab, so a list posted for a tab the user has already left is
     * dropped. In day mode the rows are rebuilt behind header item 0, or replaced by one
     * PlaceholderItem when the list is empty. In week and month mode the list is cached and
     * converted off the main thread by a loader task.
     */
    @Override
    public void observeData() {
        viewModel.todoList.observe(this, todoList -> {
            if (!isTodoTab()) {
                return;
            }
            if (viewMode == 0) {
                if (CollectionUtils.isEmpty(todoList)) {
                    adapter.removeFrom(1);
                    adapter.add(new PlaceholderItem());
                } else {
                    if (pushTime != 0 && pushTime > lastRefreshTime && pushTodoBack != null) {
                        for (TodoPushUpdateEntity entity : pushTodoBack.getTodoList()) {
                            for (TodoEntity todoEntity : todoList) {
                                if (entity.getId().equals(todoEntity.getId())) {
                                    todoEntity.setHadChange(false);
                                    break;
                                }
                            }
                        }
                    }
                    pushTime = 0;
                    pushTodoBack = null;
                    // Sorting runs on the delivered list before it is copied into the adapter
                    // rows.
                    TodoFilter.sortTodos(todoList, selectedDate);
                    List<Object> recordList = new ArrayList<>();
                    recordList.add(adapter.getItem(0));
                    recordList.addAll(todoList);
                    adapter.setDataAndNotify(recordList, 1);
                }
            } else if (viewMode == weekMode) {
                this.todoList = todoList;
                TaskExecutor.getInstance().execute(new TodoListLoader(this, todoList));
            } else if (viewMode == monthMode) {
                this.todoList = todoList;
                TaskExecutor.getInstance().execute(new TodoDayLoader(this, todoList));
            }
        });
        viewModel.clockList.observe(this, clockList -> {
            if (!isClockTab()) {
                return;
            }
            if (viewMode == 0) {
                if (CollectionUtils.isEmpty(clockList)) {
                    adapter.removeFrom(1);
                    adapter.add(new PlaceholderItem());
                } else {
                    if (pushTime != 0 && pushTime > lastRefreshTime && pushClockBack != null) {
                        for (String clock : pushClockBack.getClockIdList()) {
                            for (ClockEntity clockEntity : clockList) {
                                if (clockEntity.getId().equals(clock)) {
                                    clockEntity.setUsn(AppState.todoCountLimit);
                                    break;
                                }
                            }
                        }
                    }
                    pushTime = 0;
                    pushClockBack = null;
                    List<Object> recordList = new ArrayList<>();
                    recordList.add(adapter.getItem(0));
                    recordList.addAll(clockList);
                    adapter.setDataAndNotify(recordList, 1);
                }
            } else if (viewMode == weekMode) {
                this.clockList = clockList;
                TaskExecutor.getInstance().execute(new ClockListLoader(this, clockList));
            } else if (viewMode == monthMode) {
                Logger.info("getDateRecord data start: " + System.currentTimeMillis());
                this.clockList = clockList;
                TaskExecutor.getInstance().execute(new ClockRecordLoader(this, clockList));
            }
        });
        // The total label is refreshed in every mode before the rows or the calendar are updated,
        // and uses the pay or receive text according to isPayType.
        viewModel.billList.observe(this, cashAccountEntityList -> {
            if (!isBillTab()) {
                return;
            }
            String amount;
            if (CollectionUtils.isEmpty(cashAccountEntityList)) {
                amount = "";
            } else {
                // Amounts are summed as a long and formatted by MoneyUtils.formatCents; in month
                // mode (2) items whose record date falls outside selectedDate's month are skipped,
                // so only that month counts.
                long sum = 0;
                for (BillItemCombination billItemEntity : cashAccountEntityList) {
                    if (viewMode == 2 && !DateUtils.isSameMonth(selectedDate, billItemEntity.getRecordTimeDate())) {
                        continue;
                    }
                    sum += billItemEntity.getMoney();
                }
                amount = MoneyUtils.formatCents(sum);
            }
            if (isPayType) {
                binding.accountingTotal.setText(getString(R.string.pay_num, amount));
            } else {
                binding.accountingTotal.setText(getString(R.string.receive_num, amount));
            }
            if (viewMode == 0) {
                if (CollectionUtils.isEmpty(cashAccountEntityList)) {
                    adapter.removeFrom(1);
                    adapter.add(new PlaceholderItem());
                } else {
                    pushTime = 0;
                    List<Object> recordList = new ArrayList<>();
                    recordList.add(adapter.getItem(0));
                    recordList.addAll(cashAccountEntityList);
                    adapter.setDataAndNotify(recordList, 1);
                }
            } else if (viewMode == weekMode) {
                this.billItemList = cashAccountEntityList;
                // The calendar is emptied at once, so stale items are not shown while the loader
                // builds the new ones.
                binding.weekView.setWorkList(new ArrayList<>());
                TaskExecutor.getInstance().execute(new AccountingListLoader(this, cashAccountEntityList));
            } else if (viewMode == monthMode) {
                this.billItemList = cashAccountEntityList;
                binding.monthView.setWorkList(new ArrayList<>());
                TaskExecutor.getInstance().execute(new AccountingDayLoader(this, cashAccountEntityList));
            }
        });
        // Range bills matter only in the day list, where BillSummaryLoader fills the header's
        // summary. With no bills the header gets an empty extras map and is rebound with the
        // "refresh info" payload instead of a full rebind.
        viewModel.rangeBillList.observe(this, cashAccountEntityList -> {
            if (isBillTab() && viewMode == 0) {
                if (CollectionUtils.isNotEmpty(cashAccountEntityList)) {
                    TaskExecutor.getInstance().execute(new BillSummaryLoader(this, cashAccountEntityList));
                } else {
                    Object item = adapter.getItem(0);
                    if (item instanceof DateRecord) {
                        ((DateRecord) item).extras = new HashMap<>();
                        adapter.notifyItemChanged(0, "refresh info");
                    }
                }
            }
        });
    }

    /**
     * Called by the header calendar. A null date is ignored; otherwise the date is converted to
     * slash form, passed to the adapter, and the day data is reloaded without a calendar refresh.
     */
    public final void onCalendarDateSelected(BaseCalendar calendar, int year, int month, LocalDate date,
            DateChangeBehavior behavior) {
        if (date != null) {
            new StringBuilder().append("select_back: ").append(date);
            selectedDate = date.toString().replace("-", "/");
            adapter.setCurDate(selectedDate, false);
            refreshData(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (isTodoTab()) {
            SyncManager.getInstance().syncType(1, this::onTodoCountLoaded);
        } else if (isClockTab()) {
            SyncManager.getInstance().syncType(5, this::onClockCountLoaded);
        } else {
            SyncManager.getInstance().syncType(6, this::onBillCountLoaded);
        }
    }

    /**
     * binding is checked because the sync can finish after the view is gone.
     */
    public final void onTodoCountLoaded(SyncManager.TemplateResult todoResult) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh(todoResult.todoSuccess);
        }
    }

    public final void onClockCountLoaded(SyncManager.TemplateResult todoResult) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh(todoResult.clockSuccess);
        }
    }

    public final void onBillCountLoaded(SyncManager.TemplateResult result) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh(result.accountingSuccess);
        }
    }

    private void onDayClick(View view) {
        switchViewMode(0);
    }

    private void onWeekClick(View view) {
        // Only the analytics event depends on VIP status and tab; the mode switch happens for
        // everyone, and refreshCalendarVisibility shows the VIP gate where needed.
        if (UserManager.getInstance().isVip()) {
            if (isTodoTab()) {
                Analytics.getInstance().logEvent("", "");
            } else if (isClockTab()) {
                Analytics.getInstance().logEvent("", "");
            } else if (isBillTab()) {
                Analytics.getInstance().logEvent("", "");
            }
        } else if (isTodoTab()) {
            Analytics.getInstance().logEvent("", "");
        } else if (isClockTab()) {
            Analytics.getInstance().logEvent("", "");
        } else if (isBillTab()) {
            Analytics.getInstance().logEvent("", "");
        }
        switchViewMode(1);
    }

    private void onMonthClick(View view) {
        if (UserManager.getInstance().isVip()) {
            if (isTodoTab()) {
                Analytics.getInstance().logEvent("", "");
            } else if (isClockTab()) {
                Analytics.getInstance().logEvent("", "");
            } else if (isBillTab()) {
                Analytics.getInstance().logEvent("", "");
            }
        } else if (isTodoTab()) {
            Analytics.getInstance().logEvent("", "");
        } else if (isClockTab()) {
            Analytics.getInstance().logEvent("", "");
        } else if (isBillTab()) {
            Analytics.getInstance().logEvent("", "");
        }
        switchViewMode(2);
    }

    /**
     * A repeat of the current mode is ignored, and so is any switch while an item popup is open.
     * The cached lists are dropped and all three labels reset to their plain text, then all three
     * content views are hidden and only the chosen one is shown again. The choiceLine indicator is
     * re-anchored to the chosen button. For week and month, the calendar returns the range around
     * selectedDate as start and end, which becomes startDate/endDate before refreshData(true)
     * loads it.
     */
    public final void switchViewMode(int type) {
        if (viewMode != type) {
            if (isShowingItemPopup()) {
                Logger.info("isShowingItemPopup");
                return;
            }
            viewMode = type;
            todoList = null;
            clockList = null;

            binding.oneDay.setText(R.string.base_day);
            binding.oneWeek.setText(R.string.week);
            binding.oneMonth.setText(R.string.base_month);

            binding.refreshLayout.setVisibility(View.GONE);
            binding.weekView.setVisibility(View.GONE);
            binding.monthView.setVisibility(View.GONE);

            // Called after viewMode is set, because it reads the new mode.
            refreshTabViews();

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.choiceLine.getLayoutParams();
            switch (viewMode) {
                case 0:
                    binding.oneWeek.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_12), 0, getResources().getDimensionPixelSize(R.dimen.dp_12), 0);
                    binding.oneDay.setText(R.string.my_one_day);
                    lp.startToStart = R.id.oneDay;
                    lp.endToEnd = R.id.oneDay;
                    lp.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_12));
                    lp.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_12));
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    // The day list re-targets the adapter to selectedDate, since the date may have
                    // changed in a calendar mode.
                    adapter.setCurDate(selectedDate, true);
                    binding.endShadow.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.oneWeek.setText(R.string.my_one_week);
                    binding.oneWeek.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4), 0, getResources().getDimensionPixelSize(R.dimen.dp_7), 0);
                    lp.startToStart = R.id.oneWeek;
                    lp.endToEnd = R.id.oneWeek;
                    lp.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_4));
                    lp.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_7));
                    final String[] week = binding.weekView.setSelectedDateString(selectedDate);
                    startDate = week[0].replace("-", "/");
                    endDate = week[1].replace("-", "/");
                    binding.weekView.setVisibility(View.VISIBLE);
                    // Shadow state is restored from the flag kept by the scroll listener of this
                    // calendar.
                    binding.endShadow.setVisibility(weekScrolled ? View.GONE : View.VISIBLE);
                    break;
                case 2:
                    binding.oneWeek.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_12), 0, getResources().getDimensionPixelSize(R.dimen.dp_12), 0);
                    binding.oneMonth.setText(R.string.my_one_month);
                    lp.startToStart = R.id.oneMonth;
                    lp.endToEnd = R.id.oneMonth;
                    lp.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_12));
                    lp.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_12));
                    final String[] month = binding.monthView.setDateString(selectedDate);
                    startDate = month[0].replace("-", "/");
                    endDate = month[1].replace("-", "/");
                    binding.monthView.setVisibility(View.VISIBLE);
                    binding.endShadow.setVisibility(monthScrolled ? View.GONE : View.VISIBLE);
                    break;
            }
            // The edited params take effect only once they are set back on the view.
            binding.choiceLine.setLayoutParams(lp);
            refreshData(true);
        }
    }

    public void setMainBottomViewHeight(int mainBottomViewHeight) {
        bottomViewHeight = mainBottomViewHeight;
    }

    public final void onWeekWorkItemClick(String WorkId, List<WorkItem> items, WorkItem workItem) {
        if (isTodoTab()) {
            showTodoWorkPopup(WorkId, null, null, items);
        } else if (isClockTab()) {
            showWeekWorkPopup(WorkId, null, null, items);
        } else {
            showDayWorkPopup(WorkId, null, null, items);
        }
    }

    /**
     * Bound to weekView's item clicks, which include the cell's start and end times. Parse
     * failures of the end time are swallowed, so a malformed time still opens the popup.
     */
    public final void onWorkItemClick(String WorkId, String startTime, String endTime, List<WorkItem> items, WorkItem workItem) {
        if (endTime != null) {
            String[] timeSplit = endTime.split(":");
            try {
                int hour = Integer.parseInt(timeSplit[0]);
                endTime = String.format(Locale.getDefault(), "", hour - 1, 59);
            } catch (Exception ignored) {
            }
        }
        if (isTodoTab()) {
            showTodoWorkPopup(WorkId, startTime, endTime, items);
        } else if (isClockTab()) {
            showWeekWorkPopup(WorkId, startTime, endTime, items);
        } else {
            showDayWorkPopup(WorkId, startTime, endTime, items);
        }
    }

    /**
     * The bill popup is created once and refreshed on every show with the pay side, the time
     * bounds, the matching bills and the week flag.
     */
    public final void showDayWorkPopup(String date, String time, String nextTime, List<WorkItem> workList) {
        if (billPopup == null) {
            billPopup = new DayBillPopup(activity);
        }
        billPopup.setPay(isPayType);
        billPopup.updateDate(date, time, nextTime);
        billPopup.showData(filterBillItems(workList));
        billPopup.setWeek(viewMode == weekMode);
        billPopup.showAt(binding.root);
    }

    /**
     * Maps tapped calendar items back to cached bills in workList order. An id seen before is
     * skipped, so a bill appearing in several items is listed once. The result holds clone()
     * results rather than the cached entries, and stays empty when either list is empty.
     */
    public final List<BillItemCombination> filterBillItems(List<WorkItem> workList) {
        List<BillItemCombination> billItemList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(workList) && CollectionUtils.isNotEmpty(this.billItemList)) {
            Set<String> ids = new HashSet<>();
            for (WorkItem workItem : workList) {
                if (ids.add(workItem.getId())) {
                    for (BillItemCombination billItem : this.billItemList) {
                        if (workItem.getId().equals(billItem.getId())) {
                            billItemList.add(billItem.clone());
                            break;
                        }
                    }
                }
            }
        }
        return billItemList;
    }

    public final void showWeekWorkPopup(String date, String time, String nextTime, List<WorkItem> workList) {
        if (clockPopup == null) {
            clockPopup = new ClockPopup(activity);
        }
        clockPopup.updateDate(date, time, nextTime);
        clockPopup.showData(filterClockItems(workList));
        clockPopup.setWeek(viewMode == weekMode);
        clockPopup.showAt(binding.root);
    }

    /**
     * Same mapping for clocks, with the same duplicate skip and cloning. The copy's today count is
     * taken from the item's progress text, for example "2/5" splits to "2" and gives 2; an
     * unparsable progress keeps the cached count.
     */
    public final List<ClockEntity> filterClockItems(List<WorkItem> workList) {
        List<ClockEntity> clockList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(workList) && CollectionUtils.isNotEmpty(this.clockList)) {
            Set<String> ids = new HashSet<>();
            for (WorkItem workItem : workList) {
                if (ids.add(workItem.getId())) {
                    for (ClockEntity clockEntity : this.clockList) {
                        if (workItem.getId().equals(clockEntity.getId())) {
                            ClockEntity copy = clockEntity.clone();
                            if (!TextUtils.isEmpty(workItem.getProgress())) {
                                try {
                                    // progress text starts with today's clock count before "/"
                                    copy.setHadClockCountToday(Integer.parseInt(workItem.getProgress().split("/")[0]));
                                } catch (Exception ignored) {
                                }
                            }
                            clockList.add(copy);
                            break;
                        }
                    }
                }
            }
        }
        return clockList;
    }

    public final void showTodoWorkPopup(String date, String time, String nextTime, List<WorkItem> workList) {
        if (todoPopup == null) {
            todoPopup = new TodoPopup(activity);
        }

        todoPopup.updateDate(date, time, nextTime);
        todoPopup.showData(filterTodoItems(workList));
        todoPopup.setWeek(viewMode == weekMode);
        todoPopup.showAt(binding.root);
    }

    /**
     * Unlike the bill and clock variants, ids are not de-duplicated and the cached entities
     * themselves are returned.
     */
    public final List<TodoEntity> filterTodoItems(List<WorkItem> workList) {
        List<TodoEntity> todoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(workList) && CollectionUtils.isNotEmpty(this.todoList)) {
            for (WorkItem workItem : workList) {
                for (TodoEntity todoEntity : this.todoList) {
                    if (workItem.getId().equals(todoEntity.getId())) {
                        todoList.add(todoEntity);
                        break;
                    }
                }
            }
        }
        return todoList;
    }

    /**
     * Applies a clock-in made elsewhere. It is ignored while the fragment is not visible to the
     * user, and also on other tabs or when no clocks are cached. The counts of the matching cached
     * clock are updated, then the calendar items are rebuilt in the background: tip items for the
     * week and full items for the month.
     */
    @Subscribe(tags = @Tag("CLOCK_REFRESH_PROGRESS"), thread = EventThread.MAIN_THREAD)
    public void clockClick(ClockClick clockClick) {
        if (!getUserVisibleHint()) {
            return;
        }
        if (isClockTab() && CollectionUtils.isNotEmpty(clockList)) {
            for (ClockEntity entity : clockList) {
                if (entity.getId().equals(clockClick.clockEntity.getId())) {
                    entity.setHadClockCountToday(clockClick.clockEntity.getHadClockCountToday());
                    entity.setHadClockTotalCount(clockClick.clockEntity.getHadClockTotalCount());
                    entity.setHistoryClockInNum(clockClick.clockEntity.getHistoryClockInNum());
                    break;
                }
            }
            TaskExecutor.getInstance().execute(new BackgroundTask() {
                @Override
                public void run() {
                    final List<WorkItem> items = viewMode == weekMode ?
                            ScheduleItemBuilder.buildClockTipItemsList(activity, clockList, startDate, endDate) :
                            viewMode == monthMode ?
                                    ScheduleItemBuilder.buildClockItemsList(activity, clockList, startDate, endDate) : null;
                    // Rechecked after the build because the user may have left the clock tab while
                    // it ran; in day mode items is null and nothing is set.
                    if (!isClockTab()) {
                        return;
                    }
                    TaskExecutor.getInstance().runOnUi(() -> {
                        if (viewMode == weekMode) {
                            binding.weekView.setWorkList(items);
                        } else if (viewMode == monthMode) {
                            binding.monthView.setWorkList(items);
                        }
                    });
                }
            });
        }
    }

    /**
     * Decides the VIP gate (permissionGroup). Guests never see it. Other users see it when the VIP
     * rule flag for the current mode differs from 1; viewMode -1 falls through to false and keeps
     * it hidden.
     */
    public final void refreshCalendarVisibility() {
        boolean hideCalendar = true;
        if (!UserManager.getInstance().isGuest()) {
            if (viewMode == 0 ? UserManager.getInstance().getVipRule().getViewDayCalendar() != 1
                    : viewMode == 1 ? UserManager.getInstance().getVipRule().getViewWeekCalendar() != 1
                    : viewMode == 2 && UserManager.getInstance().getVipRule().getViewMonthCalendar() != 1) {
                hideCalendar = false;
            }
        }
        binding.permissionGroup.setVisibility(hideCalendar ? View.GONE : View.VISIBLE);
    }

    /**
     * Bound to weekView scrolling; it hides the end shadow once scrolled and stores the flag for
     * switchViewMode.
     */
    public final void onDayScroll(boolean scrolled) {
        weekScrolled = scrolled;
        binding.endShadow.setVisibility(scrolled ? View.GONE : View.VISIBLE);
    }

    /**
     * Bound to monthView scrolling, with the same shadow handling as onDayScroll.
     */
    public final void onWeekScroll(boolean scrolled) {
        monthScrolled = scrolled;
        binding.endShadow.setVisibility(scrolled ? View.GONE : View.VISIBLE);
    }

    /**
     * Logs an event chosen by VIP status, tab and mode, then opens the date picker in every case.
     */
    private void onDateLabelClick(View view) {
        if (UserManager.getInstance().isVip()) {
            if (isTodoTab()) {
                if (viewMode == 1) {
                    Analytics.getInstance().logEvent("", "");
                } else if (viewMode == 2) {
                    Analytics.getInstance().logEvent("", "");
                } else {
                    Analytics.getInstance().logEvent("");
                }
            } else if (isClockTab()) {
                if (viewMode == 1) {
                    Analytics.getInstance().logEvent("", "");
                } else if (viewMode == 2) {
                    Analytics.getInstance().logEvent("", "");
                } else {
                    Analytics.getInstance().logEvent("");
                }
            } else if (isBillTab()) {
                if (viewMode == 1) {
                    Analytics.getInstance().logEvent("", "");
                } else if (viewMode == 2) {
                    Analytics.getInstance().logEvent("", "");
                } else {
                    Analytics.getInstance().logEvent("");
                }
            }
        } else {
            Analytics.getInstance().logEvent("");
        }
        showDatePicker();
    }

    /**
     * The picker is built once. In month mode it hides the day column and gets the month title,
     * while other modes restore the day column; it opens at selectedDate.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new DatePickerDialog(activity);
            datePicker.setDialogTitle(getString(R.string.choose_time));
            datePicker.setOnDateSelectedListener(this::onDatePicked);
        }
        if (viewMode == 2) {
            datePicker.setDayVisible(false);
            datePicker.setDialogTitle(getString(R.string.choose_month));
        } else {
            datePicker.setDayVisible(true);
            datePicker.setTitle(R.string.choose_time);
        }
        datePicker.setCurDate(selectedDate);
        datePicker.show();
    }

    /**
     * When month view moves to a different month, day becomes 1 so the selection lands on the
     * first of that month. Week and month recompute their ranges from the calendar and reload. The
     * day list is only re-targeted through the adapter.
     */
    public final void onDatePicked(int year, int month, int day) {
        String newMonth = String.format(Locale.getDefault(), "", year, month);
        if (viewMode == monthMode && !selectedDate.startsWith(newMonth)) {
            day = 1;
        }
        selectedDate = String.format(Locale.getDefault(), "", year, month, day);
        if (viewMode == 0) {
            adapter.setCurDate(selectedDate, true);
        } else if (viewMode == weekMode) {
            binding.weekView.clearWorks();
            String[] array = binding.weekView.setSelectedDate(year, month, day);
            startDate = array[0].replace("-", "/");
            endDate = array[1].replace("-", "/");
            refreshData(false);
        } else if (viewMode == monthMode) {
            binding.monthView.clearWorkList();
            String[] array = binding.monthView.buildDays(year, month, day);
            startDate = array[0].replace("-", "/");
            endDate = array[1].replace("-", "/");
            refreshData(false);
        }
    }

    /**
     * Nothing happens before the view and the view model exist, or while the fragment is not
     * visible to the user. Each branch stamps lastRefreshTime before asking the view model, so
     * pushes arriving later are honoured. The day list loads by selectedDate, while week and month
     * load by startDate/endDate; refreshCalendar affects only the bill day load.
     */
    public final void refreshData(boolean refreshCalendar) {
        if (binding == null || viewModel == null || !getUserVisibleHint()) {
            return;
        }
        // Re-evaluated on every load because the mode or the user's VIP rule may have changed.
        refreshCalendarVisibility();
        if (viewMode == 0 || viewMode == 1) {
            binding.curDate.setText(getString(R.string._week, selectedDate, DateUtils.getWeekdayName(selectedDate)));
        } else if (viewMode == 2) {
            binding.curDate.setText(selectedDate.substring(0, selectedDate.lastIndexOf("/")));
        }

        Logger.info("todo get step: refreshData " + Thread.currentThread().getName());
        if (isTodoTab()) {
            lastRefreshTime = System.currentTimeMillis();
            if (viewMode == 0) {
                viewModel.loadTodosForDate(selectedDate);
            } else {
                viewModel.loadTodosInRange(startDate, endDate);
            }
        } else if (isClockTab()) {
            lastRefreshTime = System.currentTimeMillis();
            if (viewMode == 0) {
                viewModel.loadClocksForDate(selectedDate);
            } else {
                viewModel.loadClocksInRange(startDate, endDate);
            }
        } else {
            lastRefreshTime = System.currentTimeMillis();
            if (viewMode == 0) {
                viewModel.refreshBills(selectedDate, isPayType, refreshCalendar);
            } else {
                viewModel.loadBillsInRange(startDate, endDate, isPayType);
            }
        }
    }

    /**
     * All quick-create buttons share the "quick create" key, so one fast-click window covers them
     * together. After the interception and storage quota checks, the pending action is set to 1 so
     * that a later permission grant resumes recording.
     */
    private void onAudioClick(View view) {
        if (clickChecker.isFastClickByKey("quick create")) {
            return;
        }
        if (UserManager.getInstance().shouldIntercept(activity)) {
            return;
        }
        Analytics.getInstance().logEvent("", "");
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            pendingPermissionAction = 1;
            startAudioRecord();
        }
    }

    /**
     * A pending action resumes only while the fragment is visible and the activity alive. The
     * camera restarts only if photoPath still looks like a picture path, and only a resumed action
     * clears pendingPermissionAction.
     */
    @Override
    public void onPermissionGranted(String permission) {
        if (pendingPermissionAction > 0 && getUserVisibleHint() && ActivityUtils.isAlive(activity)) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                if (MediaFileHelper.isPicPath(photoPath)) {
                    IntentUtils.takePhotoToFile(activity, this, photoPath);
                    pendingPermissionAction = 0;
                }
            } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                startAudioRecord();
                pendingPermissionAction = 0;
            }
        }
    }

    /**
     * When requestIfNeeded returns true the popup is not shown here, and the grant callbacks call
     * back in later. The popup and its listener are built once. onRecordFileCreated creates an
     * empty note right away. onComplete attaches the recording, first creating the note if it is
     * missing and then re-entering itself. onCancel either just closes or asks whether to discard.
     */
    public void startAudioRecord() {
        if (!ActivityUtils.requestIfNeeded(activity, Manifest.permission.RECORD_AUDIO)) {
            if (audioRecordPopup == null) {
                audioRecordPopup = new AudioRecordPopup(activity);
                audioRecordPopup.setListener(new AudioRecordPopup.MediaRecordListener() {
                    // Kept on the single listener instance, so it carries over to the next
                    // recording made with the same popup.
                    public String recordFilePath;

                    @Override
                    public void onComplete(String path) {
                        if (currentNote == null) {
                            // createNote sets currentNote before saving, so the re-entered
                            // onComplete takes the insertAttachment branch; on failure the note
                            // state is cleared and a retry toast is shown.
                            createNoteSimple(getString(R.string.audio_note), (Long l) -> {
                                onComplete(path);
                            }, (Throwable th) -> {
                                currentNote = null;
                                noteId = null;
                                ToastUtil.showShortResToast(BaseApplication.instance, R.string.create_fail_please_retry);
                            });
                        } else {
                            insertAttachment(path, false);
                        }
                    }

                    @Override
                    public void onRecordFileCreated(String filePath) {
                        this.recordFilePath = filePath;
                        createNoteSimple(getString(R.string.audio_note), (Long l) -> {
                        }, (Throwable th) -> {
                            currentNote = null;
                            noteId = null;
                        });
                    }

                    @Override
                    public void onCancel() {
                        if (TextUtils.isEmpty(recordFilePath)) {
                            audioRecordPopup.dismiss();
                        } else {
                            showAudioCancelDialog(recordFilePath);
                        }
                    }
                });
            }
            audioRecordPopup.showAt(activity.getWindow().getDecorView());
            audioRecordPopup.startRecord();
        }
    }

    /**
     * Confirming still imports the recording, but with cancel set, so insertAttachment stores the
     * note in the trash and then ends the audio flow.
     */
    public final void showAudioCancelDialog(String path) {
        if (audioGiveUp == null) {
            audioGiveUp = new MessagePopup(activity);
        }
        audioGiveUp.setMessage(getString(R.string.do_you_want_to_give_up_this_audio_note));
        audioGiveUp.setOnSureClickListener((View view) -> {
            insertAttachment(path, true);
        });
        audioGiveUp.showAt(binding.root);
    }

    /**
     * Becoming visible reloads the data. Being hidden with the quick-create bar open runs onPause
     * so the draft is saved and the bar closed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.info("onHiddenChanged: " + hidden);
        if (!hidden) {
            refreshData(true);
        } else {
            if (binding.quickCreateGroup.getVisibility() == View.VISIBLE) {
                onPause();
            }
        }
    }

    /**
     * The test is against GONE, so an INVISIBLE bar (hidden while the folder-name dialog is open)
     * is still saved. Non-empty text that differs from the last save, or has a changed priority or
     * folder, is saved with byDismiss set; that resets the bar without a toast and keeps the id
     * for reopening. Otherwise the bar is just reset.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (binding.quickCreateGroup.getVisibility() != View.GONE) {
            String content = binding.quickCreate.input.getText().toString();
            if (!TextUtils.isEmpty(content) && (!content.equals(lastContent) || contentChanged)) {
                if (isTodoMode) {
                    saveTodo(content, false, false, true);
                } else {
                    saveNote(content, parentId, false, true, true);
                }
            } else {
                resetInputState();
            }
        }
    }

    /**
     * Builds the day list with the header at row 0 and a placeholder at row 1, which the observers
     * rely on. selectedDate falls back to today unless it was restored. The event bus is
     * registered here and unregistered in onDestroy.
     */
    @Override
    public void initViews() {
        Logger.info("init home fragment");
        binding.searchRoot.searchTip.setText(R.string.please_input_important_word);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.rcv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HomeDayAdapter(activity);
        binding.rcv.setAdapter(adapter);
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateUtils.getTodayDate();
        }
        adapter.setCurDate(selectedDate, true);
        adapter.add(new DateRecord(selectedDate));
        adapter.add(new PlaceholderItem());

        binding.weekView.setScrollToSelectedDate(true);
        binding.weekView.setShowSubTitle(false);
        binding.monthView.setShowSubTitle(false);

        binding.weekView.setOnlyShowTitle(true);
        binding.monthView.setOnlyShowTitle(true);

        EventBusUtils.registerSafely(this);

        fileHelper = new FileImporter(activity, 1);
        // The keyboard watcher moves the quick-create bar with the keyboard, and treats a closing
        // keyboard as the user leaving the bar.
        keyboardHelper = new KeyboardHeightWatcher(activity, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardClosed(int height) {
                if (AppManager.isInMultiWindow(activity)) {
                    return;
                }
                ViewGroup.MarginLayoutParams viewGroupLp = (ViewGroup.MarginLayoutParams) binding.quickCreate.getRoot().getLayoutParams();
                viewGroupLp.bottomMargin = 0;
                binding.quickCreate.getRoot().setLayoutParams(viewGroupLp);

                // These early returns cover cases where the keyboard closes because a dialog of
                // the bar took focus or the bar is being re-shown, so the draft is neither saved
                // nor reset then.
                if (pendingCreate) return;
                if (priorityDialog != null && priorityDialog.isShowing()) return;
                if (categoryDialog != null && categoryDialog.isShowing()) return;
                if (inputDialog != null && inputDialog.isShowing()) return;
                if (binding.quickCreateGroup.getVisibility() == View.VISIBLE) {
                    String content = binding.quickCreate.input.getText().toString();
                    if (!TextUtils.isEmpty(content) && (!content.equals(lastContent) || contentChanged)) {
                        if (isTodoMode) {
                            saveTodo(content, false, false, true);
                        } else {
                            saveNote(content, parentId, false, false, true);
                        }
                    } else {
                        resetInputState();
                    }
                }
            }

            @Override
            public void onKeyboardOpened(int height) {
                ViewGroup.MarginLayoutParams viewGroupLp = (ViewGroup.MarginLayoutParams) binding.quickCreate.getRoot().getLayoutParams();
                if (AppManager.isInMultiWindow(activity)) {
                    viewGroupLp.bottomMargin = 0;
                } else {
                    // Lifts the bar to sit on the keyboard, for example a 900 px keyboard with a
                    // 150 px bottom bar and a 4 px dp_2 gives a 746 px margin; in multi-window
                    // mode the bar stays at the bottom.
                    viewGroupLp.bottomMargin = height - bottomViewHeight - getResources().getDimensionPixelSize(R.dimen.dp_2);
                }
                binding.quickCreate.getRoot().setLayoutParams(viewGroupLp);
            }
        });
        // The mode is applied before the tab. Because viewMode starts at -1 this call always runs
        // and triggers the first load, while a saved tab of 0 makes switchTab a no-op.
        switchViewMode(savedTimeType);
        switchTab(savedTabType);
        // Restores the receive-side styling from saved state without a reload, since the loads
        // above already used isPayType.
        if (!isPayType) {
            binding.accountingPay.setEnabled(true);
            binding.accountingReceive.setEnabled(false);
            binding.accountingPay.setTextColor(ContextCompat.getColor(activity, R.color.color_818883));
            binding.accountingPay.setBackgroundResource(R.drawable.shape_ededed_90);
            binding.accountingReceive.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.accountingReceive.setBackgroundResource(R.drawable.shape_57b37f_90);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; later resumes reload in case data changed in other screens.
        if (!isFirstResume) {
            refreshData(true);
        }
        isFirstResume = false;
    }

    @Override
    public void onConfigurationChanged(boolean isChangeByConfiguration) {
        super.onConfigurationChanged(isChangeByConfiguration);
        int height = ThemeConfig.getStatusBarHeight();
        ViewThemeApplier.setViewHeightWithFallback(activity, binding.statusBar, height);
    }

    /**
     * After the same guards as audio, a fresh photoPath is created before the camera starts, and
     * the pending action 2 lets a permission grant relaunch it. onActivityResult picks the file up
     * when request code 101 returns.
     */
    private void onPhotoClick(View view) {
        if (clickChecker.isFastClickByKey("quick create")) {
            return;
        }
        if (UserManager.getInstance().shouldIntercept(activity)) {
            return;
        }
        Analytics.getInstance().logEvent("", "");
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            pendingPermissionAction = 2;
            photoPath = MediaFileHelper.newPicPath(activity);
            IntentUtils.takePhotoToFile(activity, this, photoPath);
        }
    }

    private void onAccountingClick(View view) {
        if (clickChecker.isFastClickByKey("quick create")) {
            return;
        }
        if (UserManager.getInstance().shouldIntercept(activity)) {
            return;
        }
        Analytics.getInstance().logEvent("", "");
        CreateAccountingActivity.start(activity, 1);
    }

    private void onQuickTodoClick(View view) {
        if (clickChecker.isFastClickByKey("quick create")) {
            return;
        }
        if (UserManager.getInstance().shouldIntercept(activity)) {
            return;
        }
        Analytics.getInstance().logEvent("", "");
        switchInputType(true);
    }

    private void onQuickNoteClick(View view) {
        if (clickChecker.isFastClickByKey("quick create")) {
            return;
        }
        if (UserManager.getInstance().shouldIntercept(activity)) {
            return;
        }
        Analytics.getInstance().logEvent("", "");
        switchInputType(false);
    }

    private void onSearchClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        if (UserManager.getInstance().shouldIntercept(activity)) {
            return;
        }
        Analytics.getInstance().logEvent("", "");
        SearchActivity.launch(activity, 0, 0);
    }

    /**
     * The keyboard is hidden before the dialog opens; the keyboard-closed handler returns early
     * while the dialog is showing, so the draft stays open.
     */
    private void onPriorityClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        AppManager.hideKeyboardAsync(binding.quickCreate.input);
        showPriorityDialog();
    }

    private void onFolderClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        AppManager.hideKeyboardAsync(binding.quickCreate.input);
        showFolderPicker();
    }

    private void showPriorityDialog() {
        if (priorityDialog == null) {
            priorityDialog = new BottomSingleCheckPopup(activity);
            priorityDialog.setTitleText(getString(R.string.priority_setting));
            List<BottomChoiceItem> choices = new ArrayList<>();
            BottomChoiceItem urgentImportant = new BottomChoiceItem();
            urgentImportant.setId(0);
            urgentImportant.setIcon(R.drawable.home_icon_red);
            urgentImportant.setName(getString(R.string.important_and_urgent));
            choices.add(urgentImportant);
            BottomChoiceItem important = new BottomChoiceItem();
            important.setId(1);
            important.setIcon(R.drawable.home_icon_yellow);
            important.setName(getString(R.string.important_and_not_urgent));
            choices.add(important);
            BottomChoiceItem urgent = new BottomChoiceItem();
            urgent.setId(2);
            urgent.setIcon(R.drawable.home_icon_green);
            urgent.setName(getString(R.string.not_important_and_urgent));
            choices.add(urgent);
            BottomChoiceItem normal = new BottomChoiceItem();
            normal.setId(3);
            normal.setIcon(R.drawable.home_icon_grey);
            normal.setName(getString(R.string.not_important_and_not_urgent));
            choices.add(normal);
            priorityDialog.setData(choices);
            priorityDialog.setOnPopupDismissListener(this::schedulePriorityFocus);
        }
        priorityDialog.selectItemById(priority);
        priorityDialog.setOnItemSelectListener(new BottomSingleCheckPopup.OnItemSelectListener() {
            @Override
            public void onItemSelected(BottomChoiceItem bottomChoose) {
                contentChanged = true;
                priority = bottomChoose.getId();
                binding.quickCreate.flag.setImageResource(bottomChoose.getIcon());
                priorityDialog.dismiss();
            }
        });
        priorityDialog.showAt(binding.root);
    }

    public final void onPackagesClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        if (viewMode == weekMode) {
            if (isTodoTab()) {
                AppNavigator.openPackagesFrom(activity, 3);
            } else if (isClockTab()) {
                AppNavigator.openPackagesFrom(activity, 5);
            } else {
                AppNavigator.openPackagesFrom(activity, 8);
            }
        } else if (viewMode == monthMode) {
            if (isTodoTab()) {
                AppNavigator.openPackagesFrom(activity, 4);
            } else if (isClockTab()) {
                AppNavigator.openPackagesFrom(activity, 6);
            } else {
                AppNavigator.openPackagesFrom(activity, 9);
            }
        } else {
            AppNavigator.openPackagesFrom(activity, 1);
        }
    }

    public final void onSaveClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        String content = binding.quickCreate.input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortResToast(activity, R.string.please_input_content);
            return;
        }
        if (isTodoMode) {
            saveTodo(content, false, false, false);
            boolean hasPriority = priority != 3;
            boolean hasFolder = !"0000000000000000".equals(parentId);
            if (!hasPriority && !hasFolder) {
                Analytics.getInstance().logEvent("");
            } else if (hasPriority && hasFolder) {
                Analytics.getInstance().logEvent("", "", "");
            } else if (hasPriority) {
                Analytics.getInstance().logEvent("", "");
            } else {
                Analytics.getInstance().logEvent("", "");
            }
        } else {
            saveNote(content, parentId, false, false, false);
            if ("".equals(parentId)) {
                Analytics.getInstance().logEvent("");
            } else {
                Analytics.getInstance().logEvent("");
            }
        }
    }

    /**
     * Empty text just closes the bar. Non-empty text is still saved with isCancel, which writes
     * the record with its folder moved to delParentId, trashed in the note case, instead of
     * discarding it.
     */
    public final void onCancelClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        String content = binding.quickCreate.input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            resetInputState();
            return;
        }
        if (isTodoMode) {
            saveTodo(content, true, false, false);
        } else {
            saveNote(content, parentId, true, false, false);
        }
    }

    /**
     * Clearing the flag is enough to allow the next save; the draft and currentNote stay as they
     * were.
     */
    public final void onNoteSaveFailed(Throwable throwable) throws Throwable {
        saving = false;
    }

    /**
     * A call during a running save is dropped. lastContent is recorded when the save starts. The
     * first save creates the note, and later ones update currentNote in place. For the update,
     * cancel moves the folder into delParentId, clears parentId and sets trash 1, while a normal
     * save restores them. The local digest is computed last because it covers the fields set
     * before it.
     */
    public final void saveNote(String content, String parentId, boolean isCancel, boolean isAutoSave, boolean byDismiss) {
        if (saving) {
            return;
        }
        lastContent = content;
        saving = true;

        String html = String.format(Locale.getDefault(), "", content);
        if (currentNote == null) {
            createNote(getString(R.string.quick_create_note), html, this.parentId, isCancel, (Long id) -> {
                onNoteCreated(isCancel, isAutoSave, byDismiss, id);
            }, (Throwable th) -> {
                onSaveFailed(th);
            });
        } else {
            currentNote.setChecksum(DigestUtils.digestString(html));
            currentNote.setContent(html);
            currentNote.setContentWords(html.length());
            if (isCancel) {
                currentNote.setDelParentId(parentId);
                currentNote.setParentId("");
                currentNote.setTrash(1);
            } else {
                currentNote.setParentId(parentId);
                currentNote.setDelParentId("");
                currentNote.setTrash(0);
            }
            currentNote.setLocalMd5(NoteDigests.digestNoteEntity(currentNote));
            NoteManager.getInstance().updateNoteWithErrors(currentNote, (Integer num) -> {
                saveNoteResult(isCancel, isAutoSave, byDismiss, num);
            }, (Throwable th) -> {
                onNoteSaveFailed(th);
            });
        }
    }

    public final void onSaveFailed(Throwable throwable) throws Throwable {
        saving = false;
    }

    /**
     * Explicit save: reset the bar, clear noteId, toast. Autosave: nothing, so editing continues.
     * Dismiss: reset but keep noteId for reopening, no toast. Cancel: reset without a toast, and
     * noteId is cleared unless it was also an autosave or dismiss. saving is released in every
     * case.
     */
    public final void onNoteCreated(boolean isCancel, boolean isAutoSave, boolean byDismiss, Long id) throws Throwable {
        if (isCancel || !isAutoSave || byDismiss) {
            resetInputState();
            if (!isAutoSave && !byDismiss) {
                noteId = null;
            }
            if (!isCancel && !byDismiss) {
                ToastUtil.showShortResToast(activity, R.string.save_success);
            }
        }
        saving = false;
    }

    /**
     * Same outcome table as onNoteCreated, for updates of an existing note.
     */
    public final void saveNoteResult(boolean isCancel, boolean isAutoSave, boolean byDismiss, Integer num) throws Throwable {
        if (isCancel || !isAutoSave || byDismiss) {
            resetInputState();
            if (!isAutoSave && !byDismiss) {
                noteId = null;
            }
            if (!isCancel && !byDismiss) {
                ToastUtil.showShortResToast(activity, R.string.save_success);
            }
        }
        saving = false;
    }

    /**
     * noteId and currentNote are set before the save is issued, so any later save, including the
     * audio onComplete, takes the update path. A null content becomes an empty string. Only the
     * cancel branch sets trash and delParentId.
     */
    public final void createNote(String title, String content, String parentId, boolean isCancel,
                            Consumer<Long> consumer, Consumer<Throwable> throwableConsumer) {
        if (content == null) {
            content = "";
        }
        noteId = VipTipHelper.getUuid();
        currentNote = new NoteEntity();
        currentNote.setId(noteId);
        currentNote.refreshCreateTime();
        currentNote.setIsTop(0);
        currentNote.setTitle(title + DateUtils.getNowAs(""));
        currentNote.setAuthor(UserManager.getInstance().getUserInfo().getNickname());
        currentNote.setChecksum(DigestUtils.digestString(content));
        currentNote.setContent(content);
        currentNote.setContentWords(content.length());
        currentNote.setContentChanged(1);
        if (isCancel) {
            currentNote.setDelParentId(parentId);
            currentNote.setParentId("");
            currentNote.setTrash(1);
        } else {
            currentNote.setParentId(parentId);
        }
        NoteManager.getInstance().saveNote(currentNote, consumer, throwableConsumer);
    }

    public final void onTodoSaved(boolean isCancel, boolean isAutoSave, boolean byDismiss, Long aLong) throws Throwable {
        if (isCancel || !isAutoSave || byDismiss) {
            resetInputState();
            if (!isAutoSave && !byDismiss) {
                todoId = null;
            }
            if (!isCancel && !byDismiss) {
                ToastUtil.showShortResToast(activity, R.string.save_success);
            }
        }
        saving = false;
    }

    /**
     * Ends the audio note flow after renaming. inputDialog and audioRecordPopup exist here because
     * this is reached only through showNoteNameInput from the audio attachment path.
     */
    public final void onNoteSaved(Integer num) throws Throwable {
        Analytics.getInstance().logEvent("");
        currentNote = null;
        noteId = null;
        inputDialog.dismiss();
        audioRecordPopup.dismiss();
        ToastUtil.showShortResToast(BaseApplication.instance, R.string.save_success);
    }

    public final void onSaveError(Throwable throwable) throws Throwable {
        saving = false;
    }

    public final void saveTodo(String title, boolean isCancel, boolean isAutoSave, boolean byDismiss) {
        if (saving) {
            return;
        }
        pendingSave = true;
        lastContent = title;
        saving = true;
        if (currentTodo == null) {
            createTodo(title, isCancel, isAutoSave, byDismiss);
        } else {
            Logger.info("updateTodo");
            currentTodo.setName(title);
            if (isCancel) {
                currentTodo.setDelParentId(parentId);
                currentTodo.setParentId("");
            } else {
                currentTodo.setParentId(parentId);
                currentTodo.setDelParentId("");
            }
            currentTodo.setHadChange(true);
            currentTodo.setPriority(priority);
            TodoManager.getInstance().updateTodo(currentTodo, (Integer integer) -> {
                saveTodoUpdateResult(isCancel, isAutoSave, byDismiss, integer);
            }, (Throwable th) -> {
                onTodoUpdateFailed(th);
            });
        }
    }

    public final void onTodoUpdateFailed(Throwable th) throws Throwable {
        saving = false;
    }

    public final void saveTodoUpdateResult(boolean isCancel, boolean isAutoSave, boolean byDismiss, Integer integer) throws Throwable {
        if (isCancel || !isAutoSave || byDismiss) {
            resetInputState();
            if (!isAutoSave && !byDismiss) {
                todoId = null;
            }
            if (!isCancel && !byDismiss) {
                ToastUtil.showShortResToast(activity, R.string.save_success);
            }
        }
        saving = false;
    }

    public final void createTodo(String title, boolean isCancel, boolean isAutoSave, boolean byDismiss) {
        Logger.info("createTodo");
        todoId = VipTipHelper.getUuid();
        currentTodo = new TodoEntity();
        currentTodo.setContent("");
        currentTodo.setContentWords(11);
        currentTodo.setContentChanged(1);
        currentTodo.setId(todoId);
        currentTodo.refreshCreateTime();
        currentTodo.setName(title);
        currentTodo.setHadChange(true);
        currentTodo.setPriority(priority);
        currentTodo.setNoticeTime(-1);
        currentTodo.setNoticeInterval(-1);
        currentTodo.setDelParentId("");
        currentTodo.setEndTime(0L);
        if (isCancel) {
            currentTodo.setDelParentId(parentId);
            currentTodo.setParentId("");
        } else {
            currentTodo.setParentId(parentId);
        }
        currentTodo.setEndTimeRangeStart(DateUtils.getNowAs("yyyy-MM-dd HH:mm:ss"));
        currentTodo.setEndTimeRangeEnd(DateUtils.getNowPattern("yyyy-MM-dd") + "");
        TodoManager.getInstance().saveTodo(currentTodo, (Long l) -> {
            onTodoSaved(isCancel, isAutoSave, byDismiss, l);
        }, (Throwable th) -> {
            onSaveError(th);
        });
    }

    public final void switchInputType(boolean isTodo) {
        isTodoMode = isTodo;
        contentChanged = false;
        if (isTodo) {
            binding.quickCreate.input.setText("");
            binding.quickCreate.directory.setText(AppState.defaultCategoryName);
            parentId = "0000000000000000";
            priority = 3;
            binding.quickCreate.flag.setImageResource(R.drawable.home_icon_grey);
            binding.quickCreate.flag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(todoId)) {
                TodoManager.getInstance().getTodoById(todoId, (List<TodoEntity> list) -> {
                    loadTodoForEdit(list);
                });
            } else {
                lastContent = "";
                scheduleAutoSave();
            }
        } else {
            binding.quickCreate.input.setText("");
            binding.quickCreate.directory.setText(AppState.defaultNotebookName);
            parentId = "";
            binding.quickCreate.flag.setVisibility(View.GONE);
            if (noteId != null) {
                NoteManager.getInstance().fetchNotesByParent(noteId, (List<NoteEntity> list) -> {
                    loadNoteForEdit(list);
                });
            } else {
                lastContent = "";
                scheduleAutoSave();
            }
        }
        binding.quickCreateGroup.setVisibility(View.VISIBLE);
        AppManager.showKeyboardAsync(binding.quickCreate.input);
    }

    /**
     * The first match becomes currentNote and its notebook name is fetched for the label.
     * lastContent gets exactly the text placed in the input, so reopening without edits does not
     * save again. Autosave starts even when nothing was found.
     */
    public final void loadNoteForEdit(List<NoteEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            currentNote = list.get(0);
            NoteManager.getInstance().fetchNotebooksByParent(currentNote.getParentId(), (List<NoteBookEntity> books) -> {
                onNoteBookLoaded(books);
            });
            String content = currentNote.getContent();
            if (!TextUtils.isEmpty(currentNote.getContent())) {
                if (currentNote.getContent().startsWith("") && currentNote.getContent().endsWith("")) {
                    content = content.substring(3, content.length() - 4);
                }
            }
            lastContent = content;
            binding.quickCreate.input.setText(content);
            binding.quickCreate.input.setSelection(content.length());
            parentId = currentNote.getParentId();
        }
        scheduleAutoSave();
    }

    public final void onNoteBookLoaded(List<NoteBookEntity> books) throws Throwable {
        if (CollectionUtils.isNotEmpty(books)) {
            binding.quickCreate.directory.setText(books.get(0).getName());
        }
    }

    public final void loadTodoForEdit(List<TodoEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            currentTodo = list.get(0);
            CategoryManager.getInstance().findById(currentTodo.getParentId(), (List<CategoryEntity> categories) -> {
                onCategoryLoaded(categories);
            });
            lastContent = currentTodo.getName();
            binding.quickCreate.input.setText(currentTodo.getName());
            binding.quickCreate.input.setSelection(currentTodo.getName().length());
            parentId = currentTodo.getParentId();
            priority = currentTodo.getPriority();
            switch (priority) {
                case 1:
                    binding.quickCreate.flag.setImageResource(R.drawable.home_icon_yellow);
                    break;
                case 0:
                    binding.quickCreate.flag.setImageResource(R.drawable.home_icon_red);
                    break;
                case 2:
                    binding.quickCreate.flag.setImageResource(R.drawable.home_icon_green);
                    break;
            }
        }
        scheduleAutoSave();
    }

    public final void onCategoryLoaded(List<CategoryEntity> categories) throws Throwable {
        if (CollectionUtils.isNotEmpty(categories)) {
            binding.quickCreate.directory.setText(categories.get(0).getName());
        }
    }

    /**
     * The imported audio becomes the note's only resource, and its content is replaced by one
     * attachment element. currentNote must be set when onSaved fires. On cancel the note is
     * trashed with both parent fields cleared; after the update that path closes the audio UI and
     * clears the note state, while a normal save asks for a note name.
     */
    public final void insertAttachment(String path, final boolean cancel) {
        fileHelper.setListener(new FileImporter.ImportListenerAdapter() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSaved(int dealType, ResourceEntity entity, int type, String md5Path,
                                String fileName,
                                String fileMD5Size,
                                String mediaType) {
                ArrayList<ContentResource> sources = new ArrayList<>();
                ContentResource contentSource = new ContentResource();
                contentSource.setResource_id(entity.getResourceId());
                sources.add(contentSource);
                currentNote.setSources(sources);
                //文件大小
                currentNote.setContentSize(entity.getSize());
                //文件内容
                String attachHtml = String.format(Locale.getDefault(),
                        "<p><attach data-w-e-type=\"attachment\" data-w-e-is-void data-w-e-is-inline data-title=\"\" data-fileName=\"%s\" data-link=\"%s\" data-size=\"\" data-mediaType=\"%s\" rid=\"%s\" type=\"application/dll\">%s</attach></p>",
                        entity.getReferName(), entity.getMd5Checksum() + entity.getSize(), entity.getMediaType(),
                        entity.getResourceId(), entity.getReferName());
                currentNote.setChecksum(DigestUtils.digestString(attachHtml));
                currentNote.setContent(attachHtml);
                //内容个数
                currentNote.setContentWords(0L);
                if (cancel) {
                    //如果是删除的，当前的删除parent，则置空
                    currentNote.setDelParentId("");
                    currentNote.setParentId("");
                    currentNote.setTrash(1);
                }
                currentNote.setLocalMd5(NoteDigests.digestNoteEntity(currentNote));
                NoteManager.getInstance().updateNoteAndNotify(currentNote, (Integer integer) -> {
                    if (cancel) {
                        Analytics.getInstance().logEvent("");
                        if (audioGiveUp != null) {
                            audioGiveUp.dismiss();
                        }
                        audioRecordPopup.dismiss();
                        currentNote = null;
                        noteId = null;
                    } else {
                        showNoteNameInput();
                    }
                });
            }

            @Override
            public void onFinish() {
            }
        });

        fileHelper.importFile(null, path, 2, false);
    }

    /**
     * The dismiss listener is cleared because showFolderNameInput may have set one on the same
     * dialog, and closing the name prompt must not reopen the quick-create bar.
     */
    public final void showNoteNameInput() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(activity);
        }

        inputDialog.setDismissListener(null);
        inputDialog.setMaxInputLength(0);
        inputDialog.setTitleAndHint(getString(R.string.edit_note_name), getString(R.string.please_input_note_name));
        inputDialog.setInputText(currentNote != null ? currentNote.getTitle() : "");
        inputDialog.setOnInputListener(this::renameNote);
        inputDialog.show();
    }

    /**
     * An empty name keeps the dialog open with a hint toast; otherwise the title is changed, the
     * digest recomputed and onNoteSaved finishes the flow.
     */
    public final void renameNote(String newName) {
        if (TextUtils.isEmpty(newName)) {
            ToastUtil.showShortResToast(BaseApplication.instance, R.string.please_input_note_name);
        } else {
            currentNote.setTitle(newName);
            currentNote.setLocalMd5(NoteDigests.digestNoteEntity(currentNote));
            NoteManager.getInstance().updateNoteAndNotify(currentNote, (Integer num) -> {
                onNoteSaved(num);
            });
        }
    }

    /**
     * Creates an empty, non-trashed note with an empty parent, used to reserve a note before its
     * media is attached.
     */
    public final void createNoteSimple(String title, Consumer<Long> onCreated, Consumer<Throwable> onCreateError) {
        createNote(title, null, "", false, onCreated, onCreateError);
    }

    /**
     * Called with the quota check's verdict; only a positive answer opens the name prompt, and the
     * picker is closed at the same time.
     */
    public final void onFileConfirmClick(boolean confirm) {
        if (confirm) {
            showFolderNameInput();
            categoryDialog.dismiss();
        }
    }

    public final void onNoteBookConfirmClick(boolean confirm) {
        if (confirm) {
            showFolderNameInput();
            categoryDialog.dismiss();
        }
    }

    public final void onCreateFolderClick() {
        if (isTodoMode) {
            CollectQuotaManager.getInstance().checkTodoCategoryLimit(this::onFileConfirmClick);
        } else {
            CollectQuotaManager.getInstance().checkNoteCategoryLimit(this::onNoteBookConfirmClick);
        }
    }

    /**
     * The bar is made INVISIBLE rather than GONE, so onPause still saves the draft while the
     * prompt is open. Dismissing the prompt brings the bar back through startInlineCreate, and
     * names are limited to 20 characters.
     */
    public final void showFolderNameInput() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(activity);
        }
        inputDialog.setDismissListener(() -> {
            startInlineCreate();
        });
        inputDialog.setMaxInputLength(20);
        inputDialog.setTitleAndHint(getString(R.string.create_file_dir), getString(R.string.please_input_file_dir_name));
        inputDialog.setOnInputListener(this::searchAndCreateFolder);
        binding.quickCreateGroup.setVisibility(View.INVISIBLE);
        inputDialog.show();
    }

    public final void searchAndCreateFolder(String name) {
        if (isTodoMode) {
            CategoryManager.getInstance().findByName(name, (List<CategoryEntity> list) -> {
                onCategoriesLoaded(name, list);
            });
        } else {
            NoteManager.getInstance().searchNotebooks(name, (List<NoteBookEntity> books) -> {
                onNoteBooksLoaded(name, books);
            });
        }
    }

    /**
     * The first match becomes the folder at once. When a notebook has to be created the dialog is
     * closed immediately, and parentId changes only when the create callback arrives.
     */
    public final void onNoteBooksLoaded(String name, List<NoteBookEntity> books) throws Throwable {
        if (CollectionUtils.isNotEmpty(books)) {
            contentChanged = true;
            parentId = books.get(0).getId();
            binding.quickCreate.directory.setText(books.get(0).getName());
        } else {
            NoteManager.getInstance().createNotebook(name, (NoteBookEntity book) -> {
                onNoteBookSelected(book);
            });
        }
        inputDialog.dismiss();
    }

    public final void onNoteBookSelected(NoteBookEntity book) throws Throwable {
        contentChanged = true;
        parentId = book.getId();
        binding.quickCreate.directory.setText(book.getName());
    }

    /**
     * pendingCreate stays true for 500 ms, so the keyboard events while the bar reappears do not
     * save and close it. The keyboard is requested now and again after 100 ms, once the dialog has
     * gone.
     */
    public final void startInlineCreate() {
        binding.quickCreateGroup.setVisibility(View.VISIBLE);
        pendingCreate = true;
        AppManager.showKeyboardAsync(binding.quickCreate.input);
        TaskExecutor.getInstance().runDelayed(() -> {
            focusEditTextDelayed();
        }, 100);
        TaskExecutor.getInstance().runDelayed(() -> {
            clearPendingCreate();
        }, 500);
    }

    public final void clearPendingCreate() {
        pendingCreate = false;
    }

    public final void focusEditTextDelayed() {
        AppManager.showKeyboardAsync(binding.quickCreate.input);
    }

    public final void onCategoriesLoaded(String name, List<CategoryEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            contentChanged = true;
            parentId = list.get(0).getId();
            binding.quickCreate.directory.setText(list.get(0).getName());
        } else {
            CategoryManager.getInstance().create(name, (CategoryEntity category) -> {
                onCategorySelected(category);
            });
        }
        inputDialog.dismiss();
    }

    public final void onCategorySelected(CategoryEntity category) throws Throwable {
        contentChanged = true;
        parentId = category.getId();
        binding.quickCreate.directory.setText(category.getName());
    }

    /**
     * The picker is built once, and its dismissal re-shows the keyboard. The create button
     * listener is refreshed on every call, then the folder list for the current mode is loaded and
     * shown when it arrives.
     */
    public final void showFolderPicker() {
        if (categoryDialog == null) {
            categoryDialog = new BottomSingleCheckPopup(activity);
            categoryDialog.setTitleText(getString(R.string.choose_file_dir));
            categoryDialog.setCancelButton(true, getString(R.string.create_file_dir_2));
            categoryDialog.setOnPopupDismissListener(this::scheduleInputFocus);
        }
        categoryDialog.setOnCancelClickListener(this::onCreateFolderClick);
        if (isTodoMode) {
            CategoryManager.getInstance().getAll((List<CategoryEntity> list) -> {
                showCategoryPicker(list);
            });
        } else {
            NoteManager.getInstance().fetchNotebooks((List<NoteBookEntity> list) -> {
                showNoteBookPicker(list);
            });
        }
    }

    /**
     * Choices are keyed by category id so the current parentId can be preselected. With an empty
     * list the previously set choices remain.
     */
    public final void showCategoryPicker(List<CategoryEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            List<BottomChoiceItem> choices = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                BottomChoiceItem choiceItem = new BottomChoiceItem();
                choiceItem.setKey(list.get(i).getId());
                choiceItem.setIcon(R.drawable.icon_file_show);
                choiceItem.setName(list.get(i).getName());
                choices.add(choiceItem);
            }
            categoryDialog.setData(choices);
        }
        categoryDialog.selectById(parentId);
        categoryDialog.setOnItemSelectListener(new BillDateChooseListener(this));
        categoryDialog.showAt(binding.root);
    }

    /**
     * The 100 ms delay lets the picker finish closing before the keyboard is requested.
     */
    public final void scheduleInputFocus() {
        TaskExecutor.getInstance().runDelayed(this::showInputKeyboard, 100);
    }

    public final void showInputKeyboard() {
        AppManager.showKeyboardAsync(binding.quickCreate.input);
    }

    public final void schedulePriorityFocus() {
        TaskExecutor.getInstance().runDelayed(this::showKeyboardForPriority, 100);
    }

    public final void showKeyboardForPriority() {
        AppManager.showKeyboardAsync(binding.quickCreate.input);
    }

    /**
     * Notebook variant of showCategoryPicker, keyed by notebook id.
     */
    public final void showNoteBookPicker(List<NoteBookEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            List<BottomChoiceItem> choices = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                BottomChoiceItem choiceItem = new BottomChoiceItem();
                choiceItem.setKey(list.get(i).getId());
                choiceItem.setIcon(R.drawable.icon_file_show);
                choiceItem.setName(list.get(i).getName());
                choices.add(choiceItem);
            }
            categoryDialog.setData(choices);
        }
        categoryDialog.selectById(parentId);
        categoryDialog.setOnItemSelectListener(new BillAccountChooseListener(this));
        categoryDialog.showAt(binding.root);
    }

    @Override
    public Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Only request 101 with an existing photo file is handled. onStart creates the note, and
     * onSaved returns if that creation failed. The photo becomes the note's only resource and
     * image content. After the update the note is handed to CreateActivity through
     * CreateVM.sharedNote before the local reference is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && FileHelper.isFileExists(BaseApplication.instance, photoPath)) {
            fileHelper.setListener(new FileImporter.ImportListenerAdapter() {
                @Override
                public void onStart() {
                    createNoteSimple(getString(R.string.take_photo_note), (Long l) -> {
                    }, (Throwable th) -> {
                        currentNote = null;
                        noteId = null;
                        ToastUtil.showShortResToast(activity, R.string.create_fail_please_retry);
                    });
                }

                @Override
                public void onSaved(int dealType, ResourceEntity entity, int type, String md5Path,
                                    String fileName,
                                    String fileMD5Size,
                                    String mediaType) {
                    if (currentNote == null) return;

                    ArrayList<ContentResource> sources = new ArrayList<>();
                    ContentResource contentSource = new ContentResource();
                    contentSource.setResource_id(entity.getResourceId());
                    sources.add(contentSource);
                    currentNote.setSources(sources);
                    //文件大小
                    currentNote.setContentSize(entity.getSize());
                    //文件内容
                    String imgHtml = String.format(Locale.getDefault(),
                            "<p><img data-w-e-type=\"newImg\" data-w-e-is-inline data-fileName=\"%s\" data-resource-checksum=\"%s\" data-mediaType=\"%s\" rid=\"%s\" src=\"\"/></p>",
                            entity.getReferName(), entity.getMd5Checksum() + entity.getSize(), entity.getMediaType(),
                            entity.getResourceId());
                    currentNote.setChecksum(DigestUtils.digestString(imgHtml));
                    currentNote.setContent(imgHtml);
                    //内容个数
                    currentNote.setContentWords(0L);
                    currentNote.setLocalMd5(NoteDigests.digestNoteEntity(currentNote));
                    NoteManager.getInstance().updateNoteAndNotify(currentNote, (Integer integer) -> {
                        CreateVM.sharedNote = currentNote;
                        CreateActivity.openDetailFromIntent(activity, false, 1);
                        currentNote = null;
                        noteId = null;
                    });
                }

                @Override
                public void onFinish() {
                }
            });
            fileHelper.importFile(null, photoPath, 0, true);
        }
    }

    /**
     * Autosave is stopped first so no timer tick reaches the view after teardown. The event bus
     * registration from initViews is undone, and every popup and dialog that was created is
     * dismissed before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        cancelAutoSave();
        if (keyboardHelper != null) {
            keyboardHelper.detach();
            keyboardHelper = null;
        }
        if (adapter != null) {
            adapter.release();
        }
        EventBusUtils.unregisterSafely(this);
        if (datePicker != null) {
            datePicker.resetPicker();
            datePicker.dismiss();
        }
        if (todoPopup != null) {
            todoPopup.refreshAdapter();
            todoPopup.dismiss();
        }
        if (clockPopup != null) {
            clockPopup.dismiss();
        }
        if (billPopup != null) {
            billPopup.dismiss();
        }
        if (audioRecordPopup != null) {
            audioRecordPopup.dismiss();
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (audioGiveUp != null) {
            audioGiveUp.dismiss();
        }
        if (priorityDialog != null) {
            priorityDialog.dismiss();
        }
        if (categoryDialog != null) {
            categoryDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Storage permission result from the event bus. The pending camera or audio action resumes
     * only if its own permission is also held. Whenever the fragment is visible with an action
     * pending, the action is cleared, even when permission was refused.
     */
    @Subscribe(tags = @Tag("StoragePermission"), thread = EventThread.MAIN_THREAD)
    public void onGetStoragePermission(Boolean isHavePermission) {
        if (pendingPermissionAction > 0 && getUserVisibleHint()) {
            if (isHavePermission) {
                if (pendingPermissionAction == 2) {
                    if (ActivityUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                        IntentUtils.takePhotoToFile(activity, this, photoPath);
                    }
                } else if (pendingPermissionAction == 1 && ActivityUtils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    startAudioRecord();
                }
            }
            pendingPermissionAction = 0;
        }
    }

    /**
     * Reloads the clock tab when a pull brought new data, and in the day list after any pull.
     */
    @Subscribe(tags = @Tag("PULL_CLOCK_BACK"), thread = EventThread.MAIN_THREAD)
    public void pullClockBack(Boolean hadNewData) {
        if (isClockTab()) {
            if (hadNewData || viewMode == 0) {
                refreshData(false);
            }
        }
    }

    /**
     * Stored only for the visible day list of the clock tab; the next clock list delivery consumes
     * it.
     */
    @Subscribe(tags = @Tag("PUSH_CLOCK_BACK"), thread = EventThread.MAIN_THREAD)
    public void pushClockBack(PushClockBack pushClockBack) {
        if (isClockTab() && viewMode == 0 && getUserVisibleHint()) {
            pushTime = System.currentTimeMillis();
            this.pushClockBack = pushClockBack;
        }
    }

    @Subscribe(tags = @Tag("PUSH_TODO_BACK"), thread = EventThread.MAIN_THREAD)
    public void pushTodoBack(PushTodoBack pushTodoBack) {
        if (isTodoTab() && viewMode == 0 && getUserVisibleHint()) {
            pushTime = System.currentTimeMillis();
            this.pushTodoBack = pushTodoBack;
        }
    }

    @Subscribe(tags = @Tag("PULL_TODO_BACK"), thread = EventThread.MAIN_THREAD)
    public void pullTodoBack(Boolean hadNewData) {
        if (isTodoTab()) {
            if (hadNewData || viewMode == 0) {
                refreshData(false);
            }
        }
    }

    @Subscribe(tags = @Tag("COMPLETE_TODO"), thread = EventThread.MAIN_THREAD)
    public void completeTodo(TodoEntity entity) {
        refreshTodoWorkState(entity);
    }

    @Subscribe(tags = @Tag("UN_COMPLETE_TODO"), thread = EventThread.MAIN_THREAD)
    public void unCompleteTodo(TodoEntity entity) {
        refreshTodoWorkState(entity);
    }

    public final void refreshTodoWorkState(TodoEntity todo) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                if (viewMode == 0) {
                    return;
                }
                Map<String, List<WorkItem>> workData;
                if (viewMode == 1) {
                    workData = binding.weekView.getWorkData();
                } else {
                    workData = binding.monthView.getWorkData();
                }
                if (workData != null && workData.size() > 0) {
                    for (String key : workData.keySet()) {
                        List<WorkItem> workItems = workData.get(key);
                        if (CollectionUtils.isNotEmpty(workItems)) {
                            for (WorkItem workItem : workItems) {
                                if (workItem.getId().equals(todo.getId())) {
                                    workItem.setColor(ContextCompat.getColor(activity, ScheduleItemBuilder.itemColors[todo.getCompletion() == 0 ? 0 : 1]));
                                }
                            }
                        }
                    }
                    TaskExecutor.getInstance().runOnUi(() -> {
                        if (binding != null) {
                            if (viewMode == 1) {
                                binding.weekView.invalidate();
                            } else {
                                binding.monthView.invalidate();
                            }
                        }
                    });
                }
            }
        });
    }

    @Subscribe(tags = @Tag("PULL_ACCOUNTING_BACK"), thread = EventThread.MAIN_THREAD)
    public void pullAccountingBack(Boolean hadNewData) {
        if (isBillTab()) {
            if (hadNewData) {
                refreshData(true);
            }
        }
    }

    @Subscribe(tags = @Tag("ACCOUNTING_DELETE_ITEM"), thread = EventThread.MAIN_THREAD)
    public void deleteItem(BillItemEntity entity) {
        if (isBillTab()) {
            refreshData(true);
        }
    }

    @Subscribe(tags = @Tag("START_BY_SHORT_CUT"), thread = EventThread.MAIN_THREAD)
    public void quickFunc(Integer index) {
        if (index == 1) {
            binding.todoRoot.performClick();
        } else if (index == 2) {
            binding.noteRoot.performClick();
        } else if (index == 3) {
            binding.audioRoot.performClick();
        } else if (index == 4) {
            binding.accountingRoot.performClick();
        }
    }

    /**
     * Re-evaluates the VIP gate when the user's rule set changes.
     */
    @Subscribe(tags = @Tag("REFRESH_VIP_RULE"), thread = EventThread.MAIN_THREAD)
    public void refreshVipRule(Object obj) {
        refreshCalendarVisibility();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current mode and tab are stored under the keys initViews reads back as savedTimeType
        // and savedTabType.
        outState.putInt(SAVE_TIME_TYPE, viewMode);
        outState.putInt(SAVE_TAB_TYPE, currentTab);
        outState.putString(SAVE_DATE, selectedDate);
        outState.putBoolean(SAVE_ACCOUNTING_TYPE, isPayType);
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Without a Bundle nothing changes. A missing date leaves selectedDate null, so initViews
        // falls back to today, and isPayType defaults to true.
        if (savedInstanceState != null) {
            savedTimeType = savedInstanceState.getInt(SAVE_TIME_TYPE);
            savedTabType = savedInstanceState.getInt(SAVE_TAB_TYPE);
            selectedDate = savedInstanceState.getString(SAVE_DATE);
            isPayType = savedInstanceState.getBoolean(SAVE_ACCOUNTING_TYPE, true);
        }
    }

    public final void resetInputState() {
        if (priorityDialog != null && priorityDialog.isShowing()) {
            priorityDialog.dismiss();
        }
        if (categoryDialog != null && categoryDialog.isShowing()) {
            categoryDialog.dismiss();
        }
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        cancelAutoSave();
        binding.quickCreate.input.setText("");
        binding.quickCreateGroup.setVisibility(View.GONE);
        AppManager.hideKeyboardAsync(binding.quickCreate.input);
        currentTodo = null;
        currentNote = null;
        if (isTodoTab() && pendingSave) {
            refreshData(false);
        }
        pendingSave = false;
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled for
     * scheduleAutoSave to recreate.
     */
    private void cancelAutoSave() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isTimerRunning = false;
    }

    /**
     * Runs once per open bar thanks to isTimerRunning. The first tick comes after 3 s and then
     * every 3 s. A tick saves with isAutoSave set, so the bar stays open, and only when the text
     * is non-empty and differs from lastContent or contentChanged is set.
     */
    private void scheduleAutoSave() {
        if (isTimerRunning) return;
        isTimerRunning = true;
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // The tick runs on the Timer thread; the input and the save state belong to the main thread.
                    TaskExecutor.getInstance().runOnUiThread(() -> {
                        String content = binding.quickCreate.input.getText().toString();
                        if (!TextUtils.isEmpty(content) && (!content.equals(lastContent) || contentChanged)) {
                            if (isTodoMode) {
                                saveTodo(content, false, true, false);
                            } else {
                                saveNote(content, parentId, false, true, false);
                            }
                        }
                    });
                }
            };
        }
        timer.schedule(task, 3000L, 3000L);
    }
}
