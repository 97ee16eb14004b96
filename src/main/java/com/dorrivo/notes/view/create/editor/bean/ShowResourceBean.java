/*
 * Groups a list of ResourceBean entries with one current ResourceBean.
 */
package com.dorrivo.notes.view.create.editor.bean;

import java.util.List;

public class ShowResourceBean {
    public List<ResourceBean> resourceListJson;
    public ResourceBean currentResourceJson;
}
