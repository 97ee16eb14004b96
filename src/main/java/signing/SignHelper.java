/*
 * Provides two static signing helpers. digest hashes UTF-8 text with MD5 and writes the hash as
 * hex. sortKeys sorts a clone, so the caller's array keeps its order.
 */
package signing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The request signature: the MD5 of the "k=v&...&key=..." text, as 32 lower-case hex digits.
 */
public class SignHelper {

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Each byte gives two digits, high nibble first. Masking with 0xf drops the sign
                // extension, so a byte of -1 gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on the Java platform. If it were missing
            // anyway, the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The keys in ascending order, as a new array.
     */
    public static String[] sortKeys(String[] keys) {
        String[] sorted = keys.clone();
        Arrays.sort(sorted);
        return sorted;
    }
}
