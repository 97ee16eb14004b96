/*
 * Signed pull request with a USN range and last_id; count_limit has no default and is 0 unless
 * set.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class PullTagsReq extends BaseReq {
    public int count_limit;
    public int from_USN;
    public String last_id;
    public int to_USN;
}
