/*
 * Holds one picker folder as plain public fields that callers fill and update directly.
 */
package app.album;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.util.album.MediaBean;

/**
 * One folder (bucket) of the device's media in the picker: its name and folder path, the media in
 * it (newest first), the first of them as cover, and how many of them are selected.
 */
public class SelectableItem {
    public String name;
    public String path;
    public MediaBean cover;
    public int selectedCount;
    /**
     * Starts as an empty list, so it is non-null on a newly built item.
     */
    public List<MediaBean> mediaList = new ArrayList<>();
}
