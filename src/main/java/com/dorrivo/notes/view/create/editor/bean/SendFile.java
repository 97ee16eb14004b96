/*
 * Holds seven fields describing a file (checksum, media type, id, type, file name, rid and base
 * URL) behind plain getters and setters with no checks. The strings start null and type starts at
 * 0 until set.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class SendFile {
    private String resourceChecksum;
    private String mediaType;
    private String id;
    /**
     * Unlike the other fields, type is a primitive int, so an unset value reads as 0 rather than
     * null.
     */
    private int type;
    private String fileName;
    private String rid;
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getResourceChecksum() {
        return resourceChecksum;
    }

    public String getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setResourceChecksum(String resourceChecksum) {
        this.resourceChecksum = resourceChecksum;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
