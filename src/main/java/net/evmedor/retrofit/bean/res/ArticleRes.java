/*
 * Response holding one page's title and HTML body as strings.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * An agreement or policy page: its title and its HTML content.
 */
public class ArticleRes extends BaseRes {
    public String title;
    public String content;
}
