/*
 * Holds two Rule objects from a BaseRes response, the current one and a common one. The getters
 * return them as stored, and either may be null.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/** 获取规则数据 */
public class GetRuleRes extends BaseRes{
	/** 当前规则数据 */
	private Rule current;
	/** 通用规则数据 */
	private Rule common;
	
	public Rule getCommon() {
		return common;
	}
	
	public Rule getCurrent() {
		return current;
	}
	
	public void setCommon(Rule common) {
		this.common = common;
	}
	
	public void setCurrent(Rule current) {
		this.current = current;
	}
	
}
