/*
 * Extends BaseRes with two public fields, userinfo and exist, that are read and written directly
 * with no accessors.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class ThirdLoginRes extends BaseRes {

    public UserInfo userinfo;
    // 0 不存在; 1存在
    public int      exist;

}
