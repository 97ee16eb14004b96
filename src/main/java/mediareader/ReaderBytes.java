/*
 * Fills bytes from offset with at most length bytes, returning InputReader.read's count.
 */
package mediareader;

import android.media.MediaParser;

import java.io.IOException;

public final class ReaderBytes {

    public static int readBytes(MediaParser.InputReader reader, byte[] bytes, int offset, int length) throws IOException {
        return reader.read(bytes, offset, length);
    }
}
