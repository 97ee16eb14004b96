/*
 * Checks the argument order of PatternFactory.newPattern: for (1, 9) the pattern encrypts 1 block
 * and skips 9.
 */
package crypto;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternFactoryTest {

    @Test
    public void encryptedBlocksComeFirst() {
        MediaCodec.CryptoInfo.Pattern pattern = PatternFactory.newPattern(1, 9);
        assertEquals(1, pattern.getEncryptBlocks());
        assertEquals(9, pattern.getSkipBlocks());
    }
}
