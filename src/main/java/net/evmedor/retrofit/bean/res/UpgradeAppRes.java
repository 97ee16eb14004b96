/*
 * Response describing an app release in public fields. is_force and is_upgrade are boxed Booleans,
 * so they can be null, and unboxing a null one throws.
 */
package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class UpgradeAppRes extends BaseRes {

	public String channel;
	public String bits;
	public String send_time;
	public String platform;
	public String version;
	public Boolean is_force;
	public Boolean is_upgrade;
	public String url;
	public String md5;
	public String desc;
}
