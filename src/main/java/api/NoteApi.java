/*
 * Each method signs the caller's request, sends it through a new NoteService with a header map via
 * Requests.send, and returns the observer so it can be disposed.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import net.evmedor.retrofit.api.NoteService;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.NoteHistoryReq;
import net.evmedor.retrofit.bean.req.PullNoteReq;
import net.evmedor.retrofit.bean.req.PushNoteReq;
import net.evmedor.retrofit.bean.res.NoteHistoryRes;
import net.evmedor.retrofit.bean.res.PullNoteRes;
import net.evmedor.retrofit.bean.res.PushNoteRes;

/** Note history, and note sync pull and push (api/v1/note/history, api/v1/sync/note/module/...). */
public class NoteApi {

    public NoteService service() {
        return RetrofitClient.getInstance().createService(NoteService.class);
    }

    /**
     * History lookup: the header and signed request go to the service as given.
     */
    public DisposableObserver<ResponseResult<NoteHistoryRes>> getNoteHistory(Map<String, String> header, NoteHistoryReq req, ApiCallback<NoteHistoryRes> callback) {
        req.sign();
        return Requests.send(service().history(header, req), callback);
    }

    /**
     * Pull: same signing and sending as the history call.
     */
    public DisposableObserver<ResponseResult<PullNoteRes>> pullNote(Map<String, String> header, PullNoteReq req, ApiCallback<PullNoteRes> callback) {
        req.sign();
        return Requests.send(service().pullNote(header, req), callback);
    }

    /**
     * Push: same signing and sending as the history call.
     */
    public DisposableObserver<ResponseResult<PushNoteRes>> pushNote(Map<String, String> header, PushNoteReq req, ApiCallback<PushNoteRes> callback) {
        req.sign();
        return Requests.send(service().pushNote(header, req), callback);
    }
}
