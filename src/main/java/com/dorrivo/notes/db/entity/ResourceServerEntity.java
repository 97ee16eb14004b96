/*
 * Holds a resource record parsed from the network Resource bean. It has the same field names,
 * refresh methods and kind checks as ResourceEntity, but no Room annotations, no duration, no
 * local-existence flags and no local path. parse fills it from the bean, and getFilePath maps the
 * md5 plus the extension of referName to a picture, video or audio path. There is no method to
 * turn it back into a bean.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;

import account.UserManager;

import androidx.annotation.NonNull;

import app.media.MediaFileHelper;

import net.evmedor.retrofit.bean.res.Resource;

import app.ui2.DateUtils;

import app.core.AppState;

/**
 * Not annotated as a Room entity, so this class defines no table of its own.
 */
public class ResourceServerEntity {

    @NonNull
    private String resourceId = "";
    /**
     * Set from UserManager at construction; parse never changes it.
     */
    private long userId;
    private int usn;
    private String mediaType;
    private long size;
    private String md5Checksum;
    private int typeSrc;
    private int resourceCount;
    private int contentSynced;
    private String remoteUrl;
    private String referName;
    private String createTime;
    private String modifyTime;
    private String thumbRemoteUrl;
    private int deleted;

    /**
     * The Resource constructor chains here before parse, so userId comes from UserManager, not
     * from the bean.
     */
    public ResourceServerEntity() {
        userId = UserManager.getInstance().getUserId();
    }

    public ResourceServerEntity(Resource resource) {
        this();
        parse(resource);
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

    /**
     * Unlike ResourceEntity.getFilePath, this returns null for annex types and does not check
     * context. A referName that is null or has no dot gives a file name with no extension.
     */
    public String getFilePath(Context context) {
        // Both mediaType and md5Checksum must be non-null; otherwise, or for any media type other
        // than the three kinds, the method returns null.
        if (mediaType != null && md5Checksum != null) {
            if (mediaType.contains("image")) {
                // The extension is taken from referName; none is added if it is null or has no dot.
                return MediaFileHelper.picPath(context, md5Checksum + extensionOf(referName));
            } else if (mediaType.contains("video")) {
                return MediaFileHelper.videoPath(context, md5Checksum + extensionOf(referName));
            } else if (mediaType.contains("audio")) {
                return MediaFileHelper.audioFilePath(context, md5Checksum + extensionOf(referName));
            }
        }

        return null;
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

    public String getReferName() {
        return referName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getResourceCount() {
        return resourceCount;
    }

    @NonNull
    public String getResourceId() {
        return resourceId;
    }

    public long getSize() {
        return size;
    }

    public String getThumbRemoteUrl() {
        return thumbRemoteUrl;
    }

    public int getTypeSrc() {
        return typeSrc;
    }

    public long getUserId() {
        return userId;
    }

    public int getUsn() {
        return usn;
    }

    public boolean isAnnex() {
        return !isImage() && !isVideo() && !isAudio();
    }

    public boolean isAudio() {
        return mediaType != null && mediaType.contains("audio");
    }

    /**
     * Unlike ResourceEntity.isImage, any type containing "image" counts here, including types
     * containing x-photoshop.
     */
    public boolean isImage() {
        return mediaType != null && mediaType.contains("image");
    }

    public boolean isVideo() {
        return mediaType != null && mediaType.contains("video");
    }

    /**
     * Copies each bean value that has a matching field here; duration is not read because this
     * class has no field for it.
     */
    public void parse(Resource resource) {
        resourceId = resource.getResourceId();
        usn = resource.getUsn();
        mediaType = resource.getMediaType();
        size = resource.getSize();
        md5Checksum = resource.getMd5Checksum();
        typeSrc = resource.getTypeSrc();
        resourceCount = resource.getResourceCount();
        contentSynced = resource.getContentSynced();
        remoteUrl = resource.getRemoteUrl();
        thumbRemoteUrl = resource.getThumbRemoteUrl();
        referName = resource.getReferName();
        createTime = resource.getCreateTime();
        modifyTime = resource.getModifyTime();
        deleted = resource.getDeleted();
    }

    public void refreshCreateTime() {
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Uses the same formula as ResourceEntity.refreshUsn: AppState.pendingClockCount plus 1000.
     */
    public void refreshUsn() {
        usn = AppState.pendingClockCount + 1000;
    }

    public void setContentSynced(int contentSynced) {
        this.contentSynced = contentSynced;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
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

    public void setReferName(String referName) {
        this.referName = referName;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setResourceId(@NonNull String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbRemoteUrl(String thumbRemoteUrl) {
        this.thumbRemoteUrl = thumbRemoteUrl;
    }

    public void setTypeSrc(int typeSrc) {
        this.typeSrc = typeSrc;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    /**
     * Returns the suffix starting at the last dot, dot included. Example: "scan.v2.png" gives
     * ".png", while "README" and null both give "".
     */
    private static String extensionOf(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf(".");
        return dot < 0 ? "" : name.substring(dot);
    }

}
