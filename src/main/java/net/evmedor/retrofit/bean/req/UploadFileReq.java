package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseMultiPartReq;

/**
 * Files for api/v1/upload (avatar, feedback and unregister pictures); the answer lists their URLs.
 */
public class UploadFileReq extends BaseMultiPartReq {
}
