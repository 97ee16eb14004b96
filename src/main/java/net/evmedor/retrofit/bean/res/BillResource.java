/*
 * Holds one bill picture record as plain mutable state. Each private field has a public getter and
 * setter pair, and no method checks or converts a value. Field names keep their snake_case form
 * while accessors use camelCase, so getBillItemId reads bill_item_id. Because nothing is
 * validated, a record built field by field can hold any mix of nulls and zeros.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A picture attached to a bill entry as the bill sync sends and receives it.
 */
public class BillResource {
    private String id;
    /**
     * usn is an int, passed through both accessors unchanged.
     */
    private int usn;
    private String bill_item_id;
    private String media_type;
    /**
     * size is a long, so a value above the int range still fits.
     */
    private long size;
    private String refer_name;
    private String md5_checksum;
    private String path;
    /**
     * content_synced and deleted are int flags, not booleans, and each reads 0 until its setter is
     * called.
     */
    private int content_synced;
    /**
     * Times are carried as strings, and no accessor parses or checks their format.
     */
    private String create_time;
    private String modify_time;
    private int deleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUsn() {
        return usn;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public String getBillItemId() {
        return bill_item_id;
    }

    public void setBillItemId(String bill_item_id) {
        this.bill_item_id = bill_item_id;
    }

    public String getMediaType() {
        return media_type;
    }

    public void setMediaType(String media_type) {
        this.media_type = media_type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getReferName() {
        return refer_name;
    }

    public void setReferName(String refer_name) {
        this.refer_name = refer_name;
    }

    public String getMd5Checksum() {
        return md5_checksum;
    }

    public void setMd5Checksum(String md5_checksum) {
        this.md5_checksum = md5_checksum;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getContentSynced() {
        return content_synced;
    }

    public void setContentSynced(int content_synced) {
        this.content_synced = content_synced;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public String getModifyTime() {
        return modify_time;
    }

    public void setModifyTime(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}

