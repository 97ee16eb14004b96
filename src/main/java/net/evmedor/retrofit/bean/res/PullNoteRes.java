/*
 * Holds one page of pulled note data: a nested PullNote with note and notebook lists, the note
 * module's usn, a truncated flag, a total, and a last-parameters map read through two fixed keys.
 * Unlike the other list holders in these responses, PullNote copies the lists it is given.
 */
package net.evmedor.retrofit.bean.res;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PullNoteRes extends BaseRes{
	/** 笔记数据 */
	private PullNote data;
	/** 笔记模块usn */
	private int noteModuleUSN;
	/** 是否被截断 */
	private boolean truncated;
	/** 总数量 */
	private int total;
	/** 最后参数 */
	private Map<String, String> last_params;
	
	public PullNote getData() {
		return data;
	}
	
	/**
	 * Returns null when the map is null or lacks "last_notebook_id"; getLastNoteId works the same
	 * way with "last_note_id".
	 */
	public String getLastNoteBookId(){
		return (null == last_params)?null:last_params.get("last_notebook_id");
	}
	
	public String getLastNoteId(){
		return (null == last_params)?null:last_params.get("last_note_id");
	}
	
	public int getNoteModuleUSN() {
		return noteModuleUSN;
	}
	
	public int getTotal() {
		return total;
	}
	
	public boolean isTruncated() {
		return truncated;
	}
	
	public void setData(PullNote data) {
		this.data = data;
	}
	
	public void setNoteModuleUSN(int noteModuleUSN) {
		this.noteModuleUSN = noteModuleUSN;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}
	
	public static class PullNote{
		private List<Note> note;
		private List<NoteBook> notebook;
		
		public List<Note> getNote(){
			return note;
		}
		
		public List<NoteBook> getNotebook(){
			return notebook;
		}
		
		/**
		 * Copies into a new ArrayList, so later changes to the caller's list do not show here; a
		 * null argument makes the ArrayList constructor throw NullPointerException, and
		 * setNotebook behaves the same.
		 */
		public void setNote(List<Note> note){
			this.note = new ArrayList<Note>(note);
		}
		
		public void setNotebook(List<NoteBook> notebook){
			this.notebook = new ArrayList<NoteBook>(notebook);
		}
	}
}
