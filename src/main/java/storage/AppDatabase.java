package storage;

import android.content.Context;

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

    public static class AppDatabaseBuilder {

        private final File cacheDir;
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
