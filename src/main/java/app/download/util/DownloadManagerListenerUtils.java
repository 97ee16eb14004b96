/*
 * Supplies a static, empty body for each DownloadManager.Listener callback, with the listener
 * passed as the first argument, so an implementation can delegate the callbacks it does not
 * handle. None of the methods reads its arguments, throws, or keeps state, so calling any of them
 * in any order has no effect.
 */
package app.download.util;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

import androidx.annotation.Nullable;

/**
 * A util class which provides helper methods for implementing {@link DownloadManager.Listener}.
 */
public final class DownloadManagerListenerUtils {
    public static void onInitialized(DownloadManager.Listener listener,
                                     DownloadManager downloadManager) {
        // Do nothing.
    }

    /**
     * finalException may be null; like every other argument here it is ignored.
     */
    public static void onDownloadChanged(
            DownloadManager.Listener listener,
            DownloadManager downloadManager,
            Download download,
            @Nullable Exception finalException) {
        // Do nothing.
    }

    public static void onDownloadRemoved(
            DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {
        // Do nothing.
    }

    public static void onDownloadsPausedChanged(
            DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {
        // Do nothing.
    }

    public static void onWaitingForRequirementsChanged(
            DownloadManager.Listener listener,
            DownloadManager downloadManager,
            boolean waitingForRequirements) {
        // Do nothing.
    }

    /**
     * requirementsState is taken as the raw int from the manager and is not interpreted.
     */
    public static void onRequirementsStateChanged(DownloadManager.Listener listener,
                                                  DownloadManager downloadManager, Requirements requirements, int requirementsState) {
        // Do nothing.
    }

    /**
     * Also empty; there is no hook here for reacting when the manager has no pending work.
     */
    public static void onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
        // Do nothing.
    }
}
