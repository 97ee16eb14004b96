package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillResourceUpdateEntity;
import com.dorrivo.notes.db.entity.BillResourceUploadEntity;

import ig.w0_2;

import java.util.List;

import n3.y1_2;

@Dao
public interface BillResourceDao extends EntityDao<BillResourceEntity> {

    @Query("select * from BillResourceEntity where billItemId = :billItemId and deleted = 0 order by createTime")
    w0_2<List<BillResourceEntity>> listByBillItem(String billItemId);

    /**
     * No ORDER BY, so which rows fill the limit is unspecified. There is also no user filter.
     */
    @Query("SELECT * FROM BillResourceEntity where deleted = 0 and contentSynced = 0 and localExist = 1 limit :count")
    w0_2<List<BillResourceEntity>> listUnsynced(int count);

    @y1_2(entity = BillResourceEntity.class)
    w0_2<Integer> updateUpload(BillResourceUploadEntity billResourceUploadEntity);

    /**
     * Removes every row, including ones not marked deleted.
     */
    @Query("delete from BillResourceEntity")
    w0_2<Integer> removeAllResources();

    /**
     * The deleted filter is absent, so deleted resources are returned for sync.
     */
    @Query("select * from BillResourceEntity where usn > :usn")
    w0_2<List<BillResourceEntity>> listUpdatedSince(int usn);

    @y1_2(entity = BillResourceEntity.class)
    w0_2<Integer> updateFromServer(List<BillResourceUpdateEntity> resources);

    @Query("select * from BillResourceEntity where deleted = 0")
    w0_2<List<BillResourceEntity>> getAll();
}
