package app.ui2;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String checks and formats for phone numbers, passwords and input lengths.
 */
public final class FileExtensions {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]+$");

    private FileExtensions() {
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** Printable ASCII only: no spaces, no Chinese. The length rule is the caller's. */
    public static boolean isValidPassword(String psw) {
        return psw != null && PASSWORD.matcher(psw).matches();
    }

    public static boolean isChinese(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) != Character.UnicodeScript.HAN) {
                return false;
            }
        }
        return true;
    }

    /** UTF-16 units beyond one per character (emoji and other supplementary characters). */
    public static int countExtraChars(String text) {
        return text == null ? 0 : text.length() - text.codePointCount(0, text.length());
    }

    /** 13800000000 -> 138 0000 0000 */
    public static String formatMobile(String mobile) {
        if (!isPhoneNumber(mobile)) {
            return mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    /** 13800000000 -> 138****0000 */
    public static String maskPhone(String mobile) {
        if (!isPhoneNumber(mobile)) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
