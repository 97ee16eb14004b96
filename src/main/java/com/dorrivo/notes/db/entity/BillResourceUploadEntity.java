/*
 * Carries only a resource id with its contentSynced and localExist flags.
 */
package com.dorrivo.notes.db.entity;

public class BillResourceUploadEntity {
    private String id;
    private int contentSynced;
    private int localExist;

    {
        // An instance initializer, so id is "" for every constructor.
        id = "";
    }

    public int getContentSynced() {
        return contentSynced;
    }

    public String getId() {
        return id;
    }

    public int getLocalExist() {
        return localExist;
    }

    public void setContentSynced(int contentSynced) {
        this.contentSynced = contentSynced;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalExist(int localExist) {
        this.localExist = localExist;
    }
}
