/*
 * Pair of string lists, highLightList and disableList, in public fields with no defaults.
 */
package com.dorrivo.notes.view.create.editor.bean;

import java.util.List;

public class HtmlStateBack {
    public List<String> highLightList;
    public List<String> disableList;
}
