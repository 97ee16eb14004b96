/*
 * Wraps the MediaCodec.CryptoInfo.Pattern constructor, passing the encrypted and unencrypted block
 * counts straight through.
 */
package crypto;

import android.media.MediaCodec;

public final class PatternFactory {

    public static MediaCodec.CryptoInfo.Pattern newPattern(int numByteEncryptedBlocksFirstRun,int numByteUnencryptedBlocks){

        return new MediaCodec.CryptoInfo.Pattern(numByteEncryptedBlocksFirstRun,numByteUnencryptedBlocks);
    }
}
