/*
 * Signed check-in request carrying one data resource checksum field.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class CheckInReq extends BaseReq {

    public String data_resource_checksum;
}
