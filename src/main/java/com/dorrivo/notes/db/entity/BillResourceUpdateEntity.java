/*
 * Plain holder, not a Room entity, with the same columns and accessors as BillResourceEntity minus
 * localExist. It has no path lookup, no refresh methods and no conversion back to BillResource. It
 * can be filled from a BillResource or built empty and filled through setters.
 */
package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;

import net.evmedor.retrofit.bean.res.BillResource;

public class BillResourceUpdateEntity {
    private String id;
    private int usn;
    private String billItemId;
    private String mediaType;
    private long size;
    private String referName;
    private String md5Checksum;
    private String path;
    private int contentSynced;
    private String createTime;
    private String modifyTime;
    private int deleted;

    public BillResourceUpdateEntity() {
        id = "";
    }

    /**
     * Copies every BillResource field one to one. Because this class has no localExist, building
     * one from a server resource carries nothing for that local column.
     */
    public BillResourceUpdateEntity(BillResource billResource) {
        this.id = billResource.getId();
        this.usn = billResource.getUsn();
        this.billItemId = billResource.getBillItemId();
        this.mediaType = billResource.getMediaType();
        this.size = billResource.getSize();
        this.referName = billResource.getReferName();
        this.md5Checksum = billResource.getMd5Checksum();
        this.path = billResource.getPath();
        this.contentSynced = billResource.getContentSynced();
        this.createTime = billResource.getCreateTime();
        this.modifyTime = billResource.getModifyTime();
        this.deleted = billResource.getDeleted();
    }

    public String getBillItemId() {
        return billItemId;
    }

    public int getContentSynced() {
        return contentSynced;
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

    public String getMd5Checksum() {
        return md5Checksum;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPath() {
        return path;
    }

    public String getReferName() {
        return referName;
    }

    public long getSize() {
        return size;
    }

    public int getUsn() {
        return usn;
    }

    public void setBillItemId(String billItemId) {
        this.billItemId = billItemId;
    }

    public void setContentSynced(int contentSynced) {
        this.contentSynced = contentSynced;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the flag as given. No value range is checked here.
     */
    public void setDeleted(int delete) {
        this.deleted = delete;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setMd5Checksum(String md5Checksum) {
        this.md5Checksum = md5Checksum;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReferName(String referName) {
        this.referName = referName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }
}
