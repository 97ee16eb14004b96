package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * Answer to a profile change.
 */
public class ChangeUserInfoSubmit extends BaseRes {
}
