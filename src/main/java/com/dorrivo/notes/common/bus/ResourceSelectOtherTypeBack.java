package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.entity.ResourceEntity;

/**
 * 选中其他文件后的回调
 */
public class ResourceSelectOtherTypeBack {

    //类型
    public int type;
    //选中的音频或文件
    public ResourceEntity entity;

}
