/*
 * Signed request that adds a single name field to the shared base fields.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class ConfigInfoReq extends BaseReq {
    public String name;
}
