/*
 * Pairs a rid with a resource string in public fields.
 */
package com.dorrivo.notes.view.create.editor.bean;

public class ResourceBean {
    public String rid;
    public String resource;
}
