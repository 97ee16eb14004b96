/*
 * A plain holder for one list; it stays null until setList is called, and the getter returns the
 * same list object.
 */
package entity;

import java.util.List;

import com.dorrivo.notes.db.entity.ResourceEntity;

/**
 * One loaded page of the resource list of a type, as the view model posts it.
 */
public class ResourceListData {
    private List<ResourceEntity> list;

    public List<ResourceEntity> getList() {
        return list;
    }

    public void setList(List<ResourceEntity> list) {
        this.list = list;
    }
}
