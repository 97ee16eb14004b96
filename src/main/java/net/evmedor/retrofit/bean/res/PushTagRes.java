/*
 * Extends BaseRes with one int, tagsModuleUSN, which stays 0 until its setter is called.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PushTagRes extends BaseRes {

    private int tagsModuleUSN;

    public int getTagsModuleUSN() {
        return tagsModuleUSN;
    }

    public void setTagsModuleUSN(int tagsModuleUSN) {
        this.tagsModuleUSN = tagsModuleUSN;
    }
}
