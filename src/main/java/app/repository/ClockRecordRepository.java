/*
 * Stores check-in records for clocks in a per-user database and ties each check-in or undo to a
 * refresh of the owning clock through ClockManager. A check-in inserts a record with status 1,
 * while an undo sets status 0 and updates the row in place. After either write and the clock
 * refresh, a ClockClick event is posted under "CLOCK_REFRESH_PROGRESS", a toast is shown and the
 * caller's callback runs. The other methods are sync helpers that count a CountDownLatch down and
 * read queries that turn slash-separated dates into whole-day timestamp ranges. All DAO work runs
 * on the IO scheduler and delivers on the main thread.
 */
package app.repository;

import app.core.AppState;
import app.core.VipTipHelper;
import app.dao.ClockRecordDao;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ClockClick;
import com.dorrivo.notes.db.MyDatabaseByUserClock;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordCombination;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.ClockRecord;

public class ClockRecordRepository {
   /**
    * Set by initDao from the per-user clock database.
    */
   public ClockRecordDao dao;

   public ClockRecordRepository() {
      initDao();
   }

   public static ClockRecordRepository getInstance() {
      return ClockRecordRepository.Holder.INSTANCE;
   }

   public void initDao() {
      MyDatabaseByUserClock database = MyDatabaseByUserClock.getInstance(BaseApplication.instance);
      dao = database.clockRecordDao();
   }

   /**
    * Builds a new record with a fresh UUID, linked to the clock through cid, with status 1 and new
    * usn and timestamps. The callback gets the record object itself, not the insert's result, and
    * only after updateClockAfterRefresh reports back. If the insert fails, the callback receives
    * null instead.
    */
   public void insertClockRecord(final ClockEntity clockEntity, final Consumer<ClockRecordEntity> callback) {
      ClockRecordEntity record = new ClockRecordEntity();
      record.setId(VipTipHelper.getUuid());
      record.setCid(clockEntity.getId());
      record.refreshUsn();
      record.refreshCreateTime();
      record.refreshModifyTime();
      record.setStatus(1);
      dao.insert(record)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(null))
            .subscribe(id -> ClockManager.getInstance().updateClockAfterRefresh(clockEntity,
                  i -> {
                     callback.accept(record);
                     ClockClick event = new ClockClick();
                     event.clockEntity = clockEntity;
                     event.recordEntity = record;
                     EventBusUtils.postEvent("CLOCK_REFRESH_PROGRESS", event);
                     ToastUtil.postShortResToast(BaseApplication.instance, R.string.clock_success);
                  }), throwable -> {});
   }

   /**
    * Inserts server records as given, keeping their own usn. The latch is counted down once: at
    * once for empty input, otherwise when the batch insert finishes or fails.
    */
   public void insertClockRecords(List<ClockRecord> clocks, CountDownLatch countDownLatch) {
      if (CollectionUtils.isEmpty(clocks)) {
         if (countDownLatch != null) {
            countDownLatch.countDown();
         }
         return;
      }
      List<ClockRecordEntity> records = new ArrayList<>();
      for (ClockRecord record : clocks) {
         ClockRecordEntity recordEntity = new ClockRecordEntity(record);
         records.add(recordEntity);
      }
      if (records.size() > 0) {
         dao.insertAll(records)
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
               }, throwable -> {});
      }
   }

   public List<String> saveClockRecordsWithIds(List<ClockRecord> clockRecords, CountDownLatch countDownLatch) {
      if (CollectionUtils.isEmpty(clockRecords)) {
         if (countDownLatch != null) {
            countDownLatch.countDown();
         }
         return null;
      }
      List<ClockRecordEntity> records = new ArrayList<>();
      List<String> ids = new ArrayList<>();
      for (ClockRecord record : clockRecords) {
         record.setUsn(AppState.todoCountLimit);
         ClockRecordEntity clockEntity = new ClockRecordEntity(record);
         records.add(clockEntity);
         ids.add(record.getId());
      }
      if (records.size() > 0) {
         dao.updateAll(records)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doOnError(throwable -> {
                  if (countDownLatch != null) {
                     countDownLatch.countDown();
                  }
               })
               .subscribe(count -> {
                  if (countDownLatch != null) {
                     countDownLatch.countDown();
                  }
               }, throwable -> {});
      }
      return ids;
   }

   /**
    * Undo keeps the record but sets status 0 and refreshes its usn and modification time. After
    * the update, the owning clock is looked up by clockId and only the first clock in the result
    * is refreshed. If the lookup returns no clock, the callback is never called; a failed update
    * hands it 0.
    */
   public void deleteClockRecord(final String clockId, ClockRecordEntity entity, final Consumer<Integer> callback) {
      entity.setStatus(0);
      entity.refreshModifyTime();
      entity.refreshUsn();
      dao.update(entity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(0))
            .subscribe(i -> ClockManager.getInstance().loadClocksInRangeById(clockId,
                  clocks -> {
                     // The callback only fires once the owning clock has been refreshed
                     if (CollectionUtils.isNotEmpty(clocks)) {
                        ClockEntity clockEntity = clocks.get(0);
                        ClockManager.getInstance().updateClockAfterRefresh(clockEntity,
                              clockCount -> {
                                 ClockClick event = new ClockClick();
                                 event.clockEntity = clockEntity;
                                 event.recordEntity = entity;
                                 EventBusUtils.postEvent("CLOCK_REFRESH_PROGRESS", event);
                                 // i is the count emitted by the update, passed through unchanged.
                                 callback.accept(i);
                                 ToastUtil.postShortResToast(BaseApplication.instance, R.string.revoke_success);
                              });
                     }
                  }), throwable -> {});
   }

   public void loadClockRecordsByUsn(final Consumer<List<ClockRecordEntity>> callback) {
      dao.findRecordsAfterUsn(AppState.todoCountLimit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(new ArrayList<>()))
            .subscribe(callback, throwable -> {});
   }

   public void loadClockRecordPage(final String cid, final int limit, final int offset,
                                   final Consumer<List<ClockRecordEntity>> callback) {
      // limit and offset go straight to the DAO. With pages of 20, the third page uses limit 20
      // and offset 40.
      dao.findRecordsByCidPaged(cid, limit, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(new ArrayList<>()))
            .subscribe(callback, throwable -> {});
   }

   public void loadClockRecordsByCid(final String cid,
                                     final Consumer<List<ClockRecordEntity>> callback) {
      dao.findRecordsByCid(cid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(new ArrayList<>()))
            .subscribe(callback);
   }

   public void loadClockRecordsByDateRange(String startDate, String endDate,
                                              final Consumer<List<ClockRecordEntity>> callback) {
      // Slash-separated dates are rewritten with hyphens and widened to a whole-day range by
      // appending 00:00:00 to the start and 23:59:59 to the end. A range whose start and end dates
      // are equal therefore covers that entire day.
      startDate = startDate.replace("/", "-");
      endDate = endDate.replace("/", "-");
      dao.findRecordsBetween(startDate + " 00:00:00", endDate + " 23:59:59")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(new ArrayList<>()))
            .subscribe(callback);
   }

   public void loadClockRecordsByCidDateRange(String cid, String startDate, String endDate,
                                                       final Consumer<List<ClockRecordEntity>> callback) {
      // Same date conversion as loadClockRecordsByDateRange, with the query also narrowed to one
      // clock id.
      startDate = startDate.replace("/", "-");
      endDate = endDate.replace("/", "-");
      dao.findRecordsByCidBetween(cid, startDate + " 00:00:00", endDate + " 23:59:59")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(new ArrayList<>()))
            .subscribe(callback);
   }

   /**
    * Returns the Disposable so the caller can dispose of a pending page load. Dates are converted
    * as in loadClockRecordsByDateRange, and limit and offset page through the combined results.
    */
   public Disposable loadClockRecordCombinationPage(String startDate, String endDate,
                                                    final int limit, final int offset,
                                                    final Consumer<List<ClockRecordCombination>> callback) {
      startDate = startDate.replace("/", "-");
      endDate = endDate.replace("/", "-");
      return dao.findRecordCombinationsPaged(startDate + " 00:00:00", endDate + " 23:59:59",
                  limit, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(new ArrayList<>()))
            .subscribe(callback, throwable -> {});
   }

   /**
    * Unpaged form of loadClockRecordCombinationPage over the same whole-day range; it also returns
    * its Disposable.
    */
   public Disposable loadClockRecordCombinationsByDateRange(String startDate, String endDate,
                                                            final Consumer<List<ClockRecordCombination>> callback) {
      startDate = startDate.replace("/", "-");
      endDate = endDate.replace("/", "-");
      return dao.findRecordCombinations(startDate + " 00:00:00", endDate + " 23:59:59")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> callback.accept(new ArrayList<>()))
            .subscribe(callback);
   }

   /**
    * INSTANCE is created once, on the first getInstance call, through JVM class initialisation.
    */
   public static class Holder {
      public static final ClockRecordRepository INSTANCE = new ClockRecordRepository();
   }
}
