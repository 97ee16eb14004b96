/*
 * Holds one template row for the current user, copied to and from the network Template bean by
 * parse and toTemplate. The tags and resources lists are stored as JSON text through
 * TagsConverter. hadChange exists only in this row: neither parse nor toTemplate touches it, and
 * setChange can only turn it on.
 */
package com.dorrivo.notes.db.entity;

import account.UserManager;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import net.evmedor.retrofit.bean.res.Template;

import app.ui2.DateUtils;

/**
 * TagsConverter applies to both List<String> fields, tags and resources, since it handles any List
 * of String column in this entity.
 */
@Entity
@TypeConverters(TagsConverter.class)
public class TemplateEntity {

    @NonNull
    @PrimaryKey
    private String id = "";
    private String name;
    private String content;
    private List<String> tags;
    private List<String> resources;
    private long userId;
    private String createTime;
    private String modifyTime;
    private int deleted;
    /**
     * Local flag, changed only by setChange or setHadChange and never copied from or to the bean.
     */
    private boolean hadChange;

    public TemplateEntity() {
        userId = UserManager.getInstance().getUserId();
    }

    public TemplateEntity(Template template) {
        this();
        parse(template);
    }

    public String getContent() {
        return content;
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

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public List<String> getResources() {
        return resources;
    }

    /**
     * Returns at most the first 200 characters. Example: 250-character content gives its first
     * 200; content of 200 characters or fewer comes back whole; null stays null.
     */
    public String getShortContent() {
        if (content != null && content.length() >= 200) {
            return content.substring(0, 200);
        }
        return content;
    }

    public List<String> getTags() {
        return tags;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isHadChange() {
        return hadChange;
    }

    /**
     * Stores the bean's list references as they are, and leaves userId and hadChange unchanged.
     */
    public void parse(Template template) {
        id = template.getId();
        name = template.getName();
        content = template.getContent();
        tags = template.getTags();
        resources = template.getResources();
        createTime = template.getCreateTime();
        modifyTime = template.getModifyTime();
        deleted = template.getDeleted();
    }

    public void refreshCreateTime() {
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * One-way setter; only setHadChange(false) clears the flag again.
     */
    public void setChange() {
        this.hadChange = true;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setHadChange(boolean hadChange) {
        this.hadChange = hadChange;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Sends the same fields that parse reads; userId and hadChange stay local to this row.
     */
    public Template toTemplate() {
        Template template = new Template();
        template.setId(id);
        template.setName(name);
        template.setContent(content);
        template.setTags(tags);
        template.setResources(resources);
        template.setCreateTime(createTime);
        template.setModifyTime(modifyTime);
        template.setDeleted(deleted);
        return template;
    }
}
