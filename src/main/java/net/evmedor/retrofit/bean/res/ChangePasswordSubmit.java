package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * Answer to a password change.
 */
public class ChangePasswordSubmit extends BaseRes {
}
