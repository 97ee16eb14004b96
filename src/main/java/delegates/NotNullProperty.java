/*
 * Holds a property value that must be written before it is read. getValue throws
 * IllegalStateException while the stored value is null, and setValue rejects null arguments
 * through Kotlin's parameter checks.
 */
package delegates;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

//非空属性的代理实现类
public final class NotNullProperty<T> implements ReadWriteProperty<Object, T> {
    /**
     * Null means not yet set; because the field is public, it can also be read or written
     * directly, bypassing those checks.
     */
    @org.jetbrains.annotations.Nullable
    public T value;

    @Override
    @org.jetbrains.annotations.NotNull
    public T getValue(@org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        T value = this.value;
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }

    @Override
    public void setValue(@org.jetbrains.annotations.Nullable Object thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property, @org.jetbrains.annotations.NotNull T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
