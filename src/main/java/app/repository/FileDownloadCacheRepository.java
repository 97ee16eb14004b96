/*
 * Persists download cache entries in the per-user database and looks them up by URL. Inserts and
 * deletes are subscriptions on the RxJava io scheduler that report nothing back. Lookups return a
 * list on the Android main thread, or an empty list on failure.
 */
package app.repository;

import app.dao.FileDownloadCacheDao;

import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import net.evmedor.androidbaseconfig.BaseApplication;

public class FileDownloadCacheRepository {

    private FileDownloadCacheDao fileDownloadCacheDao;

    private FileDownloadCacheRepository() {
        initDao();
    }

    /**
     * The JVM creates the instance on the first getInstance call, and initDao runs once for it.
     */
    private static class SingletonHolder {
        private static final FileDownloadCacheRepository instance = new FileDownloadCacheRepository();
    }

    public static FileDownloadCacheRepository getInstance() {
        return SingletonHolder.instance;
    }

    public void initDao() {
        MyDatabaseByUser db = MyDatabaseByUser.getInstance(BaseApplication.instance);
        fileDownloadCacheDao = db.getFileDownloadCacheDao();
    }


    public void saveFileDownloadCache(FileDownloadCacheEntity entity) {
        // No result or completion is reported, so a caller cannot tell when the row has been
        // written.
        fileDownloadCacheDao.insert(entity)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void deleteFileDownloadCache(FileDownloadCacheEntity entity) {
        // Like the insert, this reports nothing back to the caller.
        fileDownloadCacheDao.delete(entity)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }


    public void getFileDownloadCacheByUrl(String url, Consumer<List<FileDownloadCacheEntity>> onResult) {
        // A DAO error first gives onResult an empty list, then the empty error consumer swallows
        // it.
        fileDownloadCacheDao.findByUrl(url)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> { });

    }
}
