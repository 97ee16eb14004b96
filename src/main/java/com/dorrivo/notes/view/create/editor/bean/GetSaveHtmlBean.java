/*
 * Public-field holder for currentIndex, allCount and the returned data string.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class GetSaveHtmlBean {

    public int currentIndex;

    public int allCount;

    /**
     * 返回的数据
     */
    public String data;

}
