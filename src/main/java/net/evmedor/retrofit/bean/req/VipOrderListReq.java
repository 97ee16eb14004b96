/*
 * Paging and status filter for the order list; page and pagesize are strings, not numbers.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * One page of the user's VIP orders, optionally of one order_status (WAIT_PAY, PAY_SUCCESS,
 * REFUNDED).
 */
public class VipOrderListReq extends BaseReq {
    public String page;
    public String pagesize;
    public String order_status;
}
