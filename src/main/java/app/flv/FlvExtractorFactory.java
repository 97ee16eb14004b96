/*
 * Hands ExoPlayer the extractors built by FlvExtractor's own factory, so media loaded through it
 * is parsed only as FLV.
 */
package app.flv;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

/**
 * Factory for FLV extractors.
 */
public final class FlvExtractorFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return FlvExtractor.FACTORY.createExtractors();
  }
}
