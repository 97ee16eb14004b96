/*
 * Adds table-wide and per-category queries for template rows to the shared EntityDao operations;
 * both reads skip rows whose deleted flag is nonzero and put higher weight first, while deleteAll
 * ignores that flag.
 */
package app.dao;

import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;

import db.dao.EntityDao;

@Dao
public interface ClockTemplateDao extends EntityDao<ClockTemplateEntity> {

    @Query("DELETE FROM ClockTemplateEntity")
    Single<Integer> deleteAll();

    @Query("select * from ClockTemplateEntity where categoryId = :categoryId and deleted = 0 order by weight desc, cast(id as '9999')")
    Single<List<ClockTemplateEntity>> findByCategory(int categoryId);

    @Query("select * from ClockTemplateEntity where deleted = 0 order by weight desc, cast(id as '9999')")
    Single<List<ClockTemplateEntity>> getAll();
}
