/*
 * Installs a bundled X5 core without a network. The core APK is copied from assets into the cache
 * directory and handed to QbSdk as a local core with a fixed version. installIfArm64 runs this
 * only on devices that list the arm64-v8a ABI. It registers a TbsListener whose install-finished
 * callback initializes the X5 environment and reports through the InstallCallback. After success,
 * the main-thread handler keeps re-reading the core version every two seconds.
 */
package tbs;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui2.Logger;

public class CoreInstaller {

    /**
     * Asset name of the core APK, also used as the file name of the copy in the cache directory.
     */
    public final String coreFileName = "tbs_core_046141_20220915165042_nolog_fs_obfs_arm64-v8a_release.apk";
    public Context context;
    /**
     * Version number passed together with the copied file to installLocalTbsCore.
     */
    public final int coreVersion = 46141;
    public String tag = "QbSdk";
    public InstallCallback listener;
    /**
     * Full path of the copy, built in the constructor as the cache directory plus a slash plus
     * coreFileName.
     */
    public String corePath;

    public CoreInstaller(Context context, InstallCallback listener) {
        this.context = context;
        this.listener = listener;
        String cacheDir = context.getCacheDir().getPath();
        corePath = cacheDir + "/" + coreFileName;
    }

    /**
     * Bound to the main looper. Each message schedules message 1 again two seconds later, so once
     * started the loop keeps running as long as the looper lives.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Re-checks the core version every two seconds
            QbSdk.getTbsVersion(context);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    };

    /**
     * Deletes any earlier copy, then copies the asset to corePath in 1 KB chunks. Returns true
     * only after every chunk is written and flushed, and false if opening, reading or writing
     * throws. Both streams are closed in finally, and errors on close are ignored.
     */
    public final boolean copyCoreFromAssets() {
        File file = new File(corePath);
        if (file.exists()) {
            file.delete();
        }
        boolean succeed = false;
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getResources().getAssets().open(coreFileName);
            os = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int len;
            while ((len = is.read(bytes)) > 0) {
                os.write(bytes, 0, len);
            }
            os.flush();
            succeed = true;
        } catch (Exception e) {
            // A failed copy is reported through the false result
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        return succeed;
    }

    /**
     * Returns true when the copy succeeded and installation has begun, and false when no arm64-v8a
     * ABI is listed or the copy failed; X5Downloader treats false as a cue to download instead.
     * The install finishes later, through the listener.
     */
    public boolean installIfArm64() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if ("arm64-v8a".equals(abi)) {
                if (copyCoreFromAssets()) {
                    // Registered before installLocalCore runs so that the install-finished
                    // callback reaches this listener.
                    QbSdk.setTbsListener(new TbsListener() {
                        @Override
                        public void onDownloadFinish(int i) {
                            Logger.info("QbSdk onDownloadFinished: " + i);
                        }

                        @Override
                        public void onInstallFinish(int i) {
                            Logger.info("QbSdk onInstallFinished: " + i);
                            QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                                @Override
                                public void onViewInitFinished(boolean arg0) {
                                }

                                @Override
                                public void onCoreInitFinished() {
                                }
                            });
                            // A positive version reports success and starts the two-second version
                            // polling. Zero or less reports an error message that includes the
                            // version read.
                            int tbsVersion = QbSdk.getTbsVersion(context);
                            if (tbsVersion > 0) {
                                listener.onSuccess();
                                handler.sendEmptyMessageDelayed(1, 2000);
                            } else {
                                listener.onError("本地离线内核安装失败,内核版本>" + tbsVersion);
                            }
                        }

                        @Override
                        public void onDownloadProgress(int i) {
                            Logger.info("QbSdk Core Downloading: " + i);
                        }
                    });
                    installLocalCore();
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }


    public final void installLocalCore() {
        try {
            // Resets QbSdk before installing the copied file. Any exception goes to onError
            // instead of propagating to the caller.
            QbSdk.reset(context);
            QbSdk.installLocalTbsCore(context, coreVersion, corePath);
        } catch (Exception e) {
            listener.onError("本地离线内核安装异常,异常信息>" + e.getMessage());
        }
    }
}
