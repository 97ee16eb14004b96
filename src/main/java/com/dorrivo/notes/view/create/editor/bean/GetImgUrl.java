/*
 * Holds a resource checksum and a media type behind plain getters and setters; both stay null
 * until set.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class GetImgUrl {

    private String resourceChecksum;
    private String mediaType;

    public String getMediaType() {
        return mediaType;
    }

    public String getResourceChecksum() {
        return resourceChecksum;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setResourceChecksum(String resourceChecksum) {
        this.resourceChecksum = resourceChecksum;
    }

}
