/*
 * Public-field holder for one download's checksum, file name, media type and rid.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class DownloadBean {
    public String resourceChecksum;
    public String fileName;
    public String mediaType;
    public String rid;
}
