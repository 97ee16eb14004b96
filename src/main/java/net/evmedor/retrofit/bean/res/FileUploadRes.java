package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

/** 文件上传响应实体类 */
public class FileUploadRes  extends BaseRes{
	/** 上传成功后返回的链接 */
	public List<String> url;
}
