/*
 * Carries the bill module's base data, a list of common categories and a list of icons, on top of
 * BaseRes. Both lists are null until set, and the accessors pass references through unchanged.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

/** 获取基础数据 */
public class GetBillBaseDataRes extends BaseRes{
	private List<BillCommonCategory> category;
	private List<BillIcon> icon;
	
	public List<BillCommonCategory> getCategory(){
		return category;
	}
	
	public List<BillIcon> getIcon(){
		return icon;
	}
	
	public void setCategory(List<BillCommonCategory> category){
		this.category = category;
	}
	
	public void setIcon(List<BillIcon> icon){
		this.icon = icon;
	}
	
}
