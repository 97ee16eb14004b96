/*
 * Asks the server whether a newer app version exists by sending a freshly built UpgradeAppReq and
 * routing the UpgradeAppRes to the caller's callback.
 */
package app.account;

import base.BaseApi;
import app.core2.ApiCallback;

import net.evmedor.retrofit.bean.req.UpgradeAppReq;
import net.evmedor.retrofit.bean.res.UpgradeAppRes;

public class AppUpgradeApi extends BaseApi {


    /**
     * 检测应用版本
     */
    public void checkUpgrade(ApiCallback<UpgradeAppRes> callback) {
        UpgradeAppReq upgradeAppReq = new UpgradeAppReq();
        subscriptions.add(apiService.checkUpgrade(upgradeAppReq, callback));
    }
}
