/*
 * Carries only a resource id with its contentSynced and localExist flags, named like the matching
 * ResourceEntity fields. The id defaults to "" and both flags to 0.
 */
package com.dorrivo.notes.db.entity;

public class ResourceUploadEntity {

    private int contentSynced;
    private int localExist;
    private String resourceId = "";

    public int getContentSynced() {
        return contentSynced;
    }

    public int getLocalExist() {
        return localExist;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setContentSynced(int contentSynced) {
        this.contentSynced = contentSynced;
    }

    public void setLocalExist(int localExist) {
        this.localExist = localExist;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
