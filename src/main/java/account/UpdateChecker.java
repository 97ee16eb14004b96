/*
 * Asks AppUpgradeApi whether a newer app version exists and reports the answer. An optional
 * listener is notified, the update dialog may be shown, and toasts are posted only when asked for.
 * checkUpgrade() is requestUpgrade() with the dialog enabled. On failure the listener hears back
 * only for code 900001, and only when toasts are on.
 */
package account;

import com.dorrivo.notes.R;
import com.dorrivo.notes.service.download.DownloadUpdater;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.UpgradeAppRes;

import app.core2.ApiCallback;

import app.ui2.Logger;
import app.ui2.ToastUtil;

import app.core.VipTipHelper;

import app.account.AppUpgradeApi;

/**
 * 更新管理器
 */
public class UpdateChecker {

    private static class InstanceHolder {
        private static UpdateChecker instance = new UpdateChecker();
    }

    public static UpdateChecker getInstance() {
        return UpdateChecker.InstanceHolder.instance;
    }


    /**
     * 检查更新
     * @param showToast 是否显示提示
     */
    public void checkUpgrade(boolean showToast, UpgradeListener upgradeListener) {
        // Always allows the update dialog; callers needing only the listener use requestUpgrade
        // with false.
        requestUpgrade(showToast, upgradeListener, true);
    }

    /**
     * 检查更新
     * @param showToast 是否显示提示
     */
    public void requestUpgrade(final boolean showToast, final UpgradeListener upgradeListener, final boolean appearUpgradeDialog) {
        // 调用接口检测更新
        new AppUpgradeApi().checkUpgrade(new ApiCallback<UpgradeAppRes>() {
            @Override
            public void onSuccess(ResponseResult<UpgradeAppRes> response) {
                UpgradeAppRes data = response.getData();
                Logger.debug("更新链接：" + data.url);
                Logger.debug("更新：" + data.is_upgrade);
                // The listener is told before any dialog and whatever appearUpgradeDialog is.
                if (null != upgradeListener) {
                    upgradeListener.onUpgradeChecked(data.is_upgrade, data.is_force);
                }
                if (appearUpgradeDialog) {
                    if (data.is_upgrade) {
                        // The dialog gets the URL, version, description and force flag from the
                        // response.
                        DownloadUpdater.getInstance().showUpdateDialog(data.url, data.version, data.desc, data.is_force);
                    } else {
                        if(showToast) {
                            ToastUtil.postShortResToast(BaseApplication.instance, R.string.current_version_is_newest_version);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // With showToast false, failures are silent and the listener is not called.
                if (showToast) {
                    // Code 900001 is handled like a no-update answer: the listener gets false,
                    // false and the no-new-version toast is posted.
                    if (code == 900001) {
                        if (null != upgradeListener) {
                            upgradeListener.onUpgradeChecked(false, false);
                        }
                        ToastUtil.postShortResToast(BaseApplication.instance, R.string.current_have_no_new_version);
                    } else {
                        // Any other failure code goes to VipTipHelper.showErrorTip with the server
                        // message.
                        VipTipHelper.showErrorTip(code, msg);
                    }
                }
            }
        });
    }

    /**
     * Receives the response's is_upgrade and is_force flags, or false, false in the 900001 failure
     * case.
     */
    public interface UpgradeListener {
        void onUpgradeChecked(boolean isUpdate, boolean isForceUpgrade);
    }
}
