/*
 * Extends BaseRes with one int, resourceModuleUSN, read and written unchanged; it stays 0 until
 * set.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PushResourceRes extends BaseRes {

    private int resourceModuleUSN;

    public int getResourceModuleUSN() {
        return resourceModuleUSN;
    }

    public void setResourceModuleUSN(int resourceModuleUSN) {
        this.resourceModuleUSN = resourceModuleUSN;
    }
}
