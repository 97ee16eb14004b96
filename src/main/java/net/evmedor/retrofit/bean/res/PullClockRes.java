/*
 * Holds one page of pulled check-in data. The nested PullClock has six lists (check-ins,
 * templates, template categories, icon categories, icons and records). The response also carries
 * the check-in module's usn, a truncated flag, a total and a last-parameters map. That map has no
 * getter or setter of its own; six getters each read one fixed key from it. The other accessors
 * pass values through unchanged.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;
import java.util.Map;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PullClockRes extends BaseRes{
	/** 打卡数据 */
	private PullClock data;
	/** 打卡模块usn */
	private int clockInModuleUSN;
	/** 是否被截断 */
	private boolean truncated;
	/** 总数量 */
	private int total;
	/** 最后参数 */
	private Map<String, String> last_params;
	
	public int getClockInModuleUSN() {
		return clockInModuleUSN;
	}
	
	public PullClock getData() {
		return data;
	}
	
	/**
	 * Returns null when the map is null or has no "last_icon_id" key; the five getters below
	 * follow the same pattern with their own keys.
	 */
	public String getLastIconId(){
		return (null == last_params)?null:last_params.get("last_icon_id");
	}
	
	public String getLastIconCategoryId(){
		return (null == last_params)?null:last_params.get("last_icon_category_id");
	}
	
	public String getLastTemplateId(){
		return (null == last_params)?null:last_params.get("last_template_id");
	}
	
	public String getLastTemplateCategoryId(){
		return (null == last_params)?null:last_params.get("last_template_category_id");
	}
	
	/**
	 * Reads the key "last_clockin_id", whose spelling differs from the method name.
	 */
	public String getLastClockId(){
		return (null == last_params)?null:last_params.get("last_clockin_id");
	}
	
	public String getLastLogId(){
		return (null == last_params)?null:last_params.get("last_log_id");
	}
	
	public int getTotal() {
		return total;
	}
	
	public boolean isTruncated() {
		return truncated;
	}
	
	public void setClockInModuleUSN(int clockInModuleUSN) {
		this.clockInModuleUSN = clockInModuleUSN;
	}
	
	public void setData(PullClock data) {
		this.data = data;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
	
	/**
	 * A static nested holder for the six lists. Every list starts null, and its setters keep the
	 * given reference without copying.
	 */
	public static class PullClock{
		private List<Clock> clockin;
		private List<ClockTemplate> template;
		private List<ClockTemplateCategory> template_category;
		private List<ClockIconCategory> icon_category;
		private List<ClockIcon> icon;
		private List<ClockRecord> log;
		
		public List<Clock> getClockIn(){
			return clockin;
		}
		
		public List<ClockIcon> getIcon(){
			return icon;
		}
		
		public List<ClockIconCategory> getIconCategory(){
			return icon_category;
		}
		
		public List<ClockRecord> getLog(){
			return log;
		}
		
		public List<ClockTemplate> getTemplate(){
			return template;
		}
		
		public List<ClockTemplateCategory> getTemplateCategory(){
			return template_category;
		}
		
		public void setClockIn(List<Clock> clockin){
			this.clockin = clockin;
		}
		
		public void setIcon(List<ClockIcon> icon){
			this.icon = icon;
		}
		
		public void setIconCategory(List<ClockIconCategory> icon_category){
			this.icon_category = icon_category;
		}
		
		public void setLog(List<ClockRecord> log){
			this.log = log;
		}
		
		public void setTemplate(List<ClockTemplate> template){
			this.template = template;
		}
		
		public void setTemplateCategory(List<ClockTemplateCategory> template_category){
			this.template_category = template_category;
		}
	}
}
