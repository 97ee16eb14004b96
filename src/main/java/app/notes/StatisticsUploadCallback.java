/*
 * Handles the result of one statistics upload started by StatisticsManager.uploadStatistics. A
 * response with code 1 deletes the sent entities through Analytics. If that removed rows from a
 * batch of 200 or more, another sync pass is requested. Errors only log the sent params, and
 * onComplete clears StatisticsManager's uploading flag.
 */
package app.notes;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import callback.BaseCallback;

import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.AppStatisticsReq;

import app.repository.Analytics;
import app.retrofit.JsonUtils;
import app.ui2.Logger;

import okhttp3.ResponseBody;

public class StatisticsUploadCallback extends BaseCallback {
    public final List entities;
    public final AppStatisticsReq request;

    public StatisticsUploadCallback(final List appStatisticsEntities, final AppStatisticsReq req) {
        super();
        this.entities = appStatisticsEntities;
        this.request = req;
    }

    @Override
    public void onResponse(ResponseBody responseBody) {
        super.onResponse(responseBody);
        try {
            String responseStr = responseBody.string();
            Logger.info("AppStatistics onSuccess: " + responseStr);
            Type parameterizedType = new TypeToken<ResponseResult<Object>>(){}.getType();
            ResponseResult<Object> responseResult = (ResponseResult<Object>) JsonUtils.fromJsonType(responseStr, parameterizedType);
            // A missing result or any other code deletes nothing.
            if (responseResult != null && responseResult.getCode() == 1) {
                Analytics.getInstance().deleteEntries(entities, count -> uploadIfBatchFull(entities, count));
            }
        } catch (Exception e) {
            // Parse error, ignore
        }
    }

    // A full batch was removed, so more entries may still be waiting
    public static void uploadIfBatchFull(List entities, Integer count) throws Throwable {
        // For example, 200 entries sent and deleted (count 200) start another sync, while 150
        // entries or a delete count of 0 stop here. startSync itself returns early while the
        // uploading flag is still set.
        if (count > 0 && entities.size() >= 200) {
            StatisticsManager.startSync();
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        Logger.info("AppStatistics onFailure: " + request.getParams());
    }

    @Override
    public void onComplete() {
        super.onComplete();
        StatisticsManager.setUploading(false);
    }
}
