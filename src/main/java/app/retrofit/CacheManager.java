package app.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.evmedor.androidbaseconfig.BaseApplication;

/**
 * Values every request carries. "AndroidId" (sent as driver_code) is the device's ANDROID_ID, or,
 * where the device has none, an id made once and kept in the app's preferences.
 */
public class CacheManager {
    public static final String ANDROID_ID = "AndroidId";

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> cache = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized Map<String, Object> getCache() {
        if (cache.get(ANDROID_ID) == null && BaseApplication.instance != null) {
            cache.put(ANDROID_ID, readAndroidId(BaseApplication.instance));
        }
        return cache;
    }

    public Map<String, Object> getCommonHeaders() {
        return getCache();
    }

    @SuppressLint("HardwareIds")
    private static String readAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("request_cache", Context.MODE_PRIVATE);
        id = prefs.getString(ANDROID_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(ANDROID_ID, id).apply();
        }
        return id;
    }
}
