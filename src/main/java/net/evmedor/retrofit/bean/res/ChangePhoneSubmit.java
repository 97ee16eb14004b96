package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * Answer to a phone number change.
 */
public class ChangePhoneSubmit extends BaseRes {
}
