/*
 * Holds one note template as plain fields with getter and setter pairs and no logic. Besides its
 * name and content, it carries two string lists, one for tags and one for resources.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

/**
 * A note template as the to-do sync sends and receives it.
 */
public class Template {
    private String id;
    private String name;
    private String content;
    /**
     * The list setters keep the list they are given rather than a copy. Changing that list
     * afterwards changes this template, and the getters hand out that same list.
     */
    private List<String> tags;
    private List<String> resources;
    private String create_time;
    private String modify_time;
    /**
     * deleted is an int flag that reads 0 until set.
     */
    private int deleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getResources() {
        return resources;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public String getModifyTime() {
        return modify_time;
    }

    public void setModifyTime(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}

