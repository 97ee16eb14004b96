package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

/**
 * 闹钟点击
 */
public class ClockClick {

    //闹钟数据
    public ClockEntity clockEntity;
    //闹钟任务
    public ClockRecordEntity recordEntity;

}
