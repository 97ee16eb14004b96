/*
 * Carries one check-in record (id, owning check-in id, status, sync serial number, two time
 * strings) and derives a date part from the creation time.
 */
package net.evmedor.retrofit.bean.res;

import android.text.TextUtils;

/**
 * 打卡记录实体
 * */
public class ClockRecord {
	/** 记录id */
	private String id = "";
	/** 打卡ID*/
	private String cid;
	/** 状态 */
	private int status;
	/** 同步序列号 */
	private int usn;
	/** 创建日期 */
	private String create_time;
	/** 最后修改时间*/
	private String modify_time;
	
	public String getId() {
		return id;
	}
	
	public String getCid() {
		return cid;
	}
	
	public int getStatus() {
		return status;
	}
	
	public int getUsn() {
		return usn;
	}
	
	public String getCreate_time() {
		return create_time;
	}
	
	/**
	 * Returns the text before the first space of create_time: "a b" gives "a", text without a
	 * space comes back whole, and null or empty gives "" through TextUtils.isEmpty.
	 */
	public String getCreateDate(){
		return TextUtils.isEmpty(create_time)?"":create_time.split(" ")[0];
	}
	
	public String getModify_time() {
		return modify_time;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setCid(String cid) {
		this.cid = cid;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setUsn(int usn) {
		this.usn = usn;
	}
	
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	
	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}
}
