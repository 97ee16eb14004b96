/*
 * Clears Glide's disk cache; Glide requires clearDiskCache to be called off the main thread.
 */
package image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide's cache of loaded pictures.
 */
public class ImageCacheHelper {

    /**
     * Empties the disk cache; runs on a background thread.
     */
    public static void clearCache(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
