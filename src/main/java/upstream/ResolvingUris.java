/*
 * Returns the source URI unchanged and never consults the given resolver.
 */
package upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class ResolvingUris {

    public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri sourceUri) {
        return sourceUri; // fallback
    }
}
