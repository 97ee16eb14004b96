/*
 * Carries a resource id with its thumbnail state: the isThumbExist flag, thumbRemoteUrl and usn,
 * each named like the matching ResourceEntity field. The id starts as "", the url as null and both
 * ints as 0 until set.
 */
package com.dorrivo.notes.db.entity;

public class ResourceUploadThumbEntity {

    private int isThumbExist;
    private String thumbRemoteUrl;
    private String resourceId = "";
    private int usn;

    public int getIsThumbExist() {
        return isThumbExist;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getThumbRemoteUrl() {
        return thumbRemoteUrl;
    }

    public int getUsn() {
        return usn;
    }

    public void setIsThumbExist(int isThumbExist) {
        this.isThumbExist = isThumbExist;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setThumbRemoteUrl(String thumbRemoteUrl) {
        this.thumbRemoteUrl = thumbRemoteUrl;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

}
