package com.dorrivo.notes.view.pic_select.view;

import net.evmedor.androidbaseconfig.util.album.MediaBean;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Switches the media list to a bucket and marks its selected media; it runs on the UI thread
 * (PicSelectActivity.onBucketItemClick), like the adapter refresh it ends with.
 */
public class SelectionSyncTask extends BackgroundTask {

    public final PicSelectActivity picSelectActivity;
    public final int position;

    public SelectionSyncTask(final PicSelectActivity picSelectActivity, final int position) {
        this.picSelectActivity = picSelectActivity;
        this.position = position;
    }

    /**
     * Runs on the UI thread, as run() does. The adapter is cleared, then gets at
     * most 48 items. With 100 media it gets indices 0 to 47, and with 30 it gets all 30.
     */
    private void loadFirstBatch() {
        this.picSelectActivity.mediaAdapter.clear();
        // Only the first 48 items are shown initially
        if (this.picSelectActivity.currentMedia.size() > 48) {
            this.picSelectActivity.mediaAdapter.addData(this.picSelectActivity.currentMedia.subList(0, 48));
        } else {
            this.picSelectActivity.mediaAdapter.addData(this.picSelectActivity.currentMedia);
        }

        this.picSelectActivity.updateSelectionCount(this.picSelectActivity.mediaAdapter.selectedItems.size());
    }

    @Override
    public void run() {
        // A position past the end of the selectable items falls back to the last one. An empty
        // list scrolls nowhere.
        if (this.position < this.picSelectActivity.buckets.size()) {
            this.picSelectActivity.currentMedia = this.picSelectActivity.buckets.get(this.position).mediaList;
        } else if (!this.picSelectActivity.buckets.isEmpty()) {
            this.picSelectActivity.currentMedia = this.picSelectActivity.buckets.get(this.picSelectActivity.buckets.size() - 1).mediaList;
        }

        // Mark the media matching the current selection and record their indices
        this.picSelectActivity.mediaAdapter.selectedPositions.clear();
        // Each selected entry is matched by path, and only the first match counts because of the
        // break. The recorded index comes from indexOf, which returns the first element equal to
        // the match.
        for (MediaBean selected : this.picSelectActivity.mediaAdapter.selectedItems) {
            for (MediaBean media : this.picSelectActivity.currentMedia) {
                if (selected.path.equals(media.path)) {
                    media.isSelected = true;
                    this.picSelectActivity.mediaAdapter.selectedPositions.add(this.picSelectActivity.currentMedia.indexOf(media));
                    break;
                }
            }
        }

        // The media flags are set before the first batch is loaded, so its items show the finished
        // marking.
        TaskExecutor.getInstance().runOnUiThread(() -> {
            this.loadFirstBatch();
        });
    }
}
