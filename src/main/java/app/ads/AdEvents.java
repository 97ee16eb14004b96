/*
 * Static hooks named for ExoPlayer ads loader events, each taking an AdsLoader.EventListener and
 * that event's data; every body is empty, so calling them has no effect on the listener.
 */
package app.ads;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class AdEvents {

    public static void notifyAdsLoaded(AdsLoader.EventListener listener) {
    }

    public static void notifyAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException error, DataSpec dataSpec) {
    }

    public static void notifyAdPlaybackState(AdsLoader.EventListener listener, AdPlaybackState adPlaybackState) {
    }

    public static void notifyAdsLoaderReleased(AdsLoader.EventListener listener) {
    }
}
