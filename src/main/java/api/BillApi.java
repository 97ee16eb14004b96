/*
 * Every method signs its request first, then sends it through a new SyncBillService via
 * Requests.send and returns the disposable observer. Pull, push, check-in and upload take a caller
 * header map; the base-data call takes none.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.SyncBillService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.CheckInReq;
import net.evmedor.retrofit.bean.req.PullBillReq;
import net.evmedor.retrofit.bean.req.PushBillReq;
import net.evmedor.retrofit.bean.req.ResourceUploadReq;
import net.evmedor.retrofit.bean.res.CheckInRes;
import net.evmedor.retrofit.bean.res.ChunkUploadRes;
import net.evmedor.retrofit.bean.res.GetBillBaseDataRes;
import net.evmedor.retrofit.bean.res.PullBillRes;
import net.evmedor.retrofit.bean.res.PushBillRes;

/** Bill sync: base data, pull, push and attachment upload (api/v1/sync/bill/...). */
public class BillApi {

    public SyncBillService service() {
        return RetrofitClient.getInstance().createService(SyncBillService.class);
    }

    /**
     * The header map and the signed request go to the service unchanged.
     */
    public DisposableObserver<ResponseResult<CheckInRes>> checkIn(Map<String, String> header, CheckInReq req, ApiCallback<CheckInRes> callback) {
        req.sign();
        return Requests.send(service().checkIn(header, req), callback);
    }

    /**
     * The request is signed before getRequestBodyMap is called, so the multipart map is built from
     * the signed request.
     */
    public DisposableObserver<ResponseResult<ChunkUploadRes>> chunkUpload(Map<String, String> header, ResourceUploadReq req, ApiCallback<ChunkUploadRes> callback) {
        req.sign();
        return Requests.send(service().chunkUpload(header, req.getRequestBodyMap()), callback);
    }

    /**
     * Takes no header. It builds and signs its own empty request, so the caller passes only the
     * callback.
     */
    public DisposableObserver<ResponseResult<GetBillBaseDataRes>> getBillBaseData(ApiCallback<GetBillBaseDataRes> callback) {
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().getBillBaseData(req), callback);
    }

    /**
     * Caller supplies both the header and the pull parameters; only signing happens here.
     */
    public DisposableObserver<ResponseResult<PullBillRes>> pullBill(Map<String, String> header, PullBillReq req, ApiCallback<PullBillRes> callback) {
        req.sign();
        return Requests.send(service().pullBill(header, req), callback);
    }

    /**
     * Same pattern as pullBill, with the push request body.
     */
    public DisposableObserver<ResponseResult<PushBillRes>> pushBill(Map<String, String> header, PushBillReq req, ApiCallback<PushBillRes> callback) {
        req.sign();
        return Requests.send(service().pushBill(header, req), callback);
    }
}
