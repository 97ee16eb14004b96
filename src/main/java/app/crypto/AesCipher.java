/*
 * Encrypts a string with AES in CBC mode under the class key and a fresh random IV, hides the 16
 * IV bytes inside the ciphertext at a position taken from the first ciphertext byte, and returns
 * the result as uppercase hex. decrypt reverses this by recomputing that position, pulling the IV
 * out and decrypting the rest. Both return null on empty input or on any cipher failure, after
 * printing the stack trace.
 */
package app.crypto;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static final String KEY = "";
    public static final String ALGORITHM = "AES";
    public static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    public static String decrypt(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // hexToBytes only understands uppercase hex digits, which is what encrypt produces through
        // bytesToUpperHex.
        byte[] array = CodecUtils.hexToBytes(string);
        // Split point from 1 to 15, read from the first byte, which encrypt leaves in place ahead
        // of the IV. For example, a first byte of 0x2A (42) gives 42 % 15 + 1 = 13, so bytes 0..12
        // are data, 13..28 are the IV and the rest is data again.
        int offset = ((255 & array[0]) % 15) + 1;
        byte[] ivBytes = new byte[16];
        // The decoded input must hold at least offset + 16 bytes. Shorter input throws from this
        // array code, which sits outside the try, so it does not become null.
        byte[] dataBytes = new byte[array.length - 16];
        System.arraycopy(array, 0, dataBytes, 0, offset);
        System.arraycopy(array, offset, ivBytes, 0, 16);
        System.arraycopy(array, offset + 16, dataBytes, offset, dataBytes.length - offset);
        try {
            byte[] keyBytes = KEY.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
            byte[] decrypted = cipher.doFinal(dataBytes);
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // The IV is the bytes of 16 random lowercase letters or digits. It travels inside the
        // output, so decrypt needs no other copy of it.
        byte[] ivBytes = CodecUtils.randomString(16).getBytes();
        try {
            byte[] keyBytes = KEY.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));
            byte[] encrypted = cipher.doFinal(string.getBytes());
            // Same rule as in decrypt. The first ciphertext byte stays at index 0 of the combined
            // array, so decrypt can recompute this offset.
            int offset = ((255 & encrypted[0]) % 15) + 1;
            // Combined length is ciphertext plus 16. For example, 32 ciphertext bytes give 48
            // bytes, or 96 hex characters.
            byte[] combined = new byte[encrypted.length + ivBytes.length];
            System.arraycopy(encrypted, 0, combined, 0, offset);
            System.arraycopy(ivBytes, 0, combined, offset, ivBytes.length);
            System.arraycopy(encrypted, offset, combined, ivBytes.length + offset, encrypted.length - offset);
            return CodecUtils.bytesToUpperHex(combined);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
