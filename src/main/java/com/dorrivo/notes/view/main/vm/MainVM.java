/*
 * Runs start-up work for the main screen. It refreshes a login token that is close to expiry,
 * syncs clock icons and template data from the server, and asks NetworkRequestManager to refresh
 * bill base data. The clock sync compares a digest of the server's JSON with one kept in
 * ObjectCache and rewrites local data only when they differ. A changed icon list starts a
 * background task that clears the icon files and the image cache, downloads the icons and
 * refreshes the icon repository. Changed data starts another task that saves the categories and
 * templates.
 */
package com.dorrivo.notes.view.main.vm;

import android.text.TextUtils;

import app.repository.ClockIconCategoryRepository;
import app.repository.ClockIconRepository;
import app.repository.ClockTemplateCategoryRepository;
import app.repository.ClockTemplateRepository;

import account.ResourceDownloadManager;
import account.NetworkRequestManager;
import account.UserManager;

import app.media.MediaFileHelper;

import java.util.List;

import binding.MainBinding;

import api.ApiCallback;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.ClockBaseDataRes;
import net.evmedor.retrofit.bean.res.ClockIcon;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import app.retrofit.JsonUtils;

import app.crypto.DigestUtils;

import app.ui2.Logger;
import app.ui2.ObjectCache;
import app.ui2.CollectionUtils;

import image.ImageCacheHelper;

import api.ApiCallback;

import task.BackgroundTask;
import task.TaskExecutor;

public class MainVM extends BaseViewModel<MainBinding> {

    /**
     * The token refresh, the clock sync and the bill base data refresh are started in that order.
     * The first two finish in their ApiCallback handlers.
     */
    @Override
    public void initData() {
        refreshToken();
        syncClockBaseData();
        NetworkRequestManager.refreshBillBaseData();
    }

    @Override
    public MainBinding createBinding() {
        return new MainBinding();
    }

    @Override
    public void release() {

    }

    /**
     * The stored digests are read before the request, so the callback compares against the values
     * current when the sync began. An empty stored value counts as changed, so the first sync that
     * returns data rewrites everything.
     */
    public void syncClockBaseData() {
        String iconFlagOld = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, "CLOCK_ICON_MD5", "");
        String dataFlagOld = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, "CLOCK_DATA_MD5", "");
        binding.requestClockBaseData(new ApiCallback<ClockBaseDataRes>() {
            @Override
            public void onSuccess(ResponseResult<ClockBaseDataRes> responseResult) {
                // A null data payload changes nothing and leaves both digests untouched.
                if (responseResult.getData() != null) {
                    // icon file
                    List<ClockIcon> icon = responseResult.getData().getIcon();
                    if (CollectionUtils.isNotEmpty(icon)) {
                        // The icon digest covers only the icon list, while the data digest below
                        // covers the whole payload. An icon change therefore also reruns the data
                        // task.
                        String iconFlagNew = DigestUtils.digestString(JsonUtils.toJson(icon));
                        if (TextUtils.isEmpty(iconFlagOld) || !iconFlagOld.equals(iconFlagNew)) {
                            // clear cache file
                            TaskExecutor.getInstance().execute(new BackgroundTask() {
                                @Override
                                public void run() {
                                    // The new digest is saved only after the clearing, the
                                    // download starts and the repository refresh have returned. If
                                    // any of them throws, the old digest stays and the next sync
                                    // repeats the work.
                                    Logger.info("clock data update icon modify");
                                    MediaFileHelper.clearClockIconFiles(BaseApplication.instance);
                                    ImageCacheHelper.clearCache(BaseApplication.instance);

                                    // refresh new icon file
                                    for (ClockIcon iconRes : icon) {
                                        // Only entries whose deleted value is 0 are downloaded,
                                        // but refreshIcons below still receives the full list,
                                        // deleted entries included.
                                        if (iconRes.getDeleted() == 0) {
                                            ResourceDownloadManager.getInstance().startDownload(iconRes.getPath(),
                                                    MediaFileHelper.clockIconPath(BaseApplication.instance, iconRes.getId()), false);
                                        }
                                    }

                                    // refresh clock icon
                                    ClockIconRepository.getInstance().refreshIcons(icon, null);

                                    // refresh md5
                                    ObjectCache.putObject(BaseApplication.instance, "CLOCK_ICON_MD5", iconFlagNew);
                                }
                            });
                        }
                    }

                    // clock data
                    String dataFlagNew = DigestUtils.digestString(JsonUtils.toJson(responseResult.getData()));
                    // Each list is saved only when it is non-empty, so an empty list skips its
                    // repository call. The new digest is stored last.
                    if (TextUtils.isEmpty(dataFlagOld) || !dataFlagOld.equals(dataFlagNew)) {
                        TaskExecutor.getInstance().execute(new BackgroundTask() {
                            @Override
                            public void run() {
                                Logger.info("clock data update modify");

                                //save clock icon category
                                if (CollectionUtils.isNotEmpty(responseResult.getData().getIconCategory())) {
                                    ClockIconCategoryRepository.getInstance().refreshCategories(responseResult.getData().getIconCategory(), null);
                                }

                                //save alarm template
                                if (CollectionUtils.isNotEmpty(responseResult.getData().getTemplate())) {
                                    ClockTemplateRepository.getInstance().saveClockTemplates(responseResult.getData().getTemplate(), null);
                                }

                                //save alarm template category
                                if (CollectionUtils.isNotEmpty(responseResult.getData().getTemplateCategory())) {
                                    ClockTemplateCategoryRepository.getInstance()
                                            .syncTemplateCategories(responseResult.getData().getTemplateCategory(), null);
                                }

                                // refresh clock data md5
                                ObjectCache.putObject(BaseApplication.instance, "CLOCK_DATA_MD5", dataFlagNew);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the code is logged. The digests stay unchanged, so the next call
                // compares against the same values.
                Logger.info("clock data update onFailure: " + code);
            }
        });
    }

    /**
     * Guests are skipped. expiretime is compared in seconds, and a refresh starts when less than
     * an hour remains or the token has expired. For example, with expiretime 10000 and now 7000,
     * 10000 - 3600 = 6400 is less than 7000, so it refreshes.
     */
    public void refreshToken() {
        if (!UserManager.getInstance().isGuest()) {
            if (UserManager.getInstance().getUserInfo().getExpiretime() - 3600L < System.currentTimeMillis() / 1000) {
                Logger.info("MainVm refreshToken old: ");
                binding.refreshToken(new ApiCallback<UserInfoRes>() {
                    @Override
                    public void onSuccess(ResponseResult<UserInfoRes> responseResult) {
                        Logger.info("MainVm refreshToken succ");
                        UserInfoRes data = responseResult.getData();
                        if (data != null) {
                            // The new user info replaces the old one first. It is saved as JSON,
                            // along with the mobile number, only when the result is non-null.
                            // refreshRule runs in either case.
                            UserManager.getInstance().setUserInfo(responseResult.getData().getUserInfo());
                            if (UserManager.getInstance().getUserInfo() != null) {
                                ObjectCache.putObject(BaseApplication.instance, "USER_INFO",
                                        JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
                                ObjectCache.putObject(BaseApplication.instance, "LOGIN_PHONE",
                                        responseResult.getData().getUserInfo().getMobile());
                            }
                            Logger.info("MainVm refreshToken getRule new token: ");
                            UserManager.refreshRule();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure is only logged. The old user info stays and no retry is
                        // scheduled here.
                        Logger.info("MainVm refreshToken onFailure: " + msg);
                    }
                });
            }
        }
    }
}
