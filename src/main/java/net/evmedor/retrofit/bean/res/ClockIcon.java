/*
 * Plain data carrier for one check-in icon: its id, the id of its category, an image path, its
 * sort weight within the category, a deleted flag and two time strings. Every getter returns its
 * field unchanged. Every setter overwrites it with no checks, so null strings and any int value
 * are kept as given.
 */
package net.evmedor.retrofit.bean.res;

/**
 * 打卡图标实体
 * */
public class ClockIcon {
	/** 图标id */
	private int id;
	/** 分类id */
	private int category_id;
	/** 图标路径 */
	private String path;
	/** 在分类中的排序 */
	private int weight;
	/** 是否删除 */
	private int deleted;
	/** 创建时间 */
	private String create_time;
	/** 最后修改时间 */
	private String modify_time;
	
	public int getId(){
		return id;
	}
	
	public int getCategory_id() {
		return category_id;
	}
	
	public String getPath(){
		return path;
	}
	
	public int getWeight(){
		return weight;
	}
	
	public int getDeleted(){
		return deleted;
	}
	
	public String getCreate_time(){
		return create_time;
	}
	
	public String getModify_time(){
		return modify_time;
	}
	
	public void setId(int id){
		this.id = id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	
	public void setPath(String path){
		this.path = path;
	}
	
	public void setWeight(int weight){
		this.weight = weight;
	}
	
	public void setDeleted(int deleted){
		this.deleted = deleted;
	}
	
	public void setCreate_time(String create_time){
		this.create_time = create_time;
	}
	
	public void setModify_time(String modify_time){
		this.modify_time = modify_time;
	}
}
