package app.network;

import api.AccountApi;
import api.ArticleApi;
import api.BillApi;
import api.ClockApi;
import api.ConfigApi;
import api.FileApi;
import api.NoteApi;
import api.ProfileApi;
import api.PushApi;
import api.QuestionApi;
import api.ResourceApi;
import api.RuleApi;
import api.SessionApi;
import api.StatisticsApi;
import api.TagApi;
import api.ThirdPartyApi;
import api.TodoApi;
import api.UnregisterApi;
import api.UpgradeApi;
import api.UserApi;

import io.reactivex.rxjava3.observers.DisposableObserver;
import api.ApiCallback;
import callback.BaseCallback;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.req.AppStatisticsReq;
import net.evmedor.retrofit.bean.req.ChangePasswordReq;
import net.evmedor.retrofit.bean.req.ChangePhoneReq;
import net.evmedor.retrofit.bean.req.ChangeUserInfoReq;
import net.evmedor.retrofit.bean.req.CheckInReq;
import net.evmedor.retrofit.bean.req.ConfigInfoReq;
import net.evmedor.retrofit.bean.req.DownloadInfoReq;
import net.evmedor.retrofit.bean.req.InitPushReq;
import net.evmedor.retrofit.bean.req.LoginReq;
import net.evmedor.retrofit.bean.req.NoteHistoryReq;
import net.evmedor.retrofit.bean.req.PullBillReq;
import net.evmedor.retrofit.bean.req.PullClockReq;
import net.evmedor.retrofit.bean.req.PullNoteReq;
import net.evmedor.retrofit.bean.req.PullResourceReq;
import net.evmedor.retrofit.bean.req.PullTagsReq;
import net.evmedor.retrofit.bean.req.PullTodoReq;
import net.evmedor.retrofit.bean.req.PushBillReq;
import net.evmedor.retrofit.bean.req.PushClockReq;
import net.evmedor.retrofit.bean.req.PushNoteReq;
import net.evmedor.retrofit.bean.req.PushResourceReq;
import net.evmedor.retrofit.bean.req.PushTagsReq;
import net.evmedor.retrofit.bean.req.PushTodoReq;
import net.evmedor.retrofit.bean.req.PushUserReq;
import net.evmedor.retrofit.bean.req.QuestionOptionReq;
import net.evmedor.retrofit.bean.req.QuestionSubmitReq;
import net.evmedor.retrofit.bean.req.RegisterReq;
import net.evmedor.retrofit.bean.req.ResetPswReq;
import net.evmedor.retrofit.bean.req.ResourceUploadReq;
import net.evmedor.retrofit.bean.req.SmsCodeReq;
import net.evmedor.retrofit.bean.req.SmsLoginReq;
import net.evmedor.retrofit.bean.req.ThirdBindInfoReq;
import net.evmedor.retrofit.bean.req.ThirdBindReq;
import net.evmedor.retrofit.bean.req.ThirdCreateReq;
import net.evmedor.retrofit.bean.req.ThirdLoginReq;
import net.evmedor.retrofit.bean.req.ThirdUnbindReq;
import net.evmedor.retrofit.bean.req.ThumbReq;
import net.evmedor.retrofit.bean.req.UnRegisterOptionReq;
import net.evmedor.retrofit.bean.req.UnRegisterSubmitReq;
import net.evmedor.retrofit.bean.req.UnregisterPushReq;
import net.evmedor.retrofit.bean.req.UpgradeAppReq;
import net.evmedor.retrofit.bean.req.UploadFileReq;
import net.evmedor.retrofit.bean.req.VipOrderListReq;
import net.evmedor.retrofit.bean.res.ArticleRes;
import net.evmedor.retrofit.bean.res.BindPhoneSubmit;
import net.evmedor.retrofit.bean.res.ChangePasswordSubmit;
import net.evmedor.retrofit.bean.res.ChangePhoneSubmit;
import net.evmedor.retrofit.bean.res.ChangeUserInfoSubmit;
import net.evmedor.retrofit.bean.res.CheckInRes;
import net.evmedor.retrofit.bean.res.ChunkUploadRes;
import net.evmedor.retrofit.bean.res.ClockBaseDataRes;
import net.evmedor.retrofit.bean.res.ConfigInfoRes;
import net.evmedor.retrofit.bean.res.FileUploadRes;
import net.evmedor.retrofit.bean.res.GetBillBaseDataRes;
import net.evmedor.retrofit.bean.res.GetRuleRes;
import net.evmedor.retrofit.bean.res.NoteHistoryRes;
import net.evmedor.retrofit.bean.res.PullBillRes;
import net.evmedor.retrofit.bean.res.PullClockRes;
import net.evmedor.retrofit.bean.res.PullNoteRes;
import net.evmedor.retrofit.bean.res.PullResourceRes;
import net.evmedor.retrofit.bean.res.PullTagsRes;
import net.evmedor.retrofit.bean.res.PullTodoRes;
import net.evmedor.retrofit.bean.res.PullUserRes;
import net.evmedor.retrofit.bean.res.PushBillRes;
import net.evmedor.retrofit.bean.res.PushClockRes;
import net.evmedor.retrofit.bean.res.PushNoteRes;
import net.evmedor.retrofit.bean.res.PushResourceRes;
import net.evmedor.retrofit.bean.res.PushTagRes;
import net.evmedor.retrofit.bean.res.PushTodoRes;
import net.evmedor.retrofit.bean.res.PushUserRes;
import net.evmedor.retrofit.bean.res.QuestionOption;
import net.evmedor.retrofit.bean.res.QuestionSubmit;
import net.evmedor.retrofit.bean.res.ThirdBindRes;
import net.evmedor.retrofit.bean.res.ThirdDetailRes;
import net.evmedor.retrofit.bean.res.ThirdLoginRes;
import net.evmedor.retrofit.bean.res.ThumbRes;
import net.evmedor.retrofit.bean.res.UnRegisterReasonOption;
import net.evmedor.retrofit.bean.res.UnRegisterSubmit;
import net.evmedor.retrofit.bean.res.UpgradeAppRes;
import net.evmedor.retrofit.bean.res.UserInfoRes;
import net.evmedor.retrofit.bean.res.UsnRes;
import net.evmedor.retrofit.bean.res.VipOrderRes;

import okhttp3.ResponseBody;

/**
 * API管理器
 * 统一管理所有API接口调用
 */
public class ApiManager {
    /** 单例实例 */
    public static final ApiManager INSTANCE = new ApiManager();
    /** 文件API实例 */
    public FileApi fileApi;
    /** 用户API实例 */
    public UserApi userApi;
    /** 笔记API实例 */
    public NoteApi noteApi;
    /** 标签API实例 */
    public TagApi tagApi;
    /** 待办API实例 */
    public TodoApi todoApi;
    /** 问卷API实例 */
    public QuestionApi questionApi;
    /** 第三方账号API实例 */
    public ThirdPartyApi thirdPartyApi;
    /** 资源API实例 */
    public ResourceApi resourceApi;
    /** 统计API实例 */
    public StatisticsApi statisticsApi;
    /** 升级API实例 */
    public UpgradeApi upgradeApi;
    /** 用户资料API实例 */
    public ProfileApi profileApi;
    /** 注销API实例 */
    public UnregisterApi unregisterApi;
    /** 账号API实例 */
    public AccountApi accountApi;
    /** 闹钟API实例 */
    public ClockApi clockApi;
    /** 账单API实例 */
    public BillApi billApi;
    /** 文章API实例 */
    public ArticleApi articleApi;
    /** 配置API实例 */
    public ConfigApi configApi;
    /** 推送API实例 */
    public PushApi pushApi;
    /** 会话API实例 */
    public SessionApi sessionApi;
    /** 规则API实例 */
    public RuleApi ruleApi;

    /**
     * 获取ApiManager实例
     * @return ApiManager实例
     */
    public static ApiManager getInstance() {
        // Each API field below starts null and is created on its first use through this shared
        // instance, then reused for later calls.
        return INSTANCE;
    }

    /**
     * 清除演示账号的数据
     * @param header 请求头
     * @param callback 回调
     */
    public DisposableObserver<?> clearDemoUser(RequestHeader header, ApiCallback<Object> callback) {
        // UserApi is shared by demo clear, profile, login, register, password, phone and VIP order
        // calls. It is created by whichever of them runs first.
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.clearDemoUser(header, callback);
    }

    /**
     * 拉取笔记历史版本
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pullNoteHistory(RequestHeader header, NoteHistoryReq req, ApiCallback<NoteHistoryRes> callback) {
        // The same NoteApi object serves history, pull and push. Only the method called differs.
        if (noteApi == null) {
            noteApi = new NoteApi();
        }
        return noteApi.getNoteHistory(header, req, callback);
    }

    /**
     * 拉取账单列表
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pullBill(RequestHeader header, PullBillReq req, ApiCallback<PullBillRes> callback) {
        if (billApi == null) {
            billApi = new BillApi();
        }
        return billApi.pullBill(header, req, callback);
    }

    /**
     * 拉取闹钟
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pullClock(RequestHeader header, PullClockReq req, ApiCallback<PullClockRes> callback) {
        if (clockApi == null) {
            clockApi = new ClockApi();
        }
        return clockApi.pullClock(header, req, callback);
    }

    /**
     * 拉取笔记
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pullNote(RequestHeader header, PullNoteReq req, ApiCallback<PullNoteRes> callback) {
        if (noteApi == null) {
            noteApi = new NoteApi();
        }
        return noteApi.pullNote(header, req, callback);
    }

    /**
     * 拉取资源
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pullResource(RequestHeader header, PullResourceReq req, ApiCallback<PullResourceRes> callback) {
        if (resourceApi == null) {
            resourceApi = new ResourceApi();
        }
        return resourceApi.pullResource(header, req, callback);
    }

    /**
     * 拉取标签
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pullTags(RequestHeader header, PullTagsReq req, ApiCallback<PullTagsRes> callback) {
        if (tagApi == null) {
            tagApi = new TagApi();
        }
        return tagApi.pullTags(header, req, callback);
    }

    /**
     * 拉取待办事项
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pullTodo(RequestHeader header, PullTodoReq req, ApiCallback<PullTodoRes> callback) {
        if (todoApi == null) {
            todoApi = new TodoApi();
        }
        return todoApi.pullTodo(header, req, callback);
    }

    /**
     * 拉取用户信息
     * @param header 请求头
     * @param callback 回调
     */
    public DisposableObserver<?> pullUser(RequestHeader header, ApiCallback<PullUserRes> callback) {
        // Pulling and pushing the user go through ProfileApi, while getUserInfo and getUserProfile
        // go through UserApi.
        if (profileApi == null) {
            profileApi = new ProfileApi();
        }
        return profileApi.pullUser(header, callback);
    }

    /**
     * 推送账单
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pushBill(RequestHeader header, PushBillReq req, ApiCallback<PushBillRes> callback) {
        if (billApi == null) {
            billApi = new BillApi();
        }
        return billApi.pushBill(header, req, callback);
    }

    /**
     * 推送闹钟
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pushClock(RequestHeader header, PushClockReq req, ApiCallback<PushClockRes> callback) {
        if (clockApi == null) {
            clockApi = new ClockApi();
        }
        return clockApi.pushClock(header, req, callback);
    }

    /**
     * 推送笔记
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pushNote(RequestHeader header, PushNoteReq req, ApiCallback<PushNoteRes> callback) {
        if (noteApi == null) {
            noteApi = new NoteApi();
        }
        return noteApi.pushNote(header, req, callback);
    }

    /**
     * 推送资源
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pushResource(RequestHeader header, PushResourceReq req, ApiCallback<PushResourceRes> callback) {
        if (resourceApi == null) {
            resourceApi = new ResourceApi();
        }
        return resourceApi.pushResource(header, req, callback);
    }

    /**
     * 推送标签
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pushTags(RequestHeader header, PushTagsReq req, ApiCallback<PushTagRes> callback) {
        if (tagApi == null) {
            tagApi = new TagApi();
        }
        return tagApi.pushTags(header, req, callback);
    }

    /**
     * 推送待办事项
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pushTodo(RequestHeader header, PushTodoReq req, ApiCallback<PushTodoRes> callback) {
        if (todoApi == null) {
            todoApi = new TodoApi();
        }
        return todoApi.pushTodo(header, req, callback);
    }

    /**
     * 推送用户信息
     * @param header 请求头
     * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> pushUser(RequestHeader header, PushUserReq req, ApiCallback<PushUserRes> callback) {
        if (profileApi == null) {
            profileApi = new ProfileApi();
        }
        return profileApi.pushUser(header, req, callback);
    }

     /**
      * 获取问卷选项
      * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> getQuestionOptions(QuestionOptionReq req, ApiCallback<QuestionOption> callback) {
        // Question calls take no RequestHeader. They send only the request body and callback.
        if (questionApi == null) {
            questionApi = new QuestionApi();
        }
        return questionApi.getQuestionOptions(req, callback);
    }

     /**
      * 提交问卷
      * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> submitQuestion(QuestionSubmitReq req, ApiCallback<QuestionSubmit> callback) {
        if (questionApi == null) {
            questionApi = new QuestionApi();
        }
        return questionApi.submitQuestion(req, callback);
    }

    /** 空实现 */
    public void placeholder() {
    }

    /**
     * 获取用户信息
     * @param header 请求头
     * @param callback 回调
     */
    public DisposableObserver<?> getUserInfo(RequestHeader header, ApiCallback<UserInfoRes> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.getUserInfo(header, callback);
    }

    /**
     * 用户注册
     * @param req 注册请求
     * @param callback 回调
     */
    public DisposableObserver<?> register(RegisterReq req, ApiCallback<UserInfoRes> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.register(req, callback);
    }

    /**
     * 重置密码
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> resetPassword(ResetPswReq req, ApiCallback<Object> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.resetPassword(req, callback);
    }

     /**
      * 发送短信验证码
      * @param req 请求参数
     * @param callback 回调
     */
    public DisposableObserver<?> sendSmsCode(SmsCodeReq req, ApiCallback<Object> callback) {
        // SMS code sending and USN lookup share AccountApi. SMS login itself goes through UserApi.
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        return accountApi.sendSmsCode(req, callback);
    }

    /**
     * 短信验证码登录
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> smsLogin(SmsLoginReq req, ApiCallback<UserInfoRes> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.smsLogin(req, callback);
    }

    /**
     * 第三方账号绑定
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> thirdBind(ThirdBindReq req, ApiCallback<UserInfoRes> callback) {
        // Bind and create take no header, while bind info, detail and unbind pass the header
        // first.
        if (thirdPartyApi == null) {
            thirdPartyApi = new ThirdPartyApi();
        }
        return thirdPartyApi.thirdBind(req, callback);
    }

    /**
     * 获取绑定信息
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> getThirdBindInfo(RequestHeader header, ThirdBindInfoReq req, ApiCallback<ThirdBindRes> callback) {
        if (thirdPartyApi == null) {
            thirdPartyApi = new ThirdPartyApi();
        }
        return thirdPartyApi.thirdBindInfo(header, req, callback);
    }

    /**
     * 上传应用统计数据
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> uploadStatistics(AppStatisticsReq req, BaseCallback callback) {
        // Statistics calls take a BaseCallback instead of a typed ApiCallback, so no typed
        // response object is delivered.
        if (statisticsApi == null) {
            statisticsApi = new StatisticsApi();
        }
        return statisticsApi.uploadStatistics(req, callback);
    }

    /**
     * 第三方账号创建
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> thirdCreate(ThirdCreateReq req, ApiCallback<UserInfoRes> callback) {
        if (thirdPartyApi == null) {
            thirdPartyApi = new ThirdPartyApi();
        }
        return thirdPartyApi.thirdCreate(req, callback);
    }

    /**
     * 绑定手机号
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> changePhone(RequestHeader header, ChangePhoneReq req, ApiCallback<BindPhoneSubmit> callback) {
        // changePhone and confirmChangePhone take the same ChangePhoneReq type but call different
        // UserApi methods and return different result types.
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.bindPhone(header, req, callback);
    }

    /**
     * 获取第三方账号详情
     * @param header 请求头
     * @param callback 回调
     */
    public DisposableObserver<?> getThirdDetail(RequestHeader header, ApiCallback<ThirdDetailRes> callback) {
        if (thirdPartyApi == null) {
            thirdPartyApi = new ThirdPartyApi();
        }
        return thirdPartyApi.thirdDetail(header, callback);
    }

    /**
     * 第三方账号登录
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> thirdLogin(ThirdLoginReq req, ApiCallback<ThirdLoginRes> callback) {
        if (thirdPartyApi == null) {
            thirdPartyApi = new ThirdPartyApi();
        }
        return thirdPartyApi.thirdLogin(req, callback);
    }

    /**
     * 修改密码
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> changePassword(RequestHeader header, ChangePasswordReq req, ApiCallback<ChangePasswordSubmit> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.changePassword(header, req, callback);
    }

    /**
     * 确认修改手机号
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> confirmChangePhone(RequestHeader header, ChangePhoneReq req, ApiCallback<ChangePhoneSubmit> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.changePhone(header, req, callback);
    }

    /**
     * 解绑第三方账号
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> thirdUnbind(RequestHeader header, ThirdUnbindReq req, ApiCallback<Object> callback) {
        if (thirdPartyApi == null) {
            thirdPartyApi = new ThirdPartyApi();
        }
        return thirdPartyApi.thirdUnbind(header, req, callback);
    }

    /**
     * 修改用户信息
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> changeUserInfo(RequestHeader header, ChangeUserInfoReq req, ApiCallback<ChangeUserInfoSubmit> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.changeUserInfo(header, req, callback);
    }

    /**
     * 上传缩略图
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> uploadThumb(RequestHeader header, ThumbReq req, ApiCallback<ThumbRes> callback) {
        if (resourceApi == null) {
            resourceApi = new ResourceApi();
        }
        return resourceApi.uploadThumb(header, req, callback);
    }

     /**
      * 签到
      * @param header 请求头
      * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> checkIn(RequestHeader header, CheckInReq req, ApiCallback<CheckInRes> callback) {
        // checkIn and checkInBill accept the same CheckInReq and CheckInRes types but go through
        // ResourceApi and BillApi respectively.
        if (resourceApi == null) {
            resourceApi = new ResourceApi();
        }
        return resourceApi.checkIn(header, req, callback);
    }

     /**
      * 获取注销选项
      * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> getUnregisterOptions(UnRegisterOptionReq req, ApiCallback<UnRegisterReasonOption> callback) {
        if (unregisterApi == null) {
            unregisterApi = new UnregisterApi();
        }
        return unregisterApi.unRegisterReasonOption(req, callback);
    }

     /**
      * 账单签到
      * @param header 请求头
      * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> checkInBill(RequestHeader header, CheckInReq req, ApiCallback<CheckInRes> callback) {
        if (billApi == null) {
            billApi = new BillApi();
        }
        return billApi.checkIn(header, req, callback);
    }

     /**
      * 提交注销
      * @param header 请求头
      * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> submitUnregister(RequestHeader header, UnRegisterSubmitReq req, ApiCallback<UnRegisterSubmit> callback) {
        if (unregisterApi == null) {
            unregisterApi = new UnregisterApi();
        }
        return unregisterApi.unRegisterSubmit(header, req, callback);
    }

     /**
      * 上传分片
      * @param header 请求头
      * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> uploadChunk(RequestHeader header, ResourceUploadReq req, ApiCallback<ChunkUploadRes> callback) {
        // uploadChunk and uploadChunkViaBill share request and result types. Only the API object
        // that sends them differs.
        if (resourceApi == null) {
            resourceApi = new ResourceApi();
        }
        return resourceApi.chunkUpload(header, req, callback);
    }

    /**
     * 取消推送
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> unregisterPush(UnregisterPushReq req, ApiCallback<Object> callback) {
        // unregisterPush takes no header, unlike initPush.
        if (pushApi == null) {
            pushApi = new PushApi();
        }
        return pushApi.unregisterPush(req, callback);
    }

    /**
     * 通过账单上传分片
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> uploadChunkViaBill(RequestHeader header, ResourceUploadReq req, ApiCallback<ChunkUploadRes> callback) {
        if (billApi == null) {
            billApi = new BillApi();
        }
        return billApi.chunkUpload(header, req, callback);
    }

    /**
     * 上传文件
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> uploadFile(UploadFileReq req, ApiCallback<FileUploadRes> callback) {
        if (fileApi == null) {
            fileApi = new FileApi();
        }
        return fileApi.uploadFile(req, callback);
    }

    /**
     * 获取USN
     * @param header 请求头
     * @param callback 回调
     */
    public DisposableObserver<?> getUsn(RequestHeader header, ApiCallback<UsnRes> callback) {
        if (accountApi == null) {
            accountApi = new AccountApi();
        }
        return accountApi.getUsn(header, callback);
    }

    /**
     * 注销登出
     * @param header 请求头
     */
    public DisposableObserver<?> logout(RequestHeader header) {
        // Logout has no callback parameter. The returned object is the only handle to the request.
        if (sessionApi == null) {
            sessionApi = new SessionApi();
        }
        return sessionApi.logout(header);
    }

     /**
      * 拉取基础闹钟数据
      * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> pullBaseClockData(NoParameterReq req, ApiCallback<ClockBaseDataRes> callback) {
        if (clockApi == null) {
            clockApi = new ClockApi();
        }
        return clockApi.getClockBaseData(req, callback);
    }

    /**
     * 获取配置信息
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> getConfigInfo(ConfigInfoReq req, ApiCallback<ConfigInfoRes> callback) {
        if (configApi == null) {
            configApi = new ConfigApi();
        }
        return configApi.getConfigInfo(req, callback);
    }

    /**
     * 文件下载（带进度回调）
     * @param url 下载地址
     * @param callback 回调
     */
    public DisposableObserver<ResponseBody> downloadFile(String url, BaseCallback callback) {
        // 参数校验
        if (url == null) {
            // A null URL or callback makes this return null without creating FileApi, so callers
            // must check the result for null.
            return null;
        }
        if (callback == null) {
            return null;
        }
        if (fileApi == null) {
            fileApi = new FileApi();
        }
        return fileApi.downloadFile(url, callback);
    }

    /**
     * 下载资源文件
     * @param req 下载请求
     * @param callback 回调
     */
    public DisposableObserver<ResponseBody> downloadResource(DownloadInfoReq req, BaseCallback callback) {
        // 参数校验
        if (req == null) {
            // Same rule as downloadFile: a null request or callback gives null and sends nothing.
            return null;
        }
        if (callback == null) {
            return null;
        }
        if (fileApi == null) {
            fileApi = new FileApi();
        }
        return fileApi.downloadRange(req, callback);
    }

    /**
     * 获取文章
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> getArticle(String req, ApiCallback<ArticleRes> callback) {
        if (articleApi == null) {
            articleApi = new ArticleApi();
        }
        return articleApi.getArticle(req, callback);
    }

    /**
     * 获取账单基础数据
     * @param callback 回调
     */
    public DisposableObserver<?> getBillBaseData(ApiCallback<GetBillBaseDataRes> callback) {
        // The bill base data call takes neither header nor request, only the callback.
        if (billApi == null) {
            billApi = new BillApi();
        }
        return billApi.getBillBaseData(callback);
    }

    /**
     * 获取规则信息
     * @param header 请求头
     * @param callback 回调
     */
    public DisposableObserver<?> getRule(RequestHeader header, ApiCallback<GetRuleRes> callback) {
        if (ruleApi == null) {
            ruleApi = new RuleApi();
        }
        return ruleApi.getRule(header, callback);
    }

    /**
     * 获取QQ账号的unionid
     * @param accessToken QQ的access token
     * @param callback 回调
     */
    public DisposableObserver<?> getUnionId(String accessToken, BaseCallback callback) {
        if (statisticsApi == null) {
            statisticsApi = new StatisticsApi();
        }
        return statisticsApi.getUnionId(accessToken, callback);
    }

    /**
     * 检查应用升级
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> checkUpgrade(UpgradeAppReq req, ApiCallback<UpgradeAppRes> callback) {
        if (upgradeApi == null) {
            upgradeApi = new UpgradeApi();
        }
        return upgradeApi.getUpgradeInfo(req, callback);
    }

     /**
      * 获取用户资料
      * @param header 请求头
      * @param callback 回调
     */
    public DisposableObserver<?> getUserProfile(RequestHeader header, ApiCallback<UserInfoRes> callback) {
        if(userApi == null) {
            userApi = new UserApi();
        }
        return userApi.getNewAccessToken(header, callback);
    }

     /**
      * 获取会员订单
      * @param header 请求头
      * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> getVipOrders(RequestHeader header, VipOrderListReq req, ApiCallback<VipOrderRes> callback) {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.getVipOrderList(header, req, callback);
    }

    /**
     * 获取微信用户信息
     * @param accessToken 微信的access token
     * @param openId 微信的openid
     * @param callback 回调（不允许为 null）
     */
    public void getWechatUserInfo(String accessToken, String openId, BaseCallback callback) {
        // 参数校验
        if (callback == null) {
            // Unlike the download methods, which return null, a missing callback here throws and
            // nothing is sent.
            throw new RuntimeException("callback can not be null");
        }
        if (statisticsApi == null) {
            statisticsApi = new StatisticsApi();
        }
        // The result of this call is not returned. Completion is seen only through callback.
        statisticsApi.getWechatUserInfo(accessToken, openId, callback);
    }

    /**
     * 用授权码换取微信的access token
     * @param appId 微信的AppID
     * @param secret 微信的AppSecret
     * @param code 授权码
     * @param callback 回调（不允许为 null）
     */
    public void getWechatUserToken(String appId, String secret, String code, BaseCallback callback) {
        // 参数校验
        if (callback == null) {
            // Same null rule as getWechatUserInfo. The code is passed through as given.
            throw new RuntimeException("callback can not be null");
        }
        if (statisticsApi == null) {
            statisticsApi = new StatisticsApi();
        }
        statisticsApi.getWechatUserToken(appId, secret, code, callback);
    }

    /**
     * 初始化推送
     * @param header 请求头
     * @param req 请求
     * @param callback 回调
     */
    public DisposableObserver<?> initPush(RequestHeader header, InitPushReq req, ApiCallback<Object> callback) {
        if (pushApi == null) {
            pushApi = new PushApi();
        }
        return pushApi.initPush(header, req, callback);
    }

    /**
     * 用户登录
     * @param req 登录请求
     * @param callback 回调
     */
    public DisposableObserver<?> login(LoginReq req, ApiCallback<UserInfoRes> callback) {
        // Login, SMS login, register and third-party create all report through
        // ApiCallback<UserInfoRes>. Third-party login instead reports ThirdLoginRes.
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi.login(req, callback);
    }
}
