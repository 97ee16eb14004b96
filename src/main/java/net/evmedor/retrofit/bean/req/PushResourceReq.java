/*
 * Signed push request sending a resource list directly as data, with a module USN string and a
 * truncated flag.
 */
package net.evmedor.retrofit.bean.req;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;
import net.evmedor.retrofit.bean.res.Resource;

public class PushResourceReq extends BaseReq {
    public List<Resource> data;
    public String resourceModuleUSN;
    public boolean truncated;

}
