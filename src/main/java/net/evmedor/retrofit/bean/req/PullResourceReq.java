/*
 * Signed pull request with a USN range, a last_id, and count_limit starting at 100.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class PullResourceReq extends BaseReq {
    public int from_USN;
    public String last_id;
    public int to_USN;
    public int count_limit = 100;
}
