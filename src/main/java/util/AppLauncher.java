/*
 * Opens an installed app by package name, or else shows a fallback URL through an ACTION_VIEW
 * intent. If the first attempt throws, the method tries the URL once more and swallows any failure
 * there, so it never throws to its caller.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AppLauncher {

    /**
     * 尝试打开第三方应用，如果无法启动则打开给定链接
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @param httpsUrl    备用链接
     */
    public static void launchApp(Context context, String packageName, String httpsUrl) {
        try {
            Intent launchIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);

            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity.
            if (launchIntent != null) {
                // 直接启动应用
                context.startActivity(launchIntent);
            } else {
                // 如果找不到启动Intent，打开链接
                if (!TextUtils.isEmpty(httpsUrl)) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpsUrl));
                    context.startActivity(marketIntent);
                }

            }
        } catch (Exception e) {
            // Reached when the lookup or either startActivity call throws. If the URL is empty,
            // nothing is left to try.
            try {
                // 发生其他错误时尝试打开链接
                if (!TextUtils.isEmpty(httpsUrl)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(httpsUrl));
                    context.startActivity(browserIntent);
                }

            } catch (Exception ex) {
                // 所有跳转都失败
            }
        }
    }
}
