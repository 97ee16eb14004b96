package db.dao;

import ig.w0_2;

import java.util.List;

import n3.i_2;
import n3.m_2;
import n3.y1_2;
import n3.z_2;

/**
 * Generic DAO; onConflict = 1 on both inserts is the conflict strategy applied when a row already
 * exists.
 */
@i_2
public interface EntityDao<T> {
    @z_2(onConflict = 1)
    w0_2<Long> insert(T item);

    @z_2(onConflict = 1)
    w0_2<List<Long>> insertAll(List<T> items);

    @m_2
    w0_2<Integer> update(T item);
    @m_2
    w0_2<Integer> updateAll(List<T> items);

    @y1_2
    w0_2<Integer> delete(T item);
    @y1_2
    w0_2<Integer> deleteAll(List<T> items);
}
