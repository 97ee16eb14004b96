package app.repository;

import app.dao.BillAccountDao;
import app.ui2.CollectionUtils;

import account.UserManager;

import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillAccountEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import mg.g_2;
import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillAccount;

/**
 * Singleton over bill accounts in the per-user bill database.
 */
public class BillAccountRepository {

    private BillAccountDao billAccountDao;

    private BillAccountRepository() {
        initDao();
    }

    private static class SingletonHolder {
        private static final BillAccountRepository instance = new BillAccountRepository();
    }

    public static BillAccountRepository getInstance() {
        return SingletonHolder.instance;
    }

    private void initDao() {
        MyDatabaseByUserBill db = MyDatabaseByUserBill.getInstance(BaseApplication.instance);
        billAccountDao = db.billAccountDao();
    }

    /**
     * Latch is counted down once on empty input, insert success or insert failure.
     */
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

        billAccountDao.insertAll(entities)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> { if (latch != null) latch.countDown(); })
                .K1(ids -> { if (latch != null) latch.countDown(); });
    }

    public void getAllBillAccounts(g_2<List<BillAccountEntity>> onResult) {
        // Guests always see no accounts; callback exceptions are swallowed on this path only.
        if (UserManager.getInstance().isGuest()) {
            try {
                onResult.accept(new ArrayList<>());
            } catch (Throwable ignore) {
            }
            return;
        }
        billAccountDao.getAll()
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

}
