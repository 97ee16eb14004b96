/*
 * Pending-push record that pairs a notebook id with a usn; the constructor stamps usn from
 * AppState.currentUsn as it is at creation time, and setUsn can replace it later.
 */
package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

import app.core.AppState;

public class NoteBookPushUpdateEntity {

    @NonNull
    @PrimaryKey
    private String id;
    private int usn;

    public NoteBookPushUpdateEntity(@NonNull String id) {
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

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }
}
