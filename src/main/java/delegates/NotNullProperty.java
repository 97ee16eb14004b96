package delegates;

import li.f0_2;

import vi.n_2;

//非空属性的代理实现类
public final class NotNullProperty<T> implements ReadWriteProperty<Object, T> {
    /**
     * Null means not yet set, and getValue treats it that way.
     */
    @yl.e_2
    public T value;

    @Override
    @yl.d_2
    public T getValue(@yl.e_2 Object thisRef, @yl.d_2 n_2<?> property) {
        f0_2.p(property, "property");
        T value = this.value;
        // Reading before the first setValue throws, because the field starts null.
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }

    @Override
    public void setValue(@yl.e_2 Object thisRef, @yl.d_2 n_2<?> property, @yl.d_2 T value) {
        f0_2.p(property, "property");
        f0_2.p(value, "value");
        this.value = value;
    }
}
