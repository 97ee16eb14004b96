/*
 * Serializable data carrier for one note. It holds the id, the parent and former parent links, the
 * text content with its word count, size and checksum, pin, trash and deleted flags, a sync serial
 * number and version, times, attached resources and tag names. String fields start as "", and
 * every String setter turns null into "", so strings written through this class never read back as
 * null. The two list fields have no such guard and start null. Getter and setter names are camel
 * case while the fields keep underscores.
 */
package net.evmedor.retrofit.bean.res;

import java.io.Serializable;
import java.util.List;

/**
 * 笔记实体
 * */
public class Note implements Serializable{
	/** id */
	private String id = "";
	/** 标题 */
	private String title = "";
	/** 内容 */
	private String content = "";
	/** 作者 */
	private String author = "";
	/** 父节点 */
	private String parent_id = "";
	/** 原父节点 */
	private String del_parent_id = "";
	/** 是否置顶 */
	private int is_top;
	/** 置顶时间 */
	private String top_time = "";
	/** 是否放回收站 */
	private int trash;
	/** 是否删除 */
	private int deleted;
	/** 内容是否变化 */
	private int content_changed;
	/** 同步序列号 */
	private int usn;
	/** 校验值 */
	private String checksum = "";
	/** 内容字数 */
	private long content_words;
	/** 内容大小 */
	private long content_size;
	/** 资源链接 */
	private List<ContentResource> resources;
	/** 版本号 */
	private int version;
	/** 创建时间 */
	private String create_time = "";
	/** 最后修改时间 */
	private String modify_time = "";
	/** 标签名列表 */
	private List<String> tags;
	
	public String getAuthor() {
		return author;
	}
	
	public String getChecksum() {
		return checksum;
	}
	
	public String getContent() {
		return content;
	}
	
	/**
	 * Returns the raw int flag; the class sets no range on it.
	 */
	public int getContentChanged() {
		return content_changed;
	}
	
	/**
	 * Size and word count are longs taken as given; nothing here checks them against the content
	 * string.
	 */
	public long getContentSize() {
		return content_size;
	}
	
	public long getContentWords() {
		return content_words;
	}
	
	public String getCreateTime() {
		return create_time;
	}
	
	public String getDelParentId() {
		// Unlike most getters, this one also turns a stored null into "" on read, without writing
		// it back to the field.
		return del_parent_id==null?"":del_parent_id;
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
		// A null field is replaced with "" in place, so after this call the field itself is no
		// longer null and later reads return the same empty string.
		if(modify_time == null) {
			modify_time = "";
		}
		return modify_time;
	}
	
	public String getParentId() {
		return parent_id;
	}
	
	/**
	 * Returns the resources field; the getter and setter call it sources.
	 */
	public List<ContentResource> getSources() {
		return resources;
	}
	
	public List<String> getTags() {
		return tags;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getTopTime() {
		return top_time;
	}
	
	public int getTrash() {
		return trash;
	}
	
	public int getUsn() {
		return usn;
	}
	
	public int getVersion() {
		return version;
	}

	/**
	 * Null becomes "" here and in the other String setters below, which keeps the non-null state
	 * that the field initialisers set up.
	 */
	public void setAuthor(String author) {
		if(author == null){
			this.author = "";
		}else{
			this.author = author;
		}
	}
	
	public void setChecksum(String checksum) {
		if(checksum == null){
			this.checksum = "";
		}else{
			this.checksum = checksum;
		}
	}
	
	public void setContent(String content) {
		if(content == null){
			this.content = "";
		}else{
			this.content = content;
		}
	}
	
	public void setContentChanged(int contentChanged) {
		this.content_changed = contentChanged;
	}
	
	public void setContentSize(long contentSize) {
		this.content_size = contentSize;
	}
	
	public void setContentWords(long contentWords) {
		this.content_words = contentWords;
	}
	
	public void setCreateTime(String createTime) {
		if(createTime == null){
			this.create_time = "";
		}else{
			this.create_time = createTime;
		}
	}
	
	public void setDelParentId(String delParentId) {
		if(delParentId == null){
			this.del_parent_id = "";
		}else{
			this.del_parent_id = delParentId;
		}
	}
	
	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}
	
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
	
	public void setParentId(String parentId) {
		if(parentId == null){
			this.parent_id = "";
		}else{
			this.parent_id = parentId;
		}
	}
	
	/**
	 * Stores the caller's list reference as is, null included; no copy is made, so later changes
	 * to that list show through getSources.
	 */
	public void setSources(List<ContentResource> sources) {
		this.resources = sources;
	}

	/**
	 * Like setSources, keeps the given reference, so a null list is stored as null.
	 */
	public void setTags(List<String> tags) {
		this.tags = tags;
	}
	
	public void setTitle(String title) {
		if(title == null){
			this.title = "";
		}else{
			this.title = title;
		}
	}

	public void setTopTime(String topTime) {
		if(topTime == null){
			this.top_time = "";
		}else{
			this.top_time = topTime;
		}
	}
	
	public void setTrash(int trash) {
		this.trash = trash;
	}
	
	public void setUsn(int usn) {
		this.usn = usn;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}
}
