/*
 * Builds the version list of one note by combining a locally stored copy with the server history
 * on a background task, and publishes the result through historyData. initIntent stores noteId and
 * initData starts the first load; the activity can call loadHistory again later. loadHistory
 * starts two asynchronous fetches that share a CountDownLatch of two. The worker thread blocks
 * until both fetches have counted down, then posts a single NoteResult. The local copy is inserted
 * at index 0, so it comes before the server entries that addAll appends.
 */
package com.dorrivo.notes.view.create.vm;

import android.content.Intent;

import app.core2.ApiCallback;

import com.dorrivo.notes.db.entity.NoteEntity;

import app.core.VipTipHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.history.NoteHistoryFetcher;

import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.NoteHistoryRes;

import app.note.model.NoteResult;

import androidx.lifecycle.MutableLiveData;

import app.repository.NoteManager;

import task.BackgroundTask;
import task.TaskExecutor;

import app.ui2.CollectionUtils;

public class HistoryNoteVM extends BaseViewModel<NoteHistoryFetcher> {

    public static final String NOTE_ID_KEY = "noteId";
    private String noteId;

    public MutableLiveData<NoteResult> historyData = new MutableLiveData<>();

    @Override
    public NoteHistoryFetcher createModel() {
        return new NoteHistoryFetcher();
    }

    @Override
    public void initIntent(Intent intent) {
        noteId = intent.getStringExtra(NOTE_ID_KEY);
    }

    @Override
    public void initData() {
        loadHistory();
    }

    @Override
    public void release() {

    }

    public void loadHistory() {
        TaskExecutor.getInstance().execute(new BackgroundTask() {

            // Only the first entity is used, converted with toNote. When data is empty nothing is
            // added, but the latch is still counted down so the wait can end.
            private void addNoteAndCountDown(List notes, CountDownLatch latch, List data) {
                if (CollectionUtils.isNotEmpty(data)) {
                    notes.add(0, ((NoteEntity) data.get(0)).toNote());
                }
                latch.countDown();
            }

            @Override
            public void run() {
                // Waits for both the local copy and the server history before publishing
                CountDownLatch countDownLatch = new CountDownLatch(2);
                // The latch needs one count from the local lookup and one from the server call's
                // onComplete or onCancel; both callbacks write into this same notes list.
                NoteResult result = new NoteResult();
                List notes = new ArrayList<>();
                result.setNotes(notes);
                NoteManager.getInstance().fetchNotesByParent(noteId, data -> addNoteAndCountDown(notes, countDownLatch, data));
                // The latch is counted down only in onComplete and onCancel, not in onSuccess or
                // onFailure.
                dataModel.fetchHistory(noteId, new ApiCallback<NoteHistoryRes>() {
                    @Override
                    public void onSuccess(ResponseResult<NoteHistoryRes> res) {
                        // A response with null data leaves success unchanged and adds no server
                        // entries.
                        if (res.getData() != null) {
                            result.setSuccess(true);
                            result.getNotes().addAll(res.getData().getList());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        result.setSuccess(false);
                        VipTipHelper.showErrorTip(code, msg);
                    }

                    @Override
                    public void onComplete() {
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onCancel() {
                        countDownLatch.countDown();
                    }
                });
                try {
                    // This blocks the background thread, not the main thread, which is why
                    // postValue is used. If the wait is interrupted, the exception is swallowed
                    // and nothing is posted.
                    countDownLatch.await();
                    historyData.postValue(result);
                } catch (Exception ignore) {
                }
            }
        });
    }

}
