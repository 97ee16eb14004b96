/*
 * Synchronizes bills. Base data comes without headers; pull and push move bill records; checkIn
 * and a multipart chunkUpload handle attachments. It reuses the same CheckInReq, CheckInRes and
 * ChunkUploadRes types as ResourceService, but posts them under the bill prefix instead of the
 * resource prefix.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.CheckInReq;
import net.evmedor.retrofit.bean.req.PullBillReq;
import net.evmedor.retrofit.bean.req.PushBillReq;
import net.evmedor.retrofit.bean.res.CheckInRes;
import net.evmedor.retrofit.bean.res.ChunkUploadRes;
import net.evmedor.retrofit.bean.res.GetBillBaseDataRes;
import net.evmedor.retrofit.bean.res.PullBillRes;
import net.evmedor.retrofit.bean.res.PushBillRes;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 账单
 */
public interface SyncBillService {
    /**
     * Pull and push add a module/ segment, giving api/v1/sync/bill/module/pull. The baseData,
     * checkIn and chunkUpload calls sit directly under api/v1/sync/bill/.
     */
    String SYNC_BILL = ApiV1Service.API_V1 + "sync/bill/";

    /**
     * 拉取记账基础数据
     */
    @POST(SYNC_BILL + "baseData")
    Observable<ResponseResult<GetBillBaseDataRes>> getBillBaseData(@Body NoParameterReq reqBody);

    /**
     * 账单拉取
     */
    @POST(SYNC_BILL + "module/pull")
    Observable<ResponseResult<PullBillRes>> pullBill(@HeaderMap Map<String, String> map, @Body PullBillReq reqBody);

    /**
     * 账单推送
     */
    @POST(SYNC_BILL + "module/push")
    Observable<ResponseResult<PushBillRes>> pushBill(@HeaderMap Map<String, String> map, @Body PushBillReq reqBody);

    /**
     * 文件检查，附件
     */
    @POST(SYNC_BILL + "checkIn")
    Observable<ResponseResult<CheckInRes>> checkIn(@HeaderMap Map<String, String> map, @Body CheckInReq reqBody);

    /**
     * 上传文件，附件
     */
    @Multipart
    @POST(SYNC_BILL + "chunkUpload")
    Observable<ResponseResult<ChunkUploadRes>> chunkUpload(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> bodys);

}
