/*
 * Generic Room DAO that inserts, updates and deletes single items or lists, each result wrapped in
 * an RxJava Single.
 */
package db.dao;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Update;
import androidx.room.Insert;

@Dao
public interface EntityDao<T> {
    /**
     * In Room, onConflict 1 is the REPLACE strategy, so a row with an existing primary key is
     * overwritten.
     */
    @Insert(onConflict = 1)
    Single<Long> insert(T item);

    @Insert(onConflict = 1)
    Single<List<Long>> insertAll(List<T> items);

    @Update
    Single<Integer> update(T item);
    @Update
    Single<Integer> updateAll(List<T> items);

    @Delete
    Single<Integer> delete(T item);
    @Delete
    Single<Integer> deleteAll(List<T> items);
}
