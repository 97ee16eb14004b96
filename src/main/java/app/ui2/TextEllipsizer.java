/*
 * Fits text into a pixel width with a trailing "...", and gzip-compresses strings to Base64 and
 * back. ellipsizeWithWrap grows a prefix until Paint.measureText exceeds the width, then passes it
 * to ellipsize, which cuts characters through substringSafe so that wide characters and surrogate
 * pairs are not split. Both return an Object array holding the text and its measured width as a
 * Float. compressToBase64 and decompressFromBase64 are a matched pair, both using GBK and Base64
 * flags 0.
 */
package app.ui2;

import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class TextEllipsizer {

    public static String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, 0);
    }

    /**
     * Returns null for null or empty input; on an exception the stack trace is printed and
     * whatever bytes were written so far are returned.
     */
    public static byte[] gzipCompress(String string, String encoding) {
        if (string == null || string.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(string.getBytes(encoding));
            gzip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static String compressToBase64(String string) {
        byte[] compressed = gzipCompress(string, "GBK");
        return compressed == null ? null : encodeBase64(compressed);
    }

    /**
     * Drops characters from the end until str plus "..." fits maxWidth or str is empty; the dots
     * are added even when the whole string already fits. With "ab😀" too wide, end index 3 is the
     * low surrogate, so both halves go in one step, giving "ab...".
     */
    public static Object[] ellipsize(String str, float maxWidth, Paint mPaint) {
        String text = str + "...";
        float width = mPaint.measureText(text);
        while (width > maxWidth && str.length() > 0) {
            str = substringSafe(str, 0, str.length() - 1, 2, false);
            text = str + "...";
            width = mPaint.measureText(text);
        }
        return new Object[]{text, width};
    }

    public static Object[] ellipsizeWithWrap(String str, float maxWidth, Paint mPaint, boolean ellipsize) {
        // Precondition: str is non-empty, since charAt(0) throws otherwise; a leading wide
        // character starts the prefix at two chars.
        int len = isWideChar(str.charAt(0)) && str.length() > 1 ? 2 : 1;
        String text = str.substring(0, len);
        float width = mPaint.measureText(text);
        // If "abc" measures under maxWidth and "abcd" over it, the loop stops at "abcd" and the
        // block below trims back to "abc"; a width exactly equal to maxWidth stops growth without
        // trimming.
        while (width < maxWidth) {
            if (len >= str.length()) break;

            if (isWideChar(str.charAt(len)) && len + 1 < str.length()) len++;
            len++;
            text = str.substring(0, len);
            width = mPaint.measureText(text);
        }
        if (width > maxWidth) {
            if (isWideChar(str.charAt(len - 1))) len--;
            len--;
            text = str.substring(0, len);
            width = mPaint.measureText(text);
        }
        Object[] result;
        // Only a truncated prefix of at least two chars gets "...", and ellipsize then shortens it
        // further so the dots fit too.
        if (ellipsize && text.length() >= 2 && text.length() < str.length()) {
            result = ellipsize(text, maxWidth, mPaint);
        } else {
            result = new Object[]{text, width};
        }
        return result;
    }

    /**
     * Character.getType reports SURROGATE for either half of a pair and OTHER_SYMBOL for many BMP
     * symbols, so both are treated as wide.
     */
    public static boolean isWideChar(char c) {
        //只做最简单判断
        return Character.getType(c) == Character.SURROGATE || Character.getType(c) == Character.OTHER_SYMBOL;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, 0);
    }

    /**
     * find picks which bound is checked: 0 both, 1 start only, 2 end only. A wide char at a
     * checked index moves that bound one step out when expand is true, in otherwise; then bounds
     * are clamped and an empty or inverted range returns "". The end index must be below
     * str.length() before adjustment, since charAt reads it.
     */
    public static String substringSafe(String str, int start, int end, int find, boolean expand) {
        if (find == 0 || find == 1) {
            int ft = Character.getType(str.charAt(start));
            boolean ftChanged = false;
            switch (ft) {
                case Character.SURROGATE:
                case Character.OTHER_SYMBOL:
                    ftChanged = true;
                    break;
            }
            if (ftChanged) {
                start += expand ? 1 : -1;
            }
        }

        if (find == 0 || find == 2) {
            int ft = Character.getType(str.charAt(end));
            boolean ftChanged = false;
            switch (ft) {
                case Character.SURROGATE:
                case Character.OTHER_SYMBOL:
                    ftChanged = true;
                    break;
            }
            if (ftChanged) {
                end += expand ? 1 : -1;
            }
        }

        if (end >= str.length()) {
            end = str.length();
        }
        if (start < 0) {
            start = 0;
        }
        if (start >= end) {
            return "";
        }
        return str.substring(start, end);
    }

    /**
     * Returns null for null or empty data; a corrupt stream prints its trace and keeps the bytes
     * read so far, and an unknown encoding name falls back to the platform default charset.
     */
    public static String gunzip(byte[] blockData, String encoding) {
        if (blockData == null || blockData.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in;
        try {
            in = new ByteArrayInputStream(blockData);
            GZIPInputStream ungzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // toString()使用平台默认编码，也可以显式的指定如toString("GBK")
        // 可能存在不支持的字符类型
        try {
            return out.toString(encoding);
        } catch (UnsupportedEncodingException e) {
            return out.toString();
        }
    }

    public static String decompressFromBase64(String data) {
        return gunzip(decodeBase64(data), "GBK");
    }
}
