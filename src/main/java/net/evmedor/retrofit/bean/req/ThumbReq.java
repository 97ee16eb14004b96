/*
 * Multipart request that adds the resource id under the key resource_id.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseMultiPartReq;

/**
 * The thumbnail of a synced resource, sent as a multipart file.
 */
public class ThumbReq extends BaseMultiPartReq {

    public void setResourceId(String resourceId) {
        put("resource_id", resourceId);
    }
}
