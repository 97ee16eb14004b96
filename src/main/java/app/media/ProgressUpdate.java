/*
 * Carries one progress reading, fixed at construction, so it can be posted and later handed to
 * FileDownloader.publishProgress.
 */
package app.media;

public class ProgressUpdate implements Runnable {
    private final FileDownloader.DownloadListener listener;
    private final long readSize;
    private final long total;

    public ProgressUpdate(FileDownloader.DownloadListener listener, long readSize, long total) {
        this.listener = listener;
        this.readSize = readSize;
        this.total = total;
    }

    @Override
    public void run() {
        FileDownloader.publishProgress(listener, readSize, total);
    }
}
