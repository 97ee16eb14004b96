/*
 * Holds seven int counters, one per data module, each with a plain getter and setter. Every
 * counter reads 0 until it is set.
 */
package net.evmedor.retrofit.bean.res;

public class Usn {

	//返回结果
	private int noteModuleUSN;
	
	/**
	 * Each counter is an int, so any value beyond Integer.MAX_VALUE can't be held here.
	 */
	private int todoModuleUSN;
	
	private int userModuleUSN;
	
	private int tagsModuleUSN;
	
	private int resourceModuleUSN;
	
	private int billModuleUSN;
	
	private int clockInModuleUSN;

	/**
	 * Each accessor reads or writes only its own counter, so updating one module never changes
	 * another.
	 */
	public int getBillModuleUSN() {
		return billModuleUSN;
	}

	public int getClockInModuleUSN() {
		return clockInModuleUSN;
	}

	public int getNoteModuleUSN() {
		return noteModuleUSN;
	}

	public int getResourceModuleUSN() {
		return resourceModuleUSN;
	}

	public int getTagsModuleUSN() {
		return tagsModuleUSN;
	}

	public int getTodoModuleUSN() {
		return todoModuleUSN;
	}

	public int getUserModuleUSN() {
		return userModuleUSN;
	}

	public void setBillModuleUSN(int billModuleUSN) {
		this.billModuleUSN = billModuleUSN;
	}

	public void setClockInModuleUSN(int clockInModuleUSN) {
		this.clockInModuleUSN = clockInModuleUSN;
	}

	public void setNoteModuleUSN(int noteModuleUSN) {
		this.noteModuleUSN = noteModuleUSN;
	}

	public void setResourceModuleUSN(int resourceModuleUSN) {
		this.resourceModuleUSN = resourceModuleUSN;
	}

	public void setTagsModuleUSN(int tagsModuleUSN) {
		this.tagsModuleUSN = tagsModuleUSN;
	}

	public void setTodoModuleUSN(int todoModuleUSN) {
		this.todoModuleUSN = todoModuleUSN;
	}

	public void setUserModuleUSN(int userModuleUSN) {
		this.userModuleUSN = userModuleUSN;
	}
	
	
}
