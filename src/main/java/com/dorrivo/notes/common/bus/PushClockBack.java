/*
 * Carries two separate lists, clock ids and clock record ids, and both are null until set. The
 * setters keep the passed list itself, so later changes to it show through the getters.
 */
package com.dorrivo.notes.common.bus;

import java.util.List;

/**
 * 推送闹钟完成
 */
public class PushClockBack {

    //clockId
    private List<String> mClockIdList;
    //clockRecordId
    private List<String> mClockRecordIdList;

    public List<String> getClockIdList() {
        return mClockIdList;
    }

    public List<String> getClockRecordIdList() {
        return mClockRecordIdList;
    }

    public void setClockIdList(List<String> clockIdList) {
        mClockIdList = clockIdList;
    }

    public void setClockRecordIdList(List<String> clockRecordIdList) {
        mClockRecordIdList = clockRecordIdList;
    }
}
