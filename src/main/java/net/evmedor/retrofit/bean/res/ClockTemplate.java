/*
 * Data carrier for one check-in template: title, category and icon ids, reminder times, repeat
 * mode and cycle settings, a day count, a migration flag, sort weight, a deleted flag and two time
 * strings. Only id has an initial value (""); the other strings start null. Every setter stores
 * what it gets without checks, so id can also become null. Getter and setter names keep the
 * underscores of the fields.
 */
package net.evmedor.retrofit.bean.res;

/**
 * 打卡模板实体
 * */
public class ClockTemplate {
	/** id */
	private String id = "";
	/** 标题 */
	private String title;
	/** 分类ID */
	private int category_id;
	/** 图标ID */
	private int icon_id;
	/** 提醒时间 */
	private String tips_times;
	/** 周期模式 */
	private int repeats;
	/** 周期类别 */
	private int cycle_type;
	/** 周期的周几 */
	private String cycle_weeks;
	/** 周期的每月几号 */
	private String cycle_month;
	/** 直接开启天数 */
	private int action_days;
	/** 是否由老数据迁移而来 */
	private int is_migration;
	/** 在分类中的排序 */
	private int weight;
	/** 是否删除 */
	private int deleted;
	/** 创建时间 */
	private String create_time;
	/** 最后修改时间 */
	private String modify_time;
	
	public String getId() {
		return id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getCategory_id() {
		return category_id;
	}
	
	public int getIcon_id() {
		return icon_id;
	}
	
	/**
	 * Returns the reminder-time text as stored; this class neither parses nor validates its
	 * format.
	 */
	public String getTips_times() {
		return tips_times;
	}
	
	/**
	 * repeats and cycle_type are plain ints with no range enforced here.
	 */
	public int getRepeats() {
		return repeats;
	}
	
	public int getCycle_type() {
		return cycle_type;
	}
	
	/**
	 * Weekday and month-day cycle values stay raw strings here; nothing in this class splits or
	 * checks them.
	 */
	public String getCycle_weeks() {
		return cycle_weeks;
	}
	
	public String getCycle_month() {
		return cycle_month;
	}
	
	public int getAction_days() {
		return action_days;
	}
	
	/**
	 * The migration flag is stored and returned as an int, not a boolean.
	 */
	public int getIs_migration() {
		return is_migration;
	}
	
	public int getWeight() {
		return weight;
	}
	
	public int getDeleted() {
		return deleted;
	}
	
	public String getCreate_time() {
		return create_time;
	}
	
	public String getModify_time() {
		return modify_time;
	}

	/**
	 * Overwrites the "" default with whatever is passed, null included.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	
	public void setIcon_id(int icon_id) {
		this.icon_id = icon_id;
	}
	
	public void setTips_times(String tips_times) {
		this.tips_times = tips_times;
	}
	
	public void setRepeats(int repeats) {
		this.repeats = repeats;
	}
	
	public void setCycle_type(int cycle_type) {
		this.cycle_type = cycle_type;
	}
	
	public void setCycle_weeks(String cycle_weeks) {
		this.cycle_weeks = cycle_weeks;
	}
	
	public void setCycle_month(String cycle_month) {
		this.cycle_month = cycle_month;
	}
	
	public void setAction_days(int action_days) {
		this.action_days = action_days;
	}
	
	public void setIs_migration(int is_migration) {
		this.is_migration = is_migration;
	}
	
	public void setWeight(int weight) {
		this.weight = weight;
	}
	
	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}
}
