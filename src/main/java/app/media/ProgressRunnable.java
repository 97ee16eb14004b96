/*
 * Carries one progress reading, fixed at construction, so it can be posted and later handed to
 * FileDownloader.postProgress.
 */
package app.media;

public class ProgressRunnable implements Runnable {
    private final FileDownloader.DownloadListener listener;
    private final long readSize;
    private final long total;

    public ProgressRunnable(FileDownloader.DownloadListener listener, long readSize, long total) {
        this.listener = listener;
        this.readSize = readSize;
        this.total = total;
    }

    @Override
    public void run() {
        FileDownloader.postProgress(listener, readSize, total);
    }
}
