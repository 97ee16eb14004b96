/*
 * Static helpers that convert between strings, bytes, hex, Base64 and char codes, plus a SHA-1 hex
 * digest, random strings and a simple string sort. The hex writers emit uppercase, and the cipher
 * and digest classes build on bytesToUpperHex, hexToBytes and randomString. Most helpers swallow
 * charset or parse errors and fall back to a default or empty result instead of throwing.
 */
package app.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodecUtils {

    public static String encodeBase64(String string) {
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
        return encodeBase64Charset(string, "UTF-8", 2);
    }

    public static String encodeBase64Charset(String string, String charsetName, int flags) {
        // A null or empty charset name falls back to UTF-8. An unknown charset leaves the result
        // as "" after printing the stack trace.
        if (TextUtils.isEmpty(charsetName)) charsetName = "UTF-8";
        String base64String = "";
        try {
            base64String = Base64.encodeToString(string.getBytes(charsetName), flags);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64String;
    }

    /**
     * byte[]转十六进制字符串(使用数组的位移)
     */
    public static String bytesToHexString(byte[] bytes) {
        final char[] digits = "0123456789ABCDEF".toCharArray();
        char[] buf = new char[bytes.length * 2];
        //使用数组的位移实现
        for (int i = 0; i < bytes.length; ++i) {
            // Each byte becomes two digits, high nibble first. For example, 0xAB gives 'A' then
            // 'B'.
            buf[2 * i] = digits[(bytes[i] & 255) >>> 4];
            buf[2 * i + 1] = digits[bytes[i] & 15];
        }
        return new String(buf).replace(" ", "");
    }

    /**
     * 转大写的十六进制
     */
    public static String bytesToUpperHex(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (byte value : b) {
            // Masking with 0xFF turns a negative byte into 0..255. For example, -1 becomes 255,
            // which gives "ff", and single-digit results such as "a" are padded to "0a".
            String strTemp = Integer.toHexString(value & 0xFF);
            if (strTemp.length() == 1) {
                result.append("0").append(strTemp);
            } else {
                result.append(strTemp);
            }
        }
        return result.toString().toUpperCase();
    }

    public static String decodeHexEscapes(String inputString) {
        StringBuilder sb = new StringBuilder();
        // 查询
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(inputString);
        int lastPos = 0;
        // For each match, the text after its first two characters is read as a hex code and
        // appended as one char. Plain text between matches is copied through.
        while (m.find()) {
            try {
                String xx = m.group();
                int start = m.start();
                int end = m.end();
                // 匹配内容去掉前两个字符后按十六进制解析为字符
                int te = Integer.parseInt(xx.substring(2), 16);
                if (start > lastPos) {
                    sb.append(inputString.substring(lastPos, start));
                }
                sb.append((char) te);
                lastPos = end;
            } catch (Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    e.getMessage();
                }
            }
        }
        if (lastPos < inputString.length()) {
            sb.append(inputString.substring(lastPos));
        }
        return sb.toString();
    }

    /**
     * 生成随机字符串
     *
     * @param length 字符串长度
     */
    public static String randomString(int length) {
        // 定义一个字符串（a-z，0-9）即36位；
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        // 由SecureRandom生成随机数
        Random random = new SecureRandom();
        // A length of zero or less skips the loop and returns "".
        StringBuffer sb = new StringBuffer();
        // 长度为几就循环几次
        for (int i = 0; i < length; ++i) {
            // 产生0-35的数字
            int number = random.nextInt(36);
            // 将产生的数字通过length次承载到sb中
            sb.append(str.charAt(number));
        }
        // 将承载的字符转换成字符串
        return sb.toString();
    }

    public static long parseBase64Long(String base64String) {
        String str;
        // -1 is returned for null or empty input. For example, "MTIz" decodes to "123" and returns
        // 123, while non-numeric decoded text throws NumberFormatException.
        long res = -1;
        if (!TextUtils.isEmpty(base64String)) {
            if (!TextUtils.isEmpty(base64String)) {
                str = new String(Base64.decode(base64String.getBytes(), Base64.DEFAULT));
                res = Long.parseLong(str);
            }
        }
        return res;
    }

    public static int hexBytesToInt(byte[] bytes) {
        String hexString = CodecUtils.bytesToHexString(bytes);
        // intValue keeps only the low 32 bits. For example, {0x01, 0x00} gives "0100", which is
        // 256.
        return new BigInteger(hexString, 16).intValue();
    }


    /**
     * 将十六进制字符串转为字节序列
     *
     * @param hexString
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        final String hex = "0123456789ABCDEF";
        //hexString的长度对2取整，作为bytes的长度
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        char[] hexChar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            // Only uppercase digits are found. Any other character gives indexOf -1 and a wrong
            // byte rather than an error. The & applies after the addition, so "1F" gives 1*16 + 15
            // = 31.
            bytes[i] = (byte) (hex.indexOf(hexChar[2 * i]) * 16 + hex.indexOf(hexChar[2 * i + 1]) & 0xff);
        }
        return bytes;
    }


    /**
     * 十六进制字符串按指定字符集转为字符串
     *
     * @param hexString
     * @param charset
     */
    public static String hexToString(String hexString, String charset) {
        //hexString的长度对2取整，作为bytes的长度
        final String hex = "0123456789ABCDEF";
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        char[] hexChar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (hex.indexOf(hexChar[2 * i]) * 16 + hex.indexOf(hexChar[2 * i + 1]) & 0xff);
        }
        try {
            // An unknown charset falls back to the platform default.
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }


    /**
     * 整型转16进制
     *
     * @param value
     */
    public static byte[] intToBytes(int value) {
        String temp = Integer.toHexString(value);
        // toHexString drops leading zeros. For example, 300 gives "12c", padded to "012c", which
        // becomes {0x01, 0x2C}; a negative value always gives 8 digits.
        if (temp.length() % 2 != 0) {
            // 因为用十六进制字符串表示二进制字节数组，两个字符表示一个字节（8个bit）
            temp = "0" + temp;
        }
        return hexStringToBytes(temp);
    }


    public static boolean isGreater(String str1, String str2) {
        // Null or empty on either side counts as not greater, so such pairs are never ordered.
        if (str1 == null || str2 == null || "".equals(str1) || "".equals(str2))
            return false;

        char[] chs1 = str1.toCharArray();
        char[] chs2 = str2.toCharArray();

        int n = Math.min(chs1.length, chs2.length);

        //比较str1与str2中都有的位数
        for (int i = 0; i < n; i++) {

            // Compares by char code, left to right. For example, "ab" against "a" ties on 'a',
            // then the longer string wins, giving true; equal strings give false.
            if (chs1[i] > chs2[i])
                return true;
            else if (chs1[i] < chs2[i])
                return false;
        }

        //str1，str2前面位数都相同时，str1长度长则大
        return chs1.length > chs2.length;

    }

    public static String[] sortStrings(String[] s) {
        // Bubble sort done in place: the passed array is reordered and returned. Each pass pushes
        // the largest remaining element to the end.
        for (int i = 0; i < s.length - 1; i++) {
            for (int j = 0; j < s.length - i - 1; j++) {
                if (isGreater(s[j], s[j + 1])) {
                    // 交换相邻元素
                    String temp = s[j];
                    s[j] = s[j + 1];
                    s[j + 1] = temp;
                }
            }
        }
        return s;
    }


    /**
     * sha-1加密
     *
     * @param str
     */
    public static String sha1(String str) {
        // If SHA-1 is unavailable, digest stays null and bytesToUpperHex returns "". Otherwise the
        // result is 40 uppercase hex characters over the platform-default bytes of str.
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(str.getBytes());
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return bytesToUpperHex(digest);
    }

    /**
     * 字符串转成16进制
     *
     * @param str
     * @param encoding
     */
    public static String stringToHex(String str, String encoding) {
        final char[] digits = "0123456789ABCDEF".toCharArray();
        byte[] bytes;
        StringBuilder hexBuilder = new StringBuilder();
        try {
            // An unknown encoding falls back to the platform default charset.
            bytes = str.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            bytes = str.getBytes();
        }
        for (byte b : bytes) {
            // Masking before the shift keeps negative bytes correct. For example, 0xE4 gives 'E'
            // then '4'.
            hexBuilder.append(digits[(b & 0xf0) >> 4]);
            hexBuilder.append(digits[b & 0x0f]);
        }
        return hexBuilder.toString().trim();
    }

    /**
     * 十六进制字符串转成字节序列
     *
     * @param hexString
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Spaces and '#' are removed first. For example, "#FF 00" becomes "FF00", which gives {-1,
        // 0}. Any case of hex digit parses here.
        hexString = hexString.replace(" ", "");
        hexString = hexString.replace("#", "");
        byte[] baKeyword = new byte[hexString.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                // A pair that does not parse leaves 0 at that position after printing the stack
                // trace.
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        hexString.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return baKeyword;
    }

    /**
     * 字符串转成ASCII码
     *
     * @param str
     */
    public static String stringToCharCodes(String str) {
        if (!TextUtils.isEmpty(str)) {
            StringBuilder sb = new StringBuilder();
            for (char c : str.toCharArray()) {
                // Each char becomes its decimal code followed by a comma. For example, "AB" gives
                // "65,66," with a trailing comma, and null or empty gives "".
                sb.append((int) c).append(",");
            }
            return sb.toString();
        } else return "";
    }
}
