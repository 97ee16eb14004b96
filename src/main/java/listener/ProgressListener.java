/*
 * Has a single method, so a lambda can receive each report.
 */
package listener;

/**
 * Progress of a request body being written: its total length and the bytes written so far.
 */
public interface ProgressListener {
    void onProgress(long total, long written);
}
