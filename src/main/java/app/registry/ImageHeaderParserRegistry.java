/*
 * Collects image header parsers in insertion order.
 */
package app.registry;

import com.bumptech.glide.load.ImageHeaderParser;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList<>();

    public synchronized void add(@NonNull ImageHeaderParser parser) {

        parsers.add(parser);
    }

    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        return parsers;
    }
}
