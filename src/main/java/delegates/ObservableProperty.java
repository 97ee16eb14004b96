package delegates;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

/**
 * Subclasses override beforeChange to veto a write and afterChange to react to one; the defaults
 * accept every write.
 */
public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {

    public V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    /**
     * The callback which is called before a delegate.property is changed to the given value.
     *
     * @param property the delegate.property being changed.
     * @param oldValue the old value
     * @param newValue the new value
     * @return {@code true} if the delegate.value should be set to the new value. {@code false} if the next delegate.value should not be changed.
     */
    public boolean beforeChange(@org.jetbrains.annotations.NotNull KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    /**
     * The callback which is called after the delegate.property is changed to the given value.
     *
     * @param property the delegate.property being changed.
     * @param oldValue the old value
     * @param newValue the new value
     */
    public void afterChange(@org.jetbrains.annotations.NotNull KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
    }

    @Override
    public V getValue(@org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    @Override
    public void setValue(@org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(property, "property");
        V oldValue = this.value;
        // A false result leaves the stored value untouched and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return;
        }
        // The field is written before afterChange runs, so a getValue made from afterChange
        // already returns the new value.
        this.value = value;
        afterChange(property, oldValue, value);
    }
}
