/*
 * Statistics events enter through onEvents, which stamps them with one time and stores them on the
 * io scheduler; the uploader later reads them with loadUnuploaded and removes uploaded rows with
 * deleteEntries. The DAO is opened lazily by dao(), so init need not be called first. init also
 * reloads the enabled flag and the threshold from ObjectCache, keeping the current StatEvents
 * values when nothing is cached.
 */
package app.repository;

import android.text.TextUtils;

import account.UserManager;

import app.dao.AppStatisticsDao;

import com.dorrivo.notes.db.MyDatabase;
import com.dorrivo.notes.db.entity.AppStatisticsEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.stats.StatEvents;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.ObjectCache;

/**
 * Event log kept in AppStatisticsEntity rows until StatisticsManager uploads them. Events are
 * recorded only while the server's statistics config allows it (StatEvents.enabled).
 */
public class Analytics {

    private AppStatisticsDao statisticsDao;

    /**
     * The holder class delays creating the singleton until getInstance first runs, and class
     * initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        static final Analytics instance = new Analytics();
    }

    private Analytics() {
    }

    public static Analytics getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Opens the table and restores the statistics config cached by StatisticsManager.
     */
    public void init() {
        statisticsDao = MyDatabase.getInstance(BaseApplication.instance).appStatisticsDao();
        StatEvents.enabled = (Boolean) ObjectCache.getObjectOrDefault(BaseApplication.instance, "STATISTICS_PUSH_STATE", StatEvents.enabled);
        StatEvents.threshold = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, "STATISTICS_INVALID_COUNT", StatEvents.threshold);
    }

    private AppStatisticsDao dao() {
        if (statisticsDao == null) {
            init();
        }
        return statisticsDao;
    }

    public void onEvent(String... statisticIds) {
        onEvents(Arrays.asList(statisticIds));
    }

    public void trackEvent(String statisticId) {
        // A null id becomes a one-element list holding null, which onEvents skips.
        onEvents(Arrays.asList(statisticId));
    }

    public void logEvent(String... statisticIds) {
        onEvents(Arrays.asList(statisticIds));
    }

    public void logEventPair(String first, String second) {
        onEvents(Arrays.asList(first, second));
    }

    /**
     * One row per non-empty id, all with the same time.
     */
    public void onEvents(List<String> statisticIds) {
        if (!StatEvents.enabled) {
            return;
        }
        // The time has seconds precision, so events logged within the same second share one time
        // string.
        String createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        List<AppStatisticsEntity> entries = new ArrayList<>();
        for (String statisticId : statisticIds) {
            // Null and empty ids are dropped; if none remain, saveEntries returns without touching
            // the database.
            if (!TextUtils.isEmpty(statisticId)) {
                entries.add(new AppStatisticsEntity(statisticId, createTime));
            }
        }
        saveEntries(entries);
    }

    public void saveEntries(List<AppStatisticsEntity> entries) {
        if (CollectionUtils.isEmpty(entries)) {
            return;
        }
        // Fire and forget: the insert runs on the io scheduler, and both the returned ids and any
        // error are ignored.
        dao().insertAll(entries)
                .subscribeOn(Schedulers.io())
                .subscribe(ids -> {
                }, throwable -> {
                });
    }

    /**
     * The current user's rows and those recorded without a user, at most 200. A failed read hands
     * on an empty list, so the upload chain still ends.
     */
    public void loadUnuploaded(Consumer<List<AppStatisticsEntity>> onLoaded) {
        // onLoaded is called on the main thread, on success and on failure alike.
        dao().findStatisticsByUser(UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded, throwable -> onLoaded.accept(new ArrayList<>()));
    }

    public void deleteEntries(List<AppStatisticsEntity> entries, Consumer<Integer> onDeleted) {
        // On failure the error is dropped and onDeleted is not called.
        dao().deleteAll(entries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDeleted, throwable -> {
                });
    }
}
