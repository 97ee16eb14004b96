/*
 * Encodes text for request fields, and null passes through as null.
 */
package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text sent inside a request field as Base64 of its UTF-8 bytes, so JSON and emoji pass unchanged.
 */
public class TextEncoder {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP keeps the Base64 output on one line, with no line breaks inside the field.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
