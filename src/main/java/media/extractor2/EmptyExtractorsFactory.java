/*
 * ExoPlayer ExtractorsFactory that supplies no extractors. The no-argument form returns a new
 * empty array, and the form taking a URI and headers routes back to it through ExtractorsHelper.
 */
package media.extractor2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class EmptyExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorsHelper.emptyExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorsHelper.createExtractorsWith(this, uri, responseHeaders);
    }
}
