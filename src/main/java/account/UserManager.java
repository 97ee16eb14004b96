/*
 * Holds the signed-in user and the two permission rule sets for the whole app, and drives login,
 * logout and the refresh of both from the server. A null userInfo means guest, and isVip and
 * getCurrentRule choose between vipRule and normalRule from it. login stores the user and runs
 * syncAfterLogin on a background task. That task initializes the local repositories and restores
 * per-user counters, rules and collect data from ObjectCache keys prefixed with the user id.
 * refreshRule and refreshUserInfo update the same state and cache through ApiManager, while logout
 * clears the in-memory state, the cached user and the sync counters.
 */
package account;

import task.BackgroundTask;
import task.TaskExecutor;
import android.content.Context;
import android.text.TextUtils;

import app.auth.ThirdLoginHolder;
import app.core.AppState;
import app.core.EventNames;
import app.network.ApiManager;
import app.notes.PushManager;
import app.repository.Analytics;
import app.repository.BillAccountRepository;
import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillItemRepository;
import app.repository.BillResourceRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.ClockManager;
import app.repository.ClockRecordRepository;
import app.repository.ClockTemplateRepository;
import app.repository.FileDownloadCacheRepository;
import app.repository.NoteManager;
import app.repository.ResourceRepository;
import app.repository.TagManager;
import app.repository.TagRepository;
import app.retrofit.CacheManager;
import app.retrofit.JsonUtils;
import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.ObjectCache;
import app.ui2.ShortcutBadgeUtils;

import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.main.view.MainActivity;

import app.reminder.SessionCleaner;

import app.core2.ApiCallback;

import app.widget.ReminderManager;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.GetRuleRes;
import net.evmedor.retrofit.bean.res.Rule;
import net.evmedor.retrofit.bean.res.UserCollectData;
import net.evmedor.retrofit.bean.res.UserInfo;
import net.evmedor.retrofit.bean.res.UserInfoRes;

import androidx.lifecycle.MutableLiveData;

public class UserManager {

    /**
     * Filled in place by setNormalRule and replaced with a fresh Rule by clear.
     */
    public Rule normalRule; //包括游客 非VIP

    public Rule vipRule;

    /**
     * Current signed-in user, or null for a guest; most methods here use it as the login flag.
     */
    public UserInfo userInfo;

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
     * class initialization keeps that to one instance.
     */
    public static class SingletonHolder {
        public static final UserManager instance = new UserManager();
    }

    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    public UserManager() {
        normalRule = new Rule();
        vipRule = new Rule();
    }

    public String getAccessToken() {
        return userInfo == null ? null : userInfo.getAccessToken();
    }

    public Rule getCurrentRule() {
        return isVip() ? vipRule : normalRule;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Rule getVipRule() {
        return vipRule;
    }

    /**
     * Gives 0 for a guest; syncAfterLogin treats any id of 0 or less as not logged in.
     */
    public long getUserId() {
        return userInfo == null ? 0 : userInfo.getUserId();
    }

    public boolean isVip() {
        if (userInfo == null) {
            return false;
        }

        String vipEndTime = userInfo.getVipEndTime();

        // Builds now as yyyy-MM-dd HH:mm:ss by swapping slashes for dashes, then compares the two
        // as strings. With zero-padded fields, string order matches time order, which holds only
        // if vipEndTime uses the same layout. An empty end time or a vip flag other than 1 means
        // not VIP.
        String now = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss").replace("/", "-");

        return userInfo.getVip() == 1 && !TextUtils.isEmpty(vipEndTime) && vipEndTime.compareTo(now) > 0;
    }

    public boolean isGuest() {
        return userInfo == null;
    }

    /**
     * Returns true when there is no user and the login screen was started, telling the caller to
     * stop; returns false when a user is already logged in.
     */
    public  boolean checkLogin(Context mContext) {
        if (userInfo == null) {
            LoginActivity.start(mContext, false);
            return true;
        }
        return false;
    }

    public boolean shouldIntercept(Context mContext) {
        return checkLogin(mContext);
    }

    public boolean checkNeedLogin(Context mContext) {
        return checkLogin(mContext);
    }

    /**
     * Restores the user saved under USER_INFO; when the cache is empty the field keeps whatever
     * value it already had. With a user, it reruns the background sync without a callback,
     * refreshes reminders and registers push; without one, push is unregistered.
     */
    public void loadFromCache() {
        String userInfoJson = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, "USER_INFO", null);

        if (!TextUtils.isEmpty(userInfoJson)) {
            userInfo = JsonUtils.fromJsonClass(userInfoJson, UserInfo.class);
        }

        if (userInfo != null) {
            syncAfterLogin(null);

            ReminderManager.getInstance().sendAllUpdate();

            PushManager.register();
        } else {
            PushManager.unregister();
        }
    }

    /**
     * Assigns new Rule objects, so references to the old normalRule or vipRule taken earlier keep
     * their old values.
     */
    public void clear() {
        userInfo = null;
        normalRule = new Rule();
        vipRule = new Rule();
    }

    /**
     * Fetches rules only when a user is logged in and the common headers carry a non-empty
     * AndroidId. On success, the common rule goes to normalRule and the current rule to vipRule.
     * Both are cached under the user id plus RULE_NORMAL or RULE_VIP (user 42 gives
     * 42RULE_NORMAL), and REFRESH_VIP_RULE is posted. A response without data changes nothing, and
     * failures are only logged.
     */
    public static void refreshRule() {
        Object obj = CacheManager.getInstance().getCommonHeaders().get("AndroidId");

        String AndroidId = null;
        if (obj != null) {
            AndroidId = (String) obj;
        }

        if (getInstance().getUserInfo() != null && !TextUtils.isEmpty(AndroidId)) {
            RequestHeader header = new RequestHeader();

            String accessToken = UserManager.getInstance().getAccessToken();

            header.putAccessToken(accessToken);

            Logger.info("MainVm refreshToken getRule");

            ApiManager.getInstance().getRule(header, new ApiCallback<GetRuleRes>() {
                @Override
                public void onSuccess(ResponseResult<GetRuleRes> resp) {
                    if (resp.getData() != null) {
                        Logger.info("MainVm refreshToken getRule succ");
              UserManager.getInstance().setNormalRule(resp.getData().getCommon());
                  UserManager.getInstance().setVipRule(resp.getData().getCurrent());


                        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "RULE_NORMAL",
                                JsonUtils.toJson(resp.getData().getCommon()));
                        ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "RULE_VIP",
                                JsonUtils.toJson(resp.getData().getCurrent()));
                        EventBusUtils.postEvent("REFRESH_VIP_RULE", EventNames.LOCK);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Logger.info("MainVm refreshToken getRule onFailure: " + errMsg);
                }
            });
        }
    }

    public interface ResultCallback {

        void onResult(boolean succ);
    }

    /**
     * Runs as a TaskExecutor background task, so callback fires off the calling thread. Every
     * listed repository is initialized first, even for guests. Then, when userId is above 0, it
     * reloads the cached counters, rules and collect data and reports true; otherwise it reports
     * false without touching AppState.
     */
    public static void syncAfterLogin(final ResultCallback callback) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                long userId = getInstance().getUserId();
                CategoryManager.getInstance().init();
                NoteManager.getInstance().init();
                ResourceRepository.getInstance().initialize();
                TagRepository.getInstance().initDao();
                TagManager.getInstance().initDao();
                TodoManager.getInstance().init();
                Analytics.getInstance().init();
                ClockManager.getInstance().initDao();
                ClockRecordRepository.getInstance().initDao();
                ClockTemplateRepository.getInstance().initDao();
                BillAccountRepository.getInstance().initDao();
                BillUserCategoryRepository.getInstance().initDao();
                BillItemRepository.getInstance().initDao();
                BillBookRepository.getInstance().initDao();
                BillBudgetRepository.getInstance().initDao();
                BillResourceRepository.getInstance().initDao();
                FileDownloadCacheRepository.getInstance().initDao();

                if (userId > 0) {
                    // Each value is keyed by the user id plus a module name and defaults to 0 when
                    // absent. The cast requires the stored object to be an Integer.
                    // selectedBookIndex is read from a key without the user id.
                    AppState.pendingTodoCount = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USN_NOTE_MODULE", 0);

                    AppState.pendingClockCount = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USN_RESOURCE_MODULE", 0);

                    AppState.syncRetryCount = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USN_TAGS_MODULE", 0);

                    AppState.noteCountLimit = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USN_TODO_MODULE", 0);

                    AppState.resourceCountLimit = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USN_USER_MODULE", 0);
                    AppState.todoCountLimit = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USN_CLOCK_MODULE", 0);
                    AppState.clockCountLimit = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USN_BILL_MODULE", 0);

                    AppState.selectedBookIndex = (Integer) ObjectCache.getObjectOrDefault(BaseApplication.instance, "NORMAL_CLOCK_ICON_ID", 0);

                    String normalRuleJson = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "RULE_NORMAL", "");

                    // An empty cached rule leaves the current rule as it is.
                    if (!TextUtils.isEmpty(normalRuleJson)) {
                        getInstance().setNormalRule(JsonUtils.fromJsonClass(normalRuleJson, Rule.class));
                    }

                    String vipRuleJson = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "RULE_VIP", "");
                    if (!TextUtils.isEmpty(vipRuleJson)) {
                        getInstance().setVipRule(JsonUtils.fromJsonClass(vipRuleJson, Rule.class));
                    }

                    String collectDataJson = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USER_COLLECT_DATA", "");
                    if (!TextUtils.isEmpty(collectDataJson)) {
                        UserCollectData collectData = JsonUtils.fromJsonClass(collectDataJson,
                                UserCollectData.class);

                        if (collectData != null) {
                            String collectDataDate = (String) ObjectCache.getObjectOrDefault(BaseApplication.instance, userId + "USER_COLLECT_DATA_DATE", "");
                            if (!TextUtils.isEmpty(collectDataDate)) {
                                // Compares year and month: cutting each date at its last slash
                                // turns yyyy/MM/dd into yyyy/MM. When the cached date falls in
                                // another month, the monthly upload volume is zeroed before the
                                // data is applied.
                                String todayMon = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd");

                                String todayMonStr = todayMon.substring(0, todayMon.lastIndexOf("/"));

                                String cacheMonStr = collectDataDate.substring(0, collectDataDate.lastIndexOf("/"));

                                if (!todayMonStr.equals(cacheMonStr)) {
                                    collectData.setUpVolumeMon(0.0);
                                }
                            }

                            CollectQuotaManager.getInstance().updateCollectData(collectData);
                        }
                    }

                    // Fills the default notebook and category names from the first result of
                    // lookups with the given ids. Each name is set only when its list is
                    // non-empty.
                    NoteManager.getInstance().fetchChildNotebooks("00000000000000000000000000000001", list -> {
                        if (CollectionUtils.isNotEmpty(list)) {
                            AppState.defaultNotebookName = list.get(0).getName();
                        }

                    });
                    CategoryManager.getInstance().findById("0000000000000000", list -> {
                        if (CollectionUtils.isNotEmpty(list)) {
                            AppState.defaultCategoryName = list.get(0).getName();
                        }

                    });

                    // This true result reaches postLoginResult when the sync was started by login.
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        });
    }

    /**
     * Posts a holder whose bound flag mirrors succ. postValue is used because this runs on the
     * background task. Success also triggers refreshRule.
     */
    public static void postLoginResult(MutableLiveData<ThirdLoginHolder> result, boolean succ) {
        if (succ) {
            ThirdLoginHolder holder = new ThirdLoginHolder();
            holder.bound = true;
            refreshRule();
            result.postValue(holder);
        } else {
            ThirdLoginHolder holder = new ThirdLoginHolder();
            holder.bound = false;
            result.postValue(holder);
        }
    }

    /**
     * Stores the user before anything else, so push registration and syncAfterLogin see the new
     * user id. Login types 0 to 3 each log a distinct analytics event, and any other type logs
     * none.
     */
    public static void login(int loginType, UserInfo userInfo, MutableLiveData<ThirdLoginHolder> result) {
        UserManager.getInstance().setUserInfo(userInfo);

        PushManager.register();

        if (loginType == 0) {
            Analytics.getInstance().onEvent("7CC1771C-03ED-4243-8346-8FAFA74EF097", "6B695267-18BC-4709-8AF3-BC81321E1587");
        } else if (loginType == 1) {
            Analytics.getInstance().onEvent("7CC1771C-03ED-4243-8346-8FAFA74EF097", "BA85E99C-107B-4ABB-B861-2BB41E091257");
        } else if (loginType == 2) {
            Analytics.getInstance().onEvent("7CC1771C-03ED-4243-8346-8FAFA74EF097", "4F74508B-A657-4007-BDA3-19E42B0430F1");
        } else if (loginType == 3) {
            Analytics.getInstance().onEvent("7CC1771C-03ED-4243-8346-8FAFA74EF097", "ED8EA2E3-0622-4C98-949A-11D3AA9FD281");
        }

        syncAfterLogin(succ -> postLoginResult(result, succ));
    }

    /**
     * Push is unregistered first. Then the in-memory and cached user are removed, the badge is
     * zeroed, notifications are cancelled, counters are reset and session data is cleared.
     * Reminders are refreshed last, after the user has been cleared.
     */
    public static void logout() {
        PushManager.unregister();

        MainActivity.sessionSynced = false;

        // clear state
        UserManager.getInstance().clear();
        ObjectCache.removeObject(BaseApplication.instance, "USER_INFO");

        ShortcutBadgeUtils.updateBadge(BaseApplication.instance, MainActivity.class, 0);

        AppManager.getNotificationManager(BaseApplication.instance).cancelAll();

        resetSyncState();

        SessionCleaner.getInstance().clearAll();

        ReminderManager.getInstance().sendAllUpdate();
    }

    public static void resetSyncState() {
        AppState.pendingTodoCount = 0;
        AppState.pendingClockCount = 0;
        AppState.syncRetryCount = 0;
        AppState.noteCountLimit = 0;
        AppState.resourceCountLimit = 0;

        CollectQuotaManager.getInstance().resetCollectData();

        AppState.defaultCategoryName = null;
        AppState.defaultNotebookName = null;
    }

    /**
     * Updates through copy on the existing normalRule rather than assigning a new object, so the
     * field keeps pointing at the same instance.
     */
    public void setNormalRule(Rule rule) {
        this.normalRule.copy(rule);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVipRule(Rule rule) {
        this.vipRule.copy(rule);
    }

    /**
     * Guests skip the request. The cached access token and expiry are copied onto the fetched
     * profile so they survive when it replaces userInfo. The profile is then saved as USER_INFO,
     * rules are refreshed with that token, and REFRESH_USER_INFO is posted. A response without
     * user data, or a failure, changes nothing.
     */
    public static void refreshUserInfo() {
        if (!getInstance().isGuest()) {
            Logger.info("MainVm Mine refreshUserInfo");
            RequestHeader header = new RequestHeader();
            header.putAccessToken(UserManager.getInstance().getAccessToken());
            ApiManager.getInstance().getUserProfile(header, new ApiCallback<UserInfoRes>() {
                @Override
                public void onSuccess(ResponseResult<UserInfoRes> result) {
                    if (result.getData() != null && result.getData().getUserInfo() != null) {
                        Logger.info("MainVm Mine refreshUserInfo onSuccess");
                        UserInfo cacheUserInfo = UserManager.getInstance().getUserInfo();
                        UserInfo info = result.getData().getUserInfo();

                        if (cacheUserInfo != null) {
                            info.setAccessToken(cacheUserInfo.getAccessToken());
                            info.setExpiretime(cacheUserInfo.getExpiretime());
                        }

                        UserManager.getInstance().setUserInfo(result.getData().getUserInfo());
                        ObjectCache.putObject(BaseApplication.instance,
                                "USER_INFO", JsonUtils.toJson(UserManager.getInstance().getUserInfo()));

                        refreshRule();

                        EventBusUtils.postEvent("REFRESH_USER_INFO", true);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Logger.info("MainVm Mine refreshUserInfo onFailure: " + errMsg);
                }
            });
        }
    }

}
