/*
 * Plain data holder with three public fields, data, desc and ec, and no behaviour of its own.
 */
package com.dorrivo.notes.view.webview.bean;

public class CallBackContent {
    public String data;
    public String desc;
    public int ec;
}
