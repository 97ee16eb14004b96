/*
 * Paged list response holding VIP orders. page, pagesize and totalPage are strings, so callers
 * must parse them before doing arithmetic.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

public class VipOrderRes extends BaseRes {

	public String page;
	public String pagesize;
	public String totalPage;
	/**
	 * Public and null until assigned. It holds one VipOrderResItem per order on the current page.
	 */
	public List<VipOrderResItem> list;
	
	/**
	 * Declared static, so items can be created without an enclosing VipOrderRes instance.
	 */
	public static class VipOrderResItem {

	
	public String id;
	/**
	 * 订单号
	 */
	public String ordersn;
	/**
	 * 创建时间
	 */
	public String createtime;
	/**
	 * 订单价格
	 */
	public String price;
	/**
	 * 订单状态
	 */
	public String order_status;
	/**
	 * 使用状态
	 */
	public String use_status;
	/**
	 * 套餐名
	 */
	public String package_name;
	/**
	 * 支付类型
	 */
	public String pay_type;
	/**
	 * 开始时间
	 */
	public String package_starttime;
	/**
	 * 结束时间
	 */
	public String package_endtime;
	}
}
