/*
 * Response that adds no fields and carries only what BaseRes declares.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class UnRegisterSubmit extends BaseRes {

}
