package app.notes;

import android.content.Context;
import android.os.Process;

import com.dorrivo.notes.view.start.StartActivity;
import com.dorrivo.notes.view.webview.WebViewActivity;
import com.dorrivo.notes.view.webview.WebViewForHtmlActivity;

import app.network.RetrofitClient;

import app.ui2.AppManager;

// 做一些页面跳转的封装
public class AppNavigator {

    /**
     * Numeric type codes; TYPE_SEVEN is defined after TYPE_NINE but holds value 7.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_NINE = 9;
    public static final int TYPE_SEVEN = 7;

    /**
     * Opens the QQ support / online customer service chat.
     *
     * @param context context used to launch the WebView activity.
     */
    public static void openQqSupport(Context context) {
        WebViewActivity.openWebPageHideToolbar(context, "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true");
    }

    public static void openTemplateGuide(Context context) {
        WebViewActivity.openWebPage(context, "https://www.app.example/create_template.html");
    }

    public static void openHtmlPageTwo(Context context) {
        WebViewForHtmlActivity.start(context, (byte) 2);
    }

    public static void openHtmlPageThree(Context context) {
        WebViewForHtmlActivity.start(context, (byte) 3);
    }

    public static void openHtmlPageOne(Context context) {
        WebViewForHtmlActivity.start(context, (byte) 1);
    }


    /**
     * Opens the product package page in a WebView.
     *
     * @param context context used to launch the WebView activity.
     */
    public static void openPackages(Context context) {
        // 0 is passed as the from value when no source page is given.
        openPackagesFrom(context, 0);
    }

    public static void openPackagesFrom(Context context, int from) {
        WebViewActivity.openWebPageWithMenu(context, RetrofitClient.BASE_URL + "api/v1/packages.html", from);
    }

    /**
     * Closes the entire application.
     *
     * <p>This clears notifications, finishes all activities, starts
     * {@link StartActivity} and then kills the current process.</p>
     *
     * @param context current context.
     */
    public static void exitApp(Context context) {
        AppManager.getNotificationManager(context).cancelAll();
        AppManager.getInstance().finishAllActivities();
        StartActivity.launchFresh(context);
        Process.killProcess(Process.myPid());
    }
}
