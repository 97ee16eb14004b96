/*
 * Holds one check-in item as a Room row and moves it between three forms: the server bean Clock
 * (through toClock and the Clock constructor), an Android Parcel (through writeToParcel and the
 * Parcel constructor, which must read fields in the same order they are written), and copies of
 * itself (through copy and clone). Stored columns carry the item's settings, timestamps and
 * counters. The @Ignore fields hold statistics such as today's count and calendar status, which
 * are never stored in the table or sent to the server. The refresh methods stamp timestamps as
 * "yyyy-MM-dd HH:mm:ss" strings and overwrite usn.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import app.media.MediaFileHelper;

import java.util.Map;

import androidx.room.Ignore;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import net.evmedor.retrofit.bean.res.Clock;

import app.ui2.DateUtils;

import app.core.AppState;
import app.core.VipTipHelper;

@Entity

public class ClockEntity implements Parcelable, Cloneable {

    /**
     * Starts as "" so the non-null primary key holds for an entity built with the no-arg
     * constructor.
     */
    @NonNull
    @PrimaryKey
    private String clockId = ""; // 打卡id
    private String title; // 标题
    private int usn; // 同步标记
    private int iconId; // 图标id
    private String templateId; // 模板id
    private int cycleType; // 周期设置
    private String cycleWeeks; // 周几周期
    private String cycleMonth; // 几几号周期
    private int isMigration; // 是否为迁移打卡
    private String clockInStartTime; // 开始时间
    private String clockInEndTime; // 结束时间
    private int repeats; // 重复次数
    private String tipsTimes; // 打卡提醒时间
    private String createTime; // 创建时间
    private String modifyTime; // 修改时间
    private String lastClockInTime;// 最后打卡时间
    private int continueClockInNum; // 连续打卡次数
    private int totalClockInNum; // 总计打卡次数
    private int historyClockInNum; // 历史打卡次数
    private int deleted; // 已删除
    @Ignore
    private int hadClockCountToday; //当天内打卡的次数
    @Ignore
    private int hadClockTotalCount; //已经打卡的总份数
    @Ignore
    private int hadClockDay; //已经打卡的总天数
    @Ignore
    private Map<String,Integer> recordStatus; //打卡日历期间 每天的打卡状态
    @Ignore
    private SparseIntArray yearRecordCount; //当年度打卡对应的月份和次数

    /**
     * Leaves every field at its default, with clockId as "".
     */
    public ClockEntity() {
    }


    public void copy(ClockEntity db_clock){
        this.clockId = db_clock.getId();
        this.title = db_clock.getTitle();
        this.usn = db_clock.getUsn();
        this.iconId = db_clock.getIconId();
        this.templateId = db_clock.getTemplateId();
        this.cycleType = db_clock.getCycleType();
        this.cycleWeeks = db_clock.getCycleWeeks();
        this.cycleMonth = db_clock.getCycleMonth();
        this.isMigration = db_clock.getIsMigration();
        this.clockInStartTime = db_clock.getClockInStartTime();
        this.clockInEndTime = db_clock.getClockInEndTime();
        this.repeats = db_clock.getRepeats();
        this.tipsTimes = db_clock.getTipsTimes();
        this.createTime = db_clock.getCreateTime();
        this.modifyTime = db_clock.getModifyTime();
        this.lastClockInTime = db_clock.getLastClockInTime();
        this.continueClockInNum = db_clock.getContinueClockInNum();
        this.totalClockInNum = db_clock.getTotalClockInNum();
        this.historyClockInNum = db_clock.getHistoryClockInNum();
        this.deleted = db_clock.getDeleted();
        this.hadClockCountToday = db_clock.getHadClockCountToday();
        this.hadClockTotalCount = db_clock.getHadClockTotalCount();
        this.hadClockDay = db_clock.getHadClockDay();
        this.recordStatus = db_clock.getRecordStatus();
        this.yearRecordCount = db_clock.getYearRecordCount();
    }

    /**
     * True once today's count reaches repeats: with repeats 3, a count of 3 or 4 gives true and 2
     * gives false. With repeats 0, any count counts as completed, since setHadClockCountToday
     * keeps the count at zero or more.
     */
    public boolean hadCompleted(){
        return hadClockCountToday>=repeats;
    }

    /**
     * Maps null to "" so callers can use the value directly; getClockInEndTimeOriginal gives the
     * raw field when null must be told apart.
     */
    public String getClockInEndTime() {
        return clockInEndTime ==null?"": clockInEndTime;
    }

    public String getClockInEndTimeOriginal(){
        return clockInEndTime;
    }

    /**
     * Like getClockInEndTime, turns a null start time into "". No raw variant exists for the start
     * time.
     */
    public String getClockInStartTime() {
        return clockInStartTime ==null?"": clockInStartTime;
    }

    public int getContinueClockInNum() {
        return continueClockInNum;
    }


    public String getCreateTime() {
        return createTime;
    }

    public String getCycleMonth() {
        return cycleMonth;
    }

    public int getCycleType() {
        return cycleType;
    }

    public String getCycleWeeks() {
        return cycleWeeks;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getHadClockCountToday() {
        return hadClockCountToday;
    }

    /**
     * 防止超过重复次数
     * @return 不超过重复次数的今日打卡次数
     */
    public int getHadClockCountTodayCheckRepeats(){
        // Example: repeats 2 and hadClockCountToday 5 give 2, while a count of 1 is returned as
        // is.
        if (hadClockCountToday>repeats){
            return repeats;
        }
        return hadClockCountToday;
    }

    public int getHadClockDay() {
        return hadClockDay;
    }

    public int getHadClockTotalCount() {
        return hadClockTotalCount;
    }

    public int getHistoryClockInNum() {
        return historyClockInNum;
    }

    /**
     * Builds the path from iconId alone through MediaFileHelper.clockIconPath. Unlike
     * ClockIconEntity.getIconFilePath it starts no download, so the file may be absent.
     */
    public String getIconFilePath(Context mContext) {
        return MediaFileHelper.clockIconPath(mContext,iconId);
    }

    public int getIconId() {
        return iconId;
    }

    @NonNull
    public String getId() {
        return clockId;
    }

    public int getIsMigration() {
        return isMigration;
    }

    public String getLastClockInTime() {
        return lastClockInTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public Map<String, Integer> getRecordStatus() {
        return recordStatus;
    }

    public int getRepeats() {
        return repeats;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTipsTimes() {
        return tipsTimes;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalClockInNum() {
        return totalClockInNum;
    }

    public int getUsn() {
        return usn;
    }

    public SparseIntArray getYearRecordCount() {
        return yearRecordCount;
    }

    /**
     * 刷新创建时间
     */
    public void refreshCreateTime(){
        // Uses the same pattern as refreshLastClockInTime and refreshModifyTime, so all three
        // timestamps share one string format, taken from the current time.
        this.createTime = DateUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 刷新最后打卡时间
     */
    public void refreshLastClockInTime(){
        this.lastClockInTime = DateUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 刷新修改时间
     */
    public void refreshModifyTime(){
        this.modifyTime = DateUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 刷新usn
     */
    public void refreshUsn(){
        this.usn = AppState.todoCountLimit+1000;
    }

    /**
     * 把时间中的"/"替换为"-"，传入null时不修改
     * @param clockInEndTime 打卡结束时间
     */
    public void setClockInEndTime(String clockInEndTime) {
        // Because null is ignored, this setter cannot clear the field. Only copy, the Clock
        // constructor or the Parcel constructor can clear it, since they assign directly and skip
        // the conversion.
        if (clockInEndTime!=null){
            this.clockInEndTime = clockInEndTime.replace("/","-");
        }
    }

    /**
     * 把时间中的"/"替换为"-"，传入null时不修改
     * @param clockInStartTime 打卡开始时间
     */
    public void setClockInStartTime(String clockInStartTime) {
        // Example: "a/b/c" is stored as "a-b-c". Values coming from the Clock and Parcel
        // constructors skip this conversion.
        if (clockInStartTime!=null){
            this.clockInStartTime = clockInStartTime.replace("/","-");
        }
    }

    public void setContinueClockInNum(int continueClockInNum) {
        this.continueClockInNum = continueClockInNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCycleMonth(String cycleMonth) {
        this.cycleMonth = cycleMonth;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public void setCycleWeeks(String cycleWeeks) {
        this.cycleWeeks = cycleWeeks;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setHadClockCountToday(int hadClockCountToday) {
        // Clamps negatives to zero, so -1 becomes 0, and hadCompleted and
        // getHadClockCountTodayCheckRepeats never see a negative count set through here.
        this.hadClockCountToday = Math.max(hadClockCountToday, 0);
    }

    public void setHadClockDay(int hadClockDay) {
        this.hadClockDay = hadClockDay;
    }

    public void setHadClockTotalCount(int hadClockTotalCount) {
        this.hadClockTotalCount = hadClockTotalCount;
    }

    public void setHistoryClockInNum(int historyClockInNum) {
        this.historyClockInNum = historyClockInNum;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setId(@NonNull String clockId) {
        this.clockId = clockId;
    }

    public void setIsMigration(int isMigration) {
        this.isMigration = isMigration;
    }

    public void setLastClockInTime(String lastClockInTime) {
        this.lastClockInTime = lastClockInTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRecordStatus(Map<String, Integer> recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTipsTimes(String tipsTimes) {
        this.tipsTimes = tipsTimes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalClockInNum(int totalClockInNum) {
        this.totalClockInNum = totalClockInNum;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public void setYearRecordCount(SparseIntArray yearRecordCount) {
        this.yearRecordCount = yearRecordCount;
    }


    /**
     * 转换为服务器请求的数据结构
     * @return 转换的结果
     */
    public Clock toClock(){
        // Copies only the stored columns, so the @Ignore statistics are not sent. The time fields
        // are passed raw, so a null start or end time stays null here rather than becoming "".
        Clock clock = new Clock();
        clock.setId(clockId);
        clock.setTitle(title);
        clock.setUsn(usn);
        clock.setIcon_id(iconId);
        clock.setTemplate_id(templateId);
        clock.setCycle_type(cycleType);
        clock.setCycle_weeks(cycleWeeks);
        clock.setCycle_month(cycleMonth);
        clock.setIs_migration(isMigration);
        clock.setClockin_starttime(clockInStartTime);
        clock.setClockin_endtime(clockInEndTime);
        clock.setRepeats(repeats);
        clock.setTips_times(tipsTimes);
        clock.setCreate_time(createTime);
        clock.setModify_time(modifyTime);
        clock.setLast_clockin_time(lastClockInTime);
        clock.setContinue_clockin_num(continueClockInNum);
        clock.setTotal_clockin_num(totalClockInNum);
        clock.setHistory_clockin_num(historyClockInNum);
        clock.setDeleted(deleted);
        return clock;
    }

    public ClockEntity(Clock clock){
        this.clockId = clock.getId();
        this.title = clock.getTitle();
        this.usn = clock.getUsn();
        this.iconId = clock.getIcon_id();
        this.templateId = clock.getTemplate_id();
        this.cycleType = clock.getCycle_type();
        this.cycleWeeks = clock.getCycle_weeks();
        this.cycleMonth = clock.getCycle_month();
        this.isMigration = clock.getIs_migration();
        this.clockInStartTime = clock.getClockin_starttime();
        this.clockInEndTime = clock.getClockin_endtime();
        this.repeats = clock.getRepeats();
        this.tipsTimes = clock.getTips_times();
        this.createTime = clock.getCreate_time();
        this.modifyTime = clock.getModify_time();
        this.lastClockInTime = clock.getLast_clockin_time();
        this.continueClockInNum = clock.getContinue_clockin_num();
        this.totalClockInNum = clock.getTotal_clockin_num();
        this.historyClockInNum = clock.getHistory_clockin_num();
        this.deleted = clock.getDeleted();
    }

    /**
     * Reads in exactly the order and types that writeToParcel writes, so a field added to one must
     * be added at the same position in the other. A null id is replaced with
     * VipTipHelper.getUuid() to keep the key non-null. recordStatus and yearRecordCount are not in
     * the parcel and come back null.
     */
    public ClockEntity(Parcel in) {
        String parcelId = in.readString();
        this.clockId = (parcelId==null)? VipTipHelper.getUuid():parcelId;
        this.title = in.readString();
        this.usn = in.readInt();
        this.iconId = in.readInt();
        this.templateId = in.readString();
        this.cycleType = in.readInt();
        this.cycleWeeks = in.readString();
        this.cycleMonth = in.readString();
        this.isMigration = in.readInt();
        this.clockInStartTime = in.readString();
        this.clockInEndTime = in.readString();
        this.repeats = in.readInt();
        this.tipsTimes = in.readString();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.lastClockInTime = in.readString();
        this.continueClockInNum = in.readInt();
        this.totalClockInNum = in.readInt();
        this.historyClockInNum = in.readInt();
        this.deleted = in.readInt();
        this.hadClockCountToday = in.readInt();
        this.hadClockTotalCount = in.readInt();
        this.hadClockDay = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order below is the layout the Parcel constructor reads back.
        dest.writeString(clockId);
        dest.writeString(title);
        dest.writeInt(usn);
        dest.writeInt(iconId);
        dest.writeString(templateId);
        dest.writeInt(cycleType);
        dest.writeString(cycleWeeks);
        dest.writeString(cycleMonth);
        dest.writeInt(isMigration);
        dest.writeString(clockInStartTime);
        dest.writeString(clockInEndTime);
        dest.writeInt(repeats);
        dest.writeString(tipsTimes);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        dest.writeString(lastClockInTime);
        dest.writeInt(continueClockInNum);
        dest.writeInt(totalClockInNum);
        dest.writeInt(historyClockInNum);
        dest.writeInt(deleted);
        dest.writeInt(hadClockCountToday);
        dest.writeInt(hadClockTotalCount);
        dest.writeInt(hadClockDay);
    }

    /**
     * Parcelable requires this creator for reading: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of null slots.
     */
    public static final Creator<ClockEntity> CREATOR = new Creator<ClockEntity>() {
        @Override
        public ClockEntity createFromParcel(Parcel in) {
            return new ClockEntity(in);
        }

        @Override
        public ClockEntity[] newArray(int size) {
            return new ClockEntity[size];
        }
    };

    /**
     * 浅拷贝，克隆失败时返回新对象
     */
    @NonNull
    @Override
    public ClockEntity clone() {
        ClockEntity clockEntity = null;
        try {
            // Object.clone copies fields one by one, so the clone shares the same recordStatus map
            // and yearRecordCount array with this object.
            clockEntity = (ClockEntity) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Since the class implements Cloneable, super.clone does not throw here; the fallback to
        // an empty entity only satisfies the checked exception.
        return clockEntity==null? new ClockEntity():clockEntity;
    }
}
