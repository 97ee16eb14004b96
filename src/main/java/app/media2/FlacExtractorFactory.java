/*
 * Supplies ExoPlayer with FLAC-only extractors. The no-argument overload returns what the
 * library's FLAC factory creates. The URI-and-headers overload passes this factory, the URI and
 * the response headers on to ExtractorsHelper.createExtractorsWith.
 */
package app.media2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.List;
import java.util.Map;

import media.extractor2.ExtractorsHelper;

public final class FlacExtractorFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return FlacExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorsHelper.createExtractorsWith(this, uri, responseHeaders);
    }
}
