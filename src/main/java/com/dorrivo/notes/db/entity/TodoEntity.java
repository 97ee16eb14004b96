package com.dorrivo.notes.db.entity;

import android.text.TextUtils;

import account.UserManager;

import androidx.annotation.NonNull;

import app.notes.PinyinUtils;

import java.io.Serializable;
import java.util.List;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import androidx.room.Ignore;

import net.evmedor.retrofit.bean.res.ContentResource;
import net.evmedor.retrofit.bean.res.Todo;

import app.ui2.DateUtils;

@Entity
@TypeConverters({TagsConverter.class, ResourcesConverter.class})
public class TodoEntity implements Serializable {

    // Empty by default because the primary key must not be null; parse and setId replace it.
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    private String content;
    private String parentId;//父文件夹id
    // Non-null column; isDustbin treats any non-empty value as marking the item as trashed.
    @NonNull
    private String delParentId = "";//删除时, 原来的父文件夹id
    private List<String> tags;//标签id列表
    private List<ContentResource> resources;//文件资源列表
    private String createPlatform;  //创建平台
    private long contentWords; //正文字数
    private long size;  //总对象大小
    private String template;    //创建使用的模板名称
    private long endTime;   //结束时间时间戳(秒)
    private String endTimeRangeStart;   //结束时间区间的起始时间
    private String endTimeRangeEnd;   //结束时间区间的结束时间
    private int noticeInterval; //提前提醒时间间隔
    private int noticeTime;   //提醒时间
    private int priority;   //优先级
    private int completion;   //完成状态
    private int isTop;  //是否置顶
    @Ignore//承载时分
    private String startHourMinute;
    // Kept empty whenever isTop is 0; parse, setIsTop and setTopTime all enforce this.
    @NonNull
    private String topTime = "";  //置顶时间
    private String createTime;  //创建时间
    private String modifyTime;  //修改时间
    private int deleted;  //是否已删除
    private int contentChanged;    //笔记内容是否改动
    private String namePinyin;  //名称拼音
    private boolean hadChange = false;    //是否有改动
    // Not persisted; filled by callers through setTagEntities and not touched by copy or parse.
    @Ignore
    private List<TagEntity> mTagEntities;//当前存储的数据库标签实体
    // Set from the signed-in user at construction; copy, parse and toTodo leave it alone, so it
    // keeps the user who was current when this object was made.
    private long userId;//所属用户id

    // Starts at -1 until parse, copy or setEventId supplies a value; noticeId below works the same
    // way.
    private long eventId = -1;//事件id

    private long noticeId = -1;//提醒id

    // Derived from endTime (seconds times 1000) or from endTimeRangeStart by parse and the two
    // matching setters; toTodo does not send it.
    private long startTime;  //待办开始时间戳(毫秒)

    // Neither parse nor toTodo touches it; only copy and setDelayRemindTime change it.
    private long delayRemindTime;//延迟提醒时间戳

    public TodoEntity() {
        this.userId = UserManager.getInstance().getUserId();
    }

    public TodoEntity(Todo todo) {
        this();
        parse(todo);
    }

    //copy
    public TodoEntity copy(TodoEntity todoEntity) {
        // Overwrites every stored field except userId, startHourMinute and the tag entities, which
        // keep this object's values; tags and resources are assigned by reference, so both
        // entities share the same list objects afterwards.
        this.id = todoEntity.id;
        this.name = todoEntity.name;
        this.content = todoEntity.content;
        this.parentId = todoEntity.parentId;
        this.delParentId = todoEntity.delParentId;
        this.tags = todoEntity.tags;
        this.resources = todoEntity.resources;
        this.createPlatform = todoEntity.createPlatform;
        this.contentWords = todoEntity.contentWords;
        this.size = todoEntity.size;
        this.template = todoEntity.template;
        this.endTime = todoEntity.endTime;
        this.endTimeRangeStart = todoEntity.endTimeRangeStart;
        this.endTimeRangeEnd = todoEntity.endTimeRangeEnd;
        this.noticeInterval = todoEntity.noticeInterval;
        this.noticeTime = todoEntity.noticeTime;
        this.priority = todoEntity.priority;
        this.completion = todoEntity.completion;
        this.isTop = todoEntity.isTop;
        this.topTime = todoEntity.topTime;
        this.createTime = todoEntity.createTime;
        this.modifyTime = todoEntity.modifyTime;
        this.deleted = todoEntity.deleted;
        this.contentChanged = todoEntity.contentChanged;
        this.namePinyin = todoEntity.namePinyin;
        this.hadChange = todoEntity.hadChange;
        this.eventId = todoEntity.eventId;
        this.noticeId = todoEntity.noticeId;
        this.startTime = todoEntity.startTime;
        this.delayRemindTime = todoEntity.delayRemindTime;
        return this;
    }

    //解析
    public void parse(Todo todo) {
        this.id = todo.getId();
        this.name = todo.getName();
        this.content = todo.getContent();
        this.parentId = todo.getParentId();
        this.delParentId = todo.getDelParentId();
        this.tags = todo.getTags();
        this.resources = todo.getResources();
        this.createPlatform = todo.getCreatePlatform();
        this.contentWords = todo.getContentWords();
        this.size = todo.getSize();
        this.template = todo.getTemplate();
        this.endTime = todo.getEndTime();
        this.endTimeRangeStart = todo.getEndTimeRangeStart();
        this.endTimeRangeEnd = todo.getEndTimeRangeEnd();
        this.noticeInterval = todo.getNoticeInterval();
        this.noticeTime = todo.getNoticeTime();
        this.priority = todo.getPriority();
        this.completion = todo.getCompletion();
        this.isTop = todo.getIsTop();
        // topTime is kept only when isTop is exactly 1; any other value clears it.
        if (this.isTop == 1) {
            this.topTime = todo.getTopTime();
        } else {
            this.topTime = "";
        }
        this.createTime = todo.getCreateTime();
        this.modifyTime = todo.getModifyTime();
        this.deleted = todo.getDeleted();
        this.contentChanged = todo.getContentChanged();
        this.namePinyin = PinyinUtils.toPinyin(name);
        this.eventId = todo.getEventId();
        this.noticeId = todo.getNoticeId();

        // endTime takes priority over the range: endTime 90 gives startTime 90000 ms. With endTime
        // 0 and an empty range start, startTime keeps its previous value, which is 0 on a fresh
        // entity.
        if (endTime != 0) {
            startTime = endTime * 1000L; //毫秒
        }else if(!TextUtils.isEmpty(endTimeRangeStart)){
            startTime = DateUtils.parseMillis(endTimeRangeStart);
        }
    }

    //转换为事项
    public Todo toTodo() {
        Todo todo = new Todo();
        todo.setId(this.id);
        todo.setName(this.name);
        todo.setContent(this.content);
        todo.setParentId(this.parentId);
        todo.setDelParentId(this.delParentId);
        todo.setTags(this.tags);
        todo.setResources(this.resources);
        todo.setCreatePlatform(this.createPlatform);
        todo.setContentWords(this.contentWords);
        todo.setSize(this.size);
        todo.setTemplate(this.template);
        todo.setEndTime(this.endTime);
        todo.setEndTimeRangeStart(this.endTimeRangeStart);
        todo.setEndTimeRangeEnd(this.endTimeRangeEnd);
        todo.setNoticeInterval(this.noticeInterval);
        todo.setNoticeTime(this.noticeTime);
        todo.setPriority(this.priority);
        todo.setCompletion(this.completion);
        todo.setIsTop(this.isTop);
        todo.setTopTime(this.topTime);
        todo.setCreateTime(this.createTime);
        todo.setModifyTime(this.modifyTime);
        todo.setDeleted(this.deleted);
        todo.setContentChanged(this.contentChanged);
        todo.setEventId(this.eventId);
        todo.setNoticeId(this.noticeId);
        return todo;
    }


    //region 获取方法
    public int getCompletion() {
        return completion;
    }

    public String getContent() {
        return content;
    }

    public int getContentChanged() {
        return contentChanged;
    }

    public long getContentWords() {
        return contentWords;
    }

    public String getCreatePlatform() {
        return createPlatform;
    }

    public String getCreateTime() {
        return createTime;
    }

    @NonNull
    public String getDelParentId() {
        return delParentId;
    }

    public long getDelayRemindTime() {
        return delayRemindTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public long getEndTime() {
        return endTime;
    }

    // Converts the stored seconds to milliseconds, so 90 becomes 90000; unlike startTime it never
    // falls back to endTimeRangeStart.
    public long getEndTimeMs(){
        return endTime * 1000l;
    }

    public String getEndTimeRangeEnd() {
        return endTimeRangeEnd;
    }

    public String getEndTimeRangeStart() {
        return endTimeRangeStart;
    }

    public long getEventId() {
        return eventId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public int getNoticeInterval() {
        return noticeInterval;
    }

    public int getNoticeTime() {
        return noticeTime;
    }

    public String getParentId() {
        return parentId;
    }

    public int getPriority() {
        return priority;
    }

    public List<ContentResource> getResources() {
        return resources;
    }

    public String getShortContent() {
        // Caps the text at 200 characters: 250 characters yield the first 200, a 200-character
        // text comes back whole, and null is returned as null.
        if (content != null && content.length() >= 200) {
            return content.substring(0, 200);
        }
        return content;
    }

    public long getSize() {
        return size;
    }

    public String getStartHourMinute() {
        return startHourMinute;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<TagEntity> getTagEntities() {
        return mTagEntities;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTemplate() {
        return template;
    }

    @NonNull
    public String getTopTime() {
        return topTime;
    }

    public long getUserId() {
        return userId;
    }

    //endregion 获取方法结束

    public boolean isDustbin() {
        // Counts as trashed when deleted is 1 or a former parent id is recorded; either condition
        // alone is enough.
        return deleted == 1 || !TextUtils.isEmpty(delParentId);
    }

    public boolean isHadChange() {
        return hadChange;
    }

    //刷新创建时间
    public void refreshCreateTime() {
        // Uses the same second-precision pattern that setIsTop writes into topTime, taken from the
        // device clock.
        this.createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    //刷新修改时间
    public void refreshModifyTime() {
        this.modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    //region 设置方法

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentChanged(int contentChanged) {
        this.contentChanged = contentChanged;
    }

    public void setContentWords(long contentWords) {
        this.contentWords = contentWords;
    }

    public void setCreatePlatform(String createPlatform) {
        this.createPlatform = createPlatform;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelParentId(@NonNull String delParentId) {
        this.delParentId = delParentId;
    }

    public void setDelayRemindTime(long delayRemindTime) {
        this.delayRemindTime = delayRemindTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEndTime(long endTime) {
        // Only a positive endTime updates startTime, so setting 0 leaves the previous startTime in
        // place; a later setEndTimeRangeStart call with a non-empty value replaces it.
        this.endTime = endTime;
        if (endTime > 0)
            startTime = endTime * 1000;
    }

    public void setEndTimeRangeEnd(String endTimeRangeEnd) {
        this.endTimeRangeEnd = endTimeRangeEnd;
    }

    public void setEndTimeRangeStart(String endTimeRangeStart) {
        this.endTimeRangeStart = endTimeRangeStart;
        // Overwrites startTime whenever the text is non-empty, even if endTime is set, so
        // whichever of the two setters runs last decides startTime.
        if(!TextUtils.isEmpty(endTimeRangeStart)){
            startTime = DateUtils.parseMillis(endTimeRangeStart);
        }
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setHadChange(boolean hadChange) {
        this.hadChange = hadChange;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
        // Switching on stamps topTime with the current time and switching off clears it; any
        // nonzero value counts as on here, while parse keeps topTime only for exactly 1.
        if (isTop == 0) {
            this.topTime = "";
        } else {
            this.topTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
        // Keeps namePinyin in step with the name; call setNamePinyin afterwards to store a
        // different value.
        this.namePinyin = PinyinUtils.toPinyin(name);
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeInterval(int noticeInterval) {
        this.noticeInterval = noticeInterval;
    }

    public void setNoticeTime(int noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public void setStartHourMinute(String startHourMinute) {
        this.startHourMinute = startHourMinute;
    }

    public void setStartTime(long startTime) {
        // Sets startTime directly without touching endTime or the range fields.
        this.startTime = startTime;
    }

    public void setTagEntities(List<TagEntity> tagEntities) {
        mTagEntities = tagEntities;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTopTime(@NonNull String topTime) {
        // The given value is dropped while isTop is 0, and setIsTop overwrites topTime, so call
        // setIsTop first and setTopTime after it to keep a specific time.
        if (this.isTop == 0) {
            this.topTime = "";
        } else {
            this.topTime = topTime;
        }
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    //endregion 设置方法结束
}
