/*
 * Wraps a single ConfigInfo under the config field of a BaseRes response; the field is null until
 * set.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class ConfigInfoRes extends BaseRes{
	private ConfigInfo config;
	
	public ConfigInfo getConfig(){
		return config;
	}
	
	public void setConfig(ConfigInfo config){
		this.config = config;
	}
}
