/*
 * Holds one tag row for the current user and copies it to and from the network Tag bean through
 * parse and toTag. Its text fields start as "" rather than null. The refresh methods stamp the
 * current time into a chosen time field or set usn from an AppState counter.
 */
package com.dorrivo.notes.db.entity;

import account.UserManager;

import androidx.annotation.NonNull;

import java.io.Serializable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import net.evmedor.retrofit.bean.res.Tag;

import app.ui2.DateUtils;

import app.core.AppState;

/**
 * As a Room entity, each field here becomes a column named after the field, read and written
 * through the getters and setters below.
 */
@Entity
public class TagEntity implements Serializable {

    @NonNull
    @PrimaryKey
    private String id = "";
    /**
     * These default to "" so a new TagEntity has no null text, though parse and the setters store
     * null if they are given null.
     */
    private String name = "";
    private String lastUseTime = "";
    private String createTime = "";
    private String modifyTime = "";
    /**
     * Taken from UserManager in the no-arg constructor; neither parse nor toTag carries it.
     */
    private long userId;
    private int usn;
    private int deleted;

    public TagEntity() {
        userId = UserManager.getInstance().getUserId();
    }

    public TagEntity(Tag tag) {
        this();
        parse(tag);
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getLastUseTime() {
        return lastUseTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public long getUserId() {
        return userId;
    }

    public int getUsn() {
        return usn;
    }

    /**
     * Overwrites every field except userId with the bean's values.
     */
    public void parse(Tag tag) {
        id = tag.getId();
        name = tag.getName();
        usn = tag.getUsn();
        deleted = tag.getDeleted();
        lastUseTime = tag.getLastUseTime();
        createTime = tag.getCreateTime();
        modifyTime = tag.getModifyTime();
    }

    public void refreshCreateTime() {
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Stamps the current time in the same yyyy-MM-dd HH:mm:ss text form used by the create and
     * modify times.
     */
    public void refreshLastUseTime() {
        lastUseTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Sets usn to AppState.syncRetryCount plus 1000, so repeated calls give the same value while
     * that counter is unchanged.
     */
    public void refreshUsn() {
        usn = AppState.syncRetryCount + 1000;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLastUseTime(String lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public Tag toTag() {
        Tag tag = new Tag();
        tag.setId(id);
        tag.setName(name);
        tag.setUsn(usn);
        tag.setDeleted(deleted);
        tag.setLastUseTime(lastUseTime);
        tag.setCreateTime(createTime);
        tag.setModifyTime(modifyTime);
        return tag;
    }

}
