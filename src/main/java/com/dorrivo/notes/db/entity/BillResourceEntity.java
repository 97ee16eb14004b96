/*
 * Holds a file attached to a bill item as a Room row, linked through billItemId, and converts it
 * to and from the network BillResource. The local file location is derived from md5Checksum plus
 * the extension of referName. When asked for the path, the class can start a download from
 * getServerUrl if the file is absent. localExist is a local-only column: it starts at 1 in both
 * constructors and toResource leaves it out.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;

import account.UserManager;
import account.ResourceDownloadManager;

import androidx.annotation.NonNull;

import app.media.MediaFileHelper;

import java.io.Serializable;
import java.util.Locale;

import app.network.RetrofitClient;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillResource;

import app.ui2.FileHelper;
import app.ui2.DateUtils;

import app.core.AppState;

@Entity
public class BillResourceEntity implements Serializable {
    @PrimaryKey
    @NonNull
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
    /**
     * Set to 1 by both constructors and otherwise changed only through setLocalExist. It has no
     * counterpart in BillResource.
     */
    private int localExist;

    public BillResourceEntity() {
        id = "";
        localExist = 1;
    }

    public BillResourceEntity(BillResource billResource) {
        this.localExist = 1;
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

    public String getFilePath(Context context) {
        // Defaults to starting a download when the file is missing.
        return getFilePath(context, true);
    }

    public String getFilePath(Context context, boolean downloadWhenNonexistence) {
        // Returns null without a context or without md5Checksum, so callers must handle a null
        // path.
        if (context == null) {
            return null;
        }
        if (md5Checksum != null) {
            // The extension is taken from referName; none is added if it is null or has no dot.
            String extension = referName == null || !referName.contains(".") ? "" : referName.substring(referName.lastIndexOf("."));
            // The path depends only on the checksum and the extension. A referName of "a.b.png"
            // gives ".png", and "photo" gives no extension.
            String filePath = MediaFileHelper.billPicPath(context, md5Checksum, extension);
            // The existence check uses BaseApplication.instance rather than the given context.
            // Either way the path is returned at once, whether or not the file exists yet.
            if (downloadWhenNonexistence && !FileHelper.fileExists(BaseApplication.instance, filePath)) {
                // The last argument is always false here. For a guest user getServerUrl returns
                // null, and that value is what gets passed.
                ResourceDownloadManager.getInstance().startDownload(getServerUrl(), filePath, false);
            }
            return filePath;
        }
        return null;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getLocalExist() {
        return localExist;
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

    public String getServerUrl() {
        if (UserManager.getInstance().isGuest())
            return null;
        // The resource path is /resource/, then the user uuid, then the checksum and the size
        // joined with no separator. RetrofitClient.resolveUrl then expands it.
        return RetrofitClient.resolveUrl(String.format(Locale.getDefault(), "/resource/%s/%s%d", UserManager.getInstance().userInfo.getUuid(), md5Checksum, size));
    }

    public long getSize() {
        return size;
    }

    public int getUsn() {
        return usn;
    }

    public void refreshCreateTime() {
        this.createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        this.modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Sets usn to 1000 above the bill module USN (clockCountLimit), the same rule as the other
     * entities.
     */
    public void refreshUsn() {
        this.usn = AppState.clockCountLimit + 1000;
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

    public void setDeleted(int delete) {
        this.deleted = delete;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLocalExist(int localExist) {
        this.localExist = localExist;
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

    /**
     * Copies every field except localExist, which stays on the device.
     */
    public BillResource toResource() {
        BillResource billResource = new BillResource();
        billResource.setId(id);
        billResource.setUsn(usn);
        billResource.setBillItemId(billItemId);
        billResource.setMediaType(mediaType);
        billResource.setSize(size);
        billResource.setReferName(referName);
        billResource.setMd5Checksum(md5Checksum);
        billResource.setPath(path);
        billResource.setContentSynced(contentSynced);
        billResource.setCreateTime(createTime);
        billResource.setModifyTime(modifyTime);
        billResource.setDeleted(deleted);
        return billResource;
    }

}
