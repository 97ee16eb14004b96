/*
 * Room record of a notebook that mirrors the server NoteBook bean and adds two local fields, the
 * expand state and the owning user id. parse copies the bean in and toNoteBook copies it back out,
 * and neither touches isExpand or userId. topTime follows isTop: parse keeps the server's time
 * only when isTop is 1, while setIsTop clears it for 0 and stamps the current time otherwise. The
 * refresh methods restamp usn and the create and modify times from app state and the clock.
 */
package com.dorrivo.notes.db.entity;

import account.UserManager;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.core.AppState;

import net.evmedor.retrofit.bean.res.NoteBook;

import app.ui2.DateUtils;

@Entity
public class NoteBookEntity {
    @NonNull
    @PrimaryKey
    private String id = "";
    private String name = "";
    private String parentId = "";
    private int usn;
    private int size;
    private int isTop;
    @NonNull
    private String topTime = "";
    private String createTime = "";
    private String modifyTime = "";
    private int deleted;
    /**
     * Starts at 1, so a new notebook is expanded unless set otherwise; it never goes into the
     * NoteBook bean.
     */
    private int isExpand = 1;
    /**
     * Read from UserManager when the instance is built, so each new notebook belongs to the user
     * signed in at that moment; a row loaded by Room gets its stored value instead.
     */
    private long userId = UserManager.getInstance().getUserId();

    // 将NoteBook中的数据拷贝到NoteBookEntity中
    public void parse(NoteBook book) {
        // Overwrites every synced field; isExpand and userId keep their current values.
        this.id = book.getId();
        this.name = book.getName();
        this.parentId = book.getParentId();
        this.usn = book.getUsn();
        this.size = book.getSize();
        this.isTop = book.getIsTop();
        // Only isTop == 1 keeps the server's topTime; any other value, such as 0 or 2, stores "",
        // so an unpinned notebook carries no pin time.
        if (isTop == 1) {
            this.topTime = book.getTopTime();
        } else {
            this.topTime = "";
        }
        this.createTime = book.getCreateTime();
        this.modifyTime = book.getModifyTime();
        this.deleted = book.getDeleted();
    }

    public NoteBookEntity() {
    }

    // 从NoteBook中拷贝一份数据
    public NoteBookEntity(NoteBook book) {
        // Runs the no-arg constructor and then parse, so the bean path and the empty path share
        // the same defaults for userId and isExpand.
        this();
        parse(book);
    }

    // 转换成NoteBook
    public NoteBook toNoteBook() {
        // Copies the ten synced fields into a new bean; isExpand and userId stay local to this
        // entity.
        NoteBook result = new NoteBook();
        result.setId(this.id);
        result.setName(this.name);
        result.setParentId(this.parentId);
        result.setUsn(this.usn);
        result.setSize(this.size);
        result.setIsTop(this.isTop);
        result.setTopTime(this.topTime);
        result.setCreateTime(this.createTime);
        result.setModifyTime(this.modifyTime);
        result.setDeleted(this.deleted);
        return result;
    }

    @NonNull
    public String getId() {
        return id;
    }


    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }



    public int getUsn() {
        return usn;
    }

    //刷新usn
    public void refreshUsn() {
        // Takes AppState.pendingTodoCount at call time and adds 1000; for example, a count of 5
        // gives usn 1005.
        this.usn = AppState.pendingTodoCount + 1000;
    }


    public int getSize() {
        return size;
    }


    public int getIsTop() {
        return isTop;
    }

    @NonNull
    public String getTopTime() {
        return topTime;
    }

    // 生成创建时间
    public void refreshCreateTime() {
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public String getCreateTime() {
        return createTime;
    }

    // 生成修改时间
    public void refreshModifyTime() {
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public String getModifyTime() {
        return modifyTime;
    }



    public int getDeleted() {
        return deleted;
    }


    public int getIsExpand() {
        return isExpand;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
        // Only 0 clears the time; every other value stamps the current time, so calling
        // setIsTop(1) on a notebook that is already pinned moves its topTime forward.
        if (isTop == 0) {
            this.topTime = "";
        } else {
            this.topTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }
    }

    public void setTopTime(@NonNull String topTime) {
        this.topTime = topTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }


    public void setIsExpand(int isExpand) {
        this.isExpand = isExpand;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
