/*
 * Signed request with a contact field, a list of option strings and a suggest text.
 */
package net.evmedor.retrofit.bean.req;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;

public class QuestionSubmitReq extends BaseReq {
    public String contact;
    public List<String> option;
    public String suggest;
}
