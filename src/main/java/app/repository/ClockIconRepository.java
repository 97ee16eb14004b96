/*
 * Replaces the stored clock icons with a server list, using the same delete-then-insert sequence
 * as the category repository, and picks a default icon. saveActiveIcons runs from the delete
 * callback on an io thread and skips icons flagged deleted. Before inserting, it records the
 * chosen default both in AppState.normalClockIconId and in ObjectCache under NORMAL_CLOCK_ICON_ID.
 * A CountDownLatch, when given, is counted down once on every path.
 */
package app.repository;

import app.dao.ClockIconDao;

import com.dorrivo.notes.db.MyDatabaseClock;
import com.dorrivo.notes.db.entity.ClockIconEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.ClockIcon;

import app.ui2.CollectionUtils;
import app.ui2.Logger;
import app.ui2.ObjectCache;

import app.core.AppState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ClockIconRepository {

    public final ClockIconDao clockIconDao = MyDatabaseClock.getInstance(BaseApplication.instance).clockIconDao();

    public ClockIconRepository() {
    }

    public static ClockIconRepository getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final ClockIconRepository INSTANCE = new ClockIconRepository();
    }

    /**
     * A null or empty list leaves both the icons and the stored default untouched.
     */
    public void refreshIcons(final List<ClockIcon> remoteIcons, final CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(remoteIcons)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            return;
        }
        clockIconDao.deleteAllClockIcons()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(throwable -> {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                })
                .subscribe(integer -> {
                    saveActiveIcons(remoteIcons, countDownLatch, integer);
                }, throwable -> {
                });
    }

    public final void saveActiveIcons(List<ClockIcon> remoteIcons, CountDownLatch countDownLatch, Integer integer) throws Throwable {
        Logger.info("delete icon count: " + integer);
        List<ClockIconEntity> entities = new ArrayList<>();
        // the default icon is the one with the highest weight, the lowest id on equal weight
        ClockIcon clockIconMin = null;
        for (ClockIcon clockIcon : remoteIcons) {
            if (clockIcon.getDeleted() == 1) {
                continue;
            }
            entities.add(new ClockIconEntity(clockIcon));
            // Example: icons (id 7, weight 3), (id 9, weight 5), (id 4, weight 5) select 7 first,
            // then 9 for its higher weight, then 4 as the lower id at equal weight.
            if (clockIconMin == null || clockIconMin.getWeight() < clockIcon.getWeight()) {
                clockIconMin = clockIcon;
            } else if (clockIconMin.getWeight() == clockIcon.getWeight() && clockIconMin.getId() > clockIcon.getId()) {
                clockIconMin = clockIcon;
            }
        }

        // The default is saved before the insert starts, so it is set even if the insert fails. It
        // keeps its earlier value when every icon is flagged deleted.
        if (clockIconMin != null) {
            AppState.normalClockIconId = clockIconMin.getId();
            ObjectCache.putObject(BaseApplication.instance, "NORMAL_CLOCK_ICON_ID", clockIconMin.getId());
        }

        // With no surviving icons, the table stays empty after the delete and the latch is
        // released at once.
        if (!entities.isEmpty()) {
            clockIconDao.insertAll(entities)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    })
                    .subscribe(longs -> {
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }, throwable -> {
                    });
        } else if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public void loadAll(Consumer<List<ClockIconEntity>> consumer) {
        // Errors give the consumer an empty list and are then swallowed by the empty error
        // handler.
        clockIconDao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(new ArrayList<>()))
                .subscribe(consumer, throwable -> {
                });
    }
}
