/*
 * Fetches a note's edit history from the server for a view model and passes the result straight to
 * the caller's callback.
 */
package app.history;

import account.UserManager;

import app.core2.DisposableViewModel;
import app.network.ApiManager;

import app.core2.ApiCallback;

import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.req.NoteHistoryReq;
import net.evmedor.retrofit.bean.res.NoteHistoryRes;

public class NoteHistoryFetcher extends DisposableViewModel {
    /**
     * Authenticates with the current access token. The returned request is added to the inherited
     * disposables, so the view model can dispose of it.
     */
    public void fetchHistory(String noteId, ApiCallback<NoteHistoryRes> callback) {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.putAccessToken(UserManager.getInstance().getAccessToken());
        NoteHistoryReq noteHistoryReq = new NoteHistoryReq();
        noteHistoryReq.id = noteId;

        disposables.add(ApiManager.getInstance().pullNoteHistory(requestHeader, noteHistoryReq, callback));
    }
}
