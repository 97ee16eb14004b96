package delegates;

import vi.n_2;

public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
  @Override
  V getValue(T thisRef, @yl.d_2 n_2<?> property);

  /**
   * A write may be ignored, as ObservableProperty does when beforeChange returns false.
   */
  void setValue(T thisRef, @yl.d_2 n_2<?> property, V value);
}
