/*
 * Extends BaseRes with one string, thumb_remote_url. Unlike Resource's camelCase getters, its
 * accessors keep the underscored field name.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class ThumbRes extends BaseRes {
    private String thumb_remote_url;

    public String getThumb_remote_url() {
        return thumb_remote_url;
    }

    public void setThumb_remote_url(String thumb_remote_url) {
        this.thumb_remote_url = thumb_remote_url;
    }
}
