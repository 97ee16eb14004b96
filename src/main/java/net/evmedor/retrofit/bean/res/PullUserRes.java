/*
 * Extends BaseRes with a UserCollectData payload and an int userModuleUSN, both plain get/set
 * pairs; the payload stays null and the int 0 until set.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PullUserRes extends BaseRes {

    private int userModuleUSN;

    private UserCollectData data;

    public UserCollectData getData() {
        return data;
    }

    public int getUserModuleUSN() {
        return userModuleUSN;
    }

    public void setData(UserCollectData data) {
        this.data = data;
    }

    public void setUserModuleUSN(int userModuleUSN) {
        this.userModuleUSN = userModuleUSN;
    }
}
