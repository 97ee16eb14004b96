/*
 * Data carrier for one notebook: id, name, parent id, pin flag and pin time, deleted flag, a size
 * count, a sync serial number and two time strings. Every String field starts as "", and each
 * String setter turns null into "", so strings set through this class are never null. The int
 * fields take any value unchanged. Getters return fields as stored.
 */
package net.evmedor.retrofit.bean.res;

/**
 * 笔记本实体
 * */
public class NoteBook {
	/** id */
	private String id = "";
	/** 名称 */
	private String name = "";
	/** 父id */
	private String parent_id = "";
	/** 是否在置顶组中 */
	private int is_top;
	/** 置顶时间 */
	private String top_time = "";
	/** 是否删除 */
	private int deleted;
	/** 数量 */
	private int size;
	/** 同步序列号 */
	private int usn;
	/** 创建时间 */
	private String create_time = "";
	/** 最后修改时间 */
	private String modify_time = "";
	
	public String getCreateTime() {
		return create_time;
	}
	
	public int getDeleted() {
		return deleted;
	}
	
	public String getId() {
		return id;
	}
	
	public int getIsTop() {
		return is_top;
	}
	
	public String getModifyTime() {
		return modify_time;
	}
	
	public String getName() {
		return name;
	}
	
	public String getParentId() {
		return parent_id;
	}
	
	public int getSize() {
		return size;
	}
	
	public String getTopTime() {
		return top_time;
	}
	
	public int getUsn() {
		return usn;
	}
	
	public void setCreateTime(String createTime) {
		if(createTime == null){
			this.create_time = "";
		}else{
			this.create_time = createTime;
		}
	}
	
	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}
	
	/**
	 * A null id is stored as "", the same value the field starts with.
	 */
	public void setId(String id) {
		if(id == null){
			this.id = "";
		}else{
			this.id = id;
		}
	}
	
	public void setIsTop(int isTop) {
		this.is_top = isTop;
	}
	
	public void setModifyTime(String modifyTime) {
		if(modifyTime == null){
			this.modify_time = "";
		}else{
			this.modify_time = modifyTime;
		}
	}
	
	public void setName(String name) {
		if(name == null){
			this.name = "";
		}else{
			this.name = name;
		}
	}
	
	/**
	 * A null parent id is stored as "", the initial value, so a cleared parent and an unset one
	 * read back the same.
	 */
	public void setParentId(String parentId) {
		if(parentId == null){
			this.parent_id = "";
		}else{
			this.parent_id = parentId;
		}
	}
	
	/**
	 * No check is made on size; negative values are stored as given.
	 */
	public void setSize(int size) {
		this.size = size;
	}
	
	public void setTopTime(String topTime) {
		if(topTime == null){
			this.top_time = "";
		}else{
			this.top_time = topTime;
		}
	}
	
	/**
	 * The sync serial number is kept as a plain int with no ordering check against earlier values.
	 */
	public void setUsn(int usn) {
		this.usn = usn;
	}
}
