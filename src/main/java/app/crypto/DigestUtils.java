/*
 * Hashes an InputStream or a String with MessageDigest and returns the digest as lowercase hex.
 * The stream version returns null on failure, and the string version returns "" on empty input or
 * on failure.
 */
package app.crypto;

import android.text.TextUtils;

import java.io.InputStream;
import java.security.MessageDigest;

public class DigestUtils {

    public static String digestStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        int hasOffSet;
        byte[] buffer = new byte[1024];
        MessageDigest message;
        try {
            message = MessageDigest.getInstance("");
            // Reads in 1024-byte chunks until read returns -1, feeding only the bytes actually
            // read. The stream is closed only after a full read.
            while ((hasOffSet = inputStream.read(buffer, 0, 1024)) != -1) {
                message.update(buffer, 0, hasOffSet);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // bytesToUpperHex pads each byte to two digits, and the result is then lowercased.
        return CodecUtils.bytesToUpperHex(message.digest()).toLowerCase();
    }


    public static String digestString(String str) {
        if (TextUtils.isEmpty(str)) return "";
        byte[] encryResult = null;
        try {
            // 得到一个消息摘要
            MessageDigest digest = MessageDigest.getInstance("");
            // 添加要进行计算摘要的信息,返回字节数组
            encryResult = digest.digest(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        // 字节数组转换为 十六进制 数
        StringBuilder sb = new StringBuilder();
        for (byte b : encryResult) {
            int num = b & 0xff;
            String str1 = Integer.toHexString(num);
            // Pads single-digit bytes. For example, 0x0A gives "a", which becomes "0a", so each
            // byte takes exactly two characters.
            if (str1.length() == 1) {
                sb.append(0);
            }
            sb.append(str1);
        }
        return sb.toString().toLowerCase();
    }
}
