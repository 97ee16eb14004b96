package app.repository;

import app.dao.ClockTemplateDao;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseClock;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import mg.g_2;
import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.ClockTemplate;

/**
 * Singleton over clock templates, stored in the clock database rather than the per-user bill
 * database.
 */
public class ClockTemplateRepository {

    private ClockTemplateDao clockTemplateDao;

    private ClockTemplateRepository() {
        initDao();
    }

    private static class SingletonHolder {
        private static final ClockTemplateRepository instance = new ClockTemplateRepository();
    }

    public static ClockTemplateRepository getInstance() {
        return SingletonHolder.instance;
    }

    private void initDao() {
        MyDatabaseClock db = MyDatabaseClock.getInstance(BaseApplication.instance);
        clockTemplateDao = db.clockIconCategoryDao();
    }

    /**
     * 全量替换模板数据
     */
    public void saveClockTemplates(List<ClockTemplate> templates, CountDownLatch latch) {
        if (CollectionUtils.isEmpty(templates)) {
            if (latch != null) latch.countDown();
            return;
        }

        clockTemplateDao.deleteAll()
                .O1(jh.b_2.e())
                .h1(jh.b_2.e())
                .i0(t -> { if (latch != null) latch.countDown(); })
                .K1(count -> insertTemplates(templates, latch, count));
    }

    /**
     * Templates flagged deleted (1) are skipped; if all are skipped the latch is still counted
     * down. deletedCount is not used.
     */
    private void insertTemplates(List<ClockTemplate> templates, CountDownLatch latch, Integer deletedCount) {
        List<ClockTemplateEntity> entities = new ArrayList<>();
        for (ClockTemplate t : templates) {
            if (t.getDeleted() != 1) {
                entities.add(new ClockTemplateEntity(t));
            }
        }
        if (entities.size() > 0) {
            clockTemplateDao.insertAll(entities)
                    .O1(jh.b_2.e())
                    .h1(gg.b_2.g())
                    .i0(t -> { if (latch != null) latch.countDown(); })
                    .K1(ids -> { if (latch != null) latch.countDown(); });
        } else {
            if (latch != null) latch.countDown();
        }
    }

    public void getTemplatesByCategory(int categoryId, g_2<List<ClockTemplateEntity>> onResult) {
        clockTemplateDao.findByCategory(categoryId)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    public void getAllTemplates(g_2<List<ClockTemplateEntity>> onResult) {
        clockTemplateDao.getAll()
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }
}
