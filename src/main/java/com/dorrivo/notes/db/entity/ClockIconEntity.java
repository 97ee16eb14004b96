/*
 * Stores one clock icon as a Room row and converts it to and from the ClockIcon bean.
 * getIconFilePath returns the icon's local path at once and queues a background task on
 * TaskExecutor. That task downloads from the stored path into the local file when the file is
 * missing, so the returned path may not point to an existing file yet.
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
import net.evmedor.retrofit.bean.res.ClockIcon;

import app.ui2.FileHelper;

@Entity
public class ClockIconEntity {

    @PrimaryKey
    private int clockIconId; //图标id
    private int categoryId; // 所属分类id
    /**
     * This is the download source handed to ResourceDownloadManager.startDownload in
     * getIconFilePath; the local file location comes from clockIconId instead.
     */
    private String path; // 文件路径
    private int weight; //权重
    private String createTime; //创建时间
    private String modifyTime; //修改时间
    private int deleted; // 已删除

    public ClockIconEntity() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getIconFilePath(Context mContext) {

        // The local path depends only on the context and clockIconId, so it can be returned before
        // the background check finishes.
        String iconFilePath =  MediaFileHelper.clockIconPath(mContext, this.clockIconId);

        // 文件不存在时在后台下载
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {

                // Uses BaseApplication.instance rather than mContext, so the task does not capture
                // the caller's context. path is read when the task runs, so a setPath made before
                // then changes the download source.
                if (!FileHelper.fileExists(BaseApplication.instance, iconFilePath)) {
                    ResourceDownloadManager.getInstance().startDownload(path, iconFilePath,false);
                }

            }
        });

        return iconFilePath;

    }

    public int getId() {
        return clockIconId;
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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(int clockIconId) {
        this.clockIconId = clockIconId;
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
     * Copies all seven stored fields into a new bean; the ClockIcon constructor below does the
     * reverse.
     */
    public ClockIcon toClockIcon(){
        ClockIcon clockIcon= new ClockIcon();
        clockIcon.setId(this.clockIconId);
        clockIcon.setCategory_id(this.categoryId);
        clockIcon.setPath(this.path);
        clockIcon.setWeight(this.weight);
        clockIcon.setCreate_time(this.createTime);
        clockIcon.setModify_time(this.modifyTime);
        clockIcon.setDeleted(this.deleted);
        return clockIcon;
    }

    public ClockIconEntity(ClockIcon clockIcon) {
        this.clockIconId = clockIcon.getId();
        this.categoryId = clockIcon.getCategory_id();
        this.path = clockIcon.getPath();
        this.weight = clockIcon.getWeight();
        this.createTime = clockIcon.getCreate_time();
        this.modifyTime = clockIcon.getModify_time();
        this.deleted = clockIcon.getDeleted();
    }
}
