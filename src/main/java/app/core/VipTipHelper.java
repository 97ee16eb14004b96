/*
 * Turns error and quota codes into user-facing text and shows it as a toast, or hands it to the
 * main screen over the event bus; it also makes random record ids. showTip and showErrorTip both
 * take their text from getErrorMessage, the single place that picks it.
 */
package app.core;

import android.text.TextUtils;

import com.dorrivo.notes.R;

import java.util.UUID;

import account.CollectQuotaManager;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;

import task.TaskExecutor;

/**
 * Tips for refused actions and failed requests, and the ids of new records. A quota code
 * (500001..500008) gets its text with the limit of the current rule; type 0 shows it as a toast,
 * any other type asks the main screen for the VIP dialog (PUBLISH_SHOW_OVER_DIALOG).
 */
public class VipTipHelper {

    private VipTipHelper() {
    }

    /**
     * 32 hex digits, the form of the record ids the server keeps.
     */
    public static String getUuid() {
        // randomUUID().toString() gives 36 characters with four hyphens; removing the hyphens
        // leaves 32 lowercase hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * newId and createId return exactly what getUuid does: a new random id on every call.
     */
    public static String newId() {
        return getUuid();
    }

    public static String createId() {
        return getUuid();
    }

    public static void showTip(int code, int type) {
        // With a null message, the text is always a quota text or the generic error.
        String message = getErrorMessage(code, null);
        if (type == 0) {
            ToastUtil.postLongToast(BaseApplication.instance, message);
        } else {
            EventBusUtils.postEvent("PUBLISH_SHOW_OVER_DIALOG", message);
        }
    }

    /**
     * The same tip, handed to the main thread first.
     */
    public static void showTipAsync(int code, int type, int from) {
        // code and type are captured, and showTip runs when the executor gets to it.
        TaskExecutor.getInstance().post(() -> showTip(code, type));
    }

    /**
     * The session-expiry codes are left to ApiCallback, which logs out and says so itself.
     */
    public static void showErrorTip(int code, String msg) {
        if (code == 100007 || code == 100035) {
            return;
        }
        showErrorMessage(getErrorMessage(code, msg));
    }

    public static void showErrorMessage(String message) {
        // A null or empty message falls back to the generic unknow_error string, so a toast is
        // always shown.
        ToastUtil.postShortToast(BaseApplication.instance, TextUtils.isEmpty(message)
                ? BaseApplication.instance.getString(R.string.unknow_error) : message);
    }

    /**
     * The server's message when it gave one, else the text of a quota code, else a generic one.
     */
    public static String getErrorMessage(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        // Example: getErrorMessage(500006, null) formats vip_tip_up_volume_limit with
        // quota.getUpVolumeText(). 500004 is not among the cases and, like any other code, falls
        // to the generic text.
        CollectQuotaManager quota = CollectQuotaManager.getInstance();
        switch (code) {
            case 500001:
                return BaseApplication.instance.getString(R.string.vip_tip_note_category_limit, quota.getMaxNoteCategoryText());
            case 500002:
                return BaseApplication.instance.getString(R.string.vip_tip_todo_category_limit, quota.getMaxTodoCategoryText());
            case 500003:
                return BaseApplication.instance.getString(R.string.vip_tip_note_word_limit, quota.getNoteWordLimitText());
            case 500005:
                return BaseApplication.instance.getString(R.string.vip_tip_ocr_limit, quota.getOcrMaxCountText());
            case 500006:
                return BaseApplication.instance.getString(R.string.vip_tip_up_volume_limit, quota.getUpVolumeText());
            case 500007:
                return BaseApplication.instance.getString(R.string.vip_tip_user_space_limit, quota.getUserSpaceText());
            case 500008:
                return BaseApplication.instance.getString(R.string.vip_tip_content_size_limit, quota.getMaxContentSizeText());
            default:
                return BaseApplication.instance.getString(R.string.unknow_error);
        }
    }
}
