/*
 * Groups resource transcoders into named buckets and answers which transcoders, and which resource
 * classes, can turn a given data class into a given resource class. bucketNames fixes the search
 * order across buckets, and each bucket's list fixes the order within it, so results come out
 * bucket by bucket in entry order. getBucket creates a bucket on demand and appends its name.
 * setBucketPriorityList can reorder names or add names that have no bucket yet. Every public
 * method synchronizes on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class TranscoderRegistry {
    public final List<String> bucketNames = new ArrayList<>();
    public final Map<String, List<Entry<?, ?>>> buckets = new HashMap<>();

    public synchronized <T, R> void append(@NonNull String bucketName,
                                           @NonNull ResourceTranscoder<T, R> transcoder,
                                           @NonNull Class<T> dataClass,
                                           @NonNull Class<R> resourceClass) {
        getBucket(bucketName).add(new Entry<>(dataClass, resourceClass, transcoder));
    }

    @NonNull
    public synchronized <T, R> List<ResourceTranscoder<T, R>> getTranscoders(@NonNull Class<T> dataClass,
                                                                     @NonNull Class<R> resourceClass) {
        List<ResourceTranscoder<T, R>> transcoders = new ArrayList<>();
        for (String bucket : bucketNames) {
            List<Entry<?, ?>> entries = buckets.get(bucket);
            // A name can sit in bucketNames without a bucket when setBucketPriorityList listed it
            // before anything was appended to it, so such names are skipped.
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                // Every match is collected, not just the first, in bucket order and then entry
                // order.
                if (entry.handles(dataClass, resourceClass)) {
                    @SuppressWarnings("unchecked")
                    ResourceTranscoder<T, R> transcoder = (ResourceTranscoder<T, R>) entry.transcoder;
                    transcoders.add(transcoder);
                }
            }
        }
        return transcoders;
    }

    @NonNull
    public final synchronized List<Entry<?, ?>> getBucket(@NonNull String bucketName) {
        // A name is appended only when it is not already present, so a new name keeps its place at
        // the end of the current order.
        if (!bucketNames.contains(bucketName)) {
            bucketNames.add(bucketName);
        }
        List<Entry<?, ?>> bucket = buckets.get(bucketName);
        if (bucket == null) {
            bucket = new ArrayList<>();
            buckets.put(bucketName, bucket);
        }
        return bucket;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getRegisteredResourceClasses(@NonNull Class<T> dataClass,
                                                                           @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketNames) {
            List<Entry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                // A resource class registered in several entries or buckets is listed once, at its
                // first position in bucket order.
                if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    @SuppressWarnings("unchecked")
                    Class<R> registeredResourceClass = (Class<R>) entry.resourceClass;
                    result.add(registeredResourceClass);
                }
            }
        }
        return result;
    }

    /**
     * Prepends the given transcoder in the given bucket so it is checked before the
     * transcoders already there.
     */
    public synchronized <T, R> void prepend(@NonNull String bucketName,
                                            @NonNull ResourceTranscoder<T, R> transcoder,
                                            @NonNull Class<T> dataClass,
                                            @NonNull Class<R> resourceClass) {
        getBucket(bucketName).add(0, new Entry<>(dataClass, resourceClass, transcoder));
    }

    /**
     * Overrides the order of buckets with which loaded things are transcoded.
     * <p>
     * All buckets that aren't supplied will be added after the
     * buckets in {@code bucketPriorityList} in the same order they were before this method
     * was called.
     * </p>
     */
    public synchronized void setBucketPriorityList(List<String> bucketPriorityList) {
        // Example: names [A, B, C] with priority [C, X] become [C, X, A, B]. X has no bucket until
        // something is appended to it.
        List<String> previousbucketNames = new ArrayList<>(bucketNames);
        bucketNames.clear();
        // Names are copied exactly as given, so a name repeated in bucketPriorityList appears
        // twice in the order.
        for (String toMove : bucketPriorityList) {
            bucketNames.add(toMove);
        }
        for (String previousBucketName : previousbucketNames) {
            if (!bucketPriorityList.contains(previousBucketName)) {
                bucketNames.add(previousBucketName);
            }
        }
    }

    public static class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<T, R> transcoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ResourceTranscoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            // The requested data class must be the registered data class or a subclass of it. The
            // registered resource class must be the requested one or a subclass of it. For
            // example, an entry from Bitmap to BitmapDrawable matches a request for Bitmap to
            // Drawable.
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
