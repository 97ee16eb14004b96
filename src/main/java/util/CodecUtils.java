/*
 * Static helpers for text encoding: Base64, hexadecimal in both directions, Unicode-escape
 * decoding, SHA-1 digests, random tokens, and a character-wise string ordering used by an in-place
 * bubble sort. Several helpers build on each other: sha1 formats its digest with bytesToHexUpper,
 * bytesToInt goes through bytesToHex and BigInteger, and intToBytes goes through hexStringToBytes.
 * Hex output is always upper case with two digits per byte.
 */
package util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodecUtils {

    /**
     * Base64 编码
     */
    public static String encodeBase64(String content) {
        // Delegates with UTF-8. A null content throws NullPointerException from getBytes.
        return encodeBase64WithCharset(content, "UTF-8");
    }

    public static String encodeBase64WithCharset(String content, String charset) {
        // A null or empty charset falls back to UTF-8. An unknown charset name is logged and gives
        // an empty string instead of an exception.
        String charsets = "UTF-8";
        if (!TextUtils.isEmpty(charset)) {
            charsets = charset;
        }
        try {
            byte[] bytes = content.getBytes(charsets);
            // NO_WRAP keeps the output on one line with no trailing newline.
            String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            return base64;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 字节数组转换为十六进制字符串
     *
     * @param data byte 数组
     * @return 转换后的结果
     */
    public static String bytesToHex(byte[] data) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[data.length * 2];
        for (int j = 0; j < data.length; j++) {
            // Masking with 0xFF turns a negative byte into the range 0 to 255. For example, the
            // byte 0x9C (-100) becomes 156, whose high nibble 9 and low nibble C give the digits
            // "9C".
            int v = data[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars).replace(" ", "");
    }

    public static String bytesToHexUpper(byte[] data) {
        // A null array gives an empty string, which is also the result sha1 produces when no
        // digest was computed.
        if (data == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (byte datum : data) {
            int v = datum & 0xFF;
            String hexString = Integer.toHexString(v);
            // toHexString drops leading zeros, so values below 16 get a "0" pad. For example, 10
            // becomes "a", then "0a", and the final upper-casing makes it "0A".
            if (hexString.length() == 1) {
                stringBuilder.append("0").append(hexString);
            } else {
                stringBuilder.append(hexString);
            }
        }
        return stringBuilder.toString().toUpperCase();

    }

    /**
     * 将 unicode 字符串转为 utf-8 字符串
     *
     * @param unicodeString unicode 字符串
     * @return utf-8 字符串
     */
    public static String decodeUnicodeEscapes(String unicodeString) {

        StringBuilder sb = new StringBuilder();
        // Matches a literal backslash, the letter u and exactly four hex digits of either case.
        // Text between matches is copied as it stands, and each match becomes one char; for
        // example, backslash, u, 0, 0, 4, 1 becomes 'A'.
        Matcher m = Pattern.compile("\\\\u[0-9a-fA-F]{4}")
                .matcher(unicodeString);
        int lastEndIndex = 0;
        while (m.find()) {
            try {
                String toReplace = m.group();
                int start = m.start();
                int end = m.end();
                // substring(2) skips the backslash and the u. Four hex digits are at most 0xFFFF,
                // so the cast to char loses nothing.
                char c = (char) Integer.parseInt(toReplace.substring(2), 16);
                // lastEndIndex marks where unconsumed text begins, so nothing is appended between
                // two adjacent escapes.
                if (start > lastEndIndex) {
                    sb.append(unicodeString.substring(lastEndIndex, start));
                }
                sb.append(c);
                lastEndIndex = end;
            } catch (Exception e) {
                e.getMessage();
            }

        }

        // Copies any text after the last escape; with no matches, the whole input is returned as
        // it stands.
        if (lastEndIndex < unicodeString.length()) {
            sb.append(unicodeString.substring(lastEndIndex));
        }
        return sb.toString();
    }

    /**
     * 生成随机字符串
     *
     * @param length 返回值的长度
     * @return 随机字符串
     */
    public static String randomString(int length) {
        // Each char is drawn uniformly from 26 lowercase letters and 10 digits. A length of zero
        // or less gives an empty string.
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            stringBuilder.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        }
        return stringBuilder.toString();
    }

    public static long decodeBase64Long(String content) {
        // Null or empty content returns -1.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content)) {
            byte[] data = content.getBytes();
            // Flag 0 is Base64.DEFAULT. The decoded bytes are parsed as a decimal long, so
            // malformed Base64 or non-numeric text throws.
            return Long.parseLong(new String(Base64.decode(data, 0)));
        }
        return -1;
    }

    public static int bytesToInt(byte[] bs) {
        String data = bytesToHex(bs);
        // Reads the bytes as one unsigned big-endian number and keeps the low 32 bits; for
        // example, {0x01, 0x00} gives 256. An empty array produces an empty hex string, which
        // BigInteger rejects with an exception.
        return new BigInteger(data, 16).intValue();
    }

    /**
     * Change hex string to byte array
     */
    public static byte[] hexToBytes(String hexString) {
        int length = hexString.length();
        char[] hexChars = hexString.toCharArray();
        // Integer division halves the length, so an odd trailing digit is ignored.
        byte[] d = new byte[length / 2];
        for (int i = 0; i < length / 2; i++) {
            int pos = i * 2;
            // Each digit's value is its index in the upper-case digit string, so input digits must
            // be upper case. For example, "7F" gives 7*16+15 = 127.
            d[i] = (byte) ("0123456789ABCDEF".indexOf(hexChars[pos]) * 16 + "0123456789ABCDEF".indexOf(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Change hex string to origin string, need charset.
     */
    public static String hexToString(String hexString, String charset) {
        int length = hexString.length();
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length / 2];
        for (int i = 0; i < length / 2; i++) {
            int pos = i * 2;
            // Uses the same upper-case digit decoding as hexToBytes, then decodes the bytes with
            // the given charset.
            d[i] = (byte) ("0123456789ABCDEF".indexOf(hexChars[pos]) * 16 + "0123456789ABCDEF".indexOf(hexChars[pos + 1]));
        }
        String originStr;
        try {
            originStr = new String(d, charset);
        } catch (UnsupportedEncodingException e) {
            originStr = new String(d);
        }
        return originStr;
    }


    public static byte[] intToBytes(int val) {
        // toHexString writes negative values in two's complement and omits leading zeros, so an
        // odd length is padded with "0". For example, 0x123 gives "123", then "0123", then the
        // bytes {0x01, 0x23}; 0 gives "0", then "00", then one zero byte.
        String strVal = Integer.toHexString(val);
        if (strVal.length() % 2 != 0) {
            strVal = "0" + strVal;
        }
        return hexStringToBytes(strVal);
    }

    /**
     * 比较两个字符串的大小
     *
     * @param str1 str1
     * @param str2 str2
     * @return str1>str2 为true
     */
    public static boolean isGreater(String str1, String str2) {
        boolean flag = false;
        // A null or empty string on either side returns false.
        if (str1 != null && str2 != null && !"".equals(str1) && !"".equals(str2)) {
            char[] cs1 = str1.toCharArray();
            char[] cs2 = str2.toCharArray();
            // Compares char codes up to the shorter length, and the first difference decides. For
            // example, "ab" against "b" is false because 'a' < 'b'.
            int len = Math.min(cs1.length, cs2.length);
            for (int i = 0; i < len; i++) {
                char c1 = cs1[i];
                char c2 = cs2[i];
                if (c1 > c2) {
                    return true;
                } else if (c1 < c2) {
                    return false;
                }
            }
            // When one string is a prefix of the other, the longer one counts as greater: "abc"
            // beats "ab", while equal strings give false.
            if (cs1.length > cs2.length) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 排序
     *
     * @param sourceStr sourceStr
     */
    public static String[] sortStrings(String[] sourceStr) {

        // Sorts the passed array in place and returns that same array. A swap happens only when
        // isGreater is strictly true, so equal elements never change places, and null or empty
        // elements never trigger a swap.
        for (int i = 0; i < sourceStr.length - 1; i++) {
            for (int j = 0; j < sourceStr.length - i - 1; j++) {
                if (isGreater(sourceStr[j], sourceStr[j + 1])) {
                    String temp = sourceStr[j];
                    sourceStr[j] = sourceStr[j + 1];
                    sourceStr[j + 1] = temp;
                }
            }
        }
        return sourceStr;
    }


    public static String sha1(String value) {
        MessageDigest sha1 = null;
        byte[] result = null;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on that default.
            sha1.update(value.getBytes());
            result = sha1.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // A successful digest is 20 bytes, giving 40 upper-case hex digits. If SHA-1 is
        // unavailable, result stays null and the method returns an empty string.
        return CodecUtils.bytesToHexUpper(result);
    }

    public static String stringToHex(String cleartext, String charsetName) {
        byte[] aaBuffer;
        char[] abcdefg = "0123456789ABCDEF".toCharArray();

        StringBuilder sb = new StringBuilder();
        try {
            // An unknown charset name falls back to the platform default charset.
            aaBuffer = cleartext.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            aaBuffer = cleartext.getBytes();
        }

        for (byte b : aaBuffer) {
            // Masking before shifting keeps the sign bits out of the high digit. For example, the
            // byte 0xE4 gives 'E' and then '4'.
            sb.append(abcdefg[(b & 0xf0) >> 4]);
            sb.append(abcdefg[b & 0x0f]);
        }

        return sb.toString().trim();
    }

    //Hex字符串转byte

    /**
     * @param hexString the hex string
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Spaces and '#' are removed first, so "#FF 00" gives the bytes {-1, 0}.
        hexString = hexString.replace(" ", "");
        hexString = hexString.replace("#", "");

        int len = hexString.length();
        byte[] bytes = new byte[len / 2];

        // The loop runs only while a full pair remains, so an odd final digit is dropped; parseInt
        // accepts digits of either case.
        for (int i = 0; i + 1 < len; i += 2) {
            int from = i;
            int end = i + 2;
            try {
                String substring = hexString.substring(from, end);
                int parseInt = Integer.parseInt(substring, 16);
                bytes[i / 2] = (byte) (parseInt & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bytes;
    }

    public static String charsToCodes(String chars) {
        if (!TextUtils.isEmpty(chars)) {
            StringBuilder data = new StringBuilder();
            char[] arrays = chars.toCharArray();
            for (char array : arrays) {
                // Appends each UTF-16 code unit as a decimal number followed by a comma, and the
                // trailing comma is kept. For example, "Ab" gives "65,98,", and null or empty
                // input gives "".
                data.append((int) array);
                data.append(",");
            }
            return data.toString();
        }
        return "";
    }


}
