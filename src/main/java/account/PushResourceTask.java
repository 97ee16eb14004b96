/*
 * Applies a successful resource push reply. It stores the returned module USN, passes the
 * resources of the batch just answered to ResourceRepository.prepareServerResources, and posts the
 * result as PUSH_RESOURCE_BACK. Later batches are requested with the same full list and latch.
 * After the last one, NoteCacheManager is started, resources are marked synced and the caller's
 * latch is counted down.
 */
package account;

import task.BackgroundTask;

import app.repository.ResourceRepository;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.PushResourceRes;

import event.AppEventBus;

import app.ui2.ObjectCache;

import app.core.AppState;

public class PushResourceTask extends BackgroundTask {
    public final PushResourceCallback callback;
    public final ResponseResult response;

    public PushResourceTask(PushResourceCallback callback, ResponseResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        AppState.pendingClockCount = ((PushResourceRes) this.response.getData()).getResourceModuleUSN();
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USN_RESOURCE_MODULE", AppState.pendingClockCount);
        // The event is posted for every batch, before the next one is sent. Only the batch this
        // reply answers (200 resources from index * 200) is marked synced.
        int start = this.callback.truncateIndex * 200;
        // For example, 450 resources with truncateIndex 2 give start 400 and end min(600, 450) =
        // 450, so the last 50 are passed on.
        AppEventBus.getInstance().post("PUSH_RESOURCE_BACK", ResourceRepository.getInstance().prepareServerResources(this.callback.resourceList.subList(start, Math.min(start + 200, this.callback.resourceList.size()))));
        if (this.callback.isTruncated) {
            SyncManager.uploadResourceBatchFor(this.callback.syncManager, this.callback.isSingle, this.callback.latch, this.callback.resourceList, this.callback.truncateIndex + 1);
            return;
        }
        NoteCacheManager.getInstance().start(!this.callback.isSingle);
        SyncManager.setResourceSynced(this.callback.syncManager, true);
        this.callback.latch.countDown();
    }
}
