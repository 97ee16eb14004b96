package net.evmedor.retrofit.bean.res;

/**
 * Holds three public strings, and unlike its siblings it extends nothing.
 */
public class UnionidRes {

	public String openid;
	public String unionid;
	public String client_id;

}
