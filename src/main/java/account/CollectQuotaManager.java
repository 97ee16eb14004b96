/*
 * Tracks per-user usage counters (OCR count, monthly upload volume, user space) in one shared
 * UserCollectData and checks them, along with category counts and content sizes, against the
 * limits in UserManager's current rule. A negative limit means unlimited; otherwise usage at or
 * over the limit fails, usually shows a tip through VipTipHelper, and reports false. Size checks
 * return a boolean directly, while OCR and category checks answer through ResultCallback after a
 * network sync or a count query. Each mutator saves the counters as JSON, plus the date of the
 * write, under keys prefixed with the user id in ObjectCache.
 */
package account;

import app.repository.NoteManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.manager.CategoryManager;

import androidx.annotation.NonNull;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.UserCollectData;

import app.retrofit.JsonUtils;

import app.ui2.FileHelper;
import app.ui2.DateUtils;
import app.ui2.ObjectCache;
import app.ui2.ToastUtil;

import app.core.VipTipHelper;

public class CollectQuotaManager {

    private CollectQuotaManager() {

    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that construction happen once across threads.
     */
    private static class SingletonHolder {
        private static final CollectQuotaManager INSTANCE = new CollectQuotaManager();
    }

    public static CollectQuotaManager getInstance() {
        return CollectQuotaManager.SingletonHolder.INSTANCE;
    }

    public interface ResultCallback {
        void onResult(boolean isPass);
    }

    /**
     * Usage counters compared against the rule's limits; changed in place by the mutators and
     * copy, replaced by resetCollectData, and handed out by reference through getCollectData.
     */
    private UserCollectData collectData = new UserCollectData();

    /**
     * Copies into the held object instead of swapping the reference, so anyone already holding
     * getCollectData's result sees the new values.
     */
    public void updateCollectData(UserCollectData collectData) {
        this.collectData.copy(collectData);
    }

    /**
     * Picks the tip id from isTodo, so both category checks can share this method.
     */
    private void reportTodoLimit(boolean isTodo) {
        VipTipHelper.showTip(isTodo ? 500002 : 500001, 1);
    }

    /**
     * Unlike the other reports, uses the async tip call and forwards fromIntent.
     */
    private void reportOcrLimit(final int fromIntent) {
        VipTipHelper.showTipAsync(500005, 1, fromIntent);
    }

    private void reportUpVolumeLimit() {
        VipTipHelper.showTip(500006, 1);
    }

    private void reportUserSpaceLimit() {
        VipTipHelper.showTip(500007, 1);
    }

    /**
     * Bumps local OCR usage, then saves counters and today's date as yyyy/MM/dd; of the mutators,
     * only this one also pushes the user through SyncManager.
     */
    public void incrementOcrCount() {
        collectData.setOcrMaxCount(collectData.getOcrMaxCount() + 1);
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA", JsonUtils.toJson(collectData));
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA_DATE", DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"));
        SyncManager.getInstance().pushUser(true, null);
    }

    public void addUpVolume(long size) {
        // size is in bytes and goes through bytesToGb, the same conversion checkUpVolume applies
        // before comparing with the limit.
        collectData.setUpVolumeMon((collectData.getUpVolumeMon() + FileHelper.bytesToGb(size)));
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA", JsonUtils.toJson(collectData));
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA_DATE", DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"));
    }

    public void updateUserSpace(boolean isAdd, long size) {
        // When isAdd is false the converted size is subtracted, and nothing here keeps the result
        // from going below zero.
        collectData.setUserSpace(isAdd ? collectData.getUserSpace() + FileHelper.bytesToGb(size) : collectData.getUserSpace() - FileHelper.bytesToGb(size));
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA", JsonUtils.toJson(collectData));
        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "USER_COLLECT_DATA_DATE", DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"));
    }

    public void checkOcr(@NonNull ResultCallback callback) {
        checkOcrWithSource(callback, 0);
    }

    /**
     * A zero limit or zero available OCR fails at once without any network call; a negative limit
     * passes; otherwise syncType(4) runs first and onOcrChecked compares the refreshed count.
     */
    public void checkOcrWithSource(@NonNull ResultCallback callback, final int fromIntent) {
        int ocrMaxCount = UserManager.getInstance().getCurrentRule().getOcrMaxCount();
        if ((ocrMaxCount == 0) || (UserManager.getInstance().getCurrentRule().getAvailableOcr() == 0)) {
            reportOcrLimit(fromIntent);
            callback.onResult(false);
        } else {
            // A negative limit means unlimited
            if (ocrMaxCount < -0.5) {
                callback.onResult(true);
            } else {
                NetworkRequestManager.getInstance().syncType(4,
                        result -> CollectQuotaManager.this.onOcrChecked(fromIntent, callback, result));
            }
        }
    }

    /**
     * A failed sync shows a retry toast and denies; on success, usage at or above the limit
     * denies, e.g. count 5 with max 5 fails.
     */
    private void onOcrChecked(int fromIntent, ResultCallback callback, NetworkRequestManager.NetworkResult result) {
        if (result.userSuccess) {
            if (collectData.getOcrMaxCount() >= UserManager.getInstance().getCurrentRule().getOcrMaxCount()) {
                reportOcrLimit(fromIntent);
                callback.onResult(false);
            } else {
                callback.onResult(true);
            }
        } else {
            ToastUtil.postLongResToast(BaseApplication.instance, R.string.net_error_please_retry);
            callback.onResult(false);
        }
    }

    public void resetCollectData() {
        collectData = new UserCollectData();
    }

    public String getNoteWordLimitText() {
        return UserManager.getInstance().getCurrentRule().getNoteContentWordLimitStr();
    }

    public String getMaxContentSizeText() {
        return UserManager.getInstance().getCurrentRule().getMaxContentSizeStr();
    }

    public String getMaxNoteCategoryText() {
        return UserManager.getInstance().getCurrentRule().getMaxNoteCategoryQuantityStr();
    }

    public String getOcrMaxCountText() {
        return UserManager.getInstance().getCurrentRule().getOcrMaxCountStr();
    }

    public String getMaxTodoCategoryText() {
        return UserManager.getInstance().getCurrentRule().getMaxTodoCategoryQuantityStr();
    }

    public String getUpVolumeText() {
        return UserManager.getInstance().getCurrentRule().getUpVolumeMonStr();
    }

    public String getUserSpaceText() {
        return UserManager.getInstance().getCurrentRule().getUserSpaceStr();
    }

    public UserCollectData getCollectData() {
        return collectData;
    }

    public void checkNoteCategoryLimit(@NonNull ResultCallback callback) {
        int maxCount = UserManager.getInstance().getCurrentRule().getMaxNoteCategoryQuantity();
        if (maxCount < -0.5) {
            callback.onResult(true);
        } else {
            // The callback runs later, from inside the asynchronous notebook count.
            app.repository.NoteManager.getInstance().countNotebooks(count -> onNoteCategoryCounted(maxCount, callback, count));
        }
    }

    public void checkTodoCategoryLimit(@NonNull ResultCallback callback) {
        int maxCount = UserManager.getInstance().getCurrentRule().getMaxTodoCategoryQuantity();
        if (maxCount < -0.5) {
            callback.onResult(true);
        } else {
            CategoryManager.getInstance().countCategories(count -> onTodoCategoryCounted(maxCount, callback, count));
        }
    }

    public boolean checkUpVolume(long size, boolean isShowDialog) {
        if (UserManager.getInstance().getCurrentRule().getUpVolumeMon() < -0.5)
            return true;
        // Adds the pending upload first: used plus size equal to the limit already counts as
        // reached, so the total must stay strictly below it.
        boolean isReach = (collectData.getUpVolumeMon() + FileHelper.bytesToGb(size)) >= UserManager.getInstance().getCurrentRule().getUpVolumeMon();
        // isShowDialog only decides whether the tip appears; the returned value is the same.
        if (isReach && isShowDialog) {
            reportUpVolumeLimit();
        }
        return !isReach;
    }

    public boolean checkNoteWordLimit(int type, long length) {
        int wordLimit = UserManager.getInstance().getCurrentRule().getNoteContentWordLimit();
        // Only exactly -1 means unlimited here; any other negative limit makes every non-negative
        // length fail.
        if (wordLimit == -1) return true;
        // True means within the limit, inclusive: limit 1000 with length 1000 passes.
        boolean reached = length <= wordLimit;
        if (!reached) {
            // A type other than 0 or 1 still returns false but shows no tip.
            if (type == 1) {
                VipTipHelper.showTip(500003, 2);
            } else if (type == 0) {
                VipTipHelper.showTip(500003, 0);
            }
        }
        return reached;
    }

    public boolean checkMaxContentSize(boolean isShowDialog, boolean isTodo, long length) {
        double maxSize = UserManager.getInstance().getCurrentRule().getMaxContentSize();
        if (maxSize < -0.5) {
            return true;
        }
        // Converts bytes with bytesToMb; a size equal to the limit passes.
        boolean reached = maxSize >= FileHelper.bytesToMb(length);
        if (!reached) {
            // The tip is shown either way; isShowDialog only chooses the second argument, 2 or 0.
            if (isShowDialog) VipTipHelper.showTip(500008, 2);
            else {
                VipTipHelper.showTip(500008, 0);
            }
        }
        return reached;
    }

    public boolean checkUserSpace() {
        // With zero size this asks whether current usage already reaches the limit.
        return checkUserSpaceWithSize(0L);
    }

    public boolean checkUserSpaceWithSize(long size) {
        if (UserManager.getInstance().getCurrentRule().getUserSpace() < -0.5)
            return true;
        // Unlike checkUpVolume, the tip is always shown when the limit is reached.
        boolean isReach = (collectData.getUserSpace() + FileHelper.bytesToGb(size)) >= UserManager.getInstance().getCurrentRule().getUserSpace();
        if (isReach) {
            reportUserSpaceLimit();
        }
        return !isReach;
    }

    private void onTodoCategoryCounted(int maxCount, ResultCallback callback, Integer count) throws Throwable {
        // Reaching the limit blocks another category: max 10 with count 10 reports false.
        boolean isReach = count >= maxCount;
        if (isReach) {
            reportTodoLimit(true);
        }
        callback.onResult(!isReach);
    }

    private void onNoteCategoryCounted(int maxCount, ResultCallback callback, Integer count) throws Throwable {
        boolean isReach = count >= maxCount;
        if (isReach) {
            reportTodoLimit(false);
        }
        callback.onResult(!isReach);
    }
}
