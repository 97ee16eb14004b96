/*
 * Holds only a resource id, written through its single setter and kept as given.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A resource referenced by a note or to-do: the id of a synced Resource.
 */
public class ContentResource {
    private String resource_id;

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
}
