/*
 * DES encryption and decryption with the class IV and class key (or a given key), using the
 * TRANSFORMATION constant. encrypt returns Base64 text without line breaks, and decryptBase64
 * undoes it. Every method here except createDesKey returns null on any exception instead of
 * throwing.
 */
package app.crypto;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    public static final String IV = "";
    public static final String KEY = "";
    public static final String ALGORITHM = "DES";

    public static final String TRANSFORMATION = "";


    /**
     * 解密Base64编码的字符串
     *
     * @param string
     */
    public static String decryptBase64(String string) {
        try {
            // Both Base64 decoding errors and decryption errors end as null, because decrypt also
            // returns null on failure.
            return decrypt(KEY, Base64.decode(string, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String key, byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The same fixed IV bytes are used for both directions, so ciphertext only decrypts
            // with this IV.
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, createDesKey(key), iv);
            byte[] decryptBytes = cipher.doFinal(bytes);
            return new String(decryptBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 加密返回Base64编码的字符串
     *
     * @param string
     */
    public static String encrypt(String string) {
        try {
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, createDesKey(KEY), iv);
            byte[] encryptByte = cipher.doFinal(string.getBytes());
            String encryptStr = Base64.encodeToString(encryptByte, Base64.DEFAULT);
            if (encryptStr != null) {
                // Base64.DEFAULT breaks lines every 76 characters, so these breaks are stripped to
                // give one line. decryptBase64 still decodes the result.
                encryptStr = encryptStr.replace("\n", "");
            }
            return encryptStr;
        } catch (Exception e) {
            return null;
        }
    }

    public static Key createDesKey(String key) throws Exception {
        // DESKeySpec reads the first 8 bytes of the key's platform-default bytes. A shorter key
        // throws InvalidKeyException, which callers turn into null.
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(dks);
    }
}
