/*
 * Records uncaught exceptions as text files and later gathers them into one report. init stores
 * the Application and installs this object as the default handler. On a crash, uncaughtException
 * fills deviceInfo from the package and Build fields, and buildReport turns that plus the stack
 * trace into text. saveCrashReport then writes the text into the log directory, and the app is
 * exited. On a later start, sendPreviousReports reads those files back, drops repeats by comparing
 * the text after the error marker, and passes the joined text to sendReport. init must run before
 * a crash because the crash path reads application.
 */
package account;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.notes.AppNavigator;
import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ToastUtil;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evmedor.androidbaseconfig.BaseApplication;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;

    /**
     * Lazily creates the shared instance on the first call, with no synchronization around the
     * null check.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    public Application application;

    /**
     * Key/value pairs written at the head of each report. collectDeviceInfo fills it and the map
     * is kept between calls, so a later collection overwrites same-named keys rather than adding
     * lines.
     */
    public final Map<String, String> deviceInfo = new HashMap<>();

    public File[] logFiles;

    /**
     * Files whose error text repeated an earlier file during the last sendPreviousReports pass;
     * the list is rebuilt on each pass.
     */
    public List<File> crashFiles;

    public void sendPreviousReports(Context mContext) {
        String logPath = FileHelper.getLogDir(mContext);
        File file = new File(logPath);
        // Returns early when the log directory is missing, is not a directory or cannot be listed.
        if (!file.exists() || !file.isDirectory() || file.listFiles() == null) {
            Logger.error("is not exists error file");
            return;
        }

        logFiles = file.listFiles();
        if (logFiles != null && logFiles.length > 0) {
            Logger.error("bugSize: " + logFiles.length);
            crashFiles = new ArrayList<>();
            List<String> crashReports = new ArrayList<>();
            // report accumulates the unique file contents to send. sb is reused for each file and
            // emptied before each read.
            StringBuilder report = new StringBuilder();
            StringBuilder sb = new StringBuilder();
            FileInputStream fis;
            InputStreamReader isr;
            BufferedReader br;
            for (File f : logFiles) {
                if (f.isFile()) {
                    if (sb.length() > 0)
                        sb.delete(0, sb.length());

                    fis = null;
                    isr = null;
                    br = null;
                    try {
                        fis = new FileInputStream(f);
                        isr = new InputStreamReader(fis);
                        br = new BufferedReader(isr);

                        String line;
                        // readLine strips line endings, so CRLF is appended to restore them in the
                        // report.
                        while ((line = br.readLine()) != null) {
                            //自己补充的换行
                            sb.append(line);
                            sb.append("\r\n");
                        }

                        String content = sb.toString();
                        // Two reports count as duplicates when everything from the "报错信息:" marker
                        // onward is identical, so the device info and timestamp before it are
                        // ignored. The first file read is never compared. If either text lacks the
                        // marker, indexOf gives -1 and substring throws; the catch below logs it,
                        // and the current file is added to neither list.
                        if (crashReports.size() > 0) {
                            boolean isRepeat = false;
                            for (String preContent : crashReports) {
                                int preIndex = preContent.indexOf("报错信息:");
                                int index = content.indexOf("报错信息:");
                                if (preContent.substring(preIndex).equals(content.substring(index))) {
                                    isRepeat = true;
                                    break;
                                }
                            }

                            // A repeat is remembered in crashFiles and left out of the report.
                            // continue still runs the finally block, so its readers are closed.
                            if (isRepeat) {
                                crashFiles.add(f);
                                continue;
                            }
                        }

                        crashReports.add(content);
                        // Each kept report is followed by an extra CRLF, leaving a blank line
                        // between reports.
                        report.append(content).append("\r\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (br != null)
                                br.close();

                            if (isr != null)
                                isr.close();

                            if (fis != null)
                                fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Nothing is sent when every file failed to read or the directory held only
            // subdirectories.
            if (TextUtils.isEmpty(report.toString()))
                return;

            sendReport(report.toString());
        }
    }

    public void init(Application application) {
        this.application = application;
        // Becomes the default for all threads without a handler of their own; the previous default
        // handler is neither stored nor called.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        // Device info is collected first so buildReport includes it, and the report is written to
        // disk before the app exits.
        collectDeviceInfo();
        String errorMessage = buildReport(ex);
        saveCrashReport(errorMessage);
        AppNavigator.exitApp(application);


    }

    public final void collectDeviceInfo() {
        try {
            PackageManager pm = application.getPackageManager();
            // versionCode is stored as a decimal string, and a missing versionName is stored as
            // the text "null".
            PackageInfo pi = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Reads each declared field of android.os.Build by reflection and stores its toString
        // under the field name; for static fields the argument to get is ignored. An access
        // failure ends the loop, keeping the fields read so far.
        Field[] fields = Build.class.getDeclaredFields();
        try {
            for (Field field : fields) {
                Object o = field.get("");
                if (null != o) {

                    field.setAccessible(true);
                    deviceInfo.put(field.getName(), o.toString());
                }
            }
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public final String buildReport(Throwable ex) {
        StringBuilder builder = new StringBuilder();
        // Header lines come out in HashMap iteration order, so their order differs from the
        // insertion order and is not fixed.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.append(key).append("=").append(value).append("\r\n");
        }

        Date date = new Date();
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        builder.append(dateFormat.format(date)).append("\r\n");
        // This marker line is what sendPreviousReports searches for to find the part it compares.
        builder.append("Android报错信息:\r\n");

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // The full stack trace, including any causes, is captured as text through the
        // StringWriter.
        ex.printStackTrace(pw);
        pw.close();

        String errorMessage = writer.toString();
        builder.append(errorMessage);

        Logger.error("uncaughtException errorReport=" + errorMessage);

        ToastUtil.postShortToast(BaseApplication.instance, errorMessage);

        return builder.toString();
    }

    public final void sendReport(String message) {
        // No-op: reports are not sent.
    }

    public final void saveCrashReport(String message) {
        // The name is "crash-" plus the current epoch milliseconds and ".txt", so crashes land in
        // separate files unless two happen in the same millisecond. The directory is the same one
        // sendPreviousReports lists.
        String fileName = "crash-" + System.currentTimeMillis() + ".txt";
        FileOutputStream fos = null;
        try {
            File file = new File(FileHelper.getLogDir(application), fileName);
            fos = new FileOutputStream(file);
            // Bytes use the platform default charset, which is the charset the InputStreamReader
            // in sendPreviousReports also decodes with.
            fos.write(message.getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
