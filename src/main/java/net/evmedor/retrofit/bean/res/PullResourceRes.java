/*
 * Holds one page of pulled resources from a BaseRes response: the list of Resource items, the
 * resource module's usn, a truncated flag, a total and the last resource id as a plain string.
 * Accessors pass values through unchanged, with no copying or null checks.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PullResourceRes extends BaseRes{
	/** 资源数据 */
	private List<Resource> data;
	/** 资源模块usn */
	private int resourceModuleUSN;
	/** 是否被截断 */
	private boolean truncated;
	/** 总数量 */
	private int total;
	/** 最后资源id */
	private String last_id;
	
	public List<Resource> getData() {
		return data;
	}
	
	public String getLastId(){
		return last_id;
	}
	
	public int getResourceModuleUSN() {
		return resourceModuleUSN;
	}
	
	public int getTotal() {
		return total;
	}
	
	public boolean isTruncated() {
		return truncated;
	}

	public void setData(List<Resource> data) {
		this.data = data;
	}
	
	public void setLastId(String lastId) {
		last_id = lastId;
	}
	
	/**
	 * The parameter is named usn but sets resourceModuleUSN.
	 */
	public void setResourceModuleUSN(int usn) {
		this.resourceModuleUSN = usn;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
}
