/*
 * Both fields have getters but no setters, so other code can read the check-in result but cannot
 * change it through this class.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * Answer to a file check-in. task_id 0: the server already has the file; above 0: the upload task
 * to send chunks to, of which chunk_count have arrived already; below 0: the file is refused.
 */
public class CheckInRes extends BaseRes {
    private int task_id;
    private int chunk_count;

    public int getTaskId() {
        return task_id;
    }

    public int getChunkCount() {
        return chunk_count;
    }
}
