/*
 * Holds one field, the registration id to remove.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * Removes the device's push registration id from the server.
 */
public class UnregisterPushReq extends BaseReq {
    public String registration_id;
}
