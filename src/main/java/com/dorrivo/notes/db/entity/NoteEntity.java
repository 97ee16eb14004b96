/*
 * Room record of a note that mirrors the server Note bean and adds local data: a pinyin form of
 * the title, server and local MD5 strings, the owning user id, and an unstored list of tag
 * entities. Data comes in through parse or the Note constructor and goes back out through toNote,
 * while copy clones one entity's fields into another. setTitle and parse both keep titlePinyin in
 * step with the title, and setIsTop keeps topTime in step with the pin flag. The time setters add
 * seconds to times that arrive as HH:mm.
 */
package com.dorrivo.notes.db.entity;

import android.text.TextUtils;

import account.UserManager;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.core.AppState;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import net.evmedor.retrofit.bean.res.ContentResource;
import net.evmedor.retrofit.bean.res.Note;

import app.notes.PinyinUtils;

import app.ui2.DateUtils;

@Entity
@TypeConverters({TagsConverter.class, ResourcesConverter.class})
public class NoteEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id = "";
    private String title = "";
    private String content = "";
    private int contentChanged;
    private String author = "";
    private int version;
    private int usn;
    private String parentId = "";
    private String delParentId = "";
    private List<String> tags;
    private List<ContentResource> sources;
    private int isTop;
    @NonNull
    private String topTime = "";
    private String checksum = "";
    private long contentSize;
    private long contentWords;
    private String createTime = "";
    private String modifyTime = "";
    private int deleted;
    private int trash;

    // 以下字段不保存到服务器
    private String titlePinyin;
    // Both MD5 strings start as ""; parse and toNote never touch them, so only their setters and
    // copy change them.
    private String serverMd5 = "";
    private String localMd5 = "";
    // Read from UserManager at construction, so a new note belongs to the user signed in then;
    // rows loaded by Room get their stored value instead.
    private long userId = UserManager.getInstance().getUserId();

    // Not stored, so it is null on a loaded entity until setTagEntities fills it.
    @Ignore
    private List<TagEntity> mTagEntities;

    // Returns at most the first 200 characters of content: a 250-character body gives characters 0
    // to 199, a 120-character body comes back whole, and null content returns null.
    public String getShortContent() {
        if (content == null)
            return content;
        else {
            if (content.length() >= 200)
                return content.substring(0, 200);
            else
                return content;
        }
    }

    public NoteEntity() {
    }

    //将Note中的数据拷贝到NoteEntity中
    public void parse(Note note) {
        // Copies every synced field from the bean; serverMd5, localMd5, userId and the tag entity
        // list keep their current values.
        this.id = note.getId();
        this.title = note.getTitle();
        this.content = note.getContent();
        this.contentChanged = note.getContentChanged();
        this.author = note.getAuthor();
        this.version = note.getVersion();
        this.usn = note.getUsn();
        this.parentId = note.getParentId();
        this.delParentId = note.getDelParentId();
        this.tags = note.getTags();
        this.sources = note.getSources();
        this.isTop = note.getIsTop();
        // Same rule as for notebooks: only isTop == 1 keeps the server's topTime, and any other
        // value stores "".
        if (isTop == 1) {
            this.topTime = note.getTopTime();
        } else {
            this.topTime = "";
        }
        this.checksum = note.getChecksum();
        this.contentSize = note.getContentSize();
        this.contentWords = note.getContentWords();
        this.createTime = note.getCreateTime();
        this.modifyTime = note.getModifyTime();
        this.deleted = note.getDeleted();
        this.trash = note.getTrash();
        // Computes titlePinyin from the new title, because the bean does not carry it.
        this.titlePinyin = PinyinUtils.toPinyin(title);
    }

    // 从Note中拷贝一份数据
    public NoteEntity(Note note) {
        // Runs the field defaults through the no-arg constructor, then fills the synced fields
        // through parse.
        this();
        parse(note);
    }


    //转换成Note
    public Note toNote() {
        // Builds a new Note from the twenty synced fields; titlePinyin, both MD5 strings, userId
        // and the tag entities are left out.
        Note result = new Note();
        result.setId(this.id);
        result.setTitle(this.title);
        result.setContent(this.content);
        result.setAuthor(this.author);
        result.setVersion(this.version);
        result.setUsn(this.usn);
        result.setParentId(this.parentId);
        result.setDelParentId(this.delParentId);
        result.setTags(this.tags);
        result.setSources(this.sources);
        result.setIsTop(this.isTop);
        result.setTopTime(this.topTime);
        result.setChecksum(this.checksum);
        result.setContentChanged(this.contentChanged);
        result.setContentSize(this.contentSize);
        result.setContentWords(this.contentWords);
        result.setCreateTime(this.createTime);
        result.setModifyTime(this.modifyTime);
        result.setDeleted(this.deleted);
        result.setTrash(this.trash);
        return result;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public int getContentChanged() {
        return contentChanged;
    }

    public int getVersion() {
        return version;
    }

    public int getUsn() {
        return usn;
    }

    //刷新usn
    public void refreshUsn() {
        // Takes AppState.pendingTodoCount at call time and adds 1000; for example, a count of 0
        // gives usn 1000.
        this.usn = AppState.pendingTodoCount + 1000;
    }

    public String getParentId() {
        return parentId;
    }

    public String getDelParentId() {
        return delParentId;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<ContentResource> getSources() {
        return sources;
    }

    public int getIsTop() {
        return isTop;
    }

    @NonNull
    public String getTopTime() {
        return topTime;
    }

    public String getChecksum() {
        return checksum;
    }

    public long getContentSize() {
        return contentSize;
    }

    public long getContentWords() {
        return contentWords;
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


    public int getTrash() {
        return trash;
    }

    //<editor-fold desc="getter and setter">
    public String getTitlePinyin() {
        return titlePinyin;
    }

    public String getServerMd5() {
        return serverMd5;
    }

    public String getLocalMd5() {
        return localMd5;
    }
    //</editor-fold>

    //region getter setter
    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
        // Keeps titlePinyin in step with every title change; a later setTitlePinyin call replaces
        // the computed value.
        this.titlePinyin = PinyinUtils.toPinyin(title);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentChanged(int contentChanged) {
        this.contentChanged = contentChanged;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setDelParentId(String delParentId) {
        this.delParentId = delParentId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setSources(List<ContentResource> sources) {
        this.sources = sources;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
        // Only 0 clears the time and any other value stamps the current time, so parse and
        // setIsTop treat values other than 0 and 1 differently.
        if (isTop == 0) {
            this.topTime = "";
        } else {
            this.topTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }
    }

    public void setTopTime(@NonNull String topTime) {
        this.topTime = topTime;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

    public void setContentWords(long contentWords) {
        this.contentWords = contentWords;
    }

    public void setCreateTime(String createTime) {
        // 验证日期格式为yyyy-mm-dd HH:mm,需要在末尾加上秒
        if (!TextUtils.isEmpty(createTime)) {
            if (createTime.split(":").length == 2) {
                // 取当前秒
                long currentTime = System.currentTimeMillis();
                // Gives the seconds of the current minute: for 600007500 millis, the remainder
                // modulo 60000 is 7500, which divided by 1000 is 7, so ":07" is appended.
                long second = currentTime % (60 * 1000) / 1000;
                // 拼接秒
                createTime += String.format(Locale.getDefault(), ":%02d", second);
            }
        }
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        // 验证日期格式为yyyy-mm-dd HH:mm,需要在末尾加上秒
        if (!TextUtils.isEmpty(modifyTime)) {
            // Same rule as setCreateTime: a one-colon time gets the current second appended, and
            // anything else is stored as given.
            if (modifyTime.split(":").length == 2) {
                // 取当前秒
                long currentTime = System.currentTimeMillis();
                long second = currentTime % (60 * 1000) / 1000;
                // 拼接秒
                modifyTime += String.format(Locale.getDefault(), ":%02d", second);
            }
        }
        this.modifyTime = modifyTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }


    public void setTrash(int trash) {
        this.trash = trash;
    }

    public void setTitlePinyin(String titlePinyin) {
        this.titlePinyin = titlePinyin;
    }

    public void setServerMd5(String serverMd5) {
        this.serverMd5 = serverMd5;
    }

    public void setLocalMd5(String localMd5) {
        this.localMd5 = localMd5;
    }
    //endregion

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<TagEntity> getTagEntities() {
        return mTagEntities;
    }

    public void setTagEntities(List<TagEntity> tagEntities) {
        mTagEntities = tagEntities;
    }

    /**
     * 复制对象
     */
    public NoteEntity copy(NoteEntity note) {

        // Overwrites this object with the other note's fields and returns this for chaining; the
        // tags and sources lists are shared rather than cloned, and userId and the tag entity list
        // stay as they were on this object.
        this.id = note.id;
        this.title = note.title;
        this.content = note.content;
        this.contentChanged = note.contentChanged;
        this.author = note.author;
        this.version = note.version;
        this.usn = note.usn;
        this.parentId = note.parentId;
        this.delParentId = note.delParentId;
        this.tags = note.tags;
        this.sources = note.sources;
        this.isTop = note.isTop;
        this.topTime = note.topTime;
        this.checksum = note.checksum;
        this.contentSize = note.contentSize;
        this.contentWords = note.contentWords;
        this.createTime = note.createTime;
        this.modifyTime = note.modifyTime;
        this.deleted = note.deleted;
        this.trash = note.trash;
        this.titlePinyin = note.titlePinyin;
        this.serverMd5 = note.serverMd5;
        this.localMd5 = note.localMd5;
        return this;
    }
}
