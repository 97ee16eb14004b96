/*
 * Holds encoders in an ordered list and returns the first one whose registered data class is the
 * requested class or one of its supertypes. Every method synchronizes on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

/**
 * A lightweight class that maintains an ordered list of {@link Encoder}s.
 */
public class EncoderRegistry {

    public final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void addEncoder(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    @Nullable
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            // The first match wins, so order decides. An encoder registered for InputStream also
            // serves FileInputStream unless a more specific entry comes earlier. Returns null when
            // nothing matches.
            if (entry.isAssignableTo(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }

        return null;
    }

    public synchronized <T> void prependEncoder(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        // Index 0 makes this encoder win over every earlier registration for overlapping classes.
        entries.add(0, new Entry<>(dataClass, encoder));
    }

    public static final class Entry<T> {

        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean isAssignableTo(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
