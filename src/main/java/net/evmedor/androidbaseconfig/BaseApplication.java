/*
 * Sets up the app process. A static block registers factories for the pull-to-refresh header and
 * footer. attachBaseContext installs the app initializer and then tries to switch off the
 * finalizer watchdog. onCreate queues a background task. The database is built lazily through
 * getDatabase and cached on the application object. initSdks runs the SDK setup and then gives
 * WebView a per-process data directory.
 */
package net.evmedor.androidbaseconfig;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import startup.AppInitializer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ProcessNameResolver;

import sdk.SdkInitializer;

import storage.AppDatabase;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import task.TaskExecutor;
import task.BackgroundTask;

public class BaseApplication
extends Application
  {
  public static BaseApplication instance;
  public static boolean     initialized ;
  public static Context appContext;
  static  {
  // Registered in a static initializer, so the creators are in place before any SmartRefreshLayout
  // is built in this process.
  SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, view)->createRefreshHeader(c,view));
  SmartRefreshLayout.setDefaultRefreshFooterCreator((c, view)->createRefreshFooter(c,view));
  }
  // clears the thread of the FinalizerWatchdogDaemon, or stops it, via reflection
  public    static    void     disableFinalizerWatchdog ( )
  {
    try
      {
        // The class and its static INSTANCE are looked up by name; if either is absent, the outer
        // catch prints the error and the method returns.
        Class<?> watchdogClass = Class.forName ( "java.lang.Daemons$FinalizerWatchdogDaemon" );
        Field field = watchdogClass.getDeclaredField ( "INSTANCE" );
        field.setAccessible ( true );
        Object watchdog = field.get ( null );

        try
          {
            // Nulling the inherited thread field is tried first, and the stop call below runs only
            // if that throws; with no superclass, nothing is changed.
            if ( watchdogClass.getSuperclass ( ) != null )
              {
                field = watchdogClass.getSuperclass ( ).getDeclaredField ( "thread" );
                field.setAccessible ( true );
                field.set ( watchdog , null );
              }
          }
        catch ( Exception e )
          {
            e.printStackTrace ( );

            try
              {
                Method method = Objects.requireNonNull ( watchdogClass.getSuperclass ( ) ).getDeclaredMethod ( "stop" );
                method.setAccessible ( true );
                method.invoke ( watchdog );
              }
            catch ( Exception e2 )
              {
                Logger.error ( e2 );
              }
          }
      }
    catch ( Exception e )
      {
        e.printStackTrace ( );
      }
  }

  public AppDatabase database;
  /**
   * The context is cast to BaseApplication, so the application object has to be this class; the
   * first call builds the database, and later calls return that same object.
   */
  public static AppDatabase getDatabase (Context context) {
    BaseApplication app = (BaseApplication) context.getApplicationContext();
    if (app.database == null) app.database = app.buildDatabase();

    return app.database;
  }


  public static RefreshHeader createRefreshHeader (Context context, RefreshLayout l) {
    // The label strings are static fields of ClassicsHeader, so they are reloaded from resources
    // before each header is built and apply to every header; the footer below works the same way.
    ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.base_refresh_header_pulling);
    ClassicsHeader.REFRESH_HEADER_REFRESHING = context.getString(R.string.base_refresh_header_refreshing);
    ClassicsHeader.REFRESH_HEADER_LOADING = context.getString(R.string.base_refresh_header_loading);
    ClassicsHeader.REFRESH_HEADER_RELEASE = context.getString(R.string.base_refresh_header_release);
    ClassicsHeader.REFRESH_HEADER_FINISH = context.getString(R.string.base_refresh_header_finish);
    ClassicsHeader.REFRESH_HEADER_FAILED = context.getString(R.string.base_refresh_header_failed);
    ClassicsHeader.REFRESH_HEADER_UPDATE = context.getString(R.string.base_refresh_header_update);
    return new ClassicsHeader(context);
  }

  public static RefreshFooter createRefreshFooter (Context context, RefreshLayout l) {
    ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(R.string.base_refresh_footer_pulling);
    ClassicsFooter.REFRESH_FOOTER_RELEASE = context.getString(R.string.base_refresh_footer_release);
    ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(R.string.base_refresh_footer_loading);
    ClassicsFooter.REFRESH_FOOTER_REFRESHING = context.getString(R.string.base_refresh_footer_refreshing);
    ClassicsFooter.REFRESH_FOOTER_FINISH = context.getString(R.string.base_refresh_footer_finish);
    ClassicsFooter.REFRESH_FOOTER_FAILED = context.getString(R.string.base_refresh_footer_failed);
    ClassicsFooter.REFRESH_FOOTER_NOTHING = context.getString(R.string.base_refresh_footer_nothing);
    return new ClassicsFooter(context);
  }

  @Override
  public    void     attachBaseContext ( Context base )
  {
    super .attachBaseContext       (     base     );
    AppInitializer.install(this);
    disableFinalizerWatchdog ( );
  }

  public void initSdks () {
    SdkInitializer.init(this);
    setupWebViewDataDir();
  }


  public final AppDatabase buildDatabase () {
    // 1024 * 1024 * 1024L is 1,073,741,824, computed as a long because of the L suffix.
    return new AppDatabase.AppDatabaseBuilder(this)
      .setMemoryLimit(1024 * 1024 * 1024L)
        .build();
  }

  public final void setupWebViewDataDir () {
    // WebView.setDataDirectorySuffix exists from API 28; it is applied only in processes whose
    // name differs from the package name, so the main process keeps the default directory.
    if (Build.VERSION.SDK_INT >= 28) {
      String processName = ProcessNameResolver.getProcessName(this.getApplicationContext());
      String packageName = this.getApplicationContext().getPackageName();
      if (processName != null && !packageName.equals(processName)) {
        try {
          // This call throws if WebView was already used in the process; the error is dropped and
          // the default directory stays.
          WebView.setDataDirectorySuffix(processName);
        } catch (Exception e) {
          // ignore..
        }
      }
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.instance = this;
    TaskExecutor.getInstance().addTask(new BackgroundTask() {
      @Override
      public void run() {
        // Cache clearing and the Rx error handler setup run as a task on TaskExecutor, not inline
        // in onCreate.
        FileHelper.clearExpiredCache(BaseApplication.this.getApplicationContext());
        // errors passed to this handler are ignored
        RxJavaPlugins.setErrorHandler(e -> {
        });
      }
    });
  }
}
