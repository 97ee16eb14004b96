/*
 * Shows short and long toasts from a string or a string resource. Each toast is either a plain
 * system toast or the one custom-layout Toast held in the static toast field. The show methods
 * pick the path from AppManager.currentState and the API level. The custom path calls prepareToast
 * to replace the shared toast, then sets the text on the customToast view, sets the duration and
 * shows it. The post methods return early on a null context and hand the show call to
 * TaskExecutor.postToMain.
 */
package app.ui2;

import task.TaskExecutor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import net.evmedor.androidbaseconfig.R;

public class ToastUtil {

    /**
     * Cancels and drops any previous shared toast before building a new centered one, so a new
     * message replaces one still on screen instead of waiting behind it.
     */
    public static void prepareToast(Context context) {

        if ( toast != null ) {
            toast.cancel();
            toast = null;
        }


        if ( toast == null ) {
            // toastLock stops two callers that both see a null field from each creating a toast.
            synchronized ( toastLock ) {
                if ( toast == null ) {
                    toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
            }
        }

        // A fresh custom_toast layout is inflated on every call. It becomes the view that the show
        // methods read back through getView().
        View toastRoot = View.inflate(context, R.layout.custom_toast, null);
        toast.setView(toastRoot);
    }

    public static void showLongToast(Context context, String message) {
        // When AppManager.currentState is 0 on API 30 or later, a plain system toast is shown.
        // Otherwise the shared custom-layout toast is used.
        if ( AppManager.currentState == 0 && Build.VERSION.SDK_INT >= 30 ) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();
        }
        else {
            // The shared toast is built on the application context, so the static field holds no
            // reference to the calling Activity.
            ToastUtil.prepareToast(context.getApplicationContext());

            View toastRoot = toast.getView();
            // getView() returns the layout set in prepareToast. If it is null, the toast is shown
            // without text being set.
            if ( toastRoot != null ) {
                TextView tv = toastRoot.findViewById(R.id.customToast);
                tv.setText(message);
            }

            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void showLongResToast(Context context, int resId) {
        if ( AppManager.currentState == 0 && Build.VERSION.SDK_INT >= 30 ) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
            toast.show();
        }
        else {
            ToastUtil.prepareToast(context.getApplicationContext());

            View toastRoot = toast.getView();
            if ( toastRoot != null ) {
                TextView tv = toastRoot.findViewById(R.id.customToast);
                // setText(int) resolves resId as a string resource before displaying it.
                tv.setText(resId);
            }

            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void showShortToast(Context context, String message) {
        if ( AppManager.currentState == 0 && Build.VERSION.SDK_INT >= 30 ) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        }
        else {
            ToastUtil.prepareToast(context.getApplicationContext());

            View toastRoot = toast.getView();
            if ( toastRoot != null ) {
                TextView tv = toastRoot.findViewById(R.id.customToast);
                tv.setText(message);
            }

            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showShortResToast(Context context, int resId) {
        if ( AppManager.currentState == 0 && Build.VERSION.SDK_INT >= 30 ) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            toast.show();
        }
        else {
            ToastUtil.prepareToast(context.getApplicationContext());

            View toastRoot = toast.getView();
            if ( toastRoot != null ) {
                TextView tv = toastRoot.findViewById(R.id.customToast);
                tv.setText(resId);
            }

            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Null or empty messages are dropped before posting.
     */
    public static void postShortToast(Context context, String message) {
        if ( context == null ) return;
        if ( !TextUtils.isEmpty(message) ) {
            TaskExecutor.getInstance().postToMain(() -> showShortToast(context, message));
        }
    }

    /**
     * Unlike the string variants, the resource variants post without checking resId.
     */
    public static void postShortResToast(Context context, @StringRes int resId) {
        if ( context == null ) return;
        TaskExecutor.getInstance().postToMain(() -> showShortResToast(context, resId));
    }

    public static void postLongResToast(Context context, @StringRes int resId) {
        if ( context == null ) return;
        TaskExecutor.getInstance().postToMain(() -> showLongResToast(context, resId));
    }

    public static void postLongToast(Context context, String message) {
        if ( context == null ) return;
        if ( TextUtils.isEmpty(message) ) return;
        TaskExecutor.getInstance().postToMain(() -> showLongToast(context, message));
    }

    /**
     * The one custom toast shared by every show call. It is volatile so that any thread reading it
     * sees the latest instance.
     */
    public static volatile Toast toast = null;
    /**
     * Monitor held only while prepareToast creates the toast.
     */
    public static final Object toastLock = new Object();

}
