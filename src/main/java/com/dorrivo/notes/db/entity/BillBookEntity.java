/*
 * Represents a bill book as a Room row that can also pass between Android components as a
 * Parcelable and be duplicated with clone. Data comes in from the network BillBook bean through a
 * constructor, goes back out through toBook, and moves between two entities through copy. Before a
 * local change is saved, callers can stamp createTime, modifyTime and usn with the refresh
 * methods. The parcel constructor and writeToParcel must keep the ten fields in the same order.
 */
package com.dorrivo.notes.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.BillBook;

import app.ui2.DateUtils;

import app.core.AppState;

@Entity
public class BillBookEntity implements Parcelable, Cloneable {
    @PrimaryKey
    @NonNull
    private String id = "";
    private int usn;
    private String name;
    private int isDefault;
    private String remark;
    private String backgroundPattern;
    private int initialDate;
    private String createTime;
    private String modifyTime;
    private int deleted;

    public BillBookEntity() {
    }

    /**
     * Overwrites every field of this instance with the other book's values, including id, so the
     * target becomes the same row while the existing object is reused. It reads through the
     * getters, so a null name or remark arrives here as "".
     */
    public void copy(BillBookEntity billBook) {
        this.id = billBook.getId();
        this.usn = billBook.getUsn();
        this.name = billBook.getName();
        this.isDefault = billBook.getIsDefault();
        this.remark = billBook.getRemark();
        this.backgroundPattern = billBook.getBackgroundPattern();
        this.initialDate = billBook.getInitialDate();
        this.createTime = billBook.getCreateTime();
        this.modifyTime = billBook.getModifyTime();
        this.deleted = billBook.getDeleted();
    }

    public String getBackgroundPattern() {
        return backgroundPattern;
    }

    /**
     * Treats an unset value as 1: initialDate 0 gives 1, while 15 gives 15. Any other value,
     * negatives included, is returned as is.
     */
    public int getCheckInitialDate() {
        if (initialDate == 0) return 1;
        return initialDate;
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

    public int getInitialDate() {
        return initialDate;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * Returns "" instead of null, so callers need no null check. toBook, however, passes the raw
     * field, which may still be null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public int getUsn() {
        return usn;
    }

    public void refreshCreateTime() {
        // Uses the current wall-clock time in the same text pattern as the other time fields.
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

    }

    public void refreshModifyTime() {
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

    }

    public void refreshUsn() {
        // Sets usn to the shared AppState.clockCountLimit plus 1000; for example, a limit of 5000
        // gives 6000.
        usn = AppState.clockCountLimit + 1000;
    }

    public void setBackgroundPattern(String background_pattern) {
        this.backgroundPattern = background_pattern;
    }

    public void setCreateTime(String create_time) {
        this.createTime = create_time;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setInitialDate(int initial_date) {
        this.initialDate = initial_date;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setModifyTime(String modify_time) {
        this.modifyTime = modify_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public BillBookEntity(BillBook billBook) {
        this.id = billBook.getId();
        this.usn = billBook.getUsn();
        this.name = billBook.getName();
        this.isDefault = billBook.getIsDefault();
        this.remark = billBook.getRemark();
        this.backgroundPattern = billBook.getBackgroundPattern();
        this.initialDate = billBook.getInitialDate();
        this.createTime = billBook.getCreateTime();
        this.modifyTime = billBook.getModifyTime();
        this.deleted = billBook.getDeleted();
    }

    /**
     * Builds a fresh network bean from the raw fields, the reverse of the BillBook constructor.
     */
    public BillBook toBook() {
        BillBook book = new BillBook();
        book.setId(this.id);
        book.setUsn(this.usn);
        book.setName(this.name);
        book.setIsDefault(this.isDefault);
        book.setRemark(this.remark);
        book.setBackgroundPattern(this.backgroundPattern);
        book.setInitialDate(this.initialDate);
        book.setCreateTime(this.createTime);
        book.setModifyTime(this.modifyTime);
        book.setDeleted(this.deleted);
        return book;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place but not the other shifts every value that follows.
     */
    public BillBookEntity(Parcel in) {
        id = in.readString();
        usn = in.readInt();
        name = in.readString();
        isDefault = in.readInt();
        remark = in.readString();
        backgroundPattern = in.readString();
        initialDate = in.readInt();
        createTime = in.readString();
        modifyTime = in.readString();
        deleted = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(usn);
        dest.writeString(name);
        dest.writeInt(isDefault);
        dest.writeString(remark);
        dest.writeString(backgroundPattern);
        dest.writeInt(initialDate);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        dest.writeInt(deleted);
    }

    /**
     * Android uses this static factory to rebuild single instances and arrays when it unparcels
     * them.
     */
    public static final Creator<BillBookEntity> CREATOR = new Creator<BillBookEntity>() {
        @Override
        public BillBookEntity createFromParcel(Parcel in) {
            return new BillBookEntity(in);
        }

        @Override
        public BillBookEntity[] newArray(int size) {
            return new BillBookEntity[size];
        }
    };

    @NonNull
    @Override
    public BillBookEntity clone() {
        // Every field is a primitive or a String, so the shallow copy from super.clone shares
        // nothing mutable with the original. The catch would return an empty book rather than a
        // copy, but the class declares Cloneable.
        BillBookEntity bill;
        try {
            bill = (BillBookEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            bill = new BillBookEntity();
        }
        return bill;
    }
}
