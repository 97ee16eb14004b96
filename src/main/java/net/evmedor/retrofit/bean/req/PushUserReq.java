/*
 * Signed push request carrying one user data object and an int module USN.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;
import net.evmedor.retrofit.bean.res.UserCollectData;

public class PushUserReq extends BaseReq {
    public UserCollectData data;
    public int userModuleUSN;
}
