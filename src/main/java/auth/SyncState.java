/*
 * Plain mutable record filled in by the sync code and read back through the two checks. Every
 * field starts at 0, so a new instance reads as all modules running.
 */
package auth;

/**
 * Where the data update after login stands: each module's state (0 running, 1 done, -1 failed)
 * and the overall progress in percent.
 */
public class SyncState {

    /**
     * Not derived from the module states; whoever updates the sync sets it directly.
     */
    public int progress;
    public int todoState;
    public int noteState;
    public int labelState;
    public int resourceState;
    public int userState;
    public int clockState;
    public int billState;

    /** Every module has ended, done or failed. */
    public boolean isDone() {
        // A new instance, with all fields 0, is never done.
        return todoState != 0 && noteState != 0 && labelState != 0 && resourceState != 0
                && userState != 0 && clockState != 0 && billState != 0;
    }

    /** At least one module failed. */
    public boolean hasError() {
        // Can be true together with isDone(), when every module has ended but one ended with -1.
        return todoState == -1 || noteState == -1 || labelState == -1 || resourceState == -1
                || userState == -1 || clockState == -1 || billState == -1;
    }
}
