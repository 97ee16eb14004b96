/*
 * Static helpers for ExoPlayer extractor factories. createExtractorsWith returns the factory's
 * no-argument extractors without using the URI or headers, and emptyExtractors returns a new
 * zero-length array.
 */
package media.extractor2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * Static helpers for {@link ExtractorsFactory}.
 */
public final class ExtractorsHelper {

    static {
        ExtractorsFactory factory = ExtractorsFactory.EMPTY;
    }

    public static Extractor[] createExtractorsWith(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
