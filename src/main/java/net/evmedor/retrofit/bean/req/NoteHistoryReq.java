/*
 * Signed request that adds a single id field to the shared base fields.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class NoteHistoryReq extends BaseReq {
    public String id;
}
