/*
 * Holds a url with an isInApp flag that defaults to false.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class VisitNetPageBean {
    public String url;
    public boolean isInApp;
}
