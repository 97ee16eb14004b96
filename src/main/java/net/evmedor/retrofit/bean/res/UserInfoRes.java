/*
 * Response that wraps one UserInfo on top of the BaseRes fields.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class UserInfoRes extends BaseRes {
    /**
     * Stays null until setUserInfo is called or the field is otherwise filled, so callers of
     * getUserInfo must handle null.
     */
    private UserInfo userinfo;

    public UserInfoRes(){

    }

    public UserInfo getUserInfo() {
        return userinfo;
    }

    public void setUserInfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

}
