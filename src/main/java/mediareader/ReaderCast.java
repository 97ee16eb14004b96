/*
 * Casts an object to MediaParser.InputReader, throwing ClassCastException otherwise.
 */
package mediareader;

import android.media.MediaParser;

public final class ReaderCast {

    public static MediaParser.InputReader asInputReader(Object reader) {
        return (MediaParser.InputReader) reader;
    }
}
