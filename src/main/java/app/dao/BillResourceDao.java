/*
 * Stores attachment rows for bill items and drives their upload sync. listUnsynced picks a batch
 * of rows that exist locally and are not yet synced, and updateUpload writes upload results back.
 * listUpdatedSince and updateFromServer exchange changes by usn.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillResourceUpdateEntity;
import com.dorrivo.notes.db.entity.BillResourceUploadEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import db.dao.EntityDao;

import androidx.room.Update;

@Dao
public interface BillResourceDao extends EntityDao<BillResourceEntity> {

    @Query("select * from BillResourceEntity where billItemId = :billItemId and deleted = 0 order by createTime")
    Single<List<BillResourceEntity>> listByBillItem(String billItemId);

    @Query("SELECT * FROM BillResourceEntity where deleted = 0 and contentSynced = 0 and localExist = 1 limit :count")
    Single<List<BillResourceEntity>> listUnsynced(int count);

    /**
     * Partial update: Room matches the upload object to a row by primary key and changes only the
     * columns that class declares. The Single emits the updated-row count.
     */
    @Update(entity = BillResourceEntity.class)
    Single<Integer> updateUpload(BillResourceUploadEntity billResourceUploadEntity);

    @Query("delete from BillResourceEntity")
    Single<Integer> removeAllResources();

    @Query("select * from BillResourceEntity where usn > :usn")
    Single<List<BillResourceEntity>> listUpdatedSince(int usn);

    @Update(entity = BillResourceEntity.class)
    Single<Integer> updateFromServer(List<BillResourceUpdateEntity> resources);

    @Query("select * from BillResourceEntity where deleted = 0")
    Single<List<BillResourceEntity>> getAll();
}
