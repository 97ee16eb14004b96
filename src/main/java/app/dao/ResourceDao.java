/*
 * Queries per-user resource rows for listing, checksum lookup and sync. Every query filters by
 * userId, and list queries skip soft-deleted rows, while listUpdatedSince returns them as well.
 * Media type is matched by prefix: image, audio and video rows are reached through
 * listByMediaType, and every other row counts as a document. The @Update methods apply
 * partial-entity updates keyed by primary key and emit the updated-row count.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.ResourceServerEntity;
import com.dorrivo.notes.db.entity.ResourceUploadEntity;
import com.dorrivo.notes.db.entity.ResourceUploadThumbEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import db.dao.EntityDao;

import androidx.room.Update;

@Dao
public interface ResourceDao extends EntityDao<ResourceEntity> {

    /**
     * A null mediaType makes each NOT LIKE yield NULL, so such rows are also left out of
     * documents.
     */
    @Query("SELECT * FROM ResourceEntity where userId = :userId and deleted = 0 and mediaType not like 'image%' and mediaType not like 'audio%' and mediaType not like 'video%' order by modifyTime desc, createTime desc")
    Single<List<ResourceEntity>> listDocuments(long userId);

    @Query("SELECT * FROM ResourceEntity where userId = :userId and deleted = 0 and isThumbExist = 1 limit :count")
    Single<List<ResourceEntity>> listWithThumbs(long userId, int count);

    /**
     * Sorts smallest first; equal sizes fall back to newest creation time.
     */
    @Query("SELECT * FROM ResourceEntity where userId = :userId and deleted = 0 and mediaType not like 'image%' and mediaType not like 'audio%' and mediaType not like 'video%' order by size, createTime desc")
    Single<List<ResourceEntity>> listDocumentsBySize(long userId);

    /**
     * Unordered batch capped by count, holding rows present locally whose content is not yet
     * synced.
     */
    @Query("SELECT * FROM ResourceEntity where userId = :userId and deleted = 0 and contentSynced = 0 and localExist = 1 limit :count")
    Single<List<ResourceEntity>> listUnsynced(long userId, int count);

    @Update(entity = ResourceEntity.class)
    Single<Integer> updateUploadThumb(ResourceUploadThumbEntity resourceUploadThumbEntity);

    /**
     * Room expands the list into one placeholder per id, and an empty list matches nothing.
     */
    @Query("SELECT * FROM ResourceEntity where userId = :userId and resourceId in (:ids) and deleted = 0")
    Single<List<ResourceEntity>> listByIds(long userId, List<String> ids);

    @Update(entity = ResourceEntity.class)
    Single<Integer> updateFromServer(List<ResourceServerEntity> resources);

    @Query("SELECT * FROM ResourceEntity where userId = :userId and usn > :usn")
    Single<List<ResourceEntity>> listUpdatedSince(long userId, int usn);

    @Update(entity = ResourceEntity.class)
    Single<Integer> updateUpload(ResourceUploadEntity resourceUploadEntity);

    /**
     * Returns a list, so callers must handle zero or several matches.
     */
    @Query("SELECT * FROM ResourceEntity where userId = :userId and md5Checksum = :md5CheckSum and deleted = 0")
    Single<List<ResourceEntity>> findByMd5(long userId, String md5CheckSum);

    /**
     * The argument acts as a prefix, so "image" matches "image/png". A null argument makes the
     * pattern NULL, and then no row matches.
     */
    @Query("SELECT * FROM ResourceEntity where userId = :userId and deleted = 0 and mediaType like :type || '%' order by modifyTime desc, createTime desc")
    Single<List<ResourceEntity>> listByMediaType(long userId, String type);

    @Query("SELECT * FROM ResourceEntity where userId = :userId and deleted = 0 and mediaType like :type || '%' order by size, createTime desc")
    Single<List<ResourceEntity>> listByMediaTypeBySize(long userId, String type);

}
