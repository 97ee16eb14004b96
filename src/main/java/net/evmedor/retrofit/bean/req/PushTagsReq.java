/*
 * Signed push request sending a tag list directly as data, with a module USN string and a
 * truncated flag.
 */
package net.evmedor.retrofit.bean.req;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;
import net.evmedor.retrofit.bean.res.Tag;

public class PushTagsReq extends BaseReq {
    public List<Tag> data;
    public String tagsModuleUSN;
    public boolean truncated;
}
