/*
 * Signed request with only the shared base fields and no extra parameters.
 */
package net.evmedor.retrofit.bean.base;

public class NoParameterReq extends BaseReq {
}
