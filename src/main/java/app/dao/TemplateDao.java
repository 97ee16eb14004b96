/*
 * Declares the template lookups by user that TemplateDaoImpl carries out, alongside the inherited
 * EntityDao write operations.
 */
package app.dao;

import com.dorrivo.notes.db.entity.TemplateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;
import db.dao.EntityDao;

@Dao
public interface TemplateDao extends EntityDao<TemplateEntity> {

    /**
     * There is no deleted filter, so a soft-deleted template with the same name is still found.
     */
    @Query("SELECT * FROM TemplateEntity where userId = :userId and name = :name limit 1")
    Single<List<TemplateEntity>> findByUserIdAndName(long userId, String name);

    @Query("SELECT * FROM TemplateEntity where userId = :userId and hadChange = 1")
    Single<List<TemplateEntity>> findChangedByUserId(long userId);

    /**
     * TemplateDaoImpl stores modifyTime as text, so "newest first" relies on the string order of
     * that column.
     */
    @Query("SELECT * FROM TemplateEntity where userId = :userId and deleted = 0 order by modifyTime desc")
    Single<List<TemplateEntity>> findActiveByUserId(long userId);

}
