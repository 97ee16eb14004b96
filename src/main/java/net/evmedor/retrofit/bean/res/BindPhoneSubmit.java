package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * Answer to binding a phone number.
 */
public class BindPhoneSubmit extends BaseRes {
}
