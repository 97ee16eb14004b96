/*
 * Queries MediaStore for one kind of media, chosen by the audio and video flags, and builds a list
 * of selectable groups: an "all" group first, then one group per parent folder. load hands the
 * query to TaskExecutor and passes the list to the callback. Rows come newest first, so each
 * group's cover is its newest item, and folders keep the order in which their newest item
 * appeared. A missing cursor or no rows gives an empty list.
 */
package media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dorrivo.notes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.album.SelectableItem;
import net.evmedor.androidbaseconfig.util.album.MediaBean;
import task.TaskExecutor;

/**
 * Reads the device's pictures (or videos, or audio) from MediaStore on a background thread and
 * groups them by folder. The first item of the result holds all of them; the callback gets the
 * list on the background thread.
 */
public class MediaLoader {

    /**
     * Gets the list on TaskExecutor's thread, so view updates have to be posted to the main
     * thread.
     */
    public interface Callback {
        void onLoaded(List<SelectableItem> result);
    }

    private final FragmentActivity activity;
    private final Callback callback;
    /**
     * Ignored when audioMode is also set: audio is checked first in query.
     */
    private boolean videoMode;
    /**
     * Takes precedence over videoMode; with neither flag set, images are read.
     */
    private boolean audioMode;

    public MediaLoader(FragmentActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    public void setAudioMode(boolean audioMode) {
        this.audioMode = audioMode;
    }

    public void load() {
        // Each call starts its own query; earlier results are not reused.
        TaskExecutor.getInstance().execute(() -> callback.onLoaded(query()));
    }

    private List<SelectableItem> query() {
        Uri contentUri;
        int type;
        // Stays null for images; it decides both whether column 4 is requested and whether it is
        // read.
        String durationColumn = null;
        if (audioMode) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            type = MediaBean.TYPE_AUDIO;
            durationColumn = MediaStore.Audio.Media.DURATION;
        } else if (videoMode) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            type = MediaBean.TYPE_VIDEO;
            durationColumn = MediaStore.Video.Media.DURATION;
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            type = MediaBean.TYPE_IMAGE;
        }
        // The loop reads columns by index (0 id, 1 path, 2 name, 3 modified time, 4 duration), so
        // this order must not change.
        List<String> columns = new ArrayList<>();
        columns.add(MediaStore.MediaColumns._ID);
        columns.add(MediaStore.MediaColumns.DATA);
        columns.add(MediaStore.MediaColumns.DISPLAY_NAME);
        columns.add(MediaStore.MediaColumns.DATE_MODIFIED);
        if (durationColumn != null) {
            columns.add(durationColumn);
        }
        List<SelectableItem> result = new ArrayList<>();
        Map<String, SelectableItem> folders = new LinkedHashMap<>();
        SelectableItem all = new SelectableItem();
        all.name = activity.getString(R.string.all);
        // Only rows with a size above 0 are kept, newest first; try-with-resources closes the
        // cursor on every path, including the early return.
        try (Cursor cursor = activity.getContentResolver().query(contentUri, columns.toArray(new String[0]),
                MediaStore.MediaColumns.SIZE + " > ?", new String[]{"0"},
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return result;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows with no path are skipped, since folder grouping needs one.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                MediaBean bean = new MediaBean();
                bean.type = type;
                bean.path = path;
                // The item's content uri is the collection uri with the row's _ID appended.
                bean.uri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
                bean.name = cursor.getString(2);
                // MediaStore keeps this time in seconds; times 1000 gives milliseconds, so 90
                // becomes 90000.
                bean.time = cursor.getLong(3) * 1000;
                if (durationColumn != null) {
                    // Read only for audio and video, in MediaStore's milliseconds.
                    bean.duration = cursor.getLong(4);
                }
                all.mediaList.add(bean);
                File parent = new File(path).getParentFile();
                // Files whose path has no parent all share the "" key and fall into one group.
                String folderPath = parent == null ? "" : parent.getAbsolutePath();
                SelectableItem folder = folders.get(folderPath);
                if (folder == null) {
                    folder = new SelectableItem();
                    folder.path = folderPath;
                    folder.name = parent == null ? folderPath : parent.getName();
                    // Rows arrive newest first, so the first item seen in a folder, which becomes
                    // its cover, is the newest one there.
                    folder.cover = bean;
                    folders.put(folderPath, folder);
                }
                folder.mediaList.add(bean);
            }
        }
        // With no items, no "all" group is added and the list stays empty.
        if (all.mediaList.isEmpty()) {
            return result;
        }
        // The newest item overall becomes the cover of the "all" group.
        all.cover = all.mediaList.get(0);
        result.add(all);
        // LinkedHashMap keeps the folders in the order they first appeared, which is the order of
        // their newest item.
        result.addAll(folders.values());
        return result;
    }
}
