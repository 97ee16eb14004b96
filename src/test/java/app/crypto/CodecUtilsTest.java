/*
 * Checks the codec helpers against fixed expected values: SHA-1 as uppercase hex, the hex and byte
 * conversions, UTF-8 Base64, sorting, char codes and random strings.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecUtilsTest {

    @Test
    public void sha1MatchesKnownVectors() {
        // The digest comes back as 40 uppercase hex characters, and an empty input still yields a
        // full digest.
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", CodecUtils.sha1("abc"));
        assertEquals("DA39A3EE5E6B4B0D3255BFEF95601890AFD80709", CodecUtils.sha1(""));
        assertEquals("84983E441C3BD26EBAAE4AA1F95129E5E54670F1",
                CodecUtils.sha1("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"));
    }

    @Test
    public void hexRoundTrips() {
        byte[] bytes = {0x00, 0x0f, (byte) 0xa5, (byte) 0xff};
        assertEquals("000FA5FF", CodecUtils.bytesToUpperHex(bytes));
        assertEquals("000FA5FF", CodecUtils.bytesToHexString(bytes));
        assertArrayEquals(bytes, CodecUtils.hexToBytes("000FA5FF"));
        // The parser accepts a leading '#', spaces and lowercase digits, and yields the same bytes
        // as the plain form.
        assertArrayEquals(bytes, CodecUtils.hexStringToBytes("#00 0f a5 ff"));
        assertEquals("E4BDA0E5A5BD", CodecUtils.stringToHex("你好", "UTF-8"));
        assertEquals("你好", CodecUtils.hexToString("E4BDA0E5A5BD", "UTF-8"));
        assertEquals(0x1a2b, CodecUtils.hexBytesToInt(CodecUtils.intToBytes(0x1a2b)));
        // 256 encodes as two bytes, high byte first.
        assertArrayEquals(new byte[]{0x01, 0x00}, CodecUtils.intToBytes(256));
        // Null input gives an empty string rather than an exception.
        assertEquals("", CodecUtils.bytesToUpperHex(null));
    }

    @Test
    public void base64EncodesUtf8WithoutLineBreaksAndParsesLongs() {
        assertEquals("5L2g5aW9", CodecUtils.encodeBase64("你好"));
        // Padding is kept, and no line breaks are added.
        assertEquals("MTcwMDAwMDAwMDAwMA==", CodecUtils.encodeBase64("1700000000000"));
        assertEquals(1700000000000L, CodecUtils.parseBase64Long("MTcwMDAwMDAwMDAwMA=="));
        // An empty input yields -1.
        assertEquals(-1L, CodecUtils.parseBase64Long(""));
    }

    @Test
    public void sortsSigningKeysAndMakesRandomIvs() {
        String[] sorted = CodecUtils.sortStrings(new String[]{"timestamp", "nonce", "appid", "app"});
        // Plain string order puts "app" before "appid", because a prefix sorts first.
        assertArrayEquals(new String[]{"app", "appid", "nonce", "timestamp"}, sorted);
        // Each char code is followed by a comma, trailing comma included: '1' is 49 and 'a' is 97.
        assertEquals("49,97,", CodecUtils.stringToCharCodes("1a"));
        assertTrue(CodecUtils.randomString(16).matches("[a-z0-9]{16}"));
    }
}
