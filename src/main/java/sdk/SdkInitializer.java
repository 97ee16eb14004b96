/*
 * Holds one static entry point that starts crash reporting, and the class cannot be instantiated.
 */
package sdk;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts the third-party SDKs once the user has agreed to the privacy terms.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context) {
        // Bugly reads its app id from the manifest's BUGLY_APPID meta-data.
        CrashReport.initCrashReport(context.getApplicationContext());
    }
}
