/*
 * Fixes a cache folder through a builder and maps a resource address to a cached file when a
 * non-empty copy exists. The builder places the folder at video-cache under the app cache
 * directory and carries a byte limit. getPlayUrl only reads that folder.
 */
package storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The on-disk cache of played media, kept under the app's cache folder within a size limit.
 */
public class AppDatabase {

    public final File cacheDir;
    public final long memoryLimit;

    public AppDatabase(AppDatabaseBuilder builder) {
        this.cacheDir = builder.cacheDir;
        this.memoryLimit = builder.memoryLimit;
    }

    /** The cached copy of a played resource when it is there, else the resource's own address. */
    public String getPlayUrl(String url) {
        // The cached file's name is the address's hash in hex plus its last path part. For
        // example, an address ending in clip.mp4 whose hash is 255 maps to ff_clip.mp4.
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + new File(url).getName());
        // A missing or zero-length file falls back to the address itself, so an empty copy is not
        // played.
        return cached.isFile() && cached.length() > 0 ? Uri.fromFile(cached).toString() : url;
    }

    public String getUri(String url) {
        return getPlayUrl(url);
    }

    public static class AppDatabaseBuilder {

        private final File cacheDir;
        /**
         * Stays zero unless setMemoryLimit is called.
         */
        private long memoryLimit;

        public AppDatabaseBuilder(Context context) {
            this.cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public AppDatabaseBuilder setMemoryLimit(long bytes) {
            this.memoryLimit = bytes;
            return this;
        }

        public AppDatabase build() {
            return new AppDatabase(this);
        }
    }
}
