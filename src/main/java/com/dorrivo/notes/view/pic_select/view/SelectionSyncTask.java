package com.dorrivo.notes.view.pic_select.view;

import java.util.List;

import model.SelectableItem;

import net.evmedor.androidbaseconfig.util.album.MediaBean;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Does its scanning on a background thread, then hands the adapter refresh to the UI thread.
 */
public class SelectionSyncTask extends BackgroundTask {

    public final PicSelectActivity picSelectActivity;
    public final int position;

    public SelectionSyncTask(final PicSelectActivity picSelectActivity, final int position) {
        this.picSelectActivity = picSelectActivity;
        this.position = position;
    }

    /**
     * Runs on the UI thread because run() posts it there. The adapter is cleared, then gets at
     * most 48 items. With 100 media it gets indices 0 to 47, and with 30 it gets all 30.
     */
    private void loadFirstBatch() {
        PicSelectActivity.getAdapter(this.picSelectActivity).clear();
        // Only the first 48 items are shown initially
        if (PicSelectActivity.getMediaList(this.picSelectActivity).size() > 48) {
            PicSelectActivity.getAdapter(this.picSelectActivity).setItems(PicSelectActivity.getMediaList(this.picSelectActivity).subList(0, 48));
        } else {
            PicSelectActivity.getAdapter(this.picSelectActivity).setItems(PicSelectActivity.getMediaList(this.picSelectActivity));
        }

        this.picSelectActivity.refreshSelection();
    }

    @Override
    public void run() {
        // A position past the end of the selectable items falls back to the last one. An empty
        // list scrolls nowhere.
        if (this.position < PicSelectActivity.getSelectableItems(this.picSelectActivity).size()) {
            PicSelectActivity.scrollToPath(this.picSelectActivity, ((SelectableItem) PicSelectActivity.getSelectableItems(this.picSelectActivity).get(this.position)).path);
        } else if (!PicSelectActivity.getSelectableItems(this.picSelectActivity).isEmpty()) {
            PicSelectActivity.scrollToPath(this.picSelectActivity, ((SelectableItem) PicSelectActivity.getSelectableItems(this.picSelectActivity).get(PicSelectActivity.getSelectableItems(this.picSelectActivity).size() - 1)).path);
        }

        // Mark the media matching the current selection and record their indices
        PicSelectActivity.getAdapter(this.picSelectActivity).selectedIndices.clear();
        // Each selected entry is matched by path, and only the first match counts because of the
        // break. The recorded index comes from indexOf, which returns the first element equal to
        // the match.
        for (MediaBean selected : PicSelectActivity.getAdapter(this.picSelectActivity).selectedMedia) {
            for (MediaBean media : (List<MediaBean>) PicSelectActivity.getMediaList(this.picSelectActivity)) {
                if (selected.path.equals(media.path)) {
                    media.isSelected = true;
                    PicSelectActivity.getAdapter(this.picSelectActivity).selectedIndices.add(PicSelectActivity.getMediaList(this.picSelectActivity).indexOf(media));
                    break;
                }
            }
        }

        // The media flags are set before this post, so refreshSelection on the UI thread sees the
        // finished marking.
        TaskExecutor.getInstance().runOnUiThread(() -> {
            this.loadFirstBatch();
        });
    }
}
