/*
 * Returns InputReader.getLength, which is -1 when the length is unknown.
 */
package mediareader;

import android.media.MediaParser;

public final class ReaderLength {

    public static long readLength(MediaParser.InputReader reader) {
        return reader.getLength();
    }
}
