/*
 * Holds the data of one to-do item as plain fields, with a getter and a setter for each.
 * Timestamps come in two forms: create_time, modify_time and top_time are strings, while end_time
 * is a long. The end-time range bounds are strings too. Flags such as completion, deleted and
 * is_top are ints, not booleans, so an unset flag reads as 0. The class implements Serializable,
 * so instances can go through Java object serialization.
 */
package net.evmedor.retrofit.bean.res;

import java.io.Serializable;
import java.util.List;

public class Todo implements Serializable {

    /**
     * The getter and setter names are camelCase but the field names are snake_case, so anything
     * that reads the fields by name sees the snake_case spelling.
     */
    private String id;
    
    private long size;
    
    private String create_time;
    
    private String modify_time;
    
    private String name;
    
    private String parent_id;
    
    /**
     * end_time is a long, unlike the string create_time and modify_time, so the two kinds of time
     * can't be compared without converting one of them.
     */
    private long end_time;

    private int completion;
    
    private int content_changed;
    
    private String content;

    /**
     * eventId starts at -1 instead of 0, so an instance whose setEventId was never called reads -1
     * from getEventId.
     */
    private long eventId = -1;

    /**
     * Like eventId, noticeId starts at -1. These two fields are the only ones with a non-default
     * starting value.
     */
    private long noticeId = -1;

    private String del_parent_id;
    
    private String create_platform;
    
    private int deleted;
    
    private int is_top;
    
    private int priority;
    
    private List<String> tags;
    
    private String template;
    
    private int notice_time;
    
    private int notice_interval;
    
    private String end_time_range_start;
    
    private String end_time_range_end;
    
    private long content_words;
    
    private String top_time;
    
    
    /**
     * The resources list follows the same rule as tags: it is stored and returned by reference,
     * and it stays null until setResources is called.
     */
    private List<ContentResource> resources;

    /**
     * Each getter returns its field unchanged. An unset object field reads as null, and an unset
     * numeric field reads as 0, except eventId and noticeId.
     */
    public int getCompletion() {
        return completion;
    }

    public String getContent() {
        return content;
    }

    public int getContentChanged() {
        return content_changed;
    }

    public long getContentWords() {
        return content_words;
    }

    public String getCreatePlatform() {
        return create_platform;
    }

    public String getCreateTime() {
        return create_time;
    }

    public String getDelParentId() {
        return del_parent_id;
    }

    public int getDeleted() {
        return deleted;
    }

    public long getEndTime() {
        return end_time;
    }

    public String getEndTimeRangeEnd() {
        return end_time_range_end;
    }

    public String getEndTimeRangeStart() {
        return end_time_range_start;
    }

    public long getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public int getIsTop() {
        return is_top;
    }

    public String getModifyTime() {
        return modify_time;
    }

    public String getName() {
        return name;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public int getNoticeInterval() {
        return notice_interval;
    }

    public int getNoticeTime() {
        return notice_time;
    }

    public String getParentId() {
        return parent_id;
    }

    public int getPriority() {
        return priority;
    }

    public List<ContentResource> getResources() {
        return resources;
    }

    public long getSize() {
        return size;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTemplate() {
        return template;
    }

    public String getTopTime() {
        return top_time;
    }

    /**
     * Each setter stores its argument with no checks, so null strings, negative counts and
     * out-of-range priorities are all kept as given.
     */
    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentChanged(int contentChanged) {
        this.content_changed = contentChanged;
    }

    public void setContentWords(long contentWords) {
        this.content_words = contentWords;
    }

    public void setCreatePlatform(String createPlatform) {
        this.create_platform = createPlatform;
    }

    public void setCreateTime(String createTime) {
        this.create_time = createTime;
    }

    public void setDelParentId(String delParentId) {
        this.del_parent_id = delParentId;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEndTime(long endTime) {
        this.end_time = endTime;
    }

    public void setEndTimeRangeEnd(String endTimeRangeEnd) {
        this.end_time_range_end = endTimeRangeEnd;
    }

    public void setEndTimeRangeStart(String endTimeRangeStart) {
        this.end_time_range_start = endTimeRangeStart;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.is_top = isTop;
    }

    public void setModifyTime(String modifyTime) {
        this.modify_time = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeInterval(int noticeInterval) {
        this.notice_interval = noticeInterval;
    }

    public void setNoticeTime(int noticeTime) {
        this.notice_time = noticeTime;
    }

    public void setParentId(String parentId) {
        this.parent_id = parentId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setResources(List<ContentResource> resources) {
        this.resources = resources;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTopTime(String topTime) {
        this.top_time = topTime;
    }
    

}
