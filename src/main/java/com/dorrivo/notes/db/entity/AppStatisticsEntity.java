/*
 * Stores one usage-statistics record as a Room table row and turns it into a request body for
 * upload. The two-argument constructor copies the current user, OS level and event details from
 * UserManager, Build and StatEvents when the object is created, so later changes to the user or
 * app do not alter a stored row. toParams then copies the reportable text fields into
 * AppStatisticsReq.CollectParams. The nested ExtInfo is serialized to JSON and kept as a string in
 * extinfo.
 */
package com.dorrivo.notes.db.entity;

import android.os.Build;

import account.UserManager;

import java.util.Locale;

import app.network.AppConfig;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.req.AppStatisticsReq;

import app.retrofit.JsonUtils;

import app.stats.StatEvents;

@Entity
public class AppStatisticsEntity {
    /**
     * Room assigns this key on insert when it is left at 0, so records built through either
     * constructor get a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long userId;
    private String systemcode;
    private String extinfo;
    private String create_time;
    private String statisticalid;
    private String statisticalmemo;

    public AppStatisticsEntity() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExtinfo() {
        return extinfo;
    }

    public long getId() {
        return id;
    }

    public String getStatisticalid() {
        return statisticalid;
    }

    public String getStatisticalmemo() {
        return statisticalmemo;
    }

    public String getSystemcode() {
        return systemcode;
    }

    public long getUserId() {
        return userId;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExtinfo(String extinfo) {
        this.extinfo = extinfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatisticalid(String statisticalid) {
        this.statisticalid = statisticalid;
    }

    public void setStatisticalmemo(String statisticalmemo) {
        this.statisticalmemo = statisticalmemo;
    }

    public void setSystemcode(String systemcode) {
        this.systemcode = systemcode;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public AppStatisticsEntity(String statisticId, String create_time) {
        this.userId = UserManager.getInstance().getUserId();
        // On API level 33, for example, this gives "android 33".
        this.systemcode = String.format(Locale.getDefault(), "android %d", Build.VERSION.SDK_INT);
        // The stay time for this event id is read from StatEvents at construction, set on a new
        // ExtInfo, and stored as that object's JSON string.
        this.extinfo = JsonUtils.toJson(new ExtInfo().setStay_time(StatEvents.elapsedMillis(statisticId)));
        this.create_time = create_time;
        this.statisticalid = statisticId;
        this.statisticalmemo = StatEvents.describe(statisticId);
    }


    /**
     * Copies only the five text fields; the local id and userId are not put into the params.
     */
    public AppStatisticsReq.CollectParams toParams() {

        AppStatisticsReq.CollectParams params = new AppStatisticsReq.CollectParams();
        params.setSystemcode(this.systemcode);
        params.setStatisticalid(this.statisticalid);
        params.setStatisticalmemo(this.statisticalmemo);
        params.setExtinfo(this.extinfo);
        params.setCreate_time(this.create_time);
        return params;
    }

    public static class ExtInfo {
        private long stay_time;
        private String soft_version;
        private String user_uuid;
        private int user_vip;

        /**
         * Captures the version name, user uuid and VIP flag when the object is made. The uuid
         * stays null when no user info is loaded, and user_vip is 1 for a VIP user and 0
         * otherwise.
         */
        public ExtInfo() {
            soft_version = AppConfig.VERSION_NAME;
            user_uuid = UserManager.getInstance().getUserInfo() == null ? null : UserManager.getInstance().getUserInfo().getUuid();
            user_vip = UserManager.getInstance().isVip() ? 1 : 0;
        }

        public String getSoft_version() {
            return soft_version;
        }

        public long getStay_time() {
            return stay_time;
        }

        public String getUser_uuid() {
            return user_uuid;
        }

        public int getUser_vip() {
            return user_vip;
        }

        public void setSoft_version(String soft_version) {
            this.soft_version = soft_version;
        }

        /**
         * Returns this, so a new ExtInfo can be built and filled in one expression, as the outer
         * constructor does.
         */
        public ExtInfo setStay_time(long stay_time) {
            this.stay_time = stay_time;
            return this;
        }

        public void setUser_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
        }

        public void setUser_vip(int user_vip) {
            this.user_vip = user_vip;
        }
    }

}
