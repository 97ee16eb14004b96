/*
 * Carries a single field, the platform type to unbind.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * Unbinds the platform named by type from the current account.
 */
public class ThirdUnbindReq extends BaseReq {
    public String type;
}
