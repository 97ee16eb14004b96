/*
 * Holds two config values received as strings and exposes them as ints, parsing on every read and
 * falling back to a fixed value.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

/** 配置信息实体类 */
public class ConfigInfo extends BaseRes{
	/** 无效数量 */
	private String invalid_count;
	/** 推送开关 */
	private String push_status;
	
	public void setInvalidCount(String invalid_count){
		this.invalid_count = invalid_count;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such as
	 * "1.5", so each of those gives 15, while "7" gives 7.
	 */
	public int getInvalidCount(){
		try{
			return Integer.parseInt(invalid_count);
		}catch(NumberFormatException e){}
		return 15;
	}
	
	public void setPushStatus(String push_status){
		this.push_status = push_status;
	}
	
	/**
	 * Parses the same way as the invalid count, but the fallback is 1.
	 */
	public int getPushStatus(){
		try{
			return Integer.parseInt(push_status);
		}catch(NumberFormatException e){}
		return 1;
	}
}
