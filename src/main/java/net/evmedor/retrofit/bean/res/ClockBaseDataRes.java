/*
 * Holds the four lists of one check-in base-data response (icons, icon categories, templates and
 * template categories) on top of what BaseRes carries. Every list field starts null. Each accessor
 * passes the reference through unchanged.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

/**
 * 获取基础数据响应实体
 * */
public class ClockBaseDataRes extends BaseRes{
	private List<ClockIcon> icon;
	private List<ClockIconCategory> icon_category;
	private List<ClockTemplate> template;
	private List<ClockTemplateCategory> template_category;
	
	public List<ClockIcon> getIcon() {
		return icon;
	}
	
	/**
	 * The getter and setter names drop the underscore of the field they use, as
	 * getTemplateCategory does below.
	 */
	public List<ClockIconCategory> getIconCategory(){
		return icon_category;
	}
	
	public List<ClockTemplate> getTemplate() {
		return template;
	}
	
	public List<ClockTemplateCategory> getTemplateCategory(){
		return template_category;
	}
	
	public void setIcon(List<ClockIcon> icon) {
		this.icon = icon;
	}
	
	public void setIconCategory(List<ClockIconCategory> icon_category){
		this.icon_category = icon_category;
	}
	
	public void setTemplate(List<ClockTemplate> template) {
		this.template = template;
	}
	
	public void setTemplateCategory(List<ClockTemplateCategory> template_category){
		this.template_category = template_category;
	}
}
