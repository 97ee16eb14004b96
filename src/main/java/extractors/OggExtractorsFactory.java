/*
 * ExoPlayer ExtractorsFactory that offers only an Ogg extractor. The overload taking a URI and
 * headers hands this factory to ExtractorsHelper.
 */
package extractors;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

import java.util.List;
import java.util.Map;

import media.extractor2.ExtractorsHelper;

public final class OggExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        // Builds a new array and extractor on each call, so no extractor instance is shared
        // between loads.
        return new Extractor[] {new OggExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorsHelper.createExtractorsWith(this, uri, responseHeaders);
    }

}
