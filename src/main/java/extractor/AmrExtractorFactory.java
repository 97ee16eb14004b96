/*
 * Supplies ExoPlayer extractors for AMR audio. The no-argument form delegates to
 * AmrExtractor.FACTORY, and the URI-and-headers form passes this factory, the URI and the header
 * map to ExtractorsHelper.createExtractorsWith.
 */
package extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.List;
import java.util.Map;

import media.extractor2.ExtractorsHelper;

public final class AmrExtractorFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return AmrExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return ExtractorsHelper.createExtractorsWith(this, uri, map);
    }
}
