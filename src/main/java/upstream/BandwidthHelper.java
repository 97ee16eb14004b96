/*
 * Returns a fixed value, Long.MIN_VALUE plus one, and never reads the given meter.
 */
package upstream;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthHelper {

    /** Всегда возвращает значение «время не задано». */
    public static long getUnsetTimeUs(BandwidthMeter meter) {
        return -9223372036854775807L;
    }
}
