/*
 * Tells which maker's system the app runs on by comparing the lowercased Build.MANUFACTURER and
 * Build.BRAND against fixed maker names. The OS flavour check also reads a hidden system property
 * through reflection. None of the results are cached, so each call reads the properties again.
 */
package app.ui2;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Which phone maker's system the app runs on, from the build properties.
 */
public class RomUtils {

    public static boolean isXiaomi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    /** vivo's OriginOS, which sets ro.vivo.os.build.display.id to "OriginOS ...". */
    public static boolean isOriginOS() {
        String display = systemProperty("ro.vivo.os.build.display.id");
        // The property is read even when the maker check will fail. Lowercasing lets any
        // capitalisation of the marker text match.
        return isVivo() && !TextUtils.isEmpty(display) && display.toLowerCase(Locale.US).contains("origin");
    }

    private static boolean is(String maker) {
        // A match on either field is enough, so a sub-brand whose manufacturer is a parent company
        // still matches. The match is exact equality, so a value with extra words does not.
        return maker.equals(lower(Build.MANUFACTURER)) || maker.equals(lower(Build.BRAND));
    }

    private static String lower(String s) {
        // A null field becomes "", which never equals a maker name, so it counts as no match
        // rather than throwing.
        return s == null ? "" : s.toLowerCase(Locale.US);
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The static get is invoked with a null receiver, and the second argument is the
            // default returned when the key is unset.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
