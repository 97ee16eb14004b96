/*
 * Applies a successful tag push reply: it stores the returned module USN in AppState and
 * ObjectCache, then lets TagRepository apply the tags of the batch just answered. Further batches
 * are requested with the same list and latch; the last batch marks tags synced and counts the
 * caller's latch down.
 */
package account;

import task.BackgroundTask;

import app.repository.TagRepository;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushTagRes;

import app.ui2.ObjectCache;

import app.core.AppState;

public class PushTagTask extends BackgroundTask {
    public final PushTagCallback callback;
    public final ResponseResult response;

    public PushTagTask(PushTagCallback callback, ResponseResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        AppState.syncRetryCount = ((PushTagRes) this.response.getData()).getTagsModuleUSN();
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_TAGS_MODULE", AppState.syncRetryCount);
        // Only the batch this reply answers (200 tags from index * 200) is marked synced; the whole
        // list is passed on with index + 1 for the next batch.
        int start = this.callback.truncateIndex * 200;
        // For example, 350 tags with truncateIndex 1 give start 200 and end min(400, 350) = 350.
        TagRepository.getInstance().applyRemoteTagsWithUsn(this.callback.tagList.subList(start, Math.min(start + 200, this.callback.tagList.size())));
        if (this.callback.isTruncated) {
            SyncManager.uploadTagBatchFor(this.callback.manager, this.callback.isSingle, this.callback.latch, this.callback.tagList, this.callback.truncateIndex + 1);
            return;
        }
        // The synced flag is set before the countdown, so a waiter that wakes on the latch reads
        // it.
        SyncManager.setTagSynced(this.callback.manager, true);
        this.callback.latch.countDown();
    }
}
