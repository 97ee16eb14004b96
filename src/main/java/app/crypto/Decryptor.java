/*
 * Parses the answer twice. First it reads the JSON string to get the cipher text; then, after
 * AesCipher.decrypt, it parses the plain text as untyped JSON.
 */
package app.crypto;

import com.google.gson.Gson;

/**
 * Decrypts the data of an answer sent with encry=1: the JSON string of AES cipher text (AesCipher)
 * becomes the JSON value it encrypts, or null when it cannot be decrypted.
 */
public class Decryptor {
    private static final Gson GSON = new Gson();

    public static Object decrypt(String json) {
        String cipherText = GSON.fromJson(json, String.class);
        String plain = AesCipher.decrypt(cipherText);
        if (plain == null) {
            return null;
        }
        // Gson's untyped parse yields maps, lists, strings, booleans and doubles, so JSON numbers
        // come back as Double.
        return GSON.fromJson(plain, Object.class);
    }
}
