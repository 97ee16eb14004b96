/*
 * Room record of one file download, keyed by its URL, holding where the file is stored, how many
 * bytes are cached against the full length, and whether the download succeeded. It only holds
 * state; values change only through its setters.
 */
package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FileDownloadCacheEntity {

    public FileDownloadCacheEntity() {
    }

    @NonNull
    @PrimaryKey
    private String mUrl = "";

    private String mFilePath;

    /**
     * Bytes already cached and the full file size; comparing the two shows how much of a partial
     * download remains.
     */
    private long mFileCacheLength,mFileTotalLength;

    private boolean isSuccess;

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public long getFileCacheLength() {
        return mFileCacheLength;
    }

    public void setFileCacheLength(long fileCacheLength) {
        this.mFileCacheLength = fileCacheLength;
    }

    public long getFileTotalLength() {
        return mFileTotalLength;
    }

    public void setFileTotalLength(long fileTotalLength) {
        this.mFileTotalLength = fileTotalLength;
    }

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(@NonNull String url) {
        this.mUrl = url;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
