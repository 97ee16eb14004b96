/*
 * Signed request that adds the registration_id field to the shared base fields.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class InitPushReq extends BaseReq {
    public String registration_id;
}
