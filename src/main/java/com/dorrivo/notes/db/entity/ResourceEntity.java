/*
 * Holds one stored resource record for the current user. It converts that record to and from the
 * network Resource bean through parse and toResource, and to and from an Android Parcel through
 * writeToParcel and the Parcel constructor. The mediaType string drives the image, video and audio
 * checks. It also decides which MediaFileHelper folder getFilePath uses, where the file name is
 * the md5 checksum plus the extension taken from referName. The refresh methods stamp times as
 * yyyy-MM-dd HH:mm:ss text and set usn from a counter in AppState.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import account.UserManager;

import androidx.annotation.NonNull;

import app.media.MediaFileHelper;

import java.io.Serializable;

import app.network.RetrofitClient;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import net.evmedor.retrofit.bean.res.Resource;

import app.ui2.DateUtils;

import app.core.AppState;
import app.core.VipTipHelper;

@Entity
public class ResourceEntity implements Parcelable, Serializable {

    /**
     * Starts as "" so the non-null rule holds before parse or setResourceId assigns a real id.
     */
    @NonNull
    @PrimaryKey
    private String resourceId = "";
    /**
     * Set from UserManager in the no-arg constructor. Neither parse nor toResource reads or writes
     * it, so it changes only through setUserId or the Parcel constructor.
     */
    private long userId;
    private int usn;
    private String mediaType;
    private long size;
    private String md5Checksum;
    private int typeSrc;
    private int duration;
    private int resourceCount;
    private int contentSynced;
    private String remoteUrl;
    private String referName;
    private String createTime;
    private String modifyTime;
    private int localExist;
    @Ignore
    private String localFilePath;
    private String thumbRemoteUrl;
    private int isThumbExist;

    private int deleted;

    /**
     * The Resource constructor chains here before parse, so the record is tied to whatever user id
     * UserManager reports at creation time.
     */
    public ResourceEntity() {
        userId = UserManager.getInstance().getUserId();
    }

    public ResourceEntity(Resource resource) {
        this();
        parse(resource);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods together, or every later value is read from the wrong slot. This
     * constructor does not call the no-arg constructor, so userId comes from the parcel rather
     * than from UserManager.
     */
    public ResourceEntity(Parcel in) {
        String readId = in.readString();
        // a missing id falls back to a freshly created one
        resourceId = readId == null ? VipTipHelper.createId() : readId;
        usn = in.readInt();
        mediaType = in.readString();
        size = in.readLong();
        md5Checksum = in.readString();
        typeSrc = in.readInt();
        duration = in.readInt();
        resourceCount = in.readInt();
        contentSynced = in.readInt();
        remoteUrl = in.readString();
        thumbRemoteUrl = in.readString();
        referName = in.readString();
        createTime = in.readString();
        modifyTime = in.readString();
        deleted = in.readInt();
        userId = in.readLong();
        localExist = in.readInt();
        isThumbExist = in.readInt();
        localFilePath = in.readString();
    }

    public int getContentSynced() {
        return contentSynced;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Drops everything from the last colon onward. For example, text ending in 10:45:30 comes back
     * ending in 10:45. Null, or text with no colon, is returned unchanged.
     */
    public String getCreateTimeWithoutSecond() {
        if (createTime != null && createTime.contains(":")) {
            return createTime.substring(0, createTime.lastIndexOf(":"));
        }
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Chooses a path in this order. A null context gives null. With an md5 and a referName
     * containing a dot, the file name is the md5 plus the extension from the last dot, placed in
     * the picture, video or audio folder by mediaType, otherwise the generic file folder. With an
     * md5 but no dotted referName, the bare md5 goes in the generic folder. With no md5, the
     * in-memory localFilePath is returned. Example: md5 "abc", referName "clip.v2.mp4" and
     * mediaType "video/mp4" give videoPath(context, "abc.mp4").
     */
    public String getFilePath(Context context) {
        if (context == null) {
            return null;
        }

        if (md5Checksum != null) {
            if (referName != null && referName.contains(".")) {
                if (mediaType != null) {
                    if (mediaType.contains("image")) {
                        return MediaFileHelper.picPath(context, md5Checksum + referName.substring(referName.lastIndexOf(".")));
                    } else if (mediaType.contains("video")) {
                        return MediaFileHelper.videoPath(context, md5Checksum + referName.substring(referName.lastIndexOf(".")));
                    } else if (mediaType.contains("audio")) {
                        return MediaFileHelper.audioFilePath(context, md5Checksum + referName.substring(referName.lastIndexOf(".")));
                    }
                }
                // Reached when mediaType is null or matches none of the three kinds.
                return MediaFileHelper.filePath(context, md5Checksum + referName.substring(referName.lastIndexOf(".")));
            }
            return MediaFileHelper.filePath(context, md5Checksum);
        }
        return localFilePath;
    }

    public int getIsThumbExist() {
        return isThumbExist;
    }

    public int getLocalExist() {
        return localExist;
    }

    public String getLocalFilePath() {
        return localFilePath;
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

    /**
     * Unlike getThumbRemoteUrl, this passes the stored value through RetrofitClient.resolveUrl
     * before returning it.
     */
    public String getThumbRemoteUrlWithPrefix() {
        return RetrofitClient.resolveUrl(thumbRemoteUrl);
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

    /**
     * Also true for a null media type, because each of the three checks returns false on null.
     */
    public boolean isAnnex() {
        return !isImage() && !isVideo() && !isAudio();
    }

    public boolean isAudio() {
        return mediaType != null && mediaType.contains("audio");
    }

    /**
     * A type containing "x-photoshop" is not treated as an image here, so isAnnex returns true for
     * it.
     */
    public boolean isImage() {
        return mediaType != null && mediaType.contains("image") && !mediaType.contains("x-photoshop");
    }

    public boolean isVideo() {
        return mediaType != null && mediaType.contains("video");
    }

    /**
     * Copies the bean's values over this record's. userId, localExist, isThumbExist and
     * localFilePath are not read from the bean, so they keep their current values.
     */
    public void parse(Resource resource) {
        resourceId = resource.getResourceId();
        usn = resource.getUsn();
        mediaType = resource.getMediaType();
        size = resource.getSize();
        md5Checksum = resource.getMd5Checksum();
        typeSrc = resource.getTypeSrc();
        duration = resource.getDuration();
        resourceCount = resource.getResourceCount();
        contentSynced = resource.getContentSynced();
        remoteUrl = resource.getRemoteUrl();
        thumbRemoteUrl = resource.getThumbRemoteUrl();
        referName = resource.getReferName();
        createTime = resource.getCreateTime();
        modifyTime = resource.getModifyTime();
        deleted = resource.getDeleted();
    }

    /**
     * Stores the current time as yyyy-MM-dd HH:mm:ss, the form that getCreateTimeWithoutSecond
     * trims by cutting at the last colon.
     */
    public void refreshCreateTime() {
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshUsn() {
        // The usn is a fixed offset from the resource module USN (pendingClockCount). Two calls
        // with no change to that counter in between give the same value.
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIsThumbExist(int isThumbExist) {
        this.isThumbExist = isThumbExist;
    }

    public void setLocalExist(int localExist) {
        this.localExist = localExist;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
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
     * Mirror of parse: the same fields go out, and the local-only ones (userId, localExist,
     * isThumbExist, localFilePath) are left off the bean.
     */
    public Resource toResource() {
        Resource resource = new Resource();
        resource.setResourceId(resourceId);
        resource.setUsn(usn);
        resource.setMediaType(mediaType);
        resource.setSize(size);
        resource.setMd5Checksum(md5Checksum);
        resource.setTypeSrc(typeSrc);
        resource.setDuration(duration);
        resource.setResourceCount(resourceCount);
        resource.setContentSynced(contentSynced);
        resource.setRemoteUrl(remoteUrl);
        resource.setThumbRemoteUrl(thumbRemoteUrl);
        resource.setReferName(referName);
        resource.setCreateTime(createTime);
        resource.setModifyTime(modifyTime);
        resource.setDeleted(deleted);
        return resource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order of the Parcel constructor. userId, localExist,
     * isThumbExist and localFilePath travel through the Parcel even though toResource drops them.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(resourceId);
        dest.writeInt(usn);
        dest.writeString(mediaType);
        dest.writeLong(size);
        dest.writeString(md5Checksum);
        dest.writeInt(typeSrc);
        dest.writeInt(duration);
        dest.writeInt(resourceCount);
        dest.writeInt(contentSynced);
        dest.writeString(remoteUrl);
        dest.writeString(thumbRemoteUrl);
        dest.writeString(referName);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        dest.writeInt(deleted);
        dest.writeLong(userId);
        dest.writeInt(localExist);
        dest.writeInt(isThumbExist);
        dest.writeString(localFilePath);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Creator<ResourceEntity> CREATOR = new Creator<ResourceEntity>() {
        @Override
        public ResourceEntity createFromParcel(Parcel in) {
            return new ResourceEntity(in);
        }

        @Override
        public ResourceEntity[] newArray(int size) {
            return new ResourceEntity[size];
        }
    };

}
