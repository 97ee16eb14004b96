/*
 * Immutable holder for one non-null value, whose toString shows that value.
 */
package app.sync;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class Empty {
    @JvmField
    @NotNull
    public final Object value;

    public Empty(@NotNull Object value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return "Empty[" + value + "]";
    }
}
