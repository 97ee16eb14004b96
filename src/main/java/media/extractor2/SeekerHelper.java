/*
 * Accepts an ExoPlayer timestamp seeker and does nothing with it.
 */
package media.extractor2;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class SeekerHelper {
    public static void useTimestampSeeker(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
