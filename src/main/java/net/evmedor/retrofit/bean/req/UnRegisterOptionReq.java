package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * Asks for the reasons a user can pick when closing the account.
 */
public class UnRegisterOptionReq extends BaseReq {
}
