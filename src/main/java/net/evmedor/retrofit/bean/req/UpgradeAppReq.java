package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * Asks whether a newer version than app_version exists.
 */
public class UpgradeAppReq extends BaseReq {
}
