/*
 * Declares Room queries over FileDownloadCacheEntity that read every cached entry, or only those
 * whose mUrl matches exactly.
 */
package app.dao;

import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;

import db.dao.EntityDao;

@Dao
public interface FileDownloadCacheDao extends EntityDao<FileDownloadCacheEntity> {

    @Query("SELECT * FROM FileDownloadCacheEntity")
    Single<List<FileDownloadCacheEntity>> getAllEntries();

    /**
     * Exact match only; a null url matches no row.
     */
    @Query("SELECT * FROM FileDownloadCacheEntity where mUrl = :url" )
    Single<List<FileDownloadCacheEntity>> findByUrl(String url);
}
