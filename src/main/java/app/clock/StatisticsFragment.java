/*
 * Shows clock-in statistics for a week, month or year period, with a summary panel, a header row
 * and an optional paged list of records. updateDateRange snaps startDate and endDate to the period
 * and asks the view model for clocks; the clock list comes back through updateAdapterData, which
 * refreshes the summary and rebuilds the header's per-clock data on a background task under lock.
 * Once that build finishes it posts notifyRefresh, which may load the first records page, and
 * pages then arrive in onRecordsLoaded. After updateDateRange has run on an empty adapter,
 * position 0 holds the UploadPayload header, and its enabled flag decides whether the rows below
 * are records or clocks. Event bus handlers switch between those modes and insert newly made
 * records.
 */
package app.clock;

import task.BackgroundTask;
import task.TaskExecutor;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ClockClick;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordCombination;
import com.dorrivo.notes.view.clock.vm.StatisticsVM;

import androidx.annotation.NonNull;

import app.notes.ClockInUtils;
import app.notes.MoneyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import bean.StatisticsItem;

import model.HistogramBar;

import app.clock2.StatisticsAdapter;

import app.model3.PlaceholderBean;
import app.model3.UploadPayload;
import app.model3.UploadPayload.UploadFolder;
import app.model3.UploadPayload.UploadItem;

import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;

import app.databinding.StatisticsFragmentBinding;

public class StatisticsFragment extends BaseFragment<StatisticsVM, StatisticsFragmentBinding> implements OnLoadMoreListener {
    /**
     * Argument key for the period type; the value is copied to both the type field and the adapter
     * type.
     */
    public static final String TYPE_KEY = "type";

    public static final int TYPE_WEEK = 0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_YEAR = 2;

    public StatisticsAdapter adapter;
    /**
     * Kept as strings and compared with compareTo, so range checks depend on both ends and record
     * dates using the same fixed-width, slash-separated form.
     */
    public String startDate;
    public String endDate;
    public int type;
    /**
     * Cached copy of the latest clock list; it is rewritten by the background build, patched by
     * onClockUpdated and summed by updateSummary.
     */
    public List<ClockEntity> clockEntities;
    /**
     * Lets only one background header build run at a time.
     */
    public final Object lock = new Object();
    /**
     * Cleared on the main thread by each new clock list and set again when a build starts, so an
     * older build sees false and stops at its next check.
     */
    public boolean dataValid = false;

    public static StatisticsFragment newInstance(int type) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void initViews() {
        // Without arguments, type stays 0, which is TYPE_WEEK.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_KEY);
        }
        // Only pull-up paging is used; it calls onLoadMore to fetch further record pages.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StatisticsAdapter(context);
        adapter.setAdapterType(type);
        binding.recyclerView.setAdapter(adapter);
        // Seeds the period with today; updateDateRange then moves it to the start of the week,
        // month or year.
        startDate = DateUtils.getTodayDate();
        clockEntities = new ArrayList<>();
        // Registration for the RxBus handlers below; undone in onDestroy.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void observeData() {
        viewModel.combinationsLiveData.observe(this, this::onRecordsLoaded);
        viewModel.clockListLiveData.observe(this, this::updateAdapterData);
        viewModel.singleClockLiveData.observe(this, this::onClockUpdated);
        // Computes the first range, starts the clock load and adds the header row if the adapter
        // is still empty.
        updateDateRange();
    }

    @Override
    public void bindListeners() {
        binding.statisticsInfoRoot.dateArrowLeft.setOnClickListener(this::onPrevDateClick);
        binding.statisticsInfoRoot.dateArrowRight.setOnClickListener(this::onNextDateClick);
    }

    @Override
    public Class<StatisticsVM> getViewModelClass() {
        return StatisticsVM.class;
    }

    /**
     * 重置适配器数据
     *
     * @param list 打卡数据
     */
    public final synchronized void updateAdapterData(List<ClockEntity> list) {
        // Marks any build still running as stale before the new list is applied.
        dataValid = false;
        // Also serves as the reload flag for applyClockData: it stays true when the header is in
        // record mode, so the first records page is reloaded after the build.
        boolean keepFooter = true;
        Object data = adapter.getItemCount() > 0 ? adapter.getItem(0) : null;
        // When the header is in clock mode, the rows after it are the clock entities themselves,
        // so they are swapped for the new list, or removed from position 1 on when the list is
        // empty.
        if (data instanceof UploadPayload && !((UploadPayload) data).enabled) {
            keepFooter = false;
            if (CollectionUtils.isNotEmpty(list)) {
                List<Object> temps = new ArrayList<>();
                temps.add(adapter.getItem(0));
                temps.addAll(list);
                adapter.setDataAndNotify(temps, 1);
            } else {
                adapter.removeFrom(1);
            }
        }
        updateSummary(list);
        if (CollectionUtils.isEmpty(list)) {
            // Assumes at least the header row exists; an empty list then gets a single trailing
            // PlaceholderBean.
            if (!(adapter.getItem(adapter.getItemCount() - 1) instanceof PlaceholderBean)) {
                adapter.add(new PlaceholderBean());
            }
        } else if (!keepFooter) {
            Object last = adapter.getItem(adapter.getItemCount() - 1);
            if (last instanceof PlaceholderBean) {
                adapter.removeAt(adapter.getItemCount() - 1);
            }
        }
        boolean finalKeepFooter = keepFooter;
        // The build runs off the main thread; the list object is kept by reference and copied into
        // clockEntities inside the lock.
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                synchronized (lock) {
                    dataValid = true;
                    clockEntities.clear();
                    clockEntities.addAll(list);
                    applyClockData(list, finalKeepFooter);
                }
            }
        });
    }

    /**
     * 更新日历条数据
     */
    public final void updateDateRange() {
        // Reads the adapter's type, which initViews set from the type field.
        int type = adapter.getAdapterType();
        UploadPayload header;
        // Reuses the existing header so its selection index and per-clock data survive a period
        // change; a new header is added only when the adapter is empty.
        Object data = adapter.getItemCount() > 0 ? adapter.getItem(0) : null;
        if (data instanceof UploadPayload) {
            header = (UploadPayload) data;
        } else {
            header = new UploadPayload();
        }
        header.code = type;
        switch (type) {
            case TYPE_WEEK: {
                // Items 0 and 6 of the seven week dates become the range ends.
                List<String> dates = DateUtils.getWeekDates(startDate);
                startDate = dates.get(0);
                endDate = dates.get(6);
                binding.statisticsInfoRoot.currentDate.setText(String.format("%s - %s", startDate, endDate));
                adapter.setSelectedDate(startDate);
                binding.refreshLayout.setNoMoreData(false);
                viewModel.loadClocksByDate(startDate, endDate);
                break;
            }
            case TYPE_MONTH: {
                // Accepts either "-" or "/" separators; the range becomes yyyy/MM/01 to
                // yyyy/MM/last day of the month.
                String[] temps = startDate.replace("-", "/").split("/");
                int year = 0;
                int month = 0;
                int days = 0;
                try {
                    year = Integer.parseInt(temps[0]);
                    month = Integer.parseInt(temps[1]);
                    days = DateUtils.getDaysInMonth(year, month);
                } catch (NumberFormatException ignore) {
                }
                // Locale.US keeps the digits ASCII, so the strings compare correctly with record
                // dates.
                startDate = String.format(Locale.US, "%d/%02d/%02d", year, month, 1);
                endDate = String.format(Locale.US, "%d/%02d/%02d", year, month, days);
                binding.statisticsInfoRoot.currentDate.setText(String.format(Locale.getDefault(), "%d/%02d", year, month));
                adapter.setSelectedDate(startDate);
                // Clears the no-more-data state so paging can start again for the new range.
                binding.refreshLayout.setNoMoreData(false);
                viewModel.loadClocksByDate(startDate, endDate);
                break;
            }
            case TYPE_YEAR: {
                int year = 0;
                try {
                    year = Integer.parseInt(startDate.replace("-", "/").split("/")[0]);
                } catch (NumberFormatException ignore) {
                }
                // A year always runs from its 01/01 to its 12/31.
                startDate = year + "/01/01";
                endDate = year + "/12/31";
                binding.statisticsInfoRoot.currentDate.setText(getString(R.string._year, year));
                adapter.setSelectedDate(startDate);
                binding.refreshLayout.setNoMoreData(false);
                viewModel.loadClocksByDate(startDate, endDate);
                break;
            }
        }
        // An existing header at position 0 is only updated in place; its code was set above.
        if (adapter.getItemCount() == 0) {
            adapter.add(header);
        }
    }

    /**
     * 构建周数据
     *
     * @param entity 打卡数据
     * @return 周数据
     */
    public final UploadFolder buildWeekItem(ClockEntity entity) {
        // Per-date record states for this clock, looked up by the day strings produced below.
        Map<String, Integer> status = entity.getRecordStatus();
        List<StatisticsItem> records = new ArrayList<>();
        String date = startDate;
        // Walks every day from startDate through endDate inclusive and keeps only the days
        // isCycleDay accepts. A missing entry gives state 0, and the state is left at its default
        // when the map is null or empty. A week takes 7 steps and a month up to 31.
        while (date.compareTo(endDate) <= 0) {
            if (ClockInUtils.isCycleDay(entity, date)) {
                StatisticsItem record = new StatisticsItem();
                record.date = date;
                if (status != null && !status.isEmpty()) {
                    Integer entry = status.get(date);
                    if (entry == null) {
                        record.state = 0;
                    } else {
                        record.state = entry;
                    }
                }
                records.add(record);
            }
            date = DateUtils.addDays(date, 1);
        }
        // The same folder shape serves both the week and the month view.
        UploadFolder item = new UploadFolder();
        item.key = entity.getId();
        item.title = entity.getTitle();
        item.path = entity.getIconFilePath(context);
        item.files = records;
        return item;
    }

    /**
     * 构建年数据
     *
     * @param entity 打卡数据
     * @return 年数据
     */
    public final UploadItem buildYearItem(ClockEntity entity) {
        // The year comes from startDate; it stays 0 if parsing fails.
        int year = 0;
        try {
            year = Integer.parseInt(startDate.replace("-", "/").split("/")[0]);
        } catch (NumberFormatException ignore) {
        }
        List<HistogramBar> records = new ArrayList<>();
        SparseIntArray historyCounts = entity.getYearRecordCount();
        // Builds one bar per month from 1 to 12. count is the month's done records (SparseIntArray
        // yields 0 when the month is absent) and total is the month's planned clock-ins. For
        // example, a count of 12 against a total of 20 gives 60, capped at 100. With a total of 0
        // the float division gives Infinity, which rounds and caps to 100, or NaN when the count
        // is also 0, which rounds to 0.
        for (int i = 1; i <= 12; ++i) {
            int count = historyCounts == null ? 0 : historyCounts.get(i);
            int days = DateUtils.getDaysInMonth(year, i);
            int total = ClockInUtils.countTotalClockIns(
                    entity,
                    String.format(Locale.US, "%d-%02d-01", year, i),
                    String.format(Locale.US, "%d-%02d-%02d", year, i, days)
            );
            HistogramBar record = new HistogramBar();
            record.label = String.valueOf(i);
            if (entity.getTotalClockInNum() > 0) {
                record.value = Math.min(100, Math.round((float) (count * 100) / total));
            }
            records.add(record);
        }
        UploadItem item = new UploadItem();
        item.key = entity.getId();
        item.title = entity.getTitle();
        item.path = entity.getIconFilePath(context);
        item.files = records;
        return item;
    }

    /**
     * 载入记录成功
     *
     * @param list 记录
     */
    public final void onRecordsLoaded(List<ClockRecordCombination> list) {
        // Stops the loading indicator for every result, including ignored ones.
        binding.refreshLayout.finishLoadMore();
        if (adapter.getItemCount() > 0) {
            Object data = adapter.getItem(0);
            // Records are shown only below an enabled header; in clock mode the page is dropped.
            if (!(data instanceof UploadPayload) || !((UploadPayload) data).enabled) {
                return;
            }
            // true means this page continues the current list and is appended. It becomes false,
            // so the list is replaced, when row 1 is a leftover clock or a record dated outside
            // the current range.
            boolean header = true;
            if (adapter.getItemCount() > 1) {
                Object record = adapter.getItem(1);
                if (record instanceof ClockEntity) {
                    header = false;
                } else if (record instanceof ClockRecordCombination) {
                    String date = ((ClockRecordCombination) record).getCreateDate().replace("-", "/");
                    if (date.compareTo(startDate) < 0 || date.compareTo(endDate) > 0) {
                        header = false;
                    }
                }
            }
            // A non-empty page removes the trailing placeholder and re-enables paging.
            if (CollectionUtils.isNotEmpty(list)) {
                Object item = adapter.getItem(adapter.getItemCount() - 1);
                if (item instanceof PlaceholderBean) {
                    adapter.removeAt(adapter.getItemCount() - 1);
                }
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (header) {
                adapter.addAll(new ArrayList<>(list));
            } else {
                List<Object> temps = new ArrayList<>();
                temps.add(adapter.getItem(0));
                if (CollectionUtils.isNotEmpty(list)) {
                    temps.addAll(list);
                }
                adapter.setDataAndNotify(temps, 1);
            }
            // An empty page ends paging. If no record or placeholder ends the list, a placeholder
            // is added and load-more is turned off.
            if (CollectionUtils.isEmpty(list)) {
                binding.refreshLayout.setNoMoreData(true);
                Object last = adapter.getItem(adapter.getItemCount() - 1);
                if (!(last instanceof ClockRecordCombination) && !(last instanceof PlaceholderBean)) {
                    adapter.add(new PlaceholderBean());
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * 单个事件刷新
     *
     * @param clockEntity 单条事件
     */
    public final void onClockUpdated(ClockEntity clockEntity) {
        // Patches only the first cached clock with the same id, in place, so the summary below
        // sees the new counts.
        if (CollectionUtils.isNotEmpty(clockEntities)) {
            for (ClockEntity entity : clockEntities) {
                if (entity.getId().equals(clockEntity.getId())) {
                    entity.copy(clockEntity);
                    break;
                }
            }
        }
        if (adapter.getItemCount() > 0) {
            Object data = adapter.getItem(0);
            if (data instanceof UploadPayload) {
                UploadPayload header = (UploadPayload) data;
                // Rebuilds only the matching header entry and copies its title, files and path
                // into the existing object, so the header's selection index still points at it.
                // The header row is then redrawn. Year mode uses items and the other modes use
                // folders.
                if (header.code == TYPE_YEAR) {
                    for (UploadItem item : header.items) {
                        if (clockEntity.getId().equals(item.key)) {
                            UploadItem temp = buildYearItem(clockEntity);
                            item.title = temp.title;
                            item.files = temp.files;
                            item.path = temp.path;
                            adapter.notifyItemChanged(0);
                            break;
                        }
                    }
                } else {
                    for (UploadFolder item : header.folders) {
                        if (clockEntity.getId().equals(item.key)) {
                            UploadFolder temp = buildWeekItem(clockEntity);
                            item.title = temp.title;
                            item.files = temp.files;
                            item.path = temp.path;
                            adapter.notifyItemChanged(0);
                            break;
                        }
                    }
                }
            }
        }
        // Summarises the cached list, not just the updated clock.
        updateSummary(clockEntities);
    }

    /**
     * 适配器数据通知更新
     *
     * @param init 是否初始化数据
     */
    public final void notifyRefresh(boolean init) {
        // The "refresh" payload rebinds only the header row; init additionally reloads records
        // from offset 0.
        adapter.notifyItemChanged(0, "refresh");
        if (init) {
            viewModel.loadClockPage(startDate, endDate, 0);
        }
    }

    /**
     * 前一个周期
     */
    public final void onPrevDateClick(View view) {
        // Shares a debounce key with the next-period button.
        if (ClickUtils.isBlocked("chang date")) return;
        // One day before the period start lies in the previous period, which updateDateRange snaps
        // to its start; for example, the first of a month minus one day snaps to the first of the
        // month before.
        startDate = DateUtils.addDays(startDate, -1);
        updateDateRange();
    }

    /**
     * 后一个周期
     */
    public final void onNextDateClick(View view) {
        if (ClickUtils.isBlocked("chang date")) return;
        // The day after the period end is the first day of the next period.
        startDate = DateUtils.addDays(endDate, 1);
        updateDateRange();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Subtracts one for the header row, so the offset counts only the rows below it.
        viewModel.loadClockPage(startDate, endDate, adapter.getItemCount() - 1);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    /**
     * 应用打卡数据
     *
     * @param list   打卡数据
     * @param reload 是否重新加载记录
     */
    public final void applyClockData(List<ClockEntity> list, boolean reload) {
        // Runs on the background task under lock and rewrites the header object the adapter
        // already holds; the adapter is only told afterwards.
        int type = adapter.getAdapterType();
        UploadPayload header;
        Object data = adapter.getItemCount() > 0 ? adapter.getItem(0) : null;
        if (data instanceof UploadPayload) {
            header = (UploadPayload) data;
        } else {
            header = new UploadPayload();
        }
        header.code = type;
        switch (type) {
            case TYPE_WEEK: {
                // Remembers the key of the entry at the selection index (total), so the selection
                // follows the same clock. For example, if the key moves to index 4, total becomes
                // 4; if the key is gone, total falls back to 0.
                String id = null;
                if (CollectionUtils.isNotEmpty(header.folders) && header.total < header.folders.size()) {
                    id = header.folders.get(header.total).key;
                }
                List<UploadFolder> items = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (ClockEntity entity : list) {
                        // Checks before and after each build, so a build superseded by a newer
                        // list returns before touching the header or notifying anyone.
                        if (!dataValid) return;
                        items.add(buildWeekItem(entity));
                        if (!dataValid) return;
                    }
                }
                header.folders = items;
                header.total = 0;
                if (id != null) {
                    for (UploadFolder item : items) {
                        if (!dataValid) return;
                        if (item.key.equals(id)) {
                            header.total = header.folders.indexOf(item);
                            break;
                        }
                    }
                }
                break;
            }
            case TYPE_MONTH: {
                String id = null;
                if (CollectionUtils.isNotEmpty(header.folders) && header.total < header.folders.size()) {
                    id = header.folders.get(header.total).key;
                }
                List<UploadFolder> items = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (ClockEntity entity : list) {
                        if (!dataValid) return;
                        // The month view reuses the day-by-day folder built for weeks, covering
                        // the whole month range.
                        items.add(buildWeekItem(entity));
                        if (!dataValid) return;
                    }
                }
                header.folders = items;
                header.total = 0;
                if (id != null) {
                    for (UploadFolder item : items) {
                        if (!dataValid) return;
                        if (item.key.equals(id)) {
                            header.total = header.folders.indexOf(item);
                            break;
                        }
                    }
                }
                break;
            }
            case TYPE_YEAR: {
                String id = null;
                if (CollectionUtils.isNotEmpty(header.items) && header.total < header.items.size()) {
                    id = header.items.get(header.total).key;
                }
                List<UploadItem> items = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (ClockEntity entity : list) {
                        if (!dataValid) return;
                        // The year view builds monthly histogram items instead of day folders.
                        items.add(buildYearItem(entity));
                        if (!dataValid) return;
                    }
                }
                header.items = items;
                header.total = 0;
                if (id != null) {
                    for (UploadItem item : items) {
                        if (!dataValid) return;
                        if (item.key.equals(id)) {
                            header.total = header.items.indexOf(item);
                            break;
                        }
                    }
                }
                break;
            }
        }
        // With a header present, the refresh is posted to the main thread; otherwise a reload
        // request goes straight to the view model from this thread.
        if (adapter.getItemCount() > 0) {
            boolean finalReload = reload;
            TaskExecutor.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    notifyRefresh(finalReload);
                }
            });
        } else {
            if (reload) {
                viewModel.loadClockPage(startDate, endDate, 0);
            }
        }
    }

    /**
     * 改变月内容
     */
    @Subscribe(tags = {
            @Tag("CLOCK_STATISTICS_MONTH_CHANGE_CONTENT")

    }, thread = EventThread.MAIN_THREAD)
    public void changeMonthContent(Boolean clockRecord) {
        // Every instance receives all three tags, and only the one whose type matches reacts. true
        // switches to paged records from offset 0; false reloads the clock list, which arrives in
        // updateAdapterData.
        if (adapter.getAdapterType() != TYPE_MONTH) return;
        binding.refreshLayout.setEnableLoadMore(clockRecord);
        if (clockRecord) {
            binding.refreshLayout.setNoMoreData(false);
            viewModel.loadClockPage(startDate, endDate, 0);
        } else {
            viewModel.loadClocksByDate(startDate, endDate);
        }
    }

    /**
     * 改变周内容
     */
    @Subscribe(tags = {
            @Tag("CLOCK_STATISTICS_WEEK_CHANGE_CONTENT")

    }, thread = EventThread.MAIN_THREAD)
    public void changeWeekContent(Boolean clockRecord) {
        // Week counterpart of changeMonthContent.
        if (adapter.getAdapterType() != TYPE_WEEK) return;
        binding.refreshLayout.setEnableLoadMore(clockRecord);
        if (clockRecord) {
            binding.refreshLayout.setNoMoreData(false);
            viewModel.loadClockPage(startDate, endDate, 0);
        } else {
            viewModel.loadClocksByDate(startDate, endDate);
        }
    }

    /**
     * 改变年内容
     */
    @Subscribe(tags = {
            @Tag("CLOCK_STATISTICS_YEAR_CHANGE_CONTENT")

    }, thread = EventThread.MAIN_THREAD)
    public void changeYearContent(Boolean clockRecord) {
        // Year counterpart of changeMonthContent.
        if (adapter.getAdapterType() != TYPE_YEAR) return;
        binding.refreshLayout.setEnableLoadMore(clockRecord);
        if (clockRecord) {
            binding.refreshLayout.setNoMoreData(false);
            viewModel.loadClockPage(startDate, endDate, 0);
        } else {
            viewModel.loadClocksByDate(startDate, endDate);
        }
    }

    /**
     * 签到数据刷新
     */
    @Subscribe(tags = {
            @Tag("CLOCK_REFRESH_PROGRESS")
    }, thread = EventThread.MAIN_THREAD)
    public void clockClick(ClockClick clockClick) {
        // Always reloads the clicked clock for the current range, and the result arrives in
        // onClockUpdated. The record is inserted at the top of the list only if it has a non-zero
        // status, the header is enabled and its date lies within the range.
        viewModel.loadSingleClock(clockClick.clockEntity.getId(), startDate, endDate);
        if (clockClick.recordEntity == null) return;
        if (clockClick.recordEntity.getStatus() == 0) return;
        // Assumes the header row is present.
        Object data = adapter.getItem(0);
        if (!(data instanceof UploadPayload)) return;
        if (!((UploadPayload) data).enabled) return;
        String date = clockClick.recordEntity.getCreateDate().replace("-", "/");
        if (date.compareTo(startDate) < 0 || date.compareTo(endDate) > 0) return;
        Object item = adapter.getItem(adapter.getItemCount() - 1);
        if (item instanceof PlaceholderBean) {
            adapter.removeAt(adapter.getItemCount() - 1);
        }
        ClockRecordCombination entity = new ClockRecordCombination();
        entity.copy(clockClick.recordEntity);
        entity.setTitle(clockClick.clockEntity.getTitle());
        entity.setIconId(clockClick.clockEntity.getIconId());
        // Position 1 is the top of the record list, just below the header.
        adapter.insert(1, entity);
    }

    /**
     * 更新总信息
     *
     * @param list 打卡数据
     */
    public final void updateSummary(List<ClockEntity> list) {
        // A null or empty list zeroes every summary field.
        if (CollectionUtils.isEmpty(list)) {
            binding.statisticsInfoRoot.totalPercent.setText("0%");
            binding.statisticsInfoRoot.totalProgress.setProgressWithAnim(0);
            binding.statisticsInfoRoot.targetCount.setText("0");
            binding.statisticsInfoRoot.maxContinuityCount.setText("0");
            binding.statisticsInfoRoot.hadClockCount.setText("0");
            return;
        }
        int historyCount = 0;
        int totalCount = 0;
        int maxCount = 0;
        // Sums the targets and the done counts and keeps the longest streak; done is capped at the
        // target so the percentage cannot pass 100%.
        for (ClockEntity entity : list) {
            totalCount += entity.getTotalClockInNum();
            historyCount += entity.getHadClockTotalCount();
            maxCount = Math.max(maxCount, entity.getHistoryClockInNum());
        }
        historyCount = Math.min(historyCount, totalCount);
        if (totalCount <= 0 || historyCount <= 0) {
            binding.statisticsInfoRoot.totalPercent.setText("0%");
            binding.statisticsInfoRoot.totalProgress.setProgressWithAnim(0);
        } else {
            int permille = MoneyUtils.ratioPermille(totalCount, historyCount);
            binding.statisticsInfoRoot.totalPercent.setText(MoneyUtils.formatPermille(permille));
            // The bar takes whole percents, for example 755 per mille becomes 75.
            binding.statisticsInfoRoot.totalProgress.setProgressWithAnim(permille / 10);
        }
        binding.statisticsInfoRoot.targetCount.setText(String.valueOf(totalCount));
        binding.statisticsInfoRoot.maxContinuityCount.setText(String.valueOf(maxCount));
        binding.statisticsInfoRoot.hadClockCount.setText(String.valueOf(historyCount));
    }
}
