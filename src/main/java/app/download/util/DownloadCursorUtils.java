/*
 * Derives position checks and moves for an ExoPlayer DownloadCursor using only getPosition,
 * getCount and moveToPosition; the cursor's own position is the only state involved.
 */
package app.download.util;

import com.google.android.exoplayer2.offline.DownloadCursor;

/**
 * A util class which provides helper methods for {@link DownloadCursor}.
 */
public final class DownloadCursorUtils {
    public static boolean isFirst(DownloadCursor cursor) {
        // The count check makes an empty cursor never report first.
        return cursor.getPosition() == 0 && cursor.getCount() != 0;
    }

    public static boolean isLast(DownloadCursor cursor) {
        int count = cursor.getCount();
        // With count 0, count - 1 is -1, the before-first position, so the count check is what
        // keeps an empty cursor from reporting last.
        return cursor.getPosition() == count - 1 && count != 0;
    }

    public static boolean isBeforeFirst(DownloadCursor cursor) {
        // An empty cursor counts as both before first and after last.
        return cursor.getCount() == 0 || cursor.getPosition() == -1;
    }

    public static boolean isAfterLast(DownloadCursor cursor) {
        return cursor.getCount() == 0 || cursor.getPosition() == cursor.getCount();
    }

    public static boolean moveToFirst(DownloadCursor cursor) {
        return cursor.moveToPosition(0);
    }

    public static boolean moveToLast(DownloadCursor cursor) {
        // On an empty cursor this asks for position -1.
        return cursor.moveToPosition(cursor.getCount() - 1);
    }

    public static boolean moveToNext(DownloadCursor cursor) {
        // Moves relative to the current position; the boolean returned is whatever moveToPosition
        // reports.
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }

    public static boolean moveToPrevious(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() - 1);
    }
}
