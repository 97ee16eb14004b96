/*
 * Keeps one shared ClockManager that reads and writes habit (clock) rows through a ClockDao with
 * RxJava, on the IO scheduler and, for some calls, with callbacks on the Android main thread.
 * Query methods skip the database for guest users and hand back an empty list. Most queries then
 * pass their rows through processClocksWithDate, which asks ClockRecordRepository for each habit's
 * records, fills in total and per-day check-in counts, waits until every record load has answered
 * and posts the list through TaskExecutor. Writes tell SessionCleaner about the change after a
 * successful insert or update, and the batch save methods count down a caller's CountDownLatch
 * when their database work ends.
 */
package app.repository;

import app.dao.ClockDao;

import task.BackgroundTask;
import task.TaskExecutor;

import android.text.TextUtils;

import account.UserManager;

import com.dorrivo.notes.db.MyDatabaseByUserClock;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import app.reminder.SessionCleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.disposables.Disposable;

import net.evmedor.retrofit.bean.res.Clock;

import app.notes.ClockInUtils;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.Logger;

import app.core.AppState;

public class ClockManager {

    /**
     * Set by initDao from the per-user clock database; every method reads this field at call time,
     * so a later initDao call switches all following queries to the DAO returned then.
     */
    private ClockDao clockDao;

    /**
     * Lazy holder: the JVM builds the instance on the first getInstance call, and class
     * initialization guarantees this happens once even when several threads race.
     */
    private static final class InstanceHolder {
        static final ClockManager instance = new ClockManager();
    }

    public static ClockManager getInstance() {
        return InstanceHolder.instance;
    }

    private ClockManager() {
        initDao();
    }

    /**
     * Public so it can be run again after construction, fetching clockDao afresh from
     * MyDatabaseByUserClock; chains already started keep the DAO they were built on.
     */
    public void initDao() {
        clockDao = MyDatabaseByUserClock.getInstance(net.evmedor.androidbaseconfig.BaseApplication.instance).clockDao();
    }

    /**
     * 计算习惯的累计打卡次数和指定日期的打卡次数，每天最多计入 repeats 次
     */
    private void computeClockStatistics(ClockEntity clock, List<ClockRecordEntity> records, String waitDate) {
        // Null or empty records return before anything is written, so counts and record status set
        // earlier on this clock stay as they were.
        if (CollectionUtils.isEmpty(records)) {
            return;
        }
        int totalClock = 0;
        int todayClock = 0;
        List<ClockRecordEntity> matchRecords = new ArrayList<>();
        // Counts accepted records per createDate so that no single date adds more than repeats
        // check-ins.
        Map<String, Integer> matchMap = new HashMap<>();//dateKey
        for (ClockRecordEntity record : records) {
            String itemKey = record.getCreateDate();
            // Records on dates that are not cycle days for this habit are ignored entirely: they
            // add to no count and are not passed to buildRecordStatus.
            if (ClockInUtils.isCycleDay(clock, itemKey)) {
                // Added before the repeats cap is checked, so matchRecords also holds the extra
                // records of a date that is already full.
                matchRecords.add(record);
                int repeats = clock.getRepeats();
                Integer countData = matchMap.get(itemKey);
                if (countData != null) {
                    // Example: repeats 2 and three records on day D give counts 1, then 2, then
                    // the third finds 2 >= 2 and is skipped, so D adds 2 to totalClock. With
                    // repeats 0 the first record on a date still counts, because the cap is only
                    // checked once the date has been seen.
                    if (countData >= repeats) {
                        continue;
                    }
                    countData = countData + 1;
                } else {
                    countData = 1;
                }
                matchMap.put(record.getCreateDate(), countData);
                // todayClock counts only records that passed the cap and whose date compares equal
                // (result 0) to waitDate.
                if (DateUtils.compareDates(waitDate, record.getCreateDate()) == 0) {
                    todayClock++;
                }
                totalClock++;
            }
        }
        // Both counts are overwritten rather than added to, so each call replaces what an earlier
        // computation set.
        clock.setHadClockTotalCount(totalClock);
        clock.setHadClockCountToday(todayClock);
        ClockInUtils.buildRecordStatus(clock, matchRecords);
    }

    /**
     * Keeps the habits that fall on waitDate, or all of them when waitDate is null or empty,
     * starts one record load per kept habit and blocks the calling thread until every load has
     * called back. The result keeps rawList's order, and onAccept is run through
     * TaskExecutor.post, with any Throwable it throws caught and dropped.
     */
    private void processClocksWithDate(List<ClockEntity> rawList, String waitDate, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        List<ClockEntity> result = new ArrayList<>();
        // Incremented before each record load starts and decremented in that load's callback, so
        // reaching zero means every started load has answered.
        final AtomicInteger loadCount = new AtomicInteger(0);
        Logger.info("clock list deal start time: " + System.currentTimeMillis() + "  " + Thread.currentThread().getName());
        if (CollectionUtils.isNotEmpty(rawList)) {
            String today = DateUtils.getTodayDate();
            // Counts are taken against waitDate, or against today when no date is given, so the
            // plain list loaders report today's check-ins.
            String statDate = TextUtils.isEmpty(waitDate) ? today : waitDate;
            for (final ClockEntity clock : rawList) {
                if (TextUtils.isEmpty(waitDate) || ClockInUtils.isCycleDay(clock, waitDate)) {
                    loadCount.incrementAndGet();
                    result.add(clock);
                    // Habits with no end time get their total check-in figure recomputed by
                    // ClockInUtils before their records are requested.
                    if (TextUtils.isEmpty(clock.getClockInEndTime())) {
                        ClockInUtils.updateTotalClockIn(clock);
                    }

                    // Records run from the habit's start time up to today rather than up to
                    // waitDate, so for a past waitDate the total also includes later check-ins.
                    ClockRecordRepository.getInstance().loadClockRecordsByCidDateRange(
                            clock.getId(), clock.getClockInStartTime(), today,
                            records -> {
                                // Fills this clock's counts in place; the same object is already
                                // in result, so the list delivered later carries the numbers.
                                computeClockStatistics(clock, records, statDate);
                                try {
                                    loadCount.decrementAndGet();
                                } catch (Exception ignored) {

                                }
                            });
                }
            }
        }
        // 等待所有习惯的打卡记录加载完成
        while (loadCount.get() > 0) ;
        // Reached only once the wait above sees loadCount at zero, meaning every kept habit's
        // record callback has run.
        Logger.info("clock list deal finish time: " + System.currentTimeMillis() + "  " + Thread.currentThread().getName());
        // Delivery goes through TaskExecutor.post instead of the current thread; an exception from
        // onAccept is caught and dropped.
        TaskExecutor.getInstance().post(() -> {
            try {
                onAccept.accept(result);
            } catch (Throwable throwable) {
            }
        });
    }


    /**
     * Same processing with no date filter: every habit is kept and counts are taken for today.
     */
    private void processClocksNoDate(List<ClockEntity> rawList, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        processClocksWithDate(rawList, null, onAccept);
    }


    /**
     * 插入单个习惯
     */
    public void insertClock(ClockEntity clock, io.reactivex.rxjava3.functions.Consumer<Long> onAccept) {
        // On error onAccept receives 0 in place of a row id, and the error then ends in the empty
        // error consumer; SessionCleaner hears of the clock only after a successful insert.
        clockDao.insert(clock)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                    onAccept.accept(0L);
                }).subscribe(id -> {
                    SessionCleaner.getInstance().addClock(clock);
                    onAccept.accept(id);
                }, throwable -> {
                });
    }



    /**
     * 保存习惯：删除已标记删除的，插入其余的
     */
    public void saveClocks(List<Clock> rawRows, CountDownLatch latch, boolean needRefreshCount) {
        // Null or empty input still counts the latch down so a waiting caller is released.
        if (CollectionUtils.isEmpty(rawRows)) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        List<ClockEntity> clocks = new ArrayList<>();
        List<ClockEntity> deleteClocks = new ArrayList<>();

        for (Clock clock : rawRows) {
            ClockEntity clockEntity = new ClockEntity(clock);

            // Only deleted == 1 marks a row for local removal; any other value is treated as a
            // live habit.
            if (clock.getDeleted() == 1) {
                deleteClocks.add(clockEntity);
            } else {
                if (needRefreshCount) {
                    // A fresh latch per habit makes the loop wait for each refresh in turn before
                    // the entity is queued; an interrupt ends the wait early and the entity is
                    // inserted with whatever values it has.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    //更新统计及累记数
                    ClockInUtils.loadAndRefresh(clockEntity, countDownLatch);
                    try {
                        countDownLatch.await();
                    } catch (Exception e) {
                    }
                }
                clocks.add(clockEntity);
            }

        }
        //干掉本地被删除的
        if (!deleteClocks.isEmpty()) {
            // When live rows also exist, the insert below owns the latch, so this path counts down
            // only when there is nothing to insert; either way the caller's latch drops once.
            clockDao.deleteAll(deleteClocks)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        if (clocks.isEmpty() && latch != null) {
                            latch.countDown();
                        }
                    })
                    .subscribe(integer -> {
                        if (clocks.isEmpty() && latch != null) {
                            latch.countDown();
                        }
                    });
        }
        //再插入新的数据
        if (!clocks.isEmpty()) {
            // Counts down on success or error, so a caller waiting on saveClocks is released even
            // when the insert fails.
            clockDao.insertAll(clocks)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        if (latch != null) {
                            latch.countDown();
                        }
                    })
                    .subscribe(longs -> {
                        if (latch != null) {
                            latch.countDown();
                        }
                    });
        }
    }

    /**
     * 获得每天的习惯事项（未完成、已完成）
     */
    public Disposable loadClocksByDate(String dayDate, int status, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        // Guests get an empty list straight away, and null comes back in place of a Disposable, so
        // callers must check before disposing.
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return null;
        }
        // The query gets the date with slashes turned into dashes, while processClocksWithDate
        // still receives the original dayDate.
        return clockDao.getActiveClocksByTips(dayDate.replace("/", "-"))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                    onAccept.accept(new ArrayList<>());
                })
                .subscribe(clockEntities -> processClocksWithDate(clockEntities, dayDate, list -> {
                    // status 0 passes every habit, 1 keeps those not completed, 2 keeps completed
                    // ones; any other value yields an empty list.
                    if (status == 0) {
                        onAccept.accept(list);
                    } else {
                        List<ClockEntity> needResult = new ArrayList<>();
                        for (ClockEntity entity : list) {
                            if (status == 1) {
                                if (!entity.hadCompleted()) {
                                    needResult.add(entity);
                                }
                            } else if (status == 2) {
                                if (entity.hadCompleted()) {
                                    needResult.add(entity);
                                }
                            }
                        }
                        onAccept.accept(needResult);
                    }
                }));

    }


    /**
     * 加载所有的习惯
     */
    public void loadAllClocks(io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        clockDao.getClocksAfterUsn(AppState.todoCountLimit).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnError(throwable -> {
            onAccept.accept(new ArrayList<>());
        }).subscribe(success -> {
            onAccept.accept(success);
        });
    }

    /**
     * 更新单个习惯，需要刷新累记数
     */
    public void updateClockAfterRefresh(ClockEntity clock, io.reactivex.rxjava3.functions.Consumer<Integer> onAccept) {
        // loadAndRefresh is waited on through a latch, so the whole sequence runs as a
        // BackgroundTask; updateClock starts only after the latch drops or the wait is
        // interrupted.
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ClockInUtils.loadAndRefresh(clock, countDownLatch);
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {

                }
                updateClock(clock, onAccept);
            }
        });
    }

    /**
     * 单个习惯的更新
     */
    public void updateClock(ClockEntity clock, io.reactivex.rxjava3.functions.Consumer<Integer> onAccept) {
        // Runs before the write so the stored row and the log line below both carry the refreshed
        // usn.
        clock.refreshUsn();
        clockDao.update(clock).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnError(throwable -> {
            onAccept.accept(0);
        }).subscribe(id -> {
            Logger.info("update clock entity usn: " + clock.getUsn());
            // Soft deletes use this same update path, so deleted == 1 makes SessionCleaner remove
            // the clock instead of modifying it.
            if (clock.getDeleted() == 1) {
                SessionCleaner.getInstance().removeClock(clock);
            } else {
                SessionCleaner.getInstance().modifyClock(clock);
            }
            onAccept.accept(id);
        });
    }

    /**
     * Hands the raw DAO rows to onAccept on the IO scheduler, without the cycle-day filter or
     * counts that processClocksWithDate adds.
     */
    public Disposable loadClocksBetween(String dateFrom, String dateTo, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return null;
        }
        return clockDao.getClocksInRangeByTips(dateFrom.replace("/", "-"), dateTo.replace("/", "-"))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                    onAccept.accept(new ArrayList<>());
                })
                .subscribe(onAccept);
    }

    /**
     * 获取当前账号中在 dateFrom，dateTo 时间范围内的习惯
     */
    public void loadClocksInRange(String dateFrom, String dateTo, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        clockDao.getClocksInRange(dateFrom.replace("/", "-"), dateTo.replace("/", "-"))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                    onAccept.accept(new ArrayList<>());
                }).subscribe(clocks -> {
                    processClocksNoDate(clocks, onAccept);
                });
    }

    /**
     * 加载当前账号中指定 id 的习惯
     */
    public void loadClocksInRangeById(String clockId, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        // getClockById yields a list, which goes through processClocksNoDate so a single habit
        // still gets its counts.
        clockDao.getClockById(clockId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                    onAccept.accept(new ArrayList<>());
                })
                .subscribe(clocks -> {
                    processClocksNoDate(clocks, onAccept);
                });
    }

    /**
     * Like loadClocksBetween, the rows are passed through unprocessed; slashes in both dates
     * become dashes first.
     */
    public Disposable loadClocksByIdInRange(String clockId, String startDate, String endDate, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return null;
        }
        return clockDao.getClockByIdInRange(clockId, startDate.replace("/", "-"), endDate.replace("/", "-"))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                    onAccept.accept(new ArrayList<>());
                })
                .subscribe(onAccept);
    }

    /**
     * A soft delete: the flag is set and the row updated, which also refreshes its usn and removes
     * it from SessionCleaner.
     */
    public void deleteClock(ClockEntity clock, io.reactivex.rxjava3.functions.Consumer<Integer> onAccept) {
        clock.setDeleted(1);
        updateClock(clock, onAccept);
    }

    /**
     * 删除已标记删除的习惯，更新其余的，返回未删除习惯的 id
     */
    public List<String> upsertClocksReturnIds(List<Clock> rawRows, CountDownLatch latch) {
        // Empty input releases the latch and returns null rather than an empty list.
        if (CollectionUtils.isEmpty(rawRows)) {
            if (latch != null) {
                latch.countDown();
            }
            return null;
        }
        List<ClockEntity> clocks = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        List<ClockEntity> deleteClocks = new ArrayList<>();

        for (Clock clock : rawRows) {
            if (clock.getDeleted() == 1) {
                deleteClocks.add(new ClockEntity(clock));
            } else {
                clock.setUsn(AppState.todoCountLimit);
                clocks.add(new ClockEntity(clock));
                idList.add(clock.getId());
            }
        }
        //干掉本地被删除的
        if (!deleteClocks.isEmpty()) {
            // Unlike saveClocks, the delete result here is observed on the IO scheduler, while the
            // update below still observes on the main thread.
            clockDao.deleteAll(deleteClocks)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doOnError(throwable -> {
                        if (clocks.isEmpty() && latch != null) {
                            latch.countDown();
                        }
                    })
                    .subscribe(integer -> {
                        if (clocks.isEmpty() && latch != null) {
                            latch.countDown();
                        }
                    });
        }
        //再插入新的数据
        if (!clocks.isEmpty()) {
            // Counts the latch down once updateAll finishes or fails.
            clockDao.updateAll(clocks)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        if (latch != null) {
                            latch.countDown();
                        }
                    })
                    .subscribe(longs -> {
                        if (latch != null) {
                            latch.countDown();
                        }
                    });
        }

        // Returned at once while the delete and update may still be running; the latch, not this
        // return, marks when the database work is done.
        return idList;
    }

    /**
     * 获得进行中的习惯
     */
    public void loadDoingClocks(io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        Logger.info("clock list getDoing");
        String today = DateUtils.getTodayDate();
        // Today's date, in dash form, is the cutoff for getActiveClocks; the rows then get today's
        // counts through processClocksNoDate.
        clockDao.getActiveClocks(today.replace("/", "-")).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(throwable -> {
            onAccept.accept(new ArrayList<>());
        }).subscribe(clocks -> {
            processClocksNoDate(clocks, onAccept);
        });
    }

    /**
     * 按标题获得进行中的习惯
     */
    public void loadDoingClocksByTitle(String title, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        String today = DateUtils.getTodayDate();
        // Title search over the same active set, with today in dash form as the cutoff.
        clockDao.searchActiveClocks(title, today.replace("/", "-")).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(throwable -> {
            onAccept.accept(new ArrayList<>());
        }).subscribe(clocks -> {
            processClocksNoDate(clocks, onAccept);
        });
    }


    /**
     * 获得已经结束的习惯
     */
    public void loadFinishedClocks(io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable throwable) {

            }
            return;
        }
        Logger.info("clock list getFinish");
        String today = DateUtils.getTodayDate();
        // Today's date, in dash form, is the cutoff for getEndedClocks; rows get today's counts
        // before delivery.
        clockDao.getEndedClocks(today.replace("/", "-")).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(throwable -> {
            onAccept.accept(new ArrayList<>());
        }).subscribe(clocks -> {
            processClocksNoDate(clocks, onAccept);
        });
    }

    /**
     * 按标题获得已经结束的习惯
     */
    public void loadFinishedClocksByTitle(String title, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        String today = DateUtils.getTodayDate();
        // Title search over ended habits with the same today cutoff and processing.
        clockDao.searchEndedClocks(title, today.replace("/", "-")).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(throwable -> {
            onAccept.accept(new ArrayList<>());
        }).subscribe(clocks -> {
            processClocksNoDate(clocks, onAccept);
        });
    }

    /**
     * 获得未开始的习惯
     */
    public void loadNotStartClocks(io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        Logger.info("clock list getNotStart");
        String today = DateUtils.getTodayDate();
        // Today's date, in dash form, is the cutoff for getUpcomingClocks; rows get today's counts
        // before delivery.
        clockDao.getUpcomingClocks(today.replace("/", "-")).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(throwable -> {
            onAccept.accept(new ArrayList<>());
        }).subscribe(clocks -> {
            processClocksNoDate(clocks, onAccept);
        });
    }

    /**
     * Title search counterpart of loadNotStartClocks, with the same guest handling and today
     * cutoff.
     */
    public void loadNotStartClocksByTitle(String title, io.reactivex.rxjava3.functions.Consumer<List<ClockEntity>> onAccept) {
        if (UserManager.getInstance().isGuest()) {
            try {
                onAccept.accept(new ArrayList<>());
            } catch (Throwable ignored) {

            }
            return;
        }
        String today = DateUtils.getTodayDate();
        clockDao.searchUpcomingClocks(title, today.replace("/", "-")).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnError(throwable -> {
            onAccept.accept(new ArrayList<>());
        }).subscribe(clocks -> {
            processClocksNoDate(clocks, onAccept);
        });
    }


}
