/*
 * Serializable carrier of one item's path, url and type string, classified by substring matches on
 * the type. A null type is never image, video or audio, so it counts as an annex.
 */
package com.dorrivo.notes.view.pic_show;

import java.io.Serializable;

public class PicShowBean implements Serializable {
    public String filePath;
    public String url;
    public String type;

    /**
     * "image/x-photoshop" contains "image" but is excluded, so isAnnex is true for it.
     */
    public boolean isImage() {
        return (type != null) && type.contains("image") && !type.contains("x-photoshop");
    }

    public boolean isVideo() {
        return (type != null) && type.contains("video");
    }

    public boolean isAudio() {
        return (type != null) && type.contains("audio");
    }

    public boolean isAnnex() {
        return !isImage() && !isVideo() && !isAudio();
    }

}
