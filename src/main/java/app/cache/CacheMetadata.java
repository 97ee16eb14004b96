/*
 * Reads two cached-content values from ExoPlayer ContentMetadata. The content length falls back to
 * C.LENGTH_UNSET when it is absent. The redirect URI is returned parsed, or null when it is
 * absent.
 */
package app.cache;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

import androidx.annotation.Nullable;

/** Helper methods to read cached content metadata from {@link ContentMetadata}. */
public final class CacheMetadata {

  public static long getContentLength(ContentMetadata contentMetadata) {
    return contentMetadata.get("exo_len", C.LENGTH_UNSET);
  }

  @Nullable
  public static Uri getRedirectUri(ContentMetadata contentMetadata) {
    final String redirectUri = contentMetadata.get("exo_redir", (String) null);
    return redirectUri == null ? null : Uri.parse(redirectUri);
  }
}
