/*
 * Caches Glide load paths per data, resource and transcode class triple. Misses are recorded with
 * a shared empty sentinel, so a null from get means only that the triple was never stored. Lookups
 * borrow one reusable key through getKey, and get returns it to the pool. Stored entries always
 * get a fresh key because the pooled key is mutated on every lookup.
 */
package app.registry;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import androidx.collection.ArrayMap;

/**
 * A class for maintaining and recycling generated {@link LoadPath}s for
 * data/resource/transcode class triplets.
 */
public class LoadPathCache {
    /**
     * The sentinel uses Object for all three classes and has a single decode path with no
     * decoders. put stores it for null paths, and isEmptyPath tests for it with equals.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder<>(), null)), null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathMap = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath<?, ?, ?> result;
        synchronized (loadPathMap) {
            result = loadPathMap.get(key);
        }
        // Putting the borrowed key back after the lookup lets the next call reuse it. A concurrent
        // caller that found the pool empty simply allocated its own key.
        reusableKey.set(key);
        return (LoadPath<Data, TResource, Transcode>) result;
    }

    public final MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_LOAD_PATH.equals(path);
    }

    /**
     * Puts the given load path in the cache for the given classes, storing
     * {@link #EMPTY_LOAD_PATH} when the path is {@code null}.
     */
    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    @Nullable LoadPath<?, ?, ?> path) {
        synchronized (loadPathMap) {
            loadPathMap.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_LOAD_PATH : path);
        }
    }
}
