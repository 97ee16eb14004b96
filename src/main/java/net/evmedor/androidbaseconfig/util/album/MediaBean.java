/*
 * Carries one media entry between screens by Java serialization. Its fields are public and filled
 * in by the caller. writeObject and readObject add the transient uri as a string after the default
 * fields, so the two must keep the same order.
 */
package net.evmedor.androidbaseconfig.util.album;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One picture, video or audio file of the device's media, as the picker lists and returns it
 * (the "backData" extra). The content uri travels as its string, Uri itself not being
 * serializable.
 */
public class MediaBean implements Serializable {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    public String path;
    /**
     * transient keeps default serialization away from Uri; the private hooks below carry it
     * instead.
     */
    public transient Uri uri;
    public String name;
    /** TYPE_IMAGE, TYPE_VIDEO or TYPE_AUDIO. */
    public int type;
    /** Length in milliseconds, for videos and audio. */
    public long duration;
    /** Last modified, in milliseconds. */
    public long time;
    public boolean isSelected;

    public boolean isVideo() {
        return type == TYPE_VIDEO;
    }

    public boolean isAudio() {
        return type == TYPE_AUDIO;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes null when there is no uri, so the reader always finds exactly one object after
        // the default fields.
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String text = (String) in.readObject();
        // Rebuilds the Uri from its text; a null string restores a null uri.
        uri = text == null ? null : Uri.parse(text);
    }
}
