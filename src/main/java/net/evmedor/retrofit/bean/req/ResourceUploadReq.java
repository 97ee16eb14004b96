/*
 * Multipart upload request whose setters both keep the value and add it as a signed text field.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseMultiPartReq;

public class ResourceUploadReq extends BaseMultiPartReq {
    private int now;
    private int task_id;
    private int total;

    public int getNow() {
        return now;
    }

    public int getTaskId() {
        return task_id;
    }

    public int getTotal() {
        return total;
    }

    /**
     * These fields reach the request only through the setters, and they must be set before sign()
     * to be covered by the signature.
     */
    public void setNow(int now) {
        this.now = now;
        put("now", now);
    }

    public void setTaskId(int taskId) {
        this.task_id = taskId;
        put("task_id", taskId);
    }

    public void setTotal(int total) {
        this.total = total;
        put("total", total);
    }
}
