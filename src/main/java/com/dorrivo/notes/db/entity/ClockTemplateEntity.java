/*
 * Room-stored copy of a clock template that can also move between Android components as a
 * Parcelable and convert to and from the network bean ClockTemplate. Data comes in from the server
 * bean through the copying constructor or from a Parcel through CREATOR, and leaves through
 * toClockTemplate or writeToParcel. The Parcel constructor and writeToParcel must handle the
 * fields in the same order and with the same types, or every later value read back is shifted. The
 * two refresh methods stamp the create and modify times with the device clock in yyyy-MM-dd
 * HH:mm:ss form.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.media.MediaFileHelper;

import net.evmedor.retrofit.bean.res.ClockTemplate;

import app.ui2.DateUtils;

@Entity
public class ClockTemplateEntity implements Parcelable {
    /**
     * Primary key; it starts as "" so the non-null column holds a value even before setId or a
     * copy assigns the real id.
     */
    @NonNull
    @PrimaryKey
    private String id = "";
    private String title; // 名称
    private int iconId; // 图标ID
    private int categoryId; // 分类ID
    private int cycleType;  // 循环类型
    private String cycleWeeks;
    private String cycleMonth;
    private int isMigration; // 是否迁移
    private int weight; // 权重
    private int actionDays; // 循环天数
    private int repeats; // 重复几次
    private String tipsTimes;    // 提醒时间
    private String createTime; // 创建时间
    private String modifyTime; // 修改时间
    private int deleted;

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them: id,
     * title, three ints, cycleWeeks, cycleMonth, four ints, three strings, then deleted. Adding a
     * field means inserting the matching read here and write there at the same position.
     */
    public ClockTemplateEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
        iconId = in.readInt();
        categoryId = in.readInt();
        cycleType = in.readInt();
        cycleWeeks = in.readString();
        cycleMonth = in.readString();
        isMigration = in.readInt();
        weight = in.readInt();
        actionDays = in.readInt();
        repeats = in.readInt();
        tipsTimes = in.readString();
        createTime = in.readString();
        modifyTime = in.readString();
        deleted = in.readInt();
    }

    /**
     * Lets Parcel-based code recreate instances; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ClockTemplateEntity> CREATOR = new Creator<ClockTemplateEntity>() {
        @Override
        public ClockTemplateEntity createFromParcel(Parcel in) {
            return new ClockTemplateEntity(in);
        }

        @Override
        public ClockTemplateEntity[] newArray(int size) {
            return new ClockTemplateEntity[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Resolves the icon file location from iconId alone through MediaFileHelper.clockIconPath; the
     * Context is only passed through for that lookup.
     */
    public String getIconFilePath(final Context context){
        return MediaFileHelper.clockIconPath(context,iconId);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCycleType() {
        return cycleType;
    }

    public String getCycleWeeks() {
        return cycleWeeks;
    }

    public String getCycleMonth() {
        return cycleMonth;
    }

    public int getIsMigration() {
        return isMigration;
    }

    public int getWeight() {
        return weight;
    }

    public int getActionDays() {
        return actionDays;
    }

    public int getRepeats() {
        return repeats;
    }

    public String getTipsTimes() {
        return tipsTimes;
    }

    // 生成创建时间
    public void refreshCreateTime() {
        // Overwrites any existing createTime, including one copied from the server bean, with the
        // current device time.
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public String getCreateTime() {
        return createTime;
    }

    // 生成修改时间
    public void refreshModifyTime() {
        // Same stamping as refreshCreateTime, applied to modifyTime only, so the create time is
        // left as it was.
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public void setCycleWeeks(String cycleWeeks) {
        this.cycleWeeks = cycleWeeks;
    }

    public void setCycleMonth(String cycleMonth) {
        this.cycleMonth = cycleMonth;
    }

    public void setIsMigration(int isMigration) {
        this.isMigration = isMigration;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setActionDays(int actionDays) {
        this.actionDays = actionDays;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }

    public void setTipsTimes(String tipsTimes) {
        this.tipsTimes = tipsTimes;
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

    /**
     * Empty instance that is filled in through the setters.
     */
    public ClockTemplateEntity() {
    }


    // 从ClockTemplate中拷贝一份数据
    public ClockTemplateEntity(ClockTemplate clockTemplate) {
        // Copies all fifteen fields of the server bean one to one; the create and modify time
        // strings are assigned as they arrive, without reformatting.
        this.id = clockTemplate.getId();
        this.title = clockTemplate.getTitle();
        this.iconId = clockTemplate.getIcon_id();
        this.categoryId = clockTemplate.getCategory_id();
        this.cycleType = clockTemplate.getCycle_type();
        this.cycleWeeks = clockTemplate.getCycle_weeks();
        this.cycleMonth=clockTemplate.getCycle_month();
        this.isMigration = clockTemplate.getIs_migration();
        this.weight = clockTemplate.getWeight();
        this.actionDays = clockTemplate.getAction_days();
        this.repeats = clockTemplate.getRepeats();
        this.tipsTimes = clockTemplate.getTips_times();
        this.createTime = clockTemplate.getCreate_time();
        this.modifyTime = clockTemplate.getModify_time();
        this.deleted = clockTemplate.getDeleted();
    }

    // 转换成ClockTemplate
    public ClockTemplate toClockTemplate() {
        // Mirror of the copying constructor, so a round trip through ClockTemplate keeps all
        // fifteen values.
        ClockTemplate result = new ClockTemplate();
        result.setId(this.id);
        result.setTitle(this.title);
        result.setIcon_id(this.iconId);
        result.setCategory_id(this.categoryId);
        result.setCycle_type(this.cycleType);
        result.setCycle_weeks(this.cycleWeeks);
        result.setCycle_month(this.cycleMonth);
        result.setIs_migration(this.isMigration);
        result.setWeight(this.weight);
        result.setAction_days(this.actionDays);
        result.setRepeats(this.repeats);
        result.setTips_times(this.tipsTimes);
        result.setCreate_time(this.createTime);
        result.setModify_time(this.modifyTime);
        result.setDeleted(this.deleted);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back; any change here needs
        // the same change there.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(iconId);
        dest.writeInt(categoryId);
        dest.writeInt(cycleType);
        dest.writeString(cycleWeeks);
        dest.writeString(cycleMonth);
        dest.writeInt(isMigration);
        dest.writeInt(weight);
        dest.writeInt(actionDays);
        dest.writeInt(repeats);
        dest.writeString(tipsTimes);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        dest.writeInt(deleted);
    }
}
