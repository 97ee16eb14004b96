/*
 * Signed request with only the shared base fields and no extra parameters.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class QuestionOptionReq extends BaseReq {
}
