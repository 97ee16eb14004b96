/*
 * Caches Java-serialized objects in the private SharedPreferences file objectCache, keyed by name
 * and stored as uppercase hex strings. putObject serializes and writes inside a BackgroundTask
 * handed to TaskExecutor. getObjectOrDefault reads, hex-decodes and deserializes on the calling
 * thread, and removeObject and clearAll drop one or all entries. With a null Context, every cache
 * method that takes one does nothing or returns the default.
 */
package app.ui2;

import task.BackgroundTask;
import task.TaskExecutor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCache {
    public static final String PREF_NAME = "objectCache";

    /**
     * Decodes two characters per byte, high nibble first, and ignores an odd trailing character;
     * 0AFF gives {0x0A, (byte) 0xFF}. It expects the uppercase digits that bytesToHex writes.
     */
    public static byte[] hexToBytes(String hexStr) {
        byte[] result = new byte[hexStr.length() / 2];

        char[] hexChars = hexStr.toCharArray();

        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) ((hexCharToByte(hexChars[2 * i]) << 4) | hexCharToByte(hexChars[2 * i + 1]));
        }
        return result;
    }

    public static byte hexCharToByte(char c) {
        // Value of a hex digit from its position in the uppercase digit string; characters outside
        // that set give -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static String bytesToHex(byte[] bytes) {
        // Null in gives null out, and an empty array gives an empty string.
        if (bytes == null) return null;
        if (bytes.length == 0) return "";
        StringBuilder hex = new StringBuilder(bytes.length);

        String tmp;

        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes in 0 to 255, and single-digit results get a
            // leading 0. So 0x0A gives 0A and -1 gives FF.
            tmp = Integer.toHexString(b & 0xff);
            if (tmp.length() < 2) hex.append(0);
            hex.append(tmp.toUpperCase());
        }

        return hex.toString();

    }

    /**
     * 清除所有保存的
     */
    public static void clearAll(Context context) {
        if (context == null) return;
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clears every entry in the objectCache file; apply writes to disk asynchronously.
        editor.clear();
        editor.apply();

    }

    /**
     * 获取保存的对象
     *
     * @param name 保存的cache名
     * @return 返回反序列化后的对象
     */
    public static Object getObject(Context context, String name) {
        return getObjectOrDefault(context, name, null);
    }

    /**
     * 获取保存的对象，如果没有则返回默认对象
     *
     * @param name          保存的cache名
     * @param defaultObject 当cache没有时返回的默认值
     * @return 返回反序列化后的对象或者默认对象的值
     */
    public static Object getObjectOrDefault(Context context, String name, Object defaultObject) {
        if (context == null) {
            return defaultObject;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
            // A missing key, an empty stored string, or an IO or class-loading failure during
            // deserialization all give defaultObject.
            if (preferences.contains(name)) {
                String str = preferences.getString(name, "");
                if (TextUtils.isEmpty(str)) {
                    return defaultObject;
                }

                byte[] cache = hexToBytes(str);
                ByteArrayInputStream bis = new ByteArrayInputStream(cache);
                // The hex is turned back into the bytes ObjectOutputStream wrote, and readObject
                // rebuilds the object from them.
                ObjectInputStream ois = new ObjectInputStream(bis);
                return ois.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        return defaultObject;
    }

    /**
     * 删除指定名称的对象Cache
     *
     * @param name cache名
     */
    public static void removeObject(Context context, String name) {
        if (context == null) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(name);
        editor.apply();
    }


    /**
     * 保存一个对象到Cache
     *
     * @param name   保存的名称
     * @param object 要保存的对象
     */
    public static void putObject(Context context, String name, Object object) {
        if (context == null) {
            return;
        }

        // Serialization and the preference write are wrapped in a BackgroundTask and handed to
        // TaskExecutor, so when they run depends on that executor. A non-Serializable object makes
        // writeObject throw an IOException, which is printed, and nothing is stored.
        TaskExecutor.getInstance().execute(new BackgroundTask() {

            @Override
            public void run() {
                ByteArrayOutputStream bos = null;
                ObjectOutputStream oos = null;
                try {
                    SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    bos = new ByteArrayOutputStream();
                    oos = new ObjectOutputStream(bos);
                    oos.writeObject(object);

                    // The serialized bytes are stored as hex because SharedPreferences holds
                    // strings, not byte arrays.
                    String valueString = ObjectCache.toHexString(bos.toByteArray());
                    editor.putString(name, valueString);
                    editor.apply();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Both streams are in memory, and any failure while closing them is
                        // ignored.
                        if (null != bos) bos.close();
                        if (null != oos) oos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }
}
