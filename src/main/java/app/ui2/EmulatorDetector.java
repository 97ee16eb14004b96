/*
 * Guesses whether the app is running on an emulator from battery readings, dialer and telephony
 * availability, build properties, the light sensor and /proc/cpuinfo. isEmulator returns early on
 * battery values typical of virtual devices, then combines the remaining hints. The other methods
 * are the sensor and CPU probes it calls.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class EmulatorDetector {

    public static boolean isEmulator(Context context) {
        /*
            检测电池电压和温度
         */
        try {
            // registerReceiver with a null receiver only returns the last sticky battery
            // broadcast, so nothing stays registered.
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus;
            // API level 33 and above use the overload that takes an export flag.
            if(Build.VERSION.SDK_INT >= 33){
                batteryStatus = context.registerReceiver(null, ifilter, Context.RECEIVER_EXPORTED);
            }else {
                batteryStatus = context.registerReceiver(null, ifilter);
            }
            // No battery broadcast at all counts as an emulator.
            if (batteryStatus == null) {
                return true;
            }

            // 99999 is the fallback when an extra is absent, so a missing reading never matches
            // the zero checks below.
            int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE,
                    99999);
            int temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,
                    99999);

            // Zero temperature with a voltage of 0 or 1000 is treated as a simulated battery. Any
            // exception in this block falls through to the remaining checks.
            if (temperature == 0 &&
                    (voltage == 0 || voltage == 1000)) {
                return true;
            }
        } catch (Exception ignored) {
        }

        boolean canMakeSmsCall;
        {
            // 能否可以拨打电话
            Intent intent = new Intent();
            intent.setData(Uri.parse("tel:123456"));
            intent.setAction(Intent.ACTION_DIAL);
            // True when some installed activity can handle a dial intent; no dialer at all adds to
            // the emulator hints.
            canMakeSmsCall = (intent.resolveActivity(context.getPackageManager()) != null);
        }

        boolean operatorNameAndroid;
        {
            // 是否是android系统运行商
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager defaults to the operator name android, so it counts the
            // same as a network reporting that name.
            operatorNameAndroid = (tm != null ? tm.getNetworkOperatorName() : "android")
                    .equalsIgnoreCase("android");
        }

        // && binds tighter than ||, so the result is (any build or telephony hint AND no light
        // sensor) OR an x86 CPU. The CPU check alone is enough to return true.
        return
            // build信息检测模拟器
                (Build.FINGERPRINT.startsWith("generic")
                        || Build.FINGERPRINT.toLowerCase().contains("vbox")
                        || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("MuMu")
                        || Build.MODEL.contains("virtual")
                        || Build.MODEL.contains("Android SDK built for x86")
                        || Build.MANUFACTURER.contains("Genymotion")
                        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                        || "google_sdk".equals(Build.PRODUCT)
                        || operatorNameAndroid
                        || !canMakeSmsCall)

                        // 检测传感器
                        && lacksLightSensor(context)

                        // 检测cpu信息
                        || isX86Cpu()

                ;
    }

    /**
     * True when there is no SensorManager or no default light sensor.
     */
    public static boolean lacksLightSensor(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm == null || sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }

    public static boolean isX86Cpu() {
        String cpuInfo = readCpuInfo();
        // Matches against the lowercased text from readCpuInfo; an empty result, as after a read
        // failure, gives false.
        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }

    /**
     * Runs cat on /proc/cpuinfo and returns all output lines joined without separators and
     * lowercased. Returns an empty string if starting or reading the process throws.
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuilder sb = new StringBuilder();
            String readLine;
            BufferedReader responseReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (Exception ignored) {
        }

        return result;
    }

}
