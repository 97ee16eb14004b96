/*
 * Holds one local image path and whether it is selected. The path starts null and the flag false
 * until the setters run.
 */
package com.dorrivo.notes.common.bus;

/**
 * 图片选择实体类
 */
public class PicSelect {

    /**
     * 本地图片地址
     */
    private String mPath;
    /**
     * 是否选中
     */
    private boolean isSelect;

    public String getPath() {
        return mPath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
