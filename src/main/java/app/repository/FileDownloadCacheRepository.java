package app.repository;

import app.dao.FileDownloadCacheDao;

import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

import java.util.ArrayList;
import java.util.List;

import mg.g_2;
import net.evmedor.androidbaseconfig.BaseApplication;

/**
 * Singleton over the download cache table in the per-user database.
 */
public class FileDownloadCacheRepository {

    private FileDownloadCacheDao fileDownloadCacheDao;

    private FileDownloadCacheRepository() {
        initDao();
    }

    private static class SingletonHolder {
        private static final FileDownloadCacheRepository instance = new FileDownloadCacheRepository();
    }

    public static FileDownloadCacheRepository getInstance() {
        return SingletonHolder.instance;
    }

    private void initDao() {
        MyDatabaseByUser db = MyDatabaseByUser.getInstance(BaseApplication.instance);
        fileDownloadCacheDao = db.getFileDownloadCacheDao();
    }


    public void saveFileDownloadCache(FileDownloadCacheEntity entity) {
        // Fire-and-forget: subscribes with no callback, so neither success nor failure is
        // reported.
        fileDownloadCacheDao.save(entity)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .I1();
    }

    public void deleteFileDownloadCache(FileDownloadCacheEntity entity) {
        fileDownloadCacheDao.delete(entity)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .I1();
    }


    /**
     * Failure is reported as an empty list, indistinguishable from an uncached url.
     */
    public void getFileDownloadCacheByUrl(String url, g_2<List<FileDownloadCacheEntity>> onResult) {
        fileDownloadCacheDao.findByUrl(url)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);

    }
}
