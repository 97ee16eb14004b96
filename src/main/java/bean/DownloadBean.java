/*
 * Plain mutable holder passed between the code that builds a download request and the code that
 * enqueues it and tracks its progress.
 */
package bean;

import android.app.DownloadManager;

import java.io.File;

/**
 * One download handed to the system DownloadManager: its id once enqueued (0 before), the target
 * file, the source url, the last progress in percent and the request to enqueue.
 */
public class DownloadBean {
    public long id;
    public File file;
    public String url;
    public int progress;
    public DownloadManager.Request request;

    public DownloadBean() {
    }
}
