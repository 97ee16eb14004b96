/*
 * Carries only the platform type and its user info for account creation.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * Creates an account for a WeChat or QQ user that is not bound to any account yet.
 */
public class ThirdCreateReq extends BaseReq {
    public String type;
    public String userinfo;
}
