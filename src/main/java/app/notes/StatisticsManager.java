/*
 * Runs a sync pass that registers push, refreshes the statistics config and uploads stored
 * analytics entries. startSync returns early while the static uploading flag is set; otherwise it
 * sets the flag, calls PushManager.registerIfLoggedIn and then fetchStatisticsConfig. When the
 * config request completes, syncStatistics loads unuploaded entries from Analytics, and
 * uploadStatistics sends them in one request handled by StatisticsUploadCallback, which clears the
 * flag on completion. The flag is also cleared when there is nothing to send or the config request
 * is cancelled. uploadEntries is a separate path that leaves the flag alone and saves the entries
 * back when the upload fails.
 */
package app.notes;

import com.google.gson.reflect.TypeToken;
import com.dorrivo.notes.db.entity.AppStatisticsEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.core2.ApiCallback;
import callback.BaseCallback;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.AppStatisticsReq;
import net.evmedor.retrofit.bean.req.ConfigInfoReq;
import net.evmedor.retrofit.bean.res.ConfigInfoRes;

import app.network.ApiManager;
import app.network.AppConfig;
import app.repository.Analytics;
import app.retrofit.JsonUtils;
import app.stats.StatEvents;
import app.ui2.CollectionUtils;
import app.ui2.Logger;
import app.ui2.ObjectCache;

import okhttp3.ResponseBody;

/**
 * Application Statistics Manager
 * Handles statistics configuration and upload logic
 */
public class StatisticsManager {

    /**
     * True from startSync until the upload callback completes, the loaded list is empty, or the
     * config request is cancelled.
     */
    public static boolean uploading;

    public static void syncStatistics() {
        uploadPendingStatistics();
    }

    /**
     * Returns the value it was given, so it can be used inside an expression.
     */
    public static boolean setUploading(boolean uploading) {
        StatisticsManager.uploading = uploading;
        return uploading;
    }

    /**
     * Upload batch of statistics to server
     * @param unupload List of unuploaded statistics
     */
    public static void uploadStatistics(List<AppStatisticsEntity> unupload) throws Throwable {
        // A batch that CollectionUtils.isNotEmpty rejects ends the pass here. Otherwise the flag
        // stays set until StatisticsUploadCallback.onComplete clears it.
        if (CollectionUtils.isNotEmpty(unupload)) {
            List<AppStatisticsReq.CollectParams> collectParamsList = new ArrayList<>();
            for (AppStatisticsEntity entity : unupload) {
                collectParamsList.add(entity.toParams());
            }

            final AppStatisticsReq statisticsReq = new AppStatisticsReq();
            statisticsReq.setAppid(AppConfig.CLIENT_ID);
            statisticsReq.setChannel(AppConfig.CHANNEL);
            statisticsReq.setParams(collectParamsList);

            // The callback keeps this entity list so that it can delete exactly these entries once
            // the server returns code 1.
            ApiManager.getInstance().uploadStatistics(statisticsReq,
                new StatisticsUploadCallback(unupload, statisticsReq));
        } else {
            uploading = false;
        }
    }

    /**
     * Upload pending statistics from database
     */
    public static void uploadPendingStatistics() {
        Analytics.getInstance().loadUnuploaded(unupload -> uploadStatistics(unupload));
    }

    /**
     * Fetch statistics configuration from server
     */
    public static void fetchStatisticsConfig() {
        ConfigInfoReq configInfoReq = new ConfigInfoReq();
        configInfoReq.name = "statistics";
        ApiManager.getInstance().getConfigInfo(configInfoReq, new ApiCallback<ConfigInfoRes>() {
            @Override
            public void onSuccess(ResponseResult<ConfigInfoRes> result) {
                if (result.getData() != null && result.getData().getConfig() != null) {
                    // A pushStatus of 1 enables event collection, and any other value disables it;
                    // the invalid count becomes StatEvents.threshold. Both values are also written
                    // to ObjectCache under fixed keys.
                    StatEvents.enabled = result.getData().getConfig().getPushStatus() == 1;
                    StatEvents.threshold = result.getData().getConfig().getInvalidCount();
                    ObjectCache.putObject(BaseApplication.instance, "STATISTICS_PUSH_STATE", StatEvents.enabled);
                    ObjectCache.putObject(BaseApplication.instance, "STATISTICS_INVALID_COUNT", StatEvents.threshold);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The upload pass starts here rather than in onSuccess, so it does not depend on
                // the config data being present.
                syncStatistics();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // A cancelled config request clears the flag so that the next startSync is not
                // blocked.
                setUploading(false);
            }
        });
    }

    /**
     * Upload entries without batch callback
     */
    public static void uploadEntries(List<AppStatisticsEntity> entries) {
        List<AppStatisticsReq.CollectParams> collectParamsList = new ArrayList<>();
        for (AppStatisticsEntity entity : entries) {
            collectParamsList.add(entity.toParams());
        }

        final AppStatisticsReq statisticsReq = new AppStatisticsReq();
        statisticsReq.setAppid(AppConfig.CLIENT_ID);
        statisticsReq.setChannel(AppConfig.CHANNEL);
        statisticsReq.setParams(collectParamsList);

        Logger.info("AppStatistics request: " + JsonUtils.toJson(statisticsReq));
        ApiManager.getInstance().uploadStatistics(statisticsReq, new BaseCallback() {
            @Override
            public void onResponse(ResponseBody responseBody) {
                super.onResponse(responseBody);
                try {
                    String responseStr = responseBody.string();
                    Logger.info("AppStatistics onSuccess: " + responseStr);
                    Type parameterizedType = new TypeToken<ResponseResult<Object>>(){}.getType();
                    ResponseResult<Object> responseResult = (ResponseResult<Object>) JsonUtils.fromJsonType(responseStr, parameterizedType);
                    // A body that does not parse to a result, or any code other than 1, counts as
                    // failure, and the entries go back to Analytics.saveEntries.
                    if (responseResult == null || responseResult.getCode() != 1) {
                        Analytics.getInstance().saveEntries(entries);
                    }
                } catch (Exception e) {
                    // Parse error, ignore
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                Logger.info("AppStatistics onFailure: " + statisticsReq.getParams());
                // A transport error also saves the entries back, the same as a rejected response.
                Analytics.getInstance().saveEntries(entries);
            }
        });
    }

    /**
     * Start syncing statistics and push registration
     */
    public static void startSync() {
        if (uploading) {
            return;
        }
        uploading = true;

        // Register JPush if user is logged in
        PushManager.registerIfLoggedIn();

        // Fetch statistics configuration
        fetchStatisticsConfig();
    }
}
