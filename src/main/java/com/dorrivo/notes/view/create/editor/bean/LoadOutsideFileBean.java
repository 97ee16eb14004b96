/*
 * Public-field holder for an id, url, type, saveFlag and totalCount; the int fields default to 0.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class LoadOutsideFileBean {

    public String id;

    public int type;

    public int saveFlag;

    public String url;

    public int totalCount;

}
