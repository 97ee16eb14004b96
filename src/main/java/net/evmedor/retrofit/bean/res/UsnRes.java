/*
 * Response that wraps a single Usn, named module, on top of BaseRes.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class UsnRes extends BaseRes {

	//返回结果
	private Usn module;
	
	/**
	 * Returns null until setModule is called or the field is filled.
	 */
	public Usn getModule() {
		return this.module;
	}
	
	public void setModule(Usn module) {
		this.module = module;
	} 
}
