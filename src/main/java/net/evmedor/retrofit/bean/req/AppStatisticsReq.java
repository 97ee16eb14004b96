/*
 * Plain statistics payload built with setters. It does not extend the signed base, so it carries
 * none of the shared client fields and has no sign step. Each entry in params is one CollectParams
 * record.
 */
package net.evmedor.retrofit.bean.req;

import java.util.List;

public class AppStatisticsReq {

    /**
     * Set by the caller; nothing here fills it from app configuration, unlike in the signed
     * requests.
     */
    private String appid;
    private String channel;
    private String ctype;
    /**
     * Holds the list passed to setParams, not a copy; it is null until set.
     */
    private List<CollectParams> params;
    private String softtype;

    public String getAppid() {
        return appid;
    }

    public String getChannel() {
        return channel;
    }

    public String getCtype() {
        return ctype;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this request.
     */
    public List<CollectParams> getParams() {
        return params;
    }

    public String getSofttype() {
        return softtype;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setParams(List<CollectParams> params) {
        this.params = params;
    }

    public void setSofttype(String softtype) {
        this.softtype = softtype;
    }

    /**
     * Static nested, so records are created without an outer request; every field is a String,
     * including create_time, and stays null until its setter runs.
     */
    public static class CollectParams {
        private String create_time;
        private String extinfo;
        private String statisticalid;
        private String statisticalmemo;
        private String systemcode;

        public String getCreate_time() {
            return create_time;
        }

        public String getExtinfo() {
            return extinfo;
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

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setExtinfo(String extinfo) {
            this.extinfo = extinfo;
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
    }
}
