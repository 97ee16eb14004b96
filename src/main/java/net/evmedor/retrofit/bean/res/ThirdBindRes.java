/*
 * Extends BaseRes with a single openname string, which is null until setOpenname is called and is
 * returned unchanged.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class ThirdBindRes extends BaseRes {
    private String openname;

    public String getOpenname() {
        return openname;
    }

    public void setOpenname(String openname) {
        this.openname = openname;
    }
}
