/*
 * Holds metadata for one resource in fifteen private fields, each exposed through a getter and
 * setter pair that reads or writes it unchanged. No method checks, converts or derives anything.
 * The time values stay as strings, and the checksum and URLs are kept exactly as given. Every
 * numeric field is 0 until set, and every string field is null until set.
 */
package net.evmedor.retrofit.bean.res;

public class Resource {

    /**
     * Unlike Tag, these setters do not swap null for an empty string, so each string getter can
     * return null.
     */
    private String       create_time;
    private int          deleted;
    private int          duration;
    private String       md5_checksum;
    private String       refer_name;
    private String       modify_time;
    private String       media_type;
    private String       remote_url;
    /**
     * The only long field; getSize and setSize keep the full 64-bit value, so sizes beyond
     * Integer.MAX_VALUE are not truncated.
     */
    private long         size;
    private int          type_src;
    private String       thumb_remote_url;
    private int          usn;
    private int          content_synced;
    private int          resource_count;
    private String       resource_id;

    /**
     * Accessor names are camelCase forms of the snake_case fields. For example, getContentSynced
     * reads content_synced and getTypeSrc reads type_src.
     */
    public int getContentSynced() {
        return content_synced;
    }

    public String getCreateTime() {
        return create_time;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getDuration() {
        return duration;
    }

    public String getMd5Checksum() {
        return md5_checksum;
    }

    public String getMediaType() {
        return media_type;
    }

    public String getModifyTime() {
        return modify_time;
    }

    public String getReferName() {
        return refer_name;
    }

    public String getRemoteUrl() {
        return remote_url;
    }

    public int getResourceCount() {
        return resource_count;
    }

    public String getResourceId() {
        return resource_id;
    }

    public long getSize() {
        return size;
    }

    public String getThumbRemoteUrl() {
        return thumb_remote_url;
    }

    public int getTypeSrc() {
        return type_src;
    }

    public int getUsn() {
        return usn;
    }

    public void setContentSynced(int content_synced) {
        this.content_synced = content_synced;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMd5Checksum(String md5_checksum) {
        this.md5_checksum = md5_checksum;
    }

    public void setMediaType(String media_type) {
        this.media_type = media_type;
    }

    public void setModifyTime(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setReferName(String refer_name) {
        this.refer_name = refer_name;
    }

    public void setRemoteUrl(String remote_url) {
        this.remote_url = remote_url;
    }

    public void setResourceCount(int resource_count) {
        this.resource_count = resource_count;
    }

    public void setResourceId(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbRemoteUrl(String thumb_remote_url) {
        this.thumb_remote_url = thumb_remote_url;
    }

    public void setTypeSrc(int type_src) {
        this.type_src = type_src;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }
}
