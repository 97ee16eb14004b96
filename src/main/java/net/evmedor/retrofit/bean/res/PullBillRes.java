/*
 * Holds one page of pulled bill data from a BaseRes response. The nested PullBill groups six lists
 * (accounts, books, budgets, user categories, items, resources). Next to it sit the bill module's
 * usn, a truncated flag, a total count and a map of last parameters. All accessors pass references
 * through unchanged, with no copying or null checks, so any list or the map may be null.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;
import java.util.Map;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PullBillRes extends BaseRes{
	/** 记账数据 */
	private PullBill data;
	/** 账单模块usn */
	private int billModuleUSN;
	/** 是否被截断 */
	private boolean truncated;
	/** 总数量 */
	private int total;
	/** 最后参数 */
	private Map<String, String> last_params;
	
	public int getBillModuleUSN() {
		return billModuleUSN;
	}
	
	public PullBill getData() {
		return data;
	}
	
	/**
	 * Returns the map itself, so changes made through it change this response; the result may be
	 * null.
	 */
	public Map<String, String> getLastParams() {
		return last_params;
	}
	
	public int getTotal() {
		return total;
	}
	
	/**
	 * Reports the flag as received; nothing in this class acts on it.
	 */
	public boolean isTruncated() {
		return truncated;
	}
	
	public void setBillModuleUSN(int billModuleUSN) {
		this.billModuleUSN = billModuleUSN;
	}
	
	public void setData(PullBill data) {
		this.data = data;
	}
	
	public void setLastParams(Map<String, String> last_params) {
		this.last_params = last_params;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}

	/**
	 * A static nested class, so it can be created without an outer PullBillRes. Each of its six
	 * lists starts null, and its setters keep the given reference.
	 */
	public static class PullBill{
		private List<BillAccount> account;
		private List<BillBook> book;
		private List<BillBudget> budget;
		private List<BillUserCategory> category;
		private List<BillItem> item;
		private List<BillResource> resource;
		
		public List<BillAccount> getAccount(){
			return account;
		}
		
		public List<BillBook> getBook(){
			return book;
		}
		
		public List<BillBudget> getBudget(){
			return budget;
		}
		
		public List<BillUserCategory> getCategory(){
			return category;
		}
		
		public List<BillItem> getItem(){
			return item;
		}
		
		public List<BillResource> getResource(){
			return resource;
		}
		
		public void setAccount(List<BillAccount> account){
			this.account = account;
		}
		
		public void setBook(List<BillBook> book){
			this.book = book;
		}
		
		public void setBudget(List<BillBudget> budget){
			this.budget = budget;
		}
		
		public void setCategory(List<BillUserCategory> category){
			this.category = category;
		}
		
		public void setItem(List<BillItem> item){
			this.item = item;
		}
		
		public void setResource(List<BillResource> resource){
			this.resource = resource;
		}
	}
}
