/*
 * Maps a short language code to a Locale and applies it to the context's resources. Known codes
 * are looked up in localeMap; other codes fall back to the system locale or to Chinese.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;

public class LocaleUtils {

  public static final String ENGLISH_CODE = "en";
  public static final String CHINESE_CODE = "ch";
  public static final HashMap<String, Locale> localeMap = new HashMap<String, Locale>(2) {{
    put(ENGLISH_CODE, Locale.ENGLISH);
    put(CHINESE_CODE, Locale.CHINESE);
  }};

  public static void setAppLocale(Context context, String localeCode) {
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    // app locale
    String code = TextUtils.isEmpty(localeCode) ? CHINESE_CODE : localeCode;
    Locale locale = LocaleUtils.getLocale(code);

    configuration.setLocale(locale);

    // updateConfiguration
    DisplayMetrics dm = resources.getDisplayMetrics();
    // updateConfiguration changes this Resources object in place rather than returning a new
    // context.
    resources.updateConfiguration(configuration, dm);
    Logger.info("设置的语言："+localeCode);
  }

  public static Locale getLocale(String localeCode) {
    Locale locale;
    if (isSupportedLocale(localeCode)) {
      locale = localeMap.get(localeCode);
      return locale;
    }
    // Example: code "fr" with system locale en_US returns en_US itself, not Locale.ENGLISH; with
    // system locale fr_FR no language matches, so Locale.CHINESE is returned.
    boolean match = false;
    Locale systemLocale = Locale.getDefault();
    for (String key : localeMap.keySet()) {
      Locale likeLocale = localeMap.get(key);
      if (likeLocale != null && TextUtils.equals(likeLocale.getLanguage(), systemLocale.getLanguage())) {
        match = true;
        break;
      }
    }
    if (match) {
      locale = systemLocale;
    } else {
      locale = Locale.CHINESE;
    }
    return locale;
  }


  public static boolean isSupportedLocale(String localCode) {
    return localeMap.containsKey(localCode);
  }

}
