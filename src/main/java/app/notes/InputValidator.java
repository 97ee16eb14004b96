/*
 * Checks the verification code, phone number and password entered in forms. Each method returns
 * true when the value passes. Otherwise it posts one short toast through BaseApplication.instance
 * and returns false, so callers only need to test the result. The variants without message
 * arguments pass null to the WithToast variants, which then fall back to string resources.
 */
package app.notes;

import android.text.TextUtils;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.FileExtensions;
import app.ui2.ToastUtil;

/**
 * Input Validation Utilities
 */
public class InputValidator {

    /**
     * Validate check code (6 characters)
     */
    public static boolean isCheckCodeValid(String checkCode) {
        // An empty value (null or "") gets its own message before the length check. Any length
        // other than exactly 6, such as 5 or 7 characters, gets the correct-code message.
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.please_input_check_code);
            return false;
        } else if (checkCode.length() != 6) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.please_input_correct_check_code);
            return false;
        }
        return true;
    }

    /**
     * Validate phone number with default error messages
     */
    public static boolean isPhoneValid(String phone) {
        return isPhoneValidWithToast(phone, null, null);
    }

    /**
     * Validate phone number with custom error messages
     */
    public static boolean isPhoneValidWithToast(String phone, String emptyToast, String invalidToast) {
        if (TextUtils.isEmpty(phone)) {
            // A message from the caller is used only when it is non-empty; null or "" selects the
            // resource string.
            ToastUtil.postShortToast(BaseApplication.instance,
                TextUtils.isEmpty(emptyToast) ? BaseApplication.instance.getString(R.string.please_input_phone) : emptyToast);
            return false;
        } else if (!FileExtensions.isPhoneNumber(phone)) {
            ToastUtil.postShortToast(BaseApplication.instance,
                TextUtils.isEmpty(invalidToast) ? BaseApplication.instance.getString(R.string.please_input_correct_phone) : invalidToast);
            return false;
        }
        return true;
    }

    /**
     * Validate password with default error message
     */
    public static boolean isPasswordValid(String psw) {
        return isPasswordValidWithToast(psw, null);
    }

    /**
     * Validate password with custom error message
     */
    public static boolean isPasswordValidWithToast(String psw, String toast) {
        // The length must be 6 to 16 inclusive, so 5 or 17 characters fail here with the generic
        // or custom message. The FileExtensions.isValidPassword rule runs only for lengths in
        // range and always shows input_psw_tip.
        if (TextUtils.isEmpty(psw) || psw.length() < 6 || psw.length() > 16) {
            ToastUtil.postShortToast(BaseApplication.instance,
                TextUtils.isEmpty(toast) ? BaseApplication.instance.getString(R.string.please_input_psw) : toast);
            return false;
        } else if (!FileExtensions.isValidPassword(psw)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.input_psw_tip);
            return false;
        }
        return true;
    }
}
