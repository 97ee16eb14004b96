/*
 * Adds setValue to the read contract so a delegate can both return and store a property value.
 */
package delegates;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
  @Override
  V getValue(T thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property);

  void setValue(T thisRef, @org.jetbrains.annotations.NotNull KProperty<?> property, V value);
}
