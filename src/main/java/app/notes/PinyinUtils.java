package app.notes;

import com.github.stuxuhai.jpinyin.PinyinFormat;

/**
 * Pinyin Utilities
 */
public class PinyinUtils {

    /**
     * Convert Chinese character to Pinyin (uppercase, no tone)
     */
    public static String toPinyin(String chinese) {
        String pinyin = chinese;
        try {
            // Any conversion error falls back to returning the input unchanged, not upper-cased.
            pinyin = com.github.stuxuhai.jpinyin.PinyinHelper.convertToPinyinString(chinese, "", PinyinFormat.WITHOUT_TONE).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinyin;
    }
}
