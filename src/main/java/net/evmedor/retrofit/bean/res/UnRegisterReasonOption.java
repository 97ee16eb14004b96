/*
 * Response that adds a public list of strings to the BaseRes fields.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

public class UnRegisterReasonOption extends BaseRes {

	public List<String> list;

}
