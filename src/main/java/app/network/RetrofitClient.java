/*
 * Builds one shared Retrofit instance when the class loads, using an OkHttp client with 60-second
 * connect, read and write timeouts, a Gson converter and an RxJava3 call adapter, and creates
 * service proxies from it. resolveUrl separately turns relative paths into absolute URLs against
 * BASE_URL. BASE_URL is declared before INSTANCE, so it is already set when the constructor runs.
 */
package app.network;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.retrofit.GsonConverterFactory;

/**
 * Retrofit网络请求客户端
 * 基于单例模式，管理整个应用的HTTP请求
 */
public class RetrofitClient {

    /** 默认API基础URL */
    public static String BASE_URL = "https://api.service.example/";

    /**
     * 解析相对路径为完整URL
     *
     * @param url 原始URL或相对路径
     * @return 完整的URL地址
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;

        // Local file paths and absolute http or https URLs are returned unchanged.
        if (url.startsWith("file://")
                || url.startsWith("/storage/emulated/0")
                || url.startsWith("/data/user/0")
                || url.startsWith("http:")
                || url.startsWith("https:")) {
            return url;
        }

        // Only one leading slash or backslash is removed, so "/img/a.png" becomes BASE_URL +
        // "img/a.png", but "//a" still yields a double slash.
        if (url.startsWith("/") || url.startsWith("\\")) {
            url = url.substring(1);
        }

        return BASE_URL + url;
    }

    /** 单例实例 */
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    /** Retrofit实例 */
    public Retrofit retrofit;
    /** 构造函数，初始化Retrofit */
    public RetrofitClient() {
        initRetrofit();
    }

    /**
     * 获取RetrofitClient单例实例
     * @return RetrofitClient实例
     */
    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /**
     * 创建API服务接口的代理实现
     * @param service 服务接口Class
     * @param <T> 服务类型
     * @return 服务接口实例
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /** 构建HTTP客户端，配置超时时间 */
    public final OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();
    }

    /** 初始化Retrofit配置 */
    public final void initRetrofit() {
        // BASE_URL is read only here, so reassigning it later changes resolveUrl but not this
        // client until initRetrofit runs again.
        retrofit = new Retrofit.Builder()
                .client(buildHttpClient())
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * 检查是否使用默认的BaseUrl
     * @return 是否使用默认URL
     */
    public boolean isDefaultBaseUrl() {
        // Compares against the same literal as the field's initial value.
        return BASE_URL.equals("https://api.service.example/");
    }
}
