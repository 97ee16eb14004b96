package delegates;

import vi.n_2;

/**
 * Read side of a delegate; ReadWriteProperty adds setValue on top of it.
 */
public interface ReadOnlyProperty<T, V> {
  V getValue(T thisRef, @yl.d_2 n_2<?> property);
}
