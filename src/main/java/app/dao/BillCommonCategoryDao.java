package app.dao;

import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;

import ig.w0_2;

import java.util.List;

@n3.i_2
public interface BillCommonCategoryDao extends base.EntityDao<BillCommonCategoryEntity> {
  /**
   * Removes every row, including the ones marked deleted.
   */
  @n3.m0_2("delete from BillCommonCategoryEntity")
  w0_2<Integer> deleteAll();

  @n3.m0_2("select * from BillCommonCategoryEntity where deleted = 0 order by id")
  w0_2<List<BillCommonCategoryEntity>> getAll();
}
