/*
 * Pairs a non-null id with a flag recording whether a change happened; the flag starts false in
 * the constructor and changes only through setHadChange.
 */
package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;

public class CategoryPushUpdateEntity {
    @NonNull
    private String id;
    private boolean hadChange;

    public CategoryPushUpdateEntity(@NonNull String id) {
        this.id = id;
        this.hadChange = false;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean isHadChange() {
        return hadChange;
    }

    public void setHadChange(boolean hadChange) {
        this.hadChange = hadChange;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
