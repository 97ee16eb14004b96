/*
 * A static-only holder whose install stores the application in BaseApplication.appContext. It must
 * run before anything reads that field.
 */
package startup;

import android.app.Application;

import net.evmedor.androidbaseconfig.BaseApplication;

/**
 * The first start-up step, run from attachBaseContext: makes the application context reachable
 * before onCreate.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void install(Application application) {
        BaseApplication.appContext = application;
    }
}
