/*
 * Request carrying a nested UserInfo with the profile fields to change.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

/**
 * A profile change: the fields of userinfo that are set (nickname, avatar URL) are changed.
 */
public class ChangeUserInfoReq extends BaseReq {
    public UserInfo userinfo;

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Setters only store values, so a field never set stays null in the request.
     */
    public static class UserInfo {
        public String nickname;
        public String avatar;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
