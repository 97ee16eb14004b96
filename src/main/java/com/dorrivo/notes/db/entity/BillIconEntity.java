/*
 * Stores bill icon metadata as a Room row and maps the icon to a local file. getIconFilePath
 * derives the local location from the icon id, then hands TaskExecutor a job that downloads from
 * the remote path if the file is missing. It returns the location without waiting for that job.
 */
package com.dorrivo.notes.db.entity;

import task.BackgroundTask;
import task.TaskExecutor;

import android.content.Context;

import account.ResourceDownloadManager;

import app.media.MediaFileHelper;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillIcon;

import app.ui2.FileHelper;

@Entity
public class BillIconEntity {
    @PrimaryKey
    private int id;
    private String path;
    private int weight;
    private String createTime;
    private String modifyTime;
    private int deleted;

    public BillIconEntity() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    /**
     * The path is returned before the task runs, so the file may not exist yet when the caller
     * first uses it. Each call queues a new check, and the existence test happens on the
     * background thread when the task runs.
     */
    public String getIconFilePath(Context context) {
        final String iconFilePath = MediaFileHelper.billIconPath(context, id);
        //下载
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                if (!FileHelper.fileExists(BaseApplication.instance, iconFilePath)) {
                    // The path field is read when the task runs, so a setPath call made before
                    // then changes what is downloaded.
                    ResourceDownloadManager.getInstance().startDownload(BillIconEntity.this.path, iconFilePath, false);
                }
            }
        });
        return iconFilePath;

    }

    public int getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPath() {
        return path;
    }

    public int getWeight() {
        return weight;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Copies all six fields from the network bean, keeping its int id as the key.
     */
    public BillIconEntity(BillIcon icon) {
        this.id = icon.getId();
        this.path = icon.getPath();
        this.weight = icon.getWeight();
        this.createTime = icon.getCreateTime();
        this.modifyTime = icon.getModifyTime();
        this.deleted = icon.getDeleted();
    }

}
