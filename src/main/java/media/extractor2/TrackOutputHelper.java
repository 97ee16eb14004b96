/*
 * Forwards sample data to an ExoPlayer TrackOutput through the overloads that take a sample data
 * part, always passing part 0, the main sample data.
 */
package media.extractor2;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TrackOutputHelper {
    public static int sampleDataFromReader(TrackOutput trackOutput, DataReader fileInputStream, int sampleSize, boolean loadingFinished) throws IOException {
        // Returns whatever the track output returns, which is the number of bytes read or an
        // end-of-input result.
        return trackOutput.sampleData(fileInputStream, sampleSize, loadingFinished, 0);
    }

    public static void sampleDataFromArray(TrackOutput trackOutput, ParsableByteArray encryptionData, int encryptionDataSize) {
        trackOutput.sampleData(encryptionData, encryptionDataSize, 0);
    }
}
