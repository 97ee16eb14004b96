/*
 * Reads and replaces the bill icon rows through BillIconDao, always on the io scheduler; loadAll
 * delivers on the main thread, while saveIcons only logs its outcome.
 */
package app.repository;

import app.dao.BillIconDao;
import app.ui2.CollectionUtils;
import app.ui2.Logger;

import com.dorrivo.notes.db.MyDatabaseBill;
import com.dorrivo.notes.db.entity.BillIconEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillIcon;

/**
 * Repository for the bill icons in the shared bill database, not a per-user one.
 */
public class BillIconRepository {

    /**
     * Taken from the database in the constructor, so the holder's instance opens it when the
     * holder class is first loaded.
     */
    public final BillIconDao dao;

    public BillIconRepository() {
        dao = MyDatabaseBill.getInstance(BaseApplication.instance).getIconDao();
    }

    public static BillIconRepository getInstance() {
        return BillIconRepositoryHolder.INSTANCE;
    }

    public void loadAll(final Consumer<List<BillIconEntity>> consumer) {
        // On a read error the consumer gets an empty list, also on the main thread.
        dao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> consumer.accept(new ArrayList<>()));
    }

    /**
     * Replaces the whole table with the remote icons that are not flagged deleted (1); empty input
     * leaves the table untouched.
     */
    public void saveIcons(List<BillIcon> icons) {
        if (CollectionUtils.isEmpty(icons)) {
            return;
        }
        List<BillIconEntity> entities = new ArrayList<>();
        for (BillIcon icon : icons) {
            // For example, three remote icons with one flagged deleted give two rows; if all are
            // flagged, the table is still cleared and left empty.
            if (icon.getDeleted() != 1) {
                entities.add(new BillIconEntity(icon));
            }
        }
        // flatMap starts the insert only after the delete has finished, so the new rows are
        // written once the old ones are gone.
        dao.deleteAll()
                .flatMap(count -> dao.insertAll(entities))
                .subscribeOn(Schedulers.io())
                .subscribe(ids -> Logger.info("bill icons saved: " + ids.size()),
                        throwable -> Logger.error("bill icons save: " + throwable.getMessage()));
    }

    public static class BillIconRepositoryHolder {
        public static final BillIconRepository INSTANCE = new BillIconRepository();
    }
}
