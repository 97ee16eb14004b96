/*
 * Returns a property's value for a given owner object and property description.
 */
package delegates;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty<T, V> {
  V getValue(T thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property);
}
