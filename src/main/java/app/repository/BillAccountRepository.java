/*
 * Copies bill accounts from the server into the per-user bill database and reads them back. Each
 * DAO call runs on the RxJava io scheduler, and its result arrives on the Android main thread.
 * saveBillAccounts counts the caller's CountDownLatch down once per call on every path, so a sync
 * that waits for several saves can count one per call. getAllBillAccounts never touches the DAO
 * for a guest user.
 */
package app.repository;

import app.dao.BillAccountDao;
import app.ui2.CollectionUtils;

import account.UserManager;

import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillAccountEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.functions.Consumer;
import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillAccount;

public class BillAccountRepository {

    private BillAccountDao billAccountDao;

    private BillAccountRepository() {
        initDao();
    }

    /**
     * The JVM builds the single instance the first time getInstance loads this holder class, so
     * the constructor and initDao run lazily and once.
     */
    private static class SingletonHolder {
        private static final BillAccountRepository instance = new BillAccountRepository();
    }

    public static BillAccountRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * This method is public, so calling it again rebinds the DAO to whatever
     * MyDatabaseByUserBill.getInstance returns at that moment.
     */
    public void initDao() {
        MyDatabaseByUserBill db = MyDatabaseByUserBill.getInstance(BaseApplication.instance);
        billAccountDao = db.billAccountDao();
    }

    public void saveBillAccounts(List<BillAccount> remoteAccountList, CountDownLatch latch) {
        if (CollectionUtils.isEmpty(remoteAccountList)) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        List<BillAccountEntity> entities = new ArrayList<>();
        for (BillAccount rc : remoteAccountList) {
            entities.add(new BillAccountEntity(rc));
        }

        if (entities.isEmpty()) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        // On failure, doOnError counts the latch down and the empty error consumer then swallows
        // the error, so a waiting thread is released either way.
        billAccountDao.insertAll(entities)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> { if (latch != null) latch.countDown(); })
                .subscribe(ids -> { if (latch != null) latch.countDown(); }, t -> { });
    }

    public void getAllBillAccounts(Consumer<List<BillAccountEntity>> onResult) {
        // Guests get an empty list at once on the calling thread, and any exception thrown by the
        // callback is ignored.
        if (UserManager.getInstance().isGuest()) {
            try {
                onResult.accept(new ArrayList<>());
            } catch (Throwable ignore) {
            }
            return;
        }
        billAccountDao.getAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> { });
    }

}
