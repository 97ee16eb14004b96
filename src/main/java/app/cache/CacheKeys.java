/*
 * Builds an ExoPlayer cache key from a data spec: the spec's own key when it is set, otherwise the
 * full URI string.
 */
package app.cache;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

/** Builds cache keys for data specs. */
public final class CacheKeys {

  static {
    CacheKeyFactory factory = CacheKeyFactory.DEFAULT;
  }

  public static String getCacheKey(final DataSpec dataSpec) {
    return dataSpec.key != null
        ? dataSpec.key
        : dataSpec.uri.toString();
  }
}
