/*
 * Handles memo data. A history query sits under one prefix, and the pull and push sync calls sit
 * under a module prefix. Every call carries the caller's header map along with its request body.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.NoteHistoryReq;
import net.evmedor.retrofit.bean.req.PullNoteReq;
import net.evmedor.retrofit.bean.req.PushNoteReq;
import net.evmedor.retrofit.bean.res.NoteHistoryRes;
import net.evmedor.retrofit.bean.res.PullNoteRes;
import net.evmedor.retrofit.bean.res.PushNoteRes;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The two prefixes differ, so the history call and the sync calls cannot share one path constant.
 */
public interface NoteService {
    /**
     * Gives api/v1/note/history.
     */
    String NOTE = ApiV1Service.API_V1 + "note/";
    /**
     * Gives api/v1/sync/note/module/pull and api/v1/sync/note/module/push.
     */
    String NOTE_MODULE = ApiV1Service.API_V1 + "sync/note/module/";

    /**
     * 备忘录历史记录
     */
    @POST(NOTE + "history")
    Observable<ResponseResult<NoteHistoryRes>> history(@HeaderMap Map<String, String> map, @Body NoteHistoryReq reqBody);

    /**
     * 备忘录拉取
     */
    @POST(NOTE_MODULE + "pull")
    Observable<ResponseResult<PullNoteRes>> pullNote(@HeaderMap Map<String, String> map, @Body PullNoteReq reqBody);

    /**
     * 备忘录推送
     */
    @POST(NOTE_MODULE + "push")
    Observable<ResponseResult<PushNoteRes>> pushNote(@HeaderMap Map<String, String> map, @Body PushNoteReq reqBody);

}
