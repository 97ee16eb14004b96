package net.evmedor.androidbaseconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, so no layout needs a tag and the tag checks below never throw.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependency = new ArrayList<DataBinderMapper>(1);
    dependency.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependency;
  }

  @Override
  public String convertBrIdToString(int  id){

    // Only id 0 is mapped, to "_all"; any other id gives null.
    return IdNameMap.nameById.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int lid) {
    // check tag correctness
        if (tagRequiredIds.get(lid) > 0) {
          if (v.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View[] vs, int lid) {
    // A null or empty view array returns null at once, so vs[0] below is never out of range.
    if (vs == null || vs.length == 0) return null;

    if (tagRequiredIds.get(lid) > 0) {
      if (vs[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    return null;
  }

  /**
   * Null or unknown names give 0; the name map is empty, so every name gives 0.
   */
  @Override public int getLayoutId(String name) {
    if (name == null) {
      return 0;
    }
    Integer result = NameIdMap.idByName.get(name);
    return (result != null) ? result : 0;
  }

  public static class NameIdMap {
    public final static HashMap<String , Integer> idByName = new HashMap<String , Integer>(0);
  }
    public static class IdNameMap {
        public final static SparseArray<String> nameById = new SparseArray<String>(1);
        static {
            nameById.put(0, "_all");
        }
    }
}
