/*
 * Signed request that adds a type field and a userinfo string to the shared base fields.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class ThirdBindInfoReq extends BaseReq {
    public String type;
    public String userinfo;
}
