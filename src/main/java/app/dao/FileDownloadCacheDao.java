package app.dao;

import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

import ig.Single;

import java.util.List;

import n3.Dao;
import n3.Query;

import yc.EntityDao;

/**
 * Room DAO. The EntityDao base type provides the shared write methods. This interface adds only
 * the read queries.
 */
@Dao
public interface FileDownloadCacheDao extends EntityDao<FileDownloadCacheEntity> {

    @Query("SELECT * FROM FileDownloadCacheEntity")
    Single<List<FileDownloadCacheEntity>> getAllEntries();

    /**
     * The match is exact on the mUrl column. A null url binds NULL and always returns an empty
     * list.
     */
    @Query("SELECT * FROM FileDownloadCacheEntity where mUrl = :url" )
    Single<List<FileDownloadCacheEntity>> findByUrl(String url);
}
