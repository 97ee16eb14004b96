/*
 * Extends BaseRes with one int, clockInModuleUSN, which stays 0 until its setter is called.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PushClockRes extends BaseRes {

    private int clockInModuleUSN;

    public int getClockInModuleUSN() {
        return clockInModuleUSN;
    }

    public void setClockInModuleUSN(int clockInModuleUSN) {
        this.clockInModuleUSN = clockInModuleUSN;
    }
}
