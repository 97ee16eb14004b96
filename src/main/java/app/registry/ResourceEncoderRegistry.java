/*
 * Keeps resource encoders in an ordered list. get returns the first one whose registered class is
 * the requested class or a supertype of it, or null when none matches. Every method synchronizes
 * on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <Z> void add(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(new Entry<>(resourceClass, encoder));
    }

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) (ResourceEncoder<?>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <Z> void prepend(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        // Placing the entry at index 0 lets it win over every earlier registration, for example
        // one made for a superclass of the same resource.
        entries.add(0, new Entry<>(resourceClass, encoder));
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        /**
         * True when the stored class equals the given class or is a supertype of it.
         */
        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
