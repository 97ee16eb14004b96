/*
 * Signed pull request over a USN range; count_limit starts at 100, and last_params is a free-form
 * string map that stays null unless set.
 */
package net.evmedor.retrofit.bean.req;

import java.util.Map;

import net.evmedor.retrofit.bean.base.BaseReq;

public class PullBillReq extends BaseReq {
    public int from_USN;
    public int to_USN;
    public int count_limit = 100;
    public Map<String, String> last_params;
}
