/*
 * Holds a resource checksum, rid and base URL behind plain getters and setters; each stays null
 * until its setter runs.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class SendImgBase64 {

    private String  resourceChecksum;
    private String rid;
    /**
     * The setters store the given string as is, with no trimming or checks.
     */
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getResourceChecksum() {
        return resourceChecksum;
    }

    public String getRid() {
        return rid;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setResourceChecksum(String resourceChecksum) {
        this.resourceChecksum = resourceChecksum;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
