/*
 * Extends BaseRes with one int, billModuleUSN, which stays 0 until its setter is called.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PushBillRes extends BaseRes {

    private int billModuleUSN;

    public int getBillModuleUSN() {
        return billModuleUSN;
    }

    public void setBillModuleUSN(int billModuleUSN) {
        this.billModuleUSN = billModuleUSN;
    }
}
