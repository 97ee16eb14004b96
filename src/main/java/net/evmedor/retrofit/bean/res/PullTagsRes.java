/*
 * Holds one page of pulled tags: the Tag list, the tag module's usn, a truncated flag, a total and
 * the last tag id. Each value is stored and returned unchanged.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

/**
 * Unlike the other pull responses, this class does not extend BaseRes, so it carries only the
 * fields declared here.
 */
public class PullTagsRes {
	/** 标签模块usn */
	private int tagsModuleUSN;
	/** 是否被截断 */
	private boolean truncated;
	/** 总数量 */
	private int total;
	/** 最后标签id */
	private String last_id;
	/** 标签数据 */
	private List<Tag> data;
	
	public List<Tag> getData() {
		return data;
	}
	
	public String getLastId(){
		return last_id;
	}
	
	public int getTagsModuleUSN() {
		return tagsModuleUSN;
	}
	
	public int getTotal() {
		return total;
	}
	
	public boolean isTruncated() {
		return truncated;
	}
	
	public void setData(List<Tag> data) {
		this.data = data;
	}
	
	public void setLastId(String lastId) {
		last_id = lastId;
	}
	
	public void setTagsModuleUSN(int tagsModuleUSN) {
		this.tagsModuleUSN = tagsModuleUSN;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
}
