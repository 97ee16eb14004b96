/*
 * Checks for an app upgrade with one header-free POST.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.UpgradeAppReq;
import net.evmedor.retrofit.bean.res.UpgradeAppRes;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SoftwareService {
    /**
     * The upgrade call resolves to api/v1/software/upgrade.
     */
    String SOFTWARE = ApiV1Service.API_V1 + "software/";

    /**
     * 更新检查
     */
    @POST(SOFTWARE + "upgrade")
    Observable<ResponseResult<UpgradeAppRes>> getUpgradeInfo(@Body UpgradeAppReq reqBody);
}
