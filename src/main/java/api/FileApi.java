/*
 * Uploads go through Requests.send with an ApiCallback. Downloads go through Requests.receive with
 * a BaseCallback, since they return a raw ResponseBody.
 */
package api;

import app.network.RetrofitClient;

import callback.BaseCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.retrofit.api.FileService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.DownloadInfoReq;
import net.evmedor.retrofit.bean.req.UploadFileReq;
import net.evmedor.retrofit.bean.res.FileUploadRes;

import okhttp3.ResponseBody;

/** File upload (api/v1/upload) and downloads by URL, whole or from a byte offset. */
public class FileApi {

    public FileService service() {
        return RetrofitClient.getInstance().createService(FileService.class);
    }

    /**
     * No range header is sent, so the whole body is requested.
     */
    public DisposableObserver<ResponseBody> downloadFile(String url, BaseCallback callback) {
        return Requests.receive(service().downloadFile(url), callback);
    }

    /**
     * Asks for the bytes from readLength on, so an interrupted download goes on where it stopped.
     */
    public DisposableObserver<ResponseBody> downloadRange(DownloadInfoReq req, BaseCallback callback) {
        // With readLength 1000 the header is "bytes=1000-", meaning from byte 1000 to the end;
        // with readLength 0 it asks for the whole file.
        return Requests.receive(service().downloadFile("bytes=" + req.getReadLength() + "-", req.getUrl()), callback);
    }

    /**
     * Signs before building the multipart body map, so the map comes from the signed request.
     */
    public DisposableObserver<ResponseResult<FileUploadRes>> uploadFile(UploadFileReq req, ApiCallback<FileUploadRes> callback) {
        req.sign();
        return Requests.send(service().uploadFile(req.getRequestBodyMap()), callback);
    }
}
