/*
 * Pending-push record for a note that holds its id and usn together with the parent id and the
 * server and local MD5 strings. The constructor stamps usn from AppState.currentUsn as it is at
 * creation time. parentId starts as "", and both MD5 fields stay null until their setters run. It
 * implements Serializable, so instances can go wherever Java serialization is used.
 */
package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

import app.core.AppState;

import java.io.Serializable;

public class NotePushUpdateEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id;
    private int usn;
    private String parentId = "";
    private String serverMd5;
    private String localMd5;

    public NotePushUpdateEntity(@NonNull String id) {
        this.id = id;
        this.usn = AppState.currentUsn;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getUsn() {
        return usn;
    }

    public String getParentId() {
        return parentId;
    }

    public String getServerMd5() {
        return serverMd5;
    }

    public String getLocalMd5() {
        return localMd5;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setServerMd5(String serverMd5) {
        this.serverMd5 = serverMd5;
    }

    public void setLocalMd5(String localMd5) {
        this.localMd5 = localMd5;
    }
}
