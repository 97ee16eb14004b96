/*
 * Caches lists of classes keyed by a model, resource and transcode class triple, with every map
 * access done under a lock on the map. Lookups borrow one reusable key instead of allocating a new
 * one per call, while stored entries always get their own key.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

/**
 * A cache for holding lists of classes, reusing a {@link MultiClassKey} for lookups.
 */
public class ClassListCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

    public final ArrayMap<MultiClassKey, List<Class<?>>> classCache = new ArrayMap<>();

    public void clear() {
        synchronized (classCache) {
            classCache.clear();
        }
    }

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> modelClass,
                              @NonNull Class<?> resourceClass,
                              @NonNull Class<?> transcodeClass) {
        List<Class<?>> classes;
        // getAndSet(null) hands the spare key to one caller only, so a concurrent caller finds
        // null and allocates its own, and no two threads mutate the same key.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.set(modelClass, resourceClass, transcodeClass);
        }
        synchronized (classCache) {
            classes = classCache.get(key);
        }
        reusableKey.set(key);
        return classes;
    }

    public void put(@NonNull Class<?> modelClass,
                    @NonNull Class<?> resourceClass,
                    @NonNull Class<?> transcodeClass,
                    @NonNull List<Class<?>> classes) {
        synchronized (classCache) {
            // A fresh key is stored because the pooled key is rewritten on every lookup and would
            // change this entry's key inside the map.
            classCache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), classes);
        }
    }
}
